// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.model;

public class SDKModel {
    private static final SDKModel instance = new SDKModel();

    private String desKey;
    private String signKey;
    private boolean init;

    public static SDKModel getInstance() {
        return instance;
    }

    public String getDesKey() {
        return desKey;
    }

    public void setDesKey(String desKey) {
        this.desKey = desKey;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isIsShowFloat() {
        return true;
    }
}
