package com.talnemex.javabean;

/**
 * A new purchase order number (/shop/purchase/get/order_id).
 */
public class GoodsSaledOrderIdData {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
