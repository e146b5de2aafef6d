package com.cyrabex.fenmevan;

/**
 * Answer of the receipt reprint request (func_type 14): whether the receipt printed.
 */
public final class ReceiptReprintResponse extends BaseResponse {
}
