/*
 * Holds the server and role data given by enterGame and onLevelUp.
 */
package com.s.plugin.platform.entity;

public class RoleInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
}
