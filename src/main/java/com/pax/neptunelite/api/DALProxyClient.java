package com.pax.neptunelite.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.neptunelite.serviceinterface.NeptuneLiteProvider;

public class DALProxyClient {
    public IDAL dal = null;
    public static DALProxyClient instance;

    public static DALProxyClient getInstance() {
        if (instance == null) {
            instance = new DALProxyClient();
        }
        return instance;
    }

    // -----------------------METHODS-------------------------------------------

    /**
     * Returns the cached IDAL, loading it through the Neptune Lite provider on first use.
     *
     * @return IDAL
     * @throws Exception thrown by the loader
     */
    @SuppressLint("NewApi")
    public IDAL getDal(Context context) throws Exception {
        // The provider is fetched on every call, even when a cached IDAL is returned just below.
        NeptuneLiteProvider provider = DalLoader.getProvider(context);

        // return the already loaded instance
        if(dal != null){
            return dal;
        }

        // Runs only on the first load, and always before loadDal.
        DalLoader.prepare(context, provider);

        dal = DalLoader.loadDal(context);

        return dal;
    }
}
