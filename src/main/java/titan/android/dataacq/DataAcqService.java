/*
 * Client-side facade for a data-acquisition service reached over Binder. bindService looks up the
 * "titan_dataacq" binder, wraps it as the IDataAcqService proxy, registers the client binder and
 * hands the proxy to every module fetcher; onServiceDeath clears the proxy and hands null to the
 * fetchers the same way. getModule returns component objects built by the fetchers that the
 * constructor registers, one per component class. getStat runs a statistics action on the caller's
 * thread, while getAllStats, getAppUsage, getStatisticsList and getStatusList check their
 * arguments on the caller's thread, then run an action through the executor on a new thread and
 * report to an observer.
 */
package titan.android.dataacq;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import titan.android.ModuleNotSupportedException;
import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ActionExecutor;
import titan.android.core.ParamNonNull;
import titan.android.core.TitanModule;
import titan.android.core.TitanModuleFetcher;
import titan.android.core.TitanService;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.dataacq.GetAllStatisticsInfosAction;
import titan.android.core.action.dataacq.GetAppUsageAction;
import titan.android.core.action.dataacq.GetStatisticsInfoAction;
import titan.android.core.action.dataacq.GetStatisticsListAction;
import titan.android.core.action.dataacq.GetStatusListAction;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.dataacq.hardware.AudioJack;
import titan.android.dataacq.hardware.Battery;
import titan.android.dataacq.hardware.Bluetooth;
import titan.android.dataacq.hardware.CPU;
import titan.android.dataacq.hardware.Camera;
import titan.android.dataacq.hardware.EMMC;
import titan.android.dataacq.hardware.Ethernet;
import titan.android.dataacq.hardware.Flashlight;
import titan.android.dataacq.hardware.GMChip;
import titan.android.dataacq.hardware.ICCard;
import titan.android.dataacq.hardware.Key;
import titan.android.dataacq.hardware.LCD;
import titan.android.dataacq.hardware.MIC;
import titan.android.dataacq.hardware.Magcard;
import titan.android.dataacq.hardware.Modem;
import titan.android.dataacq.hardware.Pinpad;
import titan.android.dataacq.hardware.Printer;
import titan.android.dataacq.hardware.RFCard;
import titan.android.dataacq.hardware.SafeModel;
import titan.android.dataacq.hardware.Sensors;
import titan.android.dataacq.hardware.SerialPort;
import titan.android.dataacq.hardware.TouchPanel;
import titan.android.dataacq.hardware.USB;
import titan.android.dataacq.hardware.Wifi;
import titan.android.dataacq.hardware.WirelessComm;
import titan.android.dataacq.software.Security;
import titan.android.dataacq.software.SystemUsage;

/**
 * 基础数据采集模块
 *
 */

@SuppressWarnings("JavadocReference")
public class DataAcqService extends TitanService {
    /**
     * Data acqisition service is not running<br>
     * 基础数据采集服务处于未运行状态
     */
    public static final int ERR_DATAACQ_SERVICE_NOT_RUNNING = 204800;
    /**
     * Data acqisition database error<br>
     * 基础数据采集数据库出错
     */
    public static final int ERR_DATAACQ_DATABASE_ERROR = 209152;
    /**
     * Cannot get component status<br>
     * 无法获取模块状态
     */
    public static final int ERR_CANNOT_GET_STATS_COMPONENT_STATUS = 200705;
    /**
     * Cannot unpack statistics information<br>
     * 无法解包统计信息
     */
    public static final int ERR_DATAACQ_STATS_INFO_UNPACK_FAIL = 200704;
    /**
     * event callback not registered.<br>
     * 没有注册事件回调函数
     */
    @SuppressWarnings("MissingJavadoc")
    public static final int ERR_EVENT_CALLBACK_NOT_REGISTERED = 196864;
    /**
     * Maps each supported component class to the fetcher that builds it; bindService, getModule
     * and onServiceDeath lock the map itself while reading it, and registerModuleFetchers locks it
     * while filling it.
     */
    public Map<Class<? extends DataAcqComponent>, TitanModuleFetcher<IDataAcqService>> moduleFetchers = new HashMap<>();
    /**
     * Null until bindService obtains a proxy and null again after onServiceDeath; getStat and the
     * asynchronous methods throw ServiceNotRunningException on the caller's thread while it is
     * null.
     */
    public IDataAcqService proxy;
    /**
     * Runs every action built in this class; its only override reports the remote API level,
     * reading the current proxy each time it is asked.
     */
    public ActionExecutor executor = new ActionExecutor() {

        @Override
        public int getRemoteApiLevel() {
            try {
                // With no proxy bound the level is 0, the same value returned when the remote call
                // fails below.
                return proxy != null ? proxy.getApiLevel() : 0;
            } catch (RemoteException e) {
                // A RemoteException is only printed, and execution falls through to return 0.
                e.printStackTrace();
            }
            return 0;
        }
    };

