/*
 * Answers the web page's initParams bridge call with the presenter's JSON parameters.
 * onHandleJsQuest claims a call only when its function name equals FUNC_NAME, and onResponse then
 * passes presenter.provideJsonParam() to the bridge callback.
 */
package in.fenmevan.nearbymerchant.hybrid;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;

import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;

/**
 * The page asks for the parameters it was opened with (the web screen's JSON params).
 */
public class InitParamsProcessor extends BaseJsCallProcessor {

    public static final String FUNC_NAME = "initParams";

    private final WebLogicPresenter presenter;

    public InitParamsProcessor(WebLogicPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public boolean onHandleJsQuest(JsCallData jsCallData) {
        // The constant comes first, so a call with a null function name gives false instead of
        // throwing.
        return FUNC_NAME.equals(jsCallData.getFunc());
    }

    @Override
    public boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback) {
        callback.callback(presenter.provideJsonParam());
        return true;
    }

    @Override
    public String getFuncName() {
        return FUNC_NAME;
    }
}
