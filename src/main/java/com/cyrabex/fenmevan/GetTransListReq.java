/*
 * Transaction list request with filters. Channels, types, time range and month are strings passed
 * through unchanged, and paging defaults to page 1 with 10 items. saveToBundle writes every filter
 * and both paging values after the common fields under GET_TRANS_LIST.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 交易列表功能请求数据类
 */
public final class GetTransListReq extends BaseRequest {

    public String channels;
    public String types;
    public String startTime;
    public String endTime;
    public String month;
    /**
     * No range check is made here or in the setters, so zero or negative sizes and page numbers
     * are sent as given.
     */
    public int pageSize = 10;
    public int pageNum = 1;


    public GetTransListReq() {
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        // Unset filters are still put, as null values, so every key is present; no format or
        // ordering check is done on the start and end times.
        bundle.putString(ParamKeyDefine.Request.TRANS_CHANNELS, channels);
        bundle.putString(ParamKeyDefine.Request.TRANS_TYPES, types);
        bundle.putString(ParamKeyDefine.Request.START_TIME, startTime);
        bundle.putString(ParamKeyDefine.Request.END_TIME, endTime);
        bundle.putString(ParamKeyDefine.Request.MONTH, month);
        bundle.putInt(ParamKeyDefine.Request.PAGE_SIZE, pageSize);
        bundle.putInt(ParamKeyDefine.Request.PAGE_NUM, pageNum);
    }

    @Override
    public int getFuncType() {
        return Config.FuncType.GET_TRANS_LIST;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setStartTime(String start_time) {
        this.startTime = start_time;
    }

    public void setEndTime(String end_time) {
        this.endTime = end_time;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
