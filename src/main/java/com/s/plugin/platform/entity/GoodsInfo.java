/*
 * Holds the amount and product name of the latest payment.
 */
package com.s.plugin.platform.entity;

public class GoodsInfo {
    public String amount;
    public String productName;
}
