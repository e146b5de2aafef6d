/*
 * Wraps the device API binder. Each getter asks the service for a sub-device binder, turns it into
 * its typed interface with Stub.asInterface, and converts a RemoteException into an
 * IllegalStateException. register and unregister both pass null to the service, and register also
 * passes a fresh Binder.
 */
package in.fenmevan.nearbymerchant.print.aio.a8pos_ovs;

import android.os.Binder;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.UDeviceService;
import com.brirara.apiservice.aidl.emv.UEMV;
import com.brirara.apiservice.aidl.pinpad.KAPId;
import com.brirara.apiservice.aidl.pinpad.UPinpad;
import com.brirara.apiservice.aidl.printer.UPrinter;

public class DeviceService {

    /**
     * Read by getPinpad to build the KAPId; as static ints they are 0 until assigned.
     */
    public static int REGION_ID;
    public static int KAP_NUM;

    public UDeviceService service = null;

    public DeviceService(UDeviceService service) throws RemoteException {
        this.service = service;
    }

    public UPrinter getPrinter() {
        try {
            return UPrinter.Stub.asInterface(service.getPrinter());
        } catch (RemoteException e) {
            throw new IllegalStateException("Fail to get printer device service.", e);
        }
    }

    public UPinpad getPinpad() {
        try {
            return UPinpad.Stub.asInterface(service.getPinpad(new KAPId(REGION_ID, KAP_NUM), 0, "IPP"));
        } catch (RemoteException e) {
            throw new IllegalStateException("Fail to get printer device service.", e);
        }
    }

    public UEMV getEMV() {
        try {
            return UEMV.Stub.asInterface(service.getEMV());
        } catch (RemoteException e) {
            throw new IllegalStateException("Fail to get printer device service.", e);
        }
    }

    public String getVersion() throws RemoteException {
        return service.getVersion();
    }

    public void register() throws RemoteException {
        service.register(null, new Binder());
    }

    public void unregister() throws RemoteException {
        service.unregister(null);
    }

}
