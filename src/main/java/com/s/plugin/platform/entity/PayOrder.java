/*
 * Pairs an order id with the whole pay request as JSON, for doPay.
 */
package com.s.plugin.platform.entity;

import org.json.JSONObject;

public class PayOrder {
    public final String orderId;
    public final JSONObject extra;

    public PayOrder(String orderId, JSONObject extra) {
        this.orderId = orderId;
        this.extra = extra;
    }
}
