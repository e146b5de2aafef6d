/*
 * Stand-in of the terminal's device service (vendor device API, not served), for the China A8
 * terminal's card readers, PIN pad and printer. login binds the app to the service and logout
 * releases it; the readers refuse requests while nobody is logged in. The card a run holds to the
 * terminal and the PIN it enters are set through StandInTerminal.
 */
package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

public class DeviceService {
    static String owner;

    public static void login(Context context) throws ServiceOccupiedException, ReloginException, UnsupportMultiProcess, RequestException {
        String pkg = context.getPackageName();
        if (owner != null && !owner.equals(pkg)) {
            throw new ServiceOccupiedException("device service in use by " + owner);
        }
        owner = pkg;
    }

    public static void logout() {
        owner = null;
    }

    public static boolean isLoggedIn() {
        return owner != null;
    }

    /** Throws when a device is used without a login. */
    public static void check() throws RequestException {
        if (owner == null) {
            throw new RequestException("device service not logged in");
        }
    }
}
