/*
 * Reads the device id for one slot through the telephony module. The constructor stores the slot
 * and creates an empty StringWrapper. execute sends both to getDeviceId and returns its int code,
 * and getResult reads the wrapper's value when called.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

/**
 * Class 說明：取得指定插槽的 Device Id
 * @see ITelephonyModule#getDeviceId(int, StringWrapper)
 */
@ApiLevel(1)
public class GetDeviceIdAction implements Action{
    public ITelephonyModule module;
    public StringWrapper resultWrapper ;

    /**
     * Forwarded as given; this class makes no range check, so an invalid slot is left to the
     * module.
     */
    public int slot;

    public GetDeviceIdAction(ITelephonyModule module, int slot) {
        this.module = module;
        this.slot = slot;
        resultWrapper = new StringWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }



    /**
     * 建立 Action 執行成功的物件
     *
     * @return 繼承 {@link ExecuteSuccessResponse} 子類別
     * @see ExecuteSuccessResponse
     */
    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        // The response reads the resultWrapper field on each getResult call rather than capturing
        // a value here, so reading it before execute gives the wrapper's initial content.
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                return resultWrapper.value;
            }
        };
    }

    /**
     * 真正執行 Action 的方法
     *
     * @throws RemoteException Binder 死亡
     */
    @Override
    public int execute() throws RemoteException {
        return module.getDeviceId(slot, resultWrapper);
    }


}
