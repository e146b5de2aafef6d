/*
 * Gives callers typed wrappers over one remote system-function binder, each wrapper serving one
 * area of that interface. The constructor fills a map of fetchers keyed by class name: a fixed set
 * that reads sub-interfaces from the proxy, then optional ones for classes found in this app's own
 * package. bindService obtains the binder, registers this client and hands the new proxy to every
 * fetcher; onServiceDeath clears the proxy and hands each fetcher null. getModule looks up a
 * fetcher by the requested class's name and asks it for an instance. The fetcher map is the shared
 * state, and every access to it synchronizes on the map itself.
 */
package titan.android.systemfunction;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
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
import titan.android.systemfunction.application.ApplicationModule;
import titan.android.systemfunction.bluetooth.BluetoothHidModule;
import titan.android.systemfunction.config.ConfigModule;
import titan.android.systemfunction.deviceadmin.DeviceAdminModule;
import titan.android.systemfunction.fam.FamModule;
import titan.android.systemfunction.input.InputManagerModule;
import titan.android.systemfunction.keyboard.KeyboardModule;
import titan.android.systemfunction.lmk.LmkManagerModule;
import titan.android.systemfunction.location.LocationModule;
import titan.android.systemfunction.net.NetworkManager;
import titan.android.systemfunction.nfc.NfcModule;
import titan.android.systemfunction.os.SystemModule;
import titan.android.systemfunction.paramfile.ParamFileModule;
import titan.android.systemfunction.persist.DataPersistModule;
import titan.android.systemfunction.power.PowerModule;
import titan.android.systemfunction.process.ProcessModule;
import titan.android.systemfunction.resource.CustomResourceModule;
import titan.android.systemfunction.security.KeyChainModule;
import titan.android.systemfunction.security.KeyStoreModule;
import titan.android.systemfunction.setting.SettingModule;
import titan.android.systemfunction.statusbar.StatusBarModule;
import titan.android.systemfunction.storage.StorageModule;
import titan.android.systemfunction.sysprop.SystemPropertyModule;
import titan.android.systemfunction.telephony.TelephonyModule;
import titan.android.systemfunction.usb.UsbModule;
import titan.android.systemfunction.view.DialogModule;
import titan.android.util.Logger;

/**
 * <p>
 * 系统功能服务管理类，封装操作获取各各功能模块
 * </p>
 */
public class SystemFunctionService extends TitanService {
    /**
     * Each entry names a class that may or may not be present at run time. Only loadDynamicModules
     * reads this list, and only during construction, so entries added later are not seen by
     * instances that already exist.
     */
    public static final List<ModuleDefinition> modules = new ArrayList<>();
    static {
        // Because factoryMethod is null, this class is built through a public constructor that
        // takes ISystemFunction, and the proxy itself is passed in.
        modules.add(new ModuleDefinition("titan.android.systemfunction.ums.config.UmsConfigModule",
                ISystemFunction.class,
                null
        ));
    }

    /**
     * Keys are fully qualified class names, and the map doubles as the lock for all reads and
     * writes. It is assigned only after super(context) returns, so bindService would find null if
     * it ran before then; the null check in bindService allows for that.
     */
    public Map<String, TitanModuleFetcher<ISystemFunction>> fetchers = new HashMap<>();

    /**
     * Holds the current remote proxy. It is null before a successful bind and after
     * onServiceDeath.
     */
    public ISystemFunction systemFunction;

    /**
     * 构造方法
     *
     * @param context 上下文环境
     */
    public SystemFunctionService(Context context) {
        // The order matters. registerBuiltinModules clears the map, so running it after
        // loadDynamicModules would drop every optional fetcher.
        super(context);
        registerBuiltinModules();
        loadDynamicModules();
    }

    @Override
    public String getServicePackageName() {
        return "titan.android.systemfunction";
    }

    @Override
    public String getServiceAction() {
        return "titan.android.SystemFunctionService";
    }

