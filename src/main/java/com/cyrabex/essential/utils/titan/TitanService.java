/*
 * Holds the app's Titan connection: init(Context) creates the TitanContext, and the getters use it
 * to reach Titan services. init must run before getSN or getSystemFunctionService. Otherwise the
 * null context throws inside their try blocks and both return null. The system-function service is
 * cached in a field after the first non-null lookup.
 */
package com.cyrabex.essential.utils.titan;

import android.content.Context;
import android.util.Log;

import titan.android.ServiceNotRunningException;
import titan.android.TitanContext;
import titan.android.dataacq.DataAcqService;
import titan.android.dataacq.software.SystemUsage;
import titan.android.systemfunction.SystemFunctionService;

public class TitanService {
    public static TitanService instance = new TitanService();
    public TitanContext titanContext;
    public SystemFunctionService systemFunctionService;

    public static TitanService getInstance() {
        return instance;
    }

    public String getSN() {
        String sn = null;
        try {
            // Waits for the data-acquisition service with a timeout argument of 1000. Any failure
            // in this chain, including a timeout or a missing module, yields null.
            DataAcqService dataAcqService = titanContext.getServiceBlocking(DataAcqService.class, 1000);
            SystemUsage systemUsage = dataAcqService.getModule(SystemUsage.class);
            sn = systemUsage.getUsage(SystemUsage.HW_SERIAL_NO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sn;
    }

    public SystemFunctionService getSystemFunctionService() {
        Log.d("DEBUG", "/// getSystemFunctionService 0 systemFunctionService = " + systemFunctionService);
        // A failed lookup leaves the field null, so the next call retries the blocking lookup.
        if (systemFunctionService == null) {
            try {
                systemFunctionService = titanContext.getServiceBlocking(SystemFunctionService.class);
                Log.d("DEBUG", "/// getSystemFunctionService 1 systemFunctionService = " + systemFunctionService);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return systemFunctionService;
    }

    public void init(Context context) {
        titanContext = TitanContext.getTitanContext(context);
        Log.d("DEBUG", "/// init titanContext = " + titanContext);
    }
}
