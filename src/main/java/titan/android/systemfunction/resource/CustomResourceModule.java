/*
 * Client-side wrapper that fetches three kinds of data from a remote service: the bytes of one
 * resource for a package, the resource file names of a package, and the package names tied to an
 * int resource id. Each public getter wraps the current ICustomResourceModule proxy in an action
 * object and runs it through invoke, inherited from TitanModule. On success it casts the result to
 * the expected type; otherwise it throws the exception carried by the failure response. The proxy
 * lives in resourceModule, which the constructor sets and updateProxy replaces when the parent
 * ISystemFunction connection changes, so every call uses whichever proxy was installed last.
 */
package titan.android.systemfunction.resource;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.resource.GetResourceAction;
import titan.android.core.action.systemfunction.resource.GetResourceFileNamesAction;
import titan.android.core.action.systemfunction.resource.GetResourcePackageNamesAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * 업무어플리케이션의 리소스 정보 관리 서비스
 */
@ApiLevel(8)
public class CustomResourceModule extends TitanModule<ISystemFunction, ICustomResourceModule> {
    /** P2PE 화이트리스트 리소스 파일 */
    public final static int RESOURCE_P2PE_WHITELIST = 1;
    /** URL 화이트리스트 리소스 파일 */
    public final static int RESOURCE_URL_WHITELIST = 2;
    /** RKL 인증서 리소스 */
    public final static int RESOURCE_RKL_CERT = 3;
    /** CA 스토어 적용 리소스 */
    public final static int RESOURCE_ANDROID_CA_STORE = 4;

    /**
     * Read by all three getters and by getServiceApiLevel, and may be null after
     * updateProxy(null), in which case getServiceApiLevel reports 0.
     */
    public ICustomResourceModule resourceModule;

    public CustomResourceModule(ICustomResourceModule proxy) {
        this.resourceModule = proxy;
    }

    /**
     * 업무앱의 리소스 정보를 가져온다
     * @param packageName 업무앱 패키지명
     * @param resId 리소스아이디값
     * @return 리스소스값(byte[])
     */
    public byte[] getResource(String packageName, String resId) throws ServiceNotRunningException, RemoteExecuteException {
        // The success result is cast without a type check, so the action must put a byte[] in its
        // success response or a ClassCastException follows.
        ExecuteResponse response = invoke(new GetResourceAction(resourceModule, packageName, resId));

        if (response.isSuccess()) {
            ExecuteSuccessResponse success = (ExecuteSuccessResponse) response;
            return (byte[]) success.getResult();
        }

        // Any response that is not a success is treated as an ExecuteFailResponse, and its stored
        // exception is rethrown to the caller.
        ExecuteFailResponse fail = (ExecuteFailResponse) response;
        throw fail.getException();
    }

    /**
     * 업무앱의 리소스 파일명을 가져온다
     * @param packageName 업무앱 패키지명
     * @return 리스소스파일명(List)
     */
    @SuppressWarnings("unchecked")
    public List<String> getResourceFileNames(String packageName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetResourceFileNamesAction(resourceModule, packageName));

        if (response.isSuccess()) {
            ExecuteSuccessResponse success = (ExecuteSuccessResponse) response;
            // The cast is unchecked under erasure, which is why the warning is suppressed; a
            // non-String element would only fail when it is read.
            return (List<String>) success.getResult();
        }

        ExecuteFailResponse fail = (ExecuteFailResponse) response;
        throw fail.getException();
    }

    /**
     * 업무앱의 패키지명을 가져온다
     * @param resId 리소스아이디값
     * @return 패키지명(List)
     */
    @SuppressWarnings("unchecked")
    public List<String> getResourcePackageNames(int resId) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetResourcePackageNamesAction(resourceModule, resId));

        if (response.isSuccess()) {
            ExecuteSuccessResponse success = (ExecuteSuccessResponse) response;
            return (List<String>) success.getResult();
        }

        ExecuteFailResponse fail = (ExecuteFailResponse) response;
        throw fail.getException();
    }

    @Override
    public int getServiceApiLevel() {
        // 0 is the answer both when there is no proxy and when the remote call fails, so callers
        // cannot tell either case from a real level of 0.
        int apiLevel = 0;
        try {
            if (resourceModule != null) {
                apiLevel = resourceModule.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return apiLevel;
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        if (proxy != null) {
            // Fetches the sub-proxy again from the new parent; a null parent clears it so the old
            // binder is not used again.
            resourceModule = proxy.getCustomResourceModule();
        } else {
            resourceModule = null;
        }
    }
}
