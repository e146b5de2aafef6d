/* Stand-in of the device API's terminal information (vendor library, not served), for the A8 trade SDK: the serial number of StandInTerminal. */
package com.landicorp.android.eptapi.utils;

import com.landicorp.android.eptapi.StandInTerminal;

public class SystemInfomation {
    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    public static class DeviceInfo {
        public String getSpecialSerialNo() {
            return StandInTerminal.serialNo;
        }
    }
}
