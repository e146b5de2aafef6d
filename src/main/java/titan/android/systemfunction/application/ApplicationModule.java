package titan.android.systemfunction.application;

import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ParamNonNull;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.application.CheckApkSignAction;
import titan.android.core.action.systemfunction.application.ClearApplicationUserDataAction;
import titan.android.core.action.systemfunction.application.CloseApplicationAction;
import titan.android.core.action.systemfunction.application.GetApkInfoAction;
import titan.android.core.action.systemfunction.application.GetAppSignInfoAction;
import titan.android.core.action.systemfunction.application.GetAppSizeInfoAction;
import titan.android.core.action.systemfunction.application.GetInstalledAppsAction;
import titan.android.core.action.systemfunction.application.GetPackageGroupAppInfoAction;
import titan.android.core.action.systemfunction.application.GetPackageSignedTypeInfoAction;
import titan.android.core.action.systemfunction.application.IsApplicationEnabledAction;
import titan.android.core.action.systemfunction.application.LaunchApplicationAction;
import titan.android.core.action.systemfunction.application.QueryUsageStatsAction;
import titan.android.core.action.systemfunction.application.SetApplicationEnabledAction;
import titan.android.core.action.systemfunction.application.SilentlyInstallAction;
import titan.android.core.action.systemfunction.application.SilentlyInstallExtAction;
import titan.android.core.action.systemfunction.application.SilentlyUninstallAction;
import titan.android.core.action.systemfunction.application.SilentlyUninstallExtAction;
import titan.android.core.action.systemfunction.application.StartActivityAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * Titan应用管理模块<br>
 * 提供启动、关闭、安装、卸载应用以及查询应用信息等功能
 */
public class ApplicationModule extends TitanModule<ISystemFunction, IApplicationModule>{
	/**
	 * 在获取应用程序的使用时长信息时，指定数据聚合的时间间隔为day
	 */
	public static final int USAGE_STATS_INTERVAL_DAILY = UsageStatsManager.INTERVAL_DAILY;

	/**
	 * 在获取应用程序的使用时长信息时，指定数据聚合的时间间隔为week
	 */
	public static final int USAGE_STATS_INTERVAL_WEEKLY = UsageStatsManager.INTERVAL_WEEKLY;

	/**
	 * 在获取应用程序的使用时长信息时，指定数据聚合的时间间隔为month
	 */
	public static final int USAGE_STATS_INTERVAL_MONTHLY = UsageStatsManager.INTERVAL_MONTHLY;

	/**
	 * 在获取应用程序的使用时长信息时，指定数据聚合的时间间隔为year
	 */
	public static final int USAGE_STATS_INTERVAL_YEARLY = UsageStatsManager.INTERVAL_YEARLY;

	/**
	 * 在获取应用程序的使用时长信息时，指定数据聚合的时间间隔为best
	 */
	public static final int USAGE_STATS_INTERVAL_BEST = UsageStatsManager.INTERVAL_BEST;
	/**
	 * 卸载指定应用程序时的一种模式：删除所有相关数据
	 */
	public static final int DELETE_ALL_USERS = 2;
	/**
	 * 卸载指定应用程序时的一种模式：保存应用的数据和缓存文件，只把应用本身删除
	 */
	public static final int DELETE_KEEP_DATA = 1;

    /**
     * Holds the binder proxy that each action uses when it is created. updateProxy replaces it,
     * and it becomes null when the service goes away, so actions built after that receive null.
     */
    public IApplicationModule remoteModule;

    /**
     * The module may be null here. updateProxy sets it again once a service is available.
     */
    public ApplicationModule(IApplicationModule module){
    	remoteModule = module;
    }
    @Override
	public void updateProxy(ISystemFunction service) throws RemoteException{
		if(service != null){
			// This call can throw RemoteException. If it does, remoteModule keeps its previous
			// value.
			remoteModule = service.getApplicationModule();
		}else{
			remoteModule = null;
		}
	}

