/*
 * Client-side wrapper that asks a remote service to set a grant flag for an alias and a gid.
 * setGrant wraps the current IKeyChainModule proxy in a SetGrantAction and runs it through the
 * inherited invoke. It returns quietly on success and otherwise throws the failure response's
 * exception. updateProxy swaps the proxy when the parent ISystemFunction connection changes.
 */
package titan.android.systemfunction.security;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.systemfunction.security.SetGrantAction;
import titan.android.systemfunction.ISystemFunction;

public class KeyChainModule extends TitanModule<ISystemFunction, IKeyChainModule> {

    /** 키를 찾지 못했습니다. */
    public final static int ERR_ALIAS_NOT_EXIST = 155649;
    
    /** 키 발급에 실패하였습니다. */
    public final static int ERR_ALIAS_GRANT_FIAL = 155650;

    /**
     * May be null after updateProxy(null), in which case getServiceApiLevel reports 0.
     */
    public IKeyChainModule keyChainModule;

    public KeyChainModule(IKeyChainModule keyChainModule) {
        this.keyChainModule = keyChainModule;
    }

    @Override
    public int getServiceApiLevel() {
        int apiLevel = 0;

        try {
            if (keyChainModule != null) {
                apiLevel = keyChainModule.getApiLevel();
            }
        } catch (RemoteException e) {
            // A failed remote call is logged and reported as level 0, the same answer given when
            // there is no proxy.
            e.printStackTrace();
        }

        return apiLevel;
    }

    /**
     * alias값 gid에 할당하기
     *
     * @param gid        업무앱 gid값
     * @param alias      alias값
     * @param isGranted  승인여부
     */
    public void setGrant(int gid, String alias, boolean isGranted) throws ServiceNotRunningException, RemoteExecuteException {
        SetGrantAction action = new SetGrantAction(keyChainModule, gid, alias, isGranted);
        ExecuteResponse response = invoke(action);

        // A success carries no value the caller needs, so the result is ignored.
        if (response.isSuccess()) {
            return;
        }

        ExecuteFailResponse fail = (ExecuteFailResponse) response;
        throw fail.getException();
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        if (proxy != null) {
            keyChainModule = proxy.getKeyChainModule();
        } else {
            keyChainModule = null;
        }
    }
}
