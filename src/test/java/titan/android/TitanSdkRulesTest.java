/*
 * Checks SDK rules against a device from TitanDeviceRule. Module lookup must return the same
 * cached instance, and it is gated by the device's API level. A client waiting in getService must
 * get the binder as soon as the service connects, and the binding made before it must be released.
 * startSelf must give up with ServiceNotRunningException when nothing ever connects. Several
 * Parcelable data classes must survive a write and read through a Parcel. BoundClient is the small
 * TitanService subclass the binding tests use.
 */
package titan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import titan.android.common.ByteArrayWrapper;
import titan.android.core.TitanService;
import titan.android.dataacq.StatisticsInfo;
import titan.android.systemfunction.SystemFunctionService;
import titan.android.systemfunction.application.AppSizeInfo;
import titan.android.systemfunction.bluetooth.BluetoothHidDeviceAppQosSettingsWrapper;
import titan.android.systemfunction.paramfile.ParamFileModule;
import titan.android.systemfunction.process.RunningProcessInfo;
import titan.android.systemfunction.setting.SettingModule;
import titan.android.systemfunction.sysprop.SystemPropertyModule;
import titan.device.TitanDeviceRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TitanSdkRulesTest {

    @Rule
    public TitanDeviceRule titan = new TitanDeviceRule();

    @Test
    public void moduleFetchFollowsTheServiceApiLevel() throws Exception {
        // install registers only the system-function and data-acquisition services and their
        // packages; level 3 is below the levels the calls below are noted to need.
        titan.install().apiLevel = 3;
        SystemFunctionService service = TitanContext.getTitanContext(RuntimeEnvironment.getApplication())
                .getService(SystemFunctionService.class);

        SystemPropertyModule sysprop = service.getModule(SystemPropertyModule.class);
        // A second fetch returns the same instance, so modules are cached per service.
        assertSame(sysprop, service.getModule(SystemPropertyModule.class));
        try {
            service.getModule(ParamFileModule.class);    // needs API level 6
            fail();
        } catch (ModuleNotSupportedException expected) {
        }
        try {
            sysprop.getP2PEFlag();                        // the call needs API level 4
            fail();
        } catch (RemoteExecuteException e) {
            assertEquals(65538, e.getErrorCode());
        }
        try {
            // install registered no setting service, so this call must throw
            // ServiceNotRunningException rather than a remote error.
            service.getModule(SettingModule.class).getCurrentTimeZone();  // the device has no setting service
            fail();
        } catch (ServiceNotRunningException expected) {
        }
    }

    @Test
    public void boundServiceIsHandedOverAsItConnectsAndTheEarlierBindingReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBinder remote = new Binder();
        // Robolectric answers a bind to this component with remote, but calls onServiceConnected
        // only when the main looper runs.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(BoundClient.PACKAGE, "Demo"), remote);
        BoundClient client = new BoundClient(app);      // its constructor binds: no answer on this thread
        // The connection made by the constructor; after the service connects, the last assert
        // expects it among the unbound connections.
        ServiceConnection first = client.boundConnection;

        IBinder[] got = new IBinder[1];
        Thread caller = new Thread(() -> got[0] = client.getService());
        caller.start();
        // Waits until the caller has parked in a timed wait inside getService, so the idle below
        // delivers the connection while it is really waiting.
        while (caller.getState() != Thread.State.TIMED_WAITING) {   // waiting for the connection
            Thread.sleep(5);
        }
        long start = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idle();        // the service connects
        caller.join();
        // 250 ms is half the 500 ms wait, so passing shows the waiter was woken by the connection,
        // not by its timeout.
        assertTrue(System.nanoTime() - start < 250_000_000L);   // at once, not after the 500 ms wait
        assertSame(remote, got[0]);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(first));
    }

    @Test
    public void startSelfGivesUpWhenTheBoundServiceNeverConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = BoundClient.PACKAGE;
        // The package exists, but no binder is set for bindService, and the main looper is never
        // idled, so no bind ever connects.
        shadowOf(app.getPackageManager()).installPackage(info);
        BoundClient client = new BoundClient(app);

        Exception[] thrown = new Exception[1];
        Thread caller = new Thread(() -> {
            try {
                client.startSelf(100);
            } catch (ServiceNotRunningException e) {
                thrown[0] = e;
            }
        });
        // A daemon thread cannot keep the JVM alive if startSelf hangs; join(5000) caps the wait
        // at 5 s, and isAlive then checks that it returned.
        caller.setDaemon(true);
        caller.start();
        caller.join(5000);      // nothing answers the binds: this thread runs no callbacks
        assertFalse(caller.isAlive());
        assertNotNull(thrown[0]);
    }

    /** A client whose service is reached through bindService, by action and package. */
    static class BoundClient extends TitanService {
        static final String PACKAGE = "titan.android.demo";

        BoundClient(Context context) {
            super(context);
        }

        @Override
        public boolean bindService() {
            // Reports success only when getService yields a non-null binder.
            return getService() != null;
        }

        @Override
        public void onServiceDeath() {
        }

        @Override
        public String getServicePackageName() {
            return PACKAGE;
        }

        @Override
        public String getServiceAction() {
            return "titan.android.DemoService";
        }
    }

    @Test
    public void dataClassesRoundTripThroughParcel() {
        StatisticsInfo stat = roundTrip(new StatisticsInfo(300, 1, "SN0001"), StatisticsInfo.CREATOR);
        assertEquals(300, stat.tagNo);
        assertEquals(1, stat.factorNo);
        assertEquals("SN0001", stat.value);

        AppSizeInfo size = new AppSizeInfo();
        size.packageName = "in.fenmevan.nearbymerchant";
        // 1L << 33 is 8589934592, beyond int range, so the round trip must keep codeSize as a full
        // long.
        size.codeSize = 1L << 33;
        size.dataSize = 2;
        size.cacheSize = 3;
        size = roundTrip(size, AppSizeInfo.CREATOR);
        assertEquals("in.fenmevan.nearbymerchant", size.packageName);
        assertEquals(1L << 33, size.codeSize);
        assertEquals(2, size.dataSize);
        assertEquals(3, size.cacheSize);

        RunningProcessInfo proc = new RunningProcessInfo();
        proc.pid = 1234;
        proc.uid = 10050;
        proc.processName = "in.fenmevan.nearbymerchant:remote";
        proc = roundTrip(proc, RunningProcessInfo.CREATOR);
        assertEquals(1234, proc.pid);
        assertEquals(10050, proc.uid);
        assertEquals("in.fenmevan.nearbymerchant:remote", proc.processName);

        BluetoothHidDeviceAppQosSettingsWrapper qos = roundTrip(
                new BluetoothHidDeviceAppQosSettingsWrapper(1, 800, 9, 0, 11250, 11250), BluetoothHidDeviceAppQosSettingsWrapper.CREATOR);
        assertEquals(1, qos.serviceType);
        assertEquals(800, qos.tokenRate);
        assertEquals(9, qos.tokenBucketSize);
        assertEquals(0, qos.peakBandwidth);
        assertEquals(11250, qos.latency);
        assertEquals(11250, qos.delayVariation);

        // A zero-length array must come back with len 0 and a non-null empty data array.
        ByteArrayWrapper empty = roundTrip(new ByteArrayWrapper(new byte[0]), ByteArrayWrapper.CREATOR);
        assertEquals(0, empty.len);
        assertEquals(0, empty.data.length);
    }

    /**
     * Writes value, appends a marker int, rewinds, and reads it back through creator; the marker
     * must come next, so the creator must read exactly the bytes that writeToParcel wrote.
     */
    static <T extends android.os.Parcelable> T roundTrip(T value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.writeInt(0x5a5a);      // a following value must still be read in place
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            assertEquals(0x5a5a, parcel.readInt());
            assertNotNull(copy);
            return copy;
        } finally {
            // Recycling in finally returns the parcel even when an assert above fails.
            parcel.recycle();
        }
    }
}
