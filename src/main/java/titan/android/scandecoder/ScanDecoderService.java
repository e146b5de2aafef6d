/*
 * Connects to the system-registered scan-decoder binder and hands out typed client modules backed
 * by it. bindService looks up the binder, wraps it as an IScanDecoderService proxy, registers this
 * client and pushes the new proxy into every module fetcher. getModule picks the fetcher keyed by
 * the requested module class, and that fetcher builds the module from the current proxy. When the
 * remote side dies, onServiceDeath clears the proxy, hands null to every fetcher and then notifies
 * each registered observer. The fetcher map and the observer list are shared state, and each is
 * guarded by synchronizing on itself.
 */
package titan.android.scandecoder;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import titan.android.ModuleNotSupportedException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ParamNonNull;
import titan.android.core.TitanModule;
import titan.android.core.TitanModuleFetcher;
import titan.android.core.TitanService;
import titan.android.scandecoder.camera.CameraModule;
import titan.android.scandecoder.camera.ICameraModule;
import titan.android.scandecoder.decodeproperty.DecodePropertyModule;
import titan.android.scandecoder.decodeproperty.IDecodePropertyModule;
import titan.android.scandecoder.scandecoder.ScanDecoderWithViewModule;
import titan.android.scandecoder.scandecoder.ScanDecoderWithoutViewModule;

public class ScanDecoderService extends TitanService {

    /**
     * Keyed by module class; getModule accepts only these keys. Entries are replaced only by
     * initModuleFetchers, and the map is always used under its own lock.
     */
    public Map<Class<? extends TitanModule<IScanDecoderService, ?>>,TitanModuleFetcher<IScanDecoderService>> fetchers = new HashMap<>();
    /**
     * Null until bindService succeeds, and reset to null by onServiceDeath.
     */
    public IScanDecoderService remoteService;
    /**
     * Filled by the two scan-decoder fetchers each time they create a module; read by
     * onServiceDeath. Nothing here removes entries.
     */
    public List<RemoteServiceObserver> observers = new ArrayList<>();

    public ScanDecoderService(Context context){
        super(context);
        // Field initializers have run by this point, so fetchers is non-null when the map is
        // filled here.
        this.initModuleFetchers();
    }

    /**
     * Static accessors used by the anonymous fetchers below to reach the outer instance's state.
     */
    public static IScanDecoderService getRemoteService(ScanDecoderService service) {
        return service.remoteService;
    }

    public static List getObservers(ScanDecoderService service) {
        return service.observers;
    }

    @Override
    public boolean bindService() {
        // Returns null when no binder is registered under this name, and bindService then reports
        // false.
        IBinder serviceBase = getService("titan_scandecoder");
        if(serviceBase != null){
            remoteService = IScanDecoderService.Stub.asInterface(serviceBase);
            if(remoteService != null){
                try {
                    // A failed registration is only printed; binding still counts as successful
                    // and the fetchers still get the proxy.
                    remoteService.registerClient(clientBinder);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The null check covers a call made before field initializers have run, such as
                // one from the superclass constructor.
                if(fetchers != null){
                    synchronized (fetchers){
                        for(TitanModuleFetcher<IScanDecoderService> fetcher : fetchers.values()){
                            // Gives each fetcher the new proxy, so modules built before a rebind
                            // can move to the live connection.
                            fetcher.updateProxy(remoteService);
                        }
                    }
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Final because the constructor calls it. Clearing first makes a repeated call rebuild the
     * same four entries rather than merge with old ones.
     */
    public final void initModuleFetchers(){
        synchronized (fetchers){
            fetchers.clear();
            fetchers.put(CameraModule.class, new TitanModuleFetcher<IScanDecoderService>() {
                @Override
                public TitanModule<IScanDecoderService, ?> createTitanModule(TitanService service, IScanDecoderService proxy) throws RemoteException {
                    // Fetches the camera interface through the outer service's current
                    // remoteService field, not through the proxy argument the other fetchers use.
                    ICameraModule cameraModule = getRemoteService(ScanDecoderService.this).getCameraModule();
                    return new CameraModule(cameraModule);
                }
            });
            fetchers.put(DecodePropertyModule.class, new TitanModuleFetcher<IScanDecoderService>() {
                @Override
                public TitanModule<IScanDecoderService, ?> createTitanModule(TitanService service, IScanDecoderService proxy) throws RemoteException {
                    // Asks the given proxy for the decode-property interface and wraps it.
                    IDecodePropertyModule decodePropertyModule = proxy.getDecodePropertyModule();
                    return new DecodePropertyModule(decodePropertyModule);
                }
            });
            fetchers.put(ScanDecoderWithViewModule.class, new TitanModuleFetcher<IScanDecoderService>() {
                @Override
                public TitanModule<IScanDecoderService, ?> createTitanModule(TitanService service, IScanDecoderService proxy) throws RemoteException {
                    ScanDecoderWithViewModule m = new ScanDecoderWithViewModule(proxy.getScanDecoderWithViewModule());
                    // Scan-decoder modules are also recorded as observers so that onServiceDeath
                    // reaches them; the lock matches the one onServiceDeath takes on the same
                    // list.
                    synchronized (getObservers(ScanDecoderService.this)){
                        getObservers(ScanDecoderService.this).add(m);
                    }
                    return m;
                }
            });
            fetchers.put(ScanDecoderWithoutViewModule.class, new TitanModuleFetcher<IScanDecoderService>() {
                @Override
                public TitanModule<IScanDecoderService, ?> createTitanModule(TitanService service, IScanDecoderService proxy) throws RemoteException {
                    ScanDecoderWithoutViewModule m = new ScanDecoderWithoutViewModule(proxy.getScanDecoderWithoutViewModule());
                    synchronized (getObservers(ScanDecoderService.this)){
                        getObservers(ScanDecoderService.this).add(m);
                    }
                    return m;
                }
            });
        }
    }

    /**
     * The caller picks the result type by class, for example getModule(CameraModule.class) returns
     * a CameraModule; the cast is unchecked and relies on each key's fetcher building that class.
     */
    public <T extends TitanModule<IScanDecoderService, ?>> T getModule(@ParamNonNull Class<T> moduleClass) throws ServiceNotRunningException, ModuleNotSupportedException {
        // Runs before any lock is taken.
        checkAlived();

        synchronized (fetchers){
            TitanModuleFetcher<IScanDecoderService> fetcher = fetchers.get(moduleClass);
            if(null == fetcher){
                // Any class not put by initModuleFetchers lands here, including module classes
                // that exist but have no fetcher.
                throw new IllegalArgumentException("illegal module type:" + moduleClass.getSimpleName());
            }
            // Locks fetchers and then the single fetcher, so calls for two modules run one after
            // the other.
            synchronized (fetcher){
                return (T)fetcher.getTitanModule(this, remoteService);
            }
        }
    }

    @Override
    public void onServiceDeath() {
        // Cleared before the fetchers and observers are told, so a getModule call made from inside
        // a callback passes null.
        remoteService = null;

        synchronized (fetchers){
            for(TitanModuleFetcher<IScanDecoderService> fetcher : fetchers.values()){
                fetcher.updateProxy(null);
            }
        }

        // Runs under the observers lock; an observer that creates a scan-decoder module from
        // inside its callback reaches the fetcher code that adds to this same list.
        synchronized (observers){
            for (RemoteServiceObserver observer : observers){
                observer.onServiceDeath();
            }
        }
    }

    @Override
    public String getServicePackageName() {
        return "titan.android.scandecoder";
    }

    @Override
    public String getServiceAction() {
        return "titan.android.ScanDecoderService";
    }
}