    @Override
    public boolean bindService() {
        // Returns false at once when no binder is found under this name.
        IBinder service = getService("titan_sysfunc");
        if (service != null) {
            systemFunction = ISystemFunction.Stub.asInterface(service);
            if (systemFunction != null) {
                try {
                    // A failed registration is printed and ignored, and binding still reports
                    // success.
                    systemFunction.registerClient(clientBinder);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                if (fetchers != null) {
                    // The proxy is pushed to all fetchers while holding the map lock. A concurrent
                    // getModule therefore waits until every fetcher has the new proxy.
                    synchronized (fetchers) {
                        for (TitanModuleFetcher<ISystemFunction> fetcher : fetchers.values()) {
                            fetcher.updateProxy(systemFunction);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Declared final because the constructor calls it, and a subclass override would otherwise run
     * before the subclass's own fields are set.
     */
    public final void registerBuiltinModules() {
        synchronized (fetchers) {
            // Clearing first makes a repeated call reset the map to exactly the built-in set,
            // discarding optional fetchers as well.
            fetchers.clear();
            // Each built-in fetcher follows the same pattern: it asks the proxy it is given for
            // one sub-interface and wraps the result. A RemoteException from that call propagates
            // out of createTitanModule.
            fetchers.put(ApplicationModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new ApplicationModule(proxy.getApplicationModule());
                }
            });

            fetchers.put(KeyboardModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new KeyboardModule(proxy.getKeyboardModule());
                }
            });

            fetchers.put(LocationModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new LocationModule(proxy.getLocationModule());
                }
            });

            fetchers.put(StorageModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new StorageModule(proxy.getStorageModule());
                }
            });

            fetchers.put(ProcessModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new ProcessModule(proxy.getProcessModule());
                }
            });

            fetchers.put(SettingModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new SettingModule(proxy.getSettingModule());
                }
            });

            fetchers.put(StatusBarModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new StatusBarModule(proxy.getStatusBarModule());
                }
            });

            fetchers.put(TelephonyModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new TelephonyModule(proxy.getTelephonyModule());
                }
            });

            fetchers.put(UsbModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new UsbModule(proxy.getUsbModule());
                }
            });

            fetchers.put(NfcModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new NfcModule(proxy.getNfcModule());
                }
            });

            fetchers.put(FamModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new FamModule(proxy.getFamModule());
                }
            });

            fetchers.put(InputManagerModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new InputManagerModule(proxy.getInputManagerModule());
                }
            });

            fetchers.put(SystemPropertyModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new SystemPropertyModule(proxy.getSystemPropertyModule());
                }
            });
            fetchers.put(KeyChainModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new KeyChainModule(proxy.getKeyChainModule());
                }
            });
            fetchers.put(DataPersistModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new DataPersistModule(proxy.getDataPersistModule());
                }
            });
            fetchers.put(BluetoothHidModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new BluetoothHidModule(proxy.getBluetoothHidModule());
                }
            });
            fetchers.put(DialogModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new DialogModule(proxy.getDialogModule());
                }
            });
            fetchers.put(PowerModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new PowerModule(proxy.getPowerModule());
                }
            });
            fetchers.put(LmkManagerModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new LmkManagerModule(proxy.getLmkManagerModule());
                }
            });

            // The key is NetworkManager's class name, so callers must pass NetworkManager.class to
            // getModule to reach it.
            fetchers.put(NetworkManager.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new NetworkManager(proxy.getNetworkManager());
                }
            });

            fetchers.put(SystemModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new SystemModule(proxy.getSystemModule());
                }
            });

            fetchers.put(DeviceAdminModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new DeviceAdminModule(proxy.getDeviceAdminModule());
                }
            });

            fetchers.put(ParamFileModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new ParamFileModule(proxy.getParamFileModule());
                }
            });

            // Unlike the other entries, ConfigModule receives the whole proxy rather than a
            // sub-interface obtained from it.
            fetchers.put(ConfigModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new ConfigModule(proxy);
                }
            });

            fetchers.put(KeyStoreModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new KeyStoreModule(proxy.getKeyStoreModule());
                }
            });

            fetchers.put(CustomResourceModule.class.getName(), new TitanModuleFetcher<ISystemFunction>() {
                @Override
                public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                    return new CustomResourceModule(proxy.getCustomResourceModule());
                }
            });
        }
    }

    /**
     * 从本应用安装包中加载可选模块，存在时注册对应的获取器
     */
    public final void loadDynamicModules() {
        // Optional classes are looked up in this app's own installed package, so they must be
        // built into the same package to be found.
        PackageManager pm = getContext().getPackageManager();
        String sourceDir;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(getContext().getPackageName(), 0);
            sourceDir = applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info cannot be read, no optional modules are registered, but the
            // built-in fetchers stay in place.
            return;
        }
        // Parent-first delegation means a class already visible to this class's own loader comes
        // from that loader. Otherwise it is loaded from the package file.
        final PathClassLoader pathClassLoader = new PathClassLoader(sourceDir, getClass().getClassLoader());

        Logger.getDefault().debug("dynamic load module num:" + modules.size());

        for (final ModuleDefinition definition : modules) {
            try {
                // A ClassNotFoundException here simply means the optional module is absent. It is
                // swallowed, and the loop moves on to the next definition.
                final Class<?> aClass = pathClassLoader.loadClass(definition.className);
                Logger.getDefault().debug("exist option module:" + aClass.getName());
                // Classes that are not TitanModule subtypes are logged and never registered, so
                // getModule rejects them as unknown types.
                if (TitanModule.class.isAssignableFrom(aClass)) {
                    synchronized (fetchers) {
                        // Constructor and factory lookup wait until a module is first requested. A
                        // mismatched definition therefore does not fail here; it surfaces later as
                        // a null module.
                        TitanModuleFetcher<ISystemFunction> moduleFetcher = new TitanModuleFetcher<ISystemFunction>() {
                            @Override
                            public TitanModule<ISystemFunction, ?> createTitanModule(TitanService service, ISystemFunction proxy) throws RemoteException {
                                // For the entry in modules, factoryMethod is null and
                                // parameterType is ISystemFunction. The class is therefore built
                                // with getConstructor(ISystemFunction.class).newInstance(proxy).
                                if (definition.factoryMethod == null) {
                                    try {
                                        Constructor<?> constructor = aClass.getConstructor(definition.parameterType);
                                        return (TitanModule<ISystemFunction, ?>) constructor.newInstance(proxy);
                                    } catch (Exception e) {
                                        // Any reflective failure is printed, and the method falls
                                        // through to return null.
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // The factory must be a public no-argument method. It is
                                        // looked up on the proxy's runtime class, not on the
                                        // ISystemFunction interface.
                                        Method method = proxy.getClass().getMethod(definition.factoryMethod);
                                        Object invoke = method.invoke(proxy);
                                        // The check is an instance test, so an object whose class
                                        // is a subclass or implementation of parameterType is
                                        // accepted; anything else makes the fetcher return null.
                                        if (definition.parameterType.isInstance(invoke)) {
                                            // getConstructor needs a constructor whose single
                                            // declared parameter type is exactly parameterType; a
                                            // constructor taking a supertype is not matched.
                                            return (TitanModule<ISystemFunction, ?>) aClass.getConstructor(definition.parameterType).newInstance(invoke);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return null;
                            }
                        };
                        // The key equals definition.className. A definition naming a built-in
                        // class would replace that built-in's fetcher.
                        fetchers.put(aClass.getName(), moduleFetcher);
                    }
                } else {
                    Logger.getDefault().error("not a TitanModule, illegal module:" + aClass.getName());
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
    }

    /**
     * 获取指定模块实例
     *
     * @param moduleType 模块类型
     * @param <T>        模块类型对应的数据类型
     * @return 模块实例
     * @throws ServiceNotRunningException   系统功能服务未启动
     * @throws ModuleNotSupportedException  系统功能不支持该模块
     */
    @SuppressWarnings("unchecked")
    public <T extends TitanModule<ISystemFunction, ?>> T getModule(@ParamNonNull Class<T> moduleType) throws ServiceNotRunningException, ModuleNotSupportedException {
        // Per the method's contract, this step is where ServiceNotRunningException comes from.
        checkAlived();
        synchronized (fetchers) {
            // Lookup is by exact class name, so the argument must be the registered class itself,
            // not a superclass or interface.
            TitanModuleFetcher<ISystemFunction> fetcher = fetchers.get(moduleType.getName());
            if (fetcher == null) {
                // An unregistered type raises the unchecked IllegalArgumentException, not the
                // declared ModuleNotSupportedException.
                throw new IllegalArgumentException("illegal module type:" + moduleType.getSimpleName());
            }
            // Locks are taken map first, then fetcher. Code that holds both locks should take them
            // in the same order.
            synchronized (fetcher) {
                TitanModule<ISystemFunction, ?> rawTitanModule = fetcher.getTitanModule(this, systemFunction);
                if (rawTitanModule == null) {
                    // A fetcher that yields null, for example after a reflective failure in an
                    // optional module, surfaces as an IllegalAccessError whose message names the
                    // requested class.
                    throw new IllegalAccessError("ClassNotFoundException:" + moduleType.getName());
                } else {
                    // Because of erasure, this cast checks only against TitanModule. A mismatch
                    // would show up as a ClassCastException at the caller's assignment.
                    return (T) rawTitanModule;
                }
            }
        }
    }

    @Override
    public void onServiceDeath() {
        // The field is cleared before the fetchers are updated. Each fetcher then gets null under
        // the map lock, mirroring bindService.
        systemFunction = null;
        synchronized (fetchers) {
            for (TitanModuleFetcher<ISystemFunction> fetcher : fetchers.values()) {
                fetcher.updateProxy(null);
            }
        }
    }

    /**
     * Describes one optional module. className is the class to load. parameterType is the type of
     * its single constructor parameter and, on the factory path, the type the factory result must
     * be an instance of. factoryMethod, when set, names a public no-argument method on the proxy
     * whose result is passed to the constructor; when null, the proxy itself is passed.
     */
    public static class ModuleDefinition {
        public String className;
        public Class<?> parameterType;
        public String factoryMethod;

        public ModuleDefinition(String className, Class<?> parameterType, String factoryMethod) {
            this.className = className;
            this.parameterType = parameterType;
            this.factoryMethod = factoryMethod;
        }
    }
}
