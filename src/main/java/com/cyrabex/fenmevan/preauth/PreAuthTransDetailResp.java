package com.cyrabex.fenmevan.preauth;

import com.cyrabex.fenmevan.BaseResponse;

/**
 * Answer of a pre-authorisation request (func_types 10-13); the merchant app does not serve these
 * and answers with its code 110 and a message.
 */
public final class PreAuthTransDetailResp extends BaseResponse {
}
