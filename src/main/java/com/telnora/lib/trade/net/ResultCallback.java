package com.telnora.lib.trade.net;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answer of one HTTP request. mType is the type argument the subclass gives (String for the raw
 * body); the client parses the reply into it before onResponse.
 */
public abstract class ResultCallback<T> {
    public Type mType;

    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