	/**
     * 某个APK停止运行
     */
    public static final int ERR_APP_NOT_RUNNING = 135169;

    /**
     * 没有找到相关的APK包
     */
    public static final int ERR_APP_NOT_INSTALLED = 135170;

    /**
     * 无法找到对应的存为安装包存储位置
     */
    public static final int ERR_APK_NOT_FOUND = 135171;
    /**
     * 安装包没有签名
     */
    public static final int ERR_APP_UNSIGNED = 135172;
    /**
     * 解析安装包失败
     */
    public static final int ERR_APK_PARSE_FAIL = 135173;

    /**
     * 当安装APK时,由于读取APK文件出错,安装失败
     */
    public static final int ERR_INSTALL_IOEXCEPTION = 135174;

    /**
     * 由于第三方APP正在安装,请稍后执行静默安装
     */
    public static final int ERR_IN_INSTALLING = 135175;
    /**
     * 无法打开对应的应用程序
     */
    public static final int ERR_LAUNCH_APPLICATION_FAIL = 135176;
    /**
     * 启动Activity
     *<br><b>注意<b>，调用该方法要处于特权模式，即使用Root权限
     * @param intent 启动activity的Intent
     * @param bundle 参数Bundle
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void startActivity(@ParamNonNull Intent intent, Bundle bundle) throws ServiceNotRunningException, RemoteExecuteException{
    	// Every call in this class follows the same pattern. invoke returns a response; on success
    	// it returns normally, otherwise the cast assumes the response is an ExecuteFailResponse
    	// and rethrows its exception.
    	ExecuteResponse resp = invoke(new StartActivityAction(remoteModule, intent, bundle));

    	if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }
    /**
     *  根据包名杀死应用程序进程<br>
     *  使用条件:应用程序处于特权模式
     * @param packageName App包名
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     *
     */
    public void closeApplication(@ParamNonNull String packageName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new CloseApplicationAction(remoteModule, packageName));

