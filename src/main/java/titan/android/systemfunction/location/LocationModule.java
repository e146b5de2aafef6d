/*
 * Client-side facade over ILocationModule that wraps each location request in an action object and
 * runs it through the inherited invoke. It then turns the ExecuteResponse into a return value or a
 * thrown exception. The target service is held in locationService, which updateProxy replaces
 * whenever the parent ISystemFunction proxy changes and clears when that proxy is null.
 * getServiceApiLevel calls the service directly rather than through an action.
 */
package titan.android.systemfunction.location;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.location.GetLocationModeAction;
import titan.android.core.action.systemfunction.location.IsGpsEnabledAction;
import titan.android.core.action.systemfunction.location.SetGpsEnabledAction;
import titan.android.core.action.systemfunction.location.SetLocationModeAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * 位置信息信息模块
 *
 */
public class LocationModule extends TitanModule<ISystemFunction,ILocationModule> {
    /**
     * 模式：关闭
     */
    public static final int  LOCATION_MODE_OFF                = 0;
    /**
     * 模式：仅传感器
     */
    public static final int  LOCATION_MODE_SENSORS_ONLY       = 1;
    /**
     * 模式：更省电
     */
    public static final int  LOCATION_MODE_BATTERY_SAVING     = 2;
    /**
     * 模式：高精度
     */
    public static final int  LOCATION_MODE_HIGH_ACCURACY      = 3;

    /**
     * Service used by every action; it may be null until updateProxy supplies one, and each public
     * method reads it when building its action.
     */
    public ILocationModule locationService;

    public LocationModule(ILocationModule locationService) {
        this.locationService = locationService;
    }
    /**
     * 设置定位模式
     * @param mode 定位模式
     *
     * @throws ServiceNotRunningException 服务未初始化或远程服务加载失败
     * @throws RemoteExecuteException 远程方法执行异常
     */
    public void setLocationMode(int mode) throws ServiceNotRunningException, RemoteExecuteException {
        // A failed response is cast to ExecuteFailResponse and its exception rethrown, so callers
        // see it as one of the declared exceptions.
        ExecuteResponse response = this.invoke(new SetLocationModeAction(locationService,mode));
        if(response.isSuccess()) {
            return ;
        }else {
            throw ((ExecuteFailResponse)response).getException();
        }
    }
    /**
     * 获取定位模式,返回值{@link #LOCATION_MODE_OFF} {@link #LOCATION_MODE_SENSORS_ONLY} {@link #LOCATION_MODE_BATTERY_SAVING} {@link #LOCATION_MODE_HIGH_ACCURACY}
     *
     * @throws ServiceNotRunningException 服务未初始化或远程服务加载失败
     * @throws RemoteExecuteException 远程方法执行异常
     *
     * @return 定位模式
     */

    public int getLocationMode() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = this.invoke(new GetLocationModeAction(locationService));
        if(response.isSuccess()) {
            // The success result arrives as an Object and is cast to Integer before unboxing.
            return ((Integer) ((ExecuteSuccessResponse)response).getResult()).intValue();
        }else {
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * 设置gps模块是否启用
     * @param enabled gps模块是否启用
     * @throws ServiceNotRunningException 服务未初始化或远程服务加载失败
     * @throws RemoteExecuteException 远程方法执行异常
     */
    public void setGpsEnabled(boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = this.invoke(new SetGpsEnabledAction(locationService,enabled));
        if(response.isSuccess()) {
            return ;
        }else {
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * 获取gps模块是否启用
     *
     * @throws ServiceNotRunningException 服务未初始化或远程服务加载失败
     * @throws RemoteExecuteException 远程方法执行异常
     *
     * @return 是否启用
     */
    public boolean isGpsEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = this.invoke(new IsGpsEnabledAction(locationService));
        if(response.isSuccess()) {
            // The result is auto-unboxed from Boolean, so a null result would throw
            // NullPointerException here.
            return (Boolean) ((ExecuteSuccessResponse)response).getResult();
        }else {
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    @Override
    public int getServiceApiLevel() {
        // Returns 0 both when no service is set and when the remote call fails, so 0 means the
        // level could not be read.
        try {
            ILocationModule service = this.locationService;
            if(service != null) {
                return service.getApiLevel();
            }
        }catch(RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        if(proxy != null) {
            // getLocationModule is itself a remote call; if it throws RemoteException the
            // assignment does not happen and the previous service stays in place.
            this.locationService = proxy.getLocationModule();
        }else {
            this.locationService = null;
        }
    }
}