    /**
     * Interface of observer that is used to asynchronously get the statistics information list<br>
     * 用于异步获取统计信息列表的观察者接口
     */
    public interface DataAcqCollectedObserver {
        /**
         * Called while collection is done<br>
         * 收集完成后的回调
         *
         * @param errorCode  0 if success, or error code<br>
         *                   0 表示成功，否则为错误码
         * @param statusList return value of statistics info list(null if fail)<br>
         *                   返回的状态信息列表（当收集失败时为空）
         */
        void onDataAcqCollected(int errorCode, List<StatisticsInfo> statusList);
    }

    /**
     * Interface of observer that is used to asynchronously get the application usage list.<br>
     * 用于异步获取应用使用情况列表的观察者接口
     *
     */
    public interface AppUsageCollectedObserver {
        /**
         * Called while collection of application usage is done.<br>
         * 应用使用情况收集完成后的回调
         *
         * @param errorCode 0 if success, or error code<br>
         *                  0 表示成功，否则为错误码
         * @param result    collection result(null if fail)<br>
         *                  收集结果（当收集失败时为空）
         */
        void onAppUsageCollected(int errorCode, List<String> result);
    }

    /**
     * Constructor of DataAcqService<br>
     * 构造函数
     *
     * @param context context<br>
     *                上下文信息
     */
    public DataAcqService(Context context) {
        // The base class is set up first, then the fetcher map is filled, so getModule can find
        // every supported class as soon as construction ends.
        super(context);
        registerModuleFetchers();
    }

