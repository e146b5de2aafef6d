// A stand-in of the terminal system's smartpos.os.CustomConfigs (its syscfg table), for the
// titan SDK's config module under Robolectric. It reads the syscfg values held by the current
// titan device stand-in (titan.device.TitanDevice).
package smartpos.os;

import titan.device.TitanDevice;

public class CustomConfigs {
    /** The syscfg value of the key, or null when the device has none. */
    public static String getSyscfgBase(String key) {
        return TitanDevice.current.syscfg.get(key);
    }
}
