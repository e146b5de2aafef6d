package com.cyrabex.qtsdk.data.model;

import com.cyrabex.qtsdk.domain.repository.model.Transaction;

/**
 * A card order created on the server: the token and ticket the card framework needs to take it.
 */
public class OrderTransaction extends Transaction {

    private final String orderData;
    private final String orderParams;

    public OrderTransaction(String id, String orderData, String orderParams) {
        super(id);
        this.orderData = orderData;
        this.orderParams = orderParams;
    }

    public String getOrderData() {
        return orderData;
    }

    public String getOrderParams() {
        return orderParams;
    }
}
