/*
 * Robolectric tests of the Titan service helpers against a fake device from TitanDeviceRule. The
 * first test installs the device and seeds its properties, config, SIM serial and a statistic
 * before init. It then checks that reads and writes through the modules and TitanServiceUtil reach
 * that state. The second test calls init without installing a device, so no service runs and each
 * helper returns null or its default.
 */
package com.cyrabex.essential.utils.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import titan.android.ServiceNotRunningException;
import titan.android.TitanContext;
import titan.android.systemfunction.SystemFunctionService;
import titan.android.systemfunction.sysprop.SystemPropertyModule;
import titan.device.TitanDevice;
import titan.device.TitanDeviceRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TitanServiceUtilTest {

    @Rule
    public TitanDeviceRule titan = new TitanDeviceRule();

    @Test
    public void modulesReadAndSetWhatTheDeviceHolds() throws Exception {
        // The device is installed before TitanService.init; the second test shows that without it
        // init finds no running service.
        TitanDevice device = titan.install();
        device.properties.put("ro.product.model", "P2");
        device.syscfg.put("BEEP_TYPE", "0");
        device.simSerialNumber = "89860012345678901234";
        device.putStatistic(300, 1, "SN0001");
        TitanService.getInstance().init(RuntimeEnvironment.getApplication());

        SystemPropertyModule sysprop = SystemFunctionModules.getInstance().getSystemPropertyModule();
        assertEquals("P2", sysprop.getSystemProperty("ro.product.model", "none"));
        // A key the device does not hold returns the caller's default.
        assertEquals("none", sysprop.getSystemProperty("ro.missing", "none"));
        sysprop.setSystemProperty("persist.sys.lang", "en");
        assertEquals("en", device.properties.get("persist.sys.lang"));

        TitanServiceUtil.setHomeKeyEnabled(false);
        TitanServiceUtil.setStatusBarEnabled(false);
        assertFalse(device.homeKeyEnabled);
        assertFalse(device.panelExpandEnabled);
        // The value comes from the BEEP_TYPE entry seeded above. With no service running, it
        // defaults to "1", as the second test shows.
        assertEquals("0", TitanServiceUtil.getBeepExist());
        assertEquals("89860012345678901234", TitanServiceUtil.getSimSerialNumber());
        assertEquals("SN0001", TitanService.getInstance().getSN());
    }

    @Test
    public void serviceNotRunningGivesTheSdkErrorAndTheDefaults() {
        TitanService.getInstance().init(RuntimeEnvironment.getApplication());

        assertNull(TitanService.getInstance().getSystemFunctionService());
        assertNull(SystemFunctionModules.getInstance().getTelephonyModule());
        assertNull(TitanServiceUtil.getSimSerialNumber());
        assertEquals("1", TitanServiceUtil.getBeepExist());
        assertNull(TitanService.getInstance().getSN());
        try {
            // A direct service lookup throws ServiceNotRunningException, which the helpers above
            // turn into null or defaults.
            TitanContext.getTitanContext(RuntimeEnvironment.getApplication()).getService(SystemFunctionService.class);
            fail();
        } catch (ServiceNotRunningException expected) {
        }
    }
}