    @Override
    public boolean bindService() {
        // A null binder skips everything below and returns false, leaving proxy and the fetchers
        // untouched.
        IBinder binder = getService("titan_dataacq");
        if (binder != null) {
            // If the stub yields no interface the method also returns false without changing the
            // fetchers.
            proxy = IDataAcqService.Stub.asInterface(binder);
            if (proxy != null) {
                try {
                    // A failure to register the client binder is printed but does not stop
                    // binding; the proxy is kept and true is still returned.
                    proxy.registerClient(clientBinder);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                if (moduleFetchers != null) {// 更新IProxy
                    // Each fetcher is given the new proxy through updateProxy while the map is
                    // locked, so getModule cannot look up a fetcher in the middle of this update.
                    synchronized (moduleFetchers) {
                        for (TitanModuleFetcher<IDataAcqService> fetcher : moduleFetchers.values()) {
                            fetcher.updateProxy(proxy);
                        }
                    }
                }
                // True means a proxy exists, even if registerClient threw above.
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the map with 27 fetchers, one per component class listed in getModule's documentation;
     * the map key and the class each fetcher builds are the same, which getModule's unchecked cast
     * depends on.
     */
    public final void registerModuleFetchers() {
        // Clearing first means a repeated call replaces every fetcher with a new instance instead
        // of adding duplicates; this step runs before the lock is taken.
        moduleFetchers.clear();

        synchronized (moduleFetchers) {
            // 以下为硬件模块
            moduleFetchers.put(AudioJack.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    // The builder ignores its proxy parameter and passes the outer field instead;
                    // since getModule passes that same field, both hold the same value when
                    // getModule triggers the build. Every fetcher below follows this pattern.
                    return new AudioJack(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Battery.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Battery(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Bluetooth.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Bluetooth(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Camera.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Camera(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Ethernet.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Ethernet(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Flashlight.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Flashlight(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(GMChip.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new GMChip(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(ICCard.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new ICCard(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(LCD.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new LCD(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Magcard.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Magcard(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Modem.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Modem(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Pinpad.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Pinpad(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Key.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Key(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Printer.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Printer(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(RFCard.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new RFCard(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Sensors.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Sensors(DataAcqService.this.proxy);
                }
            });

            // EMMC, CPU, SafeModel, TouchPanel, USB, Wifi and WirelessComm are registered exactly
            // like the hardware entries above, only keyed to their own classes.
            moduleFetchers.put(EMMC.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new EMMC(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(CPU.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new CPU(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(SafeModel.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new SafeModel(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(TouchPanel.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new TouchPanel(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(USB.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new USB(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(Wifi.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Wifi(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(WirelessComm.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new WirelessComm(DataAcqService.this.proxy);
                }
            });

            // 以下为软件模块
            moduleFetchers.put(Security.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new Security(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(SystemUsage.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public DataAcqComponent createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new SystemUsage(DataAcqService.this.proxy);
                }
            });

            moduleFetchers.put(SerialPort.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public TitanModule<IDataAcqService, ?> createTitanModule(TitanService service, IDataAcqService proxy) throws RemoteException {
                    return new SerialPort(DataAcqService.this.proxy);
                }
            });
            moduleFetchers.put(MIC.class, new TitanModuleFetcher<IDataAcqService>() {
                @Override
                public TitanModule<IDataAcqService, ?> createTitanModule(TitanService service, IDataAcqService
                        proxy) throws RemoteException {
                    // Same wider return type as SerialPort; the returned MIC must match the
                    // MIC.class key for getModule's cast.
                    return new MIC(DataAcqService.this.proxy);
                }
            });
        }
    }

    /**
     * Asynchronous way to get all statistics. You must implement the
     * <code>DataAcqCollectedObserver</code> by yourself to get the real results.<br>
     * 异步获取所有统计信息的方法，使用方法需要你自己实现 {@link DataAcqCollectedObserver}
     * 来获取真正的结果.
     *
     * @param observer people implement <code>DataAcqCollectedObserver</code> interface
     *                 by themself to catch the resutl.<br>
     *                 用户实现 <code>DataAcqCollectedObserver</code> 观察者获取结果
     */
    public void getAllStats(final DataAcqCollectedObserver observer) throws ServiceNotRunningException {
        // A null observer is rejected on the caller's thread before any worker thread starts.
        if (observer == null) {
            throw new IllegalArgumentException();
        }

        // A missing proxy is thrown to the caller directly and never reaches the observer.
        if (proxy == null) {
            throw new ServiceNotRunningException();
        }

        // The action captures the proxy as it is at call time, whereas the other asynchronous
        // methods build their action inside the worker thread from the field's value then.
        final GetAllStatisticsInfosAction action = new GetAllStatisticsInfosAction(proxy);
        // Each call starts its own thread, so the observer is invoked on that thread and never on
        // the caller's; concurrent calls may report in any order.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // This blocks the worker thread until the executor returns; a
                    // ServiceNotRunningException from it is handled by the catch below.
                    ExecuteResponse response = executor.execute(action);
                    if (response.isSuccess()) {
                        //noinspection unchecked
                        List<StatisticsInfo> results = (List<StatisticsInfo>) ((ExecuteSuccessResponse) response).getResult();
                        observer.onDataAcqCollected(0, results);
                    } else {
                        // The failure code is read from ExecuteResponse directly, with no cast to
                        // ExecuteFailResponse as in the other asynchronous methods.
                        observer.onDataAcqCollected(response.getErrorCode(), null);
                    }
                } catch (ServiceNotRunningException e) {
                    e.printStackTrace();
                    // Here a service loss during execution still reaches the observer, as
                    // ERR_DATAACQ_SERVICE_NOT_RUNNING. The other asynchronous methods report it
                    // the same way.
                    observer.onDataAcqCollected(ERR_DATAACQ_SERVICE_NOT_RUNNING, null);
                }
            }
        }).start();
    }

    /**
     * Get the usage of system application(asynchronous)
     */
    public void getAppUsage(final AppUsageCollectedObserver observer) throws ServiceNotRunningException {
        // Unlike getAllStats, a null observer here is reported with a message naming the observer
        // type.
        if (observer == null) {
            throw new IllegalArgumentException("AppUsageCollectedObserver is null");
        }

        // This check uses the field at call time; the worker thread reads it again when it builds
        // the action.
        if (proxy == null) {
            throw new ServiceNotRunningException();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The proxy is read when the thread runs, so the action uses whatever value
                    // the field holds at that moment.
                    GetAppUsageAction action = new GetAppUsageAction(proxy);
                    ExecuteResponse response = executor.execute(action);
                    if (response.isSuccess()) {
                        //noinspection unchecked
                        List<String> result = (List<String>) ((ExecuteSuccessResponse) response).getResult();
                        observer.onAppUsageCollected(0, result);
                    } else {
                        // Any response that is not a success must be an ExecuteFailResponse, or
                        // this cast throws ClassCastException on the worker thread and the
                        // observer is never called.
                        observer.onAppUsageCollected(((ExecuteFailResponse) response).getErrorCode(), null);
                    }
                } catch (ServiceNotRunningException e) {
                    // The observer is told of the service loss on this path.
                    e.printStackTrace();
                    observer.onAppUsageCollected(ERR_DATAACQ_SERVICE_NOT_RUNNING, null);
                }
            }
        }).start();
    }

    /**
     * Get DataCollector instance with class name of the hardware<br>
     * To know about how to invoke a DataCollector, please refer to the {@link DataAcqComponent} documents<br>
     * 通过构件名称获取侦测模块实例<br>所有侦测模块均为{@link DataAcqComponent}的子类，获取实例后，可通过参考相应的模块文档查看如何使用侦测模块
     *
     * @param moduleClass the name of module class this service support is such as <br>
     *                    此处的模块名称可以接受的值如下：
     *                    <p>
     *                    &nbsp;&nbsp;{@link AudioJack} 音频接口和双向音频<br>
     *                    &nbsp;&nbsp;{@link Battery} 电池<br>
     *                    &nbsp;&nbsp;{@link Bluetooth} 蓝牙<br>
     *                    &nbsp;&nbsp;{@link Camera} 摄像头<br>
     *                    &nbsp;&nbsp;{@link Ethernet} 以太网<br>
     *                    &nbsp;&nbsp;{@link Flashlight} 闪光灯<br>
     *                    &nbsp;&nbsp;{@link GMChip} 芯片<br>
     *                    &nbsp;&nbsp;{@link ICCard} IC卡读卡器<br>
     *                    &nbsp;&nbsp;{@link LCD} 液晶屏<br>
     *                    &nbsp;&nbsp;{@link Magcard} 磁条卡阅读器<br>
     *                    &nbsp;&nbsp;{@link Modem} 调制解调器<br>
     *                    &nbsp;&nbsp;{@link Pinpad} PIN PAD<br>
     *                    &nbsp;&nbsp;{@link Key} 按键<br>
     *                    &nbsp;&nbsp;{@link Printer} 打印机<br>
     *                    &nbsp;&nbsp;{@link RFCard} 射频卡阅读器<br>
     *                    &nbsp;&nbsp;{@link Sensors} 传感器<br>
     *                    &nbsp;&nbsp;{@link EMMC} 电子多媒体卡<br>
     *                    &nbsp;&nbsp;{@link CPU} 中央处理器<br>
     *                    &nbsp;&nbsp;{@link SafeModel}安全模块<br>
     *                    &nbsp;&nbsp;{@link TouchPanel} 触摸屏<br>
     *                    &nbsp;&nbsp;{@link USB} USB<br>
     *                    &nbsp;&nbsp;{@link Wifi} Wifi<br>
     *                    &nbsp;&nbsp;{@link WirelessComm} 无线通信<br>
     *                    &nbsp;&nbsp;{@link Security}   安全 <br>
     *                    &nbsp;&nbsp;{@link SystemUsage} 系统使用情况 <br>
     *                    &nbsp;&nbsp;{@link SerialPort} 串口<br>
     *                    &nbsp;&nbsp;{@link MIC} 麦克风<br>
     * @return return the instance of data collector specified<br>
     * 返回指定硬件侦测模块实例
     */
    @SuppressWarnings({"unchecked", "NullableProblems"})
    public <T extends DataAcqComponent> T getModule(@ParamNonNull Class<T> moduleClass) throws ServiceNotRunningException, ModuleNotSupportedException {
        // The inherited checkAlived runs before the map is touched, so its exceptions come before
        // any lookup or module creation.
        checkAlived();
        // The map lock is held through lookup and creation, and the fetcher lock is nested inside
        // it; bindService and onServiceDeath take only the map lock, so proxy updates cannot
        // interleave with a module being built.
        synchronized (moduleFetchers) {
            TitanModuleFetcher<IDataAcqService> fetcher = moduleFetchers.get(moduleClass);
            if (fetcher != null) {
                synchronized (fetcher) {
                    // The fetcher receives this service and the current proxy; for example
                    // getModule(Battery.class) finds the Battery entry and returns the object its
                    // builder creates, cast unchecked to Battery.
                    return (T) fetcher.getTitanModule(this, proxy);
                }
            } else {
                // An unregistered class yields IllegalArgumentException rather than
                // ModuleNotSupportedException; a null class misses the HashMap lookup and then
                // throws NullPointerException when getSimpleName is called here.
                throw new IllegalArgumentException("illegal module type:" + moduleClass.getSimpleName());
            }
        }
    }

    /**
     * Get the statistics information of a certain specific group (synchronous method)<br>
     * 获取某一项统计信息（同步方式）
     *
     * @param infoType  data type<br>
     *                  数据类型
     * @param infoIndex data item<br>
     *                  数据项
     * @return statistics information<br>
     * 统计信息
     */
    public StatisticsInfo getStat(int infoType, int infoIndex) throws ServiceNotRunningException, RemoteExecuteException {
        // Runs entirely on the caller's thread, with no observer involved; the caller receives the
        // result or an exception.
        if (proxy == null) {
            throw new ServiceNotRunningException();
        } else {
            GetStatisticsInfoAction action = new GetStatisticsInfoAction(proxy, infoType, infoIndex);
            // execute blocks until the remote side answers; a ServiceNotRunningException from it
            // propagates to the caller unchanged.
            ExecuteResponse response = executor.execute(action);
            if (response.isSuccess()) {
                // A success result is expected to be a single StatisticsInfo for the given type
                // and index.
                return (StatisticsInfo) ((ExecuteSuccessResponse) response).getResult();
            } else {
                // A failure is rethrown as the exception carried by the fail response, which is
                // how the declared RemoteExecuteException reaches the caller.
                throw ((ExecuteFailResponse) response).getException();
            }
        }
    }

    /**
     * Get the statistics information list(asynchronous)<br>
     * 获取统计信息列表（异步方式）
     */
    public void getStatisticsList(final DataAcqCollectedObserver observer) throws ServiceNotRunningException {
        // The argument check happens synchronously, so a null observer fails at the call instead
        // of on the worker thread.
        if (observer == null) {
            throw new IllegalArgumentException("DataAcqCollectedObserver is null");
        }

        if (proxy == null) {
            throw new ServiceNotRunningException();
        }

        // Like getAppUsage, this reads the proxy on the worker thread, and a service loss there is
        // reported to the observer as ERR_DATAACQ_SERVICE_NOT_RUNNING.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The action is built on the worker thread from the proxy field's value at
                    // that moment.
                    GetStatisticsListAction get_stat_list_action = new GetStatisticsListAction(proxy);
                    ExecuteResponse response = executor.execute(get_stat_list_action);
                    if (response.isSuccess()) {
                        //noinspection unchecked
                        List<StatisticsInfo> result = (List<StatisticsInfo>) ((ExecuteSuccessResponse) response).getResult();
                        observer.onDataAcqCollected(0, result);
                    } else {
                        // A failure reports only the error code and a null list; the exception
                        // inside the fail response is not forwarded.
                        observer.onDataAcqCollected(((ExecuteFailResponse) response).getErrorCode(), null);
                    }
                } catch (ServiceNotRunningException e) {
                    e.printStackTrace();
                    observer.onDataAcqCollected(ERR_DATAACQ_SERVICE_NOT_RUNNING, null);
                }
            }
        }).start();
    }

    /**
     * Get hardware status information of the device(asynchronous)<br>
     * 获取设备硬件状态信息（异步方式）
     * <p>
     * You should implement the observer to get the real result,
     * data fetched will be feed back by calling {@link DataAcqCollectedObserver#onDataAcqCollected(int, java.util.List)}<br>
     * 应该实现观察者以取得实际结果，<br>通过以 {@link DataAcqCollectedObserver#onDataAcqCollected(int, java.util.List)} 回传所取得的值
     *
     * @param observer is used to call {@link DataAcqCollectedObserver#onDataAcqCollected(int, java.util.List)}<br>
     *                 用于调用 {@link DataAcqCollectedObserver#onDataAcqCollected(int, java.util.List)}<br>
     */
    public void getStatusList(final DataAcqCollectedObserver observer) throws ServiceNotRunningException {
        // A null observer is rejected before any thread is started, as in the other asynchronous
        // methods.
        if (observer == null) {
            throw new IllegalArgumentException("DataAcqCollectedObserver is null");
        }

        if (proxy == null) {
            throw new ServiceNotRunningException();
        }

        // Same pattern as getStatisticsList: synchronous argument checks, a new worker thread, and
        // an error callback if the service is lost during execution.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status results travel through the same DataAcqCollectedObserver callback as
                    // statistics lists.
                    GetStatusListAction action = new GetStatusListAction(proxy);
                    ExecuteResponse response = executor.execute(action);
                    if (response.isSuccess()) {
                        //noinspection unchecked
                        List<StatisticsInfo> stats = (List<StatisticsInfo>) ((ExecuteSuccessResponse) response).getResult();
                        observer.onDataAcqCollected(0, stats);
                    } else {
                        // Any non-success response is cast to ExecuteFailResponse to read its
                        // error code, and the list passed is null.
                        observer.onDataAcqCollected(((ExecuteFailResponse) response).getErrorCode(), null);
                    }
                } catch (ServiceNotRunningException e) {
                    e.printStackTrace();
                    observer.onDataAcqCollected(ERR_DATAACQ_SERVICE_NOT_RUNNING, null);
                }
            }
        }).start();
    }

    @Override
    public void onServiceDeath() {
        // The proxy is cleared first, so getStat, getAllStats, getAppUsage, getStatisticsList and
        // getStatusList throw ServiceNotRunningException on the caller's thread from now on, until
        // bindService succeeds again.
        this.proxy = null;
        if (moduleFetchers != null) {
            synchronized (moduleFetchers) {
                for (TitanModuleFetcher<IDataAcqService> fetcher : moduleFetchers.values()) {
                    // Because the field was just cleared, each fetcher receives null here, under
                    // the same map lock that bindService uses.
                    fetcher.updateProxy(proxy);
                }
            }
        }
    }

    @Override
    public String getServiceAction() {
        // Constant intent action string reported to the TitanService base class.
        return "com.dataacq.action.BIND_SERVICE";
    }

    @Override
    public String getServicePackageName() {
        // Constant package name reported to the TitanService base class, alongside the action
        // string above.
        return "com.smartpos.dataacqservice";
    }
}
