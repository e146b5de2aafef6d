package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;

/**
 * Entry of the Neptune Lite API: hands out the terminal's DAL through DALProxyClient.
 */
public class NeptuneLiteUser {
    private static NeptuneLiteUser instance;

    public static NeptuneLiteUser getInstance() {
        if (instance == null) {
            instance = new NeptuneLiteUser();
        }
        return instance;
    }

    public IDAL getDal(Context context) throws Exception {
        return DALProxyClient.getInstance().getDal(context);
    }
}
