/*
 * Base for every response: readFromBundle fills the return code, error message and function type
 * from the result Bundle, and each subclass calls it before parsing its own payload key.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;
import com.cyrabex.fenmevan.Config.ResponseCode;

/**
 * 各功能接口的响应基类
 */
public abstract class BaseResponse {

    public int retCode;
    public String errorMsg;
    public int funcType;

    /**
     * return result code.
     *
     * @return one in {@link ResponseCode}
     */
    public int getRetCode() {
        return retCode;
    }

    /**
     * 返回错误信息
     *
     * @return 错误信息
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * return func type of response.
     */
    public int getFuncType() {
        return funcType;
    }

    /**
     * 是否可以调用成功
     *
     * @return 如果调用成功返回true，否则false
     */
    public boolean isSuccess() {
        return retCode == ResponseCode.SUCCESS;
    }

    public void readFromBundle(Bundle extras) {
        // Missing keys give -1 for the code and the function type and an empty message, so
        // isSuccess is false when the code key is absent.
        retCode = extras.getInt(ParamKeyDefine.Response.RESULT_CODE, -1);
        errorMsg = extras.getString(ParamKeyDefine.Response.ERROR_MSG, "");
        funcType = extras.getInt(ParamKeyDefine.Response.FUNC_TYPE, -1);
    }
}
