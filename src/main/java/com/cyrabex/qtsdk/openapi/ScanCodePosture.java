package com.cyrabex.qtsdk.openapi;

/**
 * Who scans whom: ForwardScan shows a QR code for the customer to scan; ReverseScan scans the
 * customer's code.
 */
public enum ScanCodePosture {
    ForwardScan,
    ReverseScan
}
