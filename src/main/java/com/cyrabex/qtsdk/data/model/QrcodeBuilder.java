package com.cyrabex.qtsdk.data.model;

import com.cyrabex.qtsdk.domain.repository.model.Transaction;

/**
 * An unpaid QR order: the transaction and the text its QR code carries.
 */
public class QrcodeBuilder extends Transaction {

    private final String qrcode;

    public QrcodeBuilder(String id, String qrcode) {
        super(id);
        this.qrcode = qrcode;
    }

    public String getQrcode() {
        return qrcode;
    }
}
