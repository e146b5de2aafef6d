package com.telnora.lib.trade.init.callback;

import com.telnora.lib.trade.bean.LoginResultInfo;

/**
 * Outcome of the sign-on.
 */
public interface LoginCallBack {
    void onSuccess(LoginResultInfo resultInfo);
    void onFailure(String respcd, String respMsg);
}
