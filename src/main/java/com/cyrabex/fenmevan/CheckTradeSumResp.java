package com.cyrabex.fenmevan;

/**
 * Answer of the trade summary request (func_type 5): the merchant app shows the summary itself, so
 * only the result code and message come back.
 */
public final class CheckTradeSumResp extends BaseResponse {
}