        if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }
    /**
     *  根据包名启动App<br>
     *  使用条件:应用程序处于特权模式
     * @param packageName App包名
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     *
     */
    public void launchApplication(@ParamNonNull String packageName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new LaunchApplicationAction(remoteModule, packageName));

        if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }

    /**
     * 静默安装指定位置的apk<br>
      * 使用条件:应用程序处于特权模式
     * @param filePath 安装包所在路径
     * @param ssl 监听器是SilentlyInstallListener的一个实现类的对象
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void silentlyInstall(@ParamNonNull String filePath, @ParamNonNull final SilentlyInstallListener ssl) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates with a null installerPackageName, so callers of this overload cannot choose an
        // installer package.
        silentlyInstall(filePath, ssl, null);
    }

    /**
     * 静默安装指定位置的apk，可指定安装类型<br>
     * 使用条件:应用程序处于特权模式
     * @param byteStream 是否以文件数据流的形式安装apk
     * @param filePath 安装包所在路径/通过文件输入流安装apk文件时，文件名称
     * @param observer 静默安装监听者
     * @param installerPackageName 安装APP
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void silentlyInstallExt(boolean byteStream, String filePath, final SilentlyInstallObserver observer
            , String installerPackageName) throws ServiceNotRunningException, RemoteExecuteException {

        // Unlike silentlyInstall, this reports errors through SilentlyInstallObserver, whose error
        // callback also carries the package name and a reason. byteStream changes how filePath is
        // interpreted.
        ExecuteResponse resp = invoke(new SilentlyInstallExtAction(remoteModule, byteStream, filePath, observer, installerPackageName));

        if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }

    /**
     * 静默安装指定位置的apk<br>
     * 使用条件:应用程序处于特权模式
     * @param filePath 安装包所在路径
     * @param ssl 静默安装监听者
     * @param installerPackageName 安装APP
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void silentlyInstall(@ParamNonNull String filePath, @ParamNonNull final SilentlyInstallListener ssl
                        , String installerPackageName) throws ServiceNotRunningException, RemoteExecuteException {
        // Non-success here only covers failing to dispatch the request. Install results arrive
        // later through ssl.
        ExecuteResponse resp = invoke(new SilentlyInstallAction(remoteModule, filePath, ssl, installerPackageName));

        if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }

    /**
     * 静默安装监听接口
     */
    public interface SilentlyInstallListener {
        /**
         * 安装结束后执行该方法
         * @param pkgName 所安装应用的包名
         */
        void onInstallFinished(String pkgName);
        /**
         * 安装出错执行该方法
         * @param errCode 错误号
         * @param msg 错误说明信息
         */
        void onInstallError(int errCode, String msg);

    }

    /**
     * 静默安装监听接口
     */
    public interface SilentlyInstallObserver {
        /**
         * 安装结束之后执行此方法
         * @param pkgName 所安装应用程序的包名
         */
        void onInstallFinished(String pkgName);
        /**
         * 安装出错执行此方法
         * @param e 错误号
         * @param pkgName 所安装应用程序的包名
         * @param reason 安装错误的原因
         */
        void onInstallError(int e, String pkgName, String reason);

    }


    /**
     * 静默卸载指定包名的app<br>
     * 使用条件:应用程序处于特权模式
     * @param packageName app包名
     * @param listener 静默卸载监听者
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void silentlyUninstall(@ParamNonNull String packageName, @ParamNonNull final SilentlyUninstallListener listener) throws ServiceNotRunningException, RemoteExecuteException {
        // Passes deleteFlag 0, which is neither DELETE_KEEP_DATA (1) nor DELETE_ALL_USERS (2). The
        // remote side's default uninstall behaviour applies.
        silentlyUninstall(packageName, listener, 0);
    }

    /**
     * 以指定卸载模式静默卸载指定包名的app<br>
     * 使用条件:应用程序处于特权模式<br>
     * DELETE_ALL_USERS：所有用户<br>
     * DELETE_KEEP_DATA：保留应用数据<br>
     * @param packageName app包名
     * @param listener 静默卸载监听者
     * @param deleteFlag 卸载模式
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void silentlyUninstall(@ParamNonNull String packageName, @ParamNonNull final SilentlyUninstallListener listener
                          , int deleteFlag) throws ServiceNotRunningException, RemoteExecuteException {
        // The deleteFlag and listener arguments are passed to the action in a different order than
        // in the method signature.
        ExecuteResponse resp = invoke(new SilentlyUninstallAction(remoteModule, packageName, deleteFlag, listener));

        if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }

    /**
     * 静默卸载监听接口
     */
    public interface SilentlyUninstallListener {
        /**
         * 卸载结束后执行此方法
         * @param pkgName 所卸载应用程序的包名
         */
        void onUnInstallFinished(String pkgName);

        /**
         * 卸载出错执行此方法
         * @param p 结果参数
         * @param msg 卸载程序中出现的异常信息
         */
        void onUnInstallError(int p, String msg);

    }

    /**
     * 静默卸载监听接口
     */
    public interface SilentlyUninstallObserver {
        /**
         * 卸载结束执行此方法
         * @param pkgName 所卸载应用程序的包名
         */
        void onUnInstallFinished(String pkgName);
        /**
         * 卸载失败执行此方法
         * @param e 结果参数
         * @param pkgName 卸载程序中出现异常的包名
         * @param reason 卸载程序中出现异常的原因
         */
        void onUnInstallError(int e, String pkgName, String reason);

    }

    /**
     * 以指定卸载模式静默卸载指定包名的app<br>
     * 使用条件:应用程序处于特权模式
     * @param packageName app包名
     * @param observer 静默卸载监听者
     * @param deleteFlag 卸载模式
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void silentlyUninstallExt(@ParamNonNull String packageName, @ParamNonNull SilentlyUninstallObserver observer
                          , int deleteFlag) throws ServiceNotRunningException, RemoteExecuteException {
        // The argument order here (observer before deleteFlag) differs from
        // SilentlyUninstallAction. Keep each action's constructor order when editing.
        ExecuteResponse resp = invoke(new SilentlyUninstallExtAction(remoteModule, packageName, observer, deleteFlag));

        if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }

    /**
     * 检测apk的签名
     * @param path 需要检测的APK路径
     * @return 检测结果 =0 安装包未签名; >0 安装包已签名; <0 异常，安装包无签名检测能力
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public int checkApkSign(String path) throws ServiceNotRunningException, RemoteExecuteException {
        // Per the doc comment, the result is 0 for unsigned, >0 for signed, and <0 when the check
        // could not be done.
        ExecuteResponse resp = invoke(new CheckApkSignAction(remoteModule, path));

        if(resp.isSuccess()){
            // Casting the result to int unboxes it, so a null result throws NullPointerException
            // instead of returning a value.
            return  (int) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 获取apk信息<br>
     * 获取apk的包名、签名和MD5
     * @param filepath apk所在路径
     * @return 包含apk信息的{@link titan.android.systemfunction.application.ApkInfo ApkInfo}对象
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public ApkInfo getApkInfo(String filepath) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetApkInfoAction(remoteModule, filepath));

        if(resp.isSuccess()){
            // A successful response may still carry a null result, and this returns it as is.
            return  (ApkInfo) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 获取已安装APP的信息
     * @param flag int值,值含义给见<code>PackageManager.GET_X</code>
     * @return 已安装APP信息的字符串列表
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     * @see {@link android.content.pm.PackageManager PackageManager}
     */
    public List<String> getInstalledApps(int flag) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetInstalledAppsAction(remoteModule, flag));
        // The flag is passed unchanged to the remote module as PackageManager GET_ flags.
        if(resp.isSuccess()){
            // Unchecked cast: the element type is not verified, so a wrong element type only fails
            // when an element is used as a String.
            return (List<String>) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 清除指定应用的用户数据<br>
     * @param packageName 包名
     * @param appDataObserver 清除结果的回调接口
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void clearApplicationUserData(@ParamNonNull String packageName, AppDataObserver appDataObserver) throws ServiceNotRunningException, RemoteExecuteException {
        // A null appDataObserver is passed through unchanged. The outcome of clearing arrives only
        // through the observer, not through this return.
        ExecuteResponse resp = invoke(new ClearApplicationUserDataAction(remoteModule, packageName, appDataObserver));

        if(resp.isSuccess()){
            return;
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 清除应用用户数据的回调接口
     */
    public interface AppDataObserver{
        /**
         * 清除应用用户数据的结果回调
         * @param packageName 指定包名
         * @param succeeded 清除结果 true:删除成功 false:删除失败
         */
        void onRemoveCompleted(String packageName, boolean succeeded);
    }

    /**
     * 返回某个app是否处于启用状态
     * @param format 应用程序包名
     * @return true：已启用，false：已禁用
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public boolean isApplicationEnabled(@ParamNonNull String format) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new IsApplicationEnabledAction(remoteModule, format));
        if(resp.isSuccess()){
            // Casting to boolean unboxes the result, so a null result throws NullPointerException.
            return  (boolean) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 启用或禁用应用程序<br>
     * <span class="style1"><b>注意：</b></span>禁用应用程序或者启用应用程序，必须是特权模式<br>
     * @param packageName 应用程序包名
     * @param enabled 是否启用应用，true启用应用程序，false禁用应用程序
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void setApplicationEnabled(@ParamNonNull String packageName, boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new SetApplicationEnabledAction(remoteModule, packageName, enabled));

        if(resp.isSuccess())
            return;
        else throw ((ExecuteFailResponse)resp).getException();
    }

    /**
     * 获取指定包下的应用数据信息<br>
     * <span class="style1"><b>注意：</b></span>获取指定包下的应用数据信息，必须是特权模式
     * @param packageName 包名
     * @param appSizeInfoObserver 获取指定包下的应用数据信息的回调接口
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public void getAppSizeInfo(@ParamNonNull String packageName, @ParamNonNull AppSizeInfoObserver appSizeInfoObserver) throws ServiceNotRunningException, RemoteExecuteException {
        // Returns as soon as the request is dispatched. The size data arrives later through
        // appSizeInfoObserver.onCompleted.
        ExecuteResponse resp = invoke(new GetAppSizeInfoAction(remoteModule, packageName, appSizeInfoObserver));

        if(resp.isSuccess()){
            return;
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 获取指定包下的应用数据信息的回调接口
     */
    public interface AppSizeInfoObserver{
        /**
         * 执行获取应用数据信息的结果回调
         * @param appSizeInfo 应用数据信息实例
         * @param succeeded 指定包下所有应用数据信息获取结果 true:获取成功 false:获取失败
         */
        void onCompleted(AppSizeInfo appSizeInfo, boolean succeeded);
    }

    /**
     * 查询应用数据使用情况<br>
     * @param flag 查询方式 <code>USAGE_STATS_INTERVAL_X</code>
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @return {@link titan.android.systemfunction.application.UsageStatsInfo UsageStatsInfo} 使用情况数据列表
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     * @see {@link android.app.usage.UsageStatsManager UsageStatsManager}
     */
    public List<UsageStatsInfo> queryUsageStats(int flag, long beginTime, long endTime) throws ServiceNotRunningException, RemoteExecuteException {
        // flag should be one of the USAGE_STATS_INTERVAL_ constants. beginTime and endTime are
        // passed through without any range check.
        ExecuteResponse resp = invoke(new QueryUsageStatsAction(remoteModule, flag, beginTime, endTime));
        if(resp.isSuccess()){
            // Unchecked cast, like getInstalledApps. An empty or null list is returned unchanged.
            return (List<UsageStatsInfo>) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 获取APP签名信息<br>
     * <span class="style1"><b>注意：</b></span>获取APP签名信息，必须是特权模式
     * @param packageName 包名
     * @return AppSignInfo 签名信息
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public AppSignInfo getAppSignInfo(@ParamNonNull String packageName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetAppSignInfoAction(remoteModule, packageName));

        if(resp.isSuccess()){
            return (AppSignInfo) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 获取安装包统计信息
     * @param packageGroupName 组件名称
     * @return 安装包统计信息
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     */
    public PackageGroupAppInfo getPackageGroupAppInfo(String packageGroupName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetPackageGroupAppInfoAction(remoteModule, packageGroupName));

        if(resp.isSuccess()){
            return (PackageGroupAppInfo) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * 获取应用程序签名类型及具体签名信息数据<br>
     * @param packageGroupName 组件名称
     * @return 签名类型信息
     * @throws ServiceNotRunningException 如果Titan服务不处于运行状态
     * @throws RemoteExecuteException 如果远程模块执行发生异常，详情请查看异常信息
     * @see {@link titan.android.systemfunction.application.PackageSignedTypeInfo}
     */
    public PackageSignedTypeInfo getPackageSignedTypeInfo(String packageGroupName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetPackageSignedTypeInfoAction(remoteModule, packageGroupName));

        if(resp.isSuccess()){
            return (PackageSignedTypeInfo) ((ExecuteSuccessResponse)resp).getResult();
        }else{
            throw ((ExecuteFailResponse)resp).getException();
        }
    }

    /**
     * Returns 0 both when no remote module is bound and when the remote call fails, so 0 cannot
     * tell those cases apart.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            if(remoteModule != null)
                return remoteModule.getApiLevel();
        } catch (RemoteException e) {
            // The RemoteException is only logged. The method still falls through to return 0.
            e.printStackTrace();
        }
        return 0;
    }
}
