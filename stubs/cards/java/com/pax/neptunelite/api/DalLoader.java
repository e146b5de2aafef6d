/*
 * Stand-in of the PAX Neptune Lite loader (vendor library, not served), for DALProxyClient: the
 * provider answers that every API level is present, and the loaded DAL hands out the stand-in
 * printer IPrinter.Device.
 */
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.neptunelite.serviceinterface.NeptuneLiteProvider;

class DalLoader {

    static NeptuneLiteProvider getProvider(Context context) {
        return new NeptuneLiteProvider.Stub() {
            @Override
            public boolean checkLevel(int level, int ver) {
                return true;
            }

            @Override
            public boolean validateCopiedFiles(String allowedPosUid) {
                return true;
            }
        };
    }

    static void prepare(Context context, NeptuneLiteProvider provider) throws Exception {
        if (!provider.checkLevel(0, 0)) throw new Exception("neptune lite level");
    }

    static IDAL loadDal(Context context) {
        final IPrinter printer = new IPrinter.Device();
        return () -> printer;
    }
}
