/*
 * Wraps a non-null result intent and answers the Response questions from its extras; subclasses
 * read their own fields from the same resultIntent.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Objects;

public class CommonResponse extends AbstractResponse {

    public Intent resultIntent;

    public Intent intent;

    public CommonResponse(Intent resultIntent) {
        Objects.requireNonNull(resultIntent, "the construct method param 'resultIntent' is null.");
        // Both fields refer to the single intent passed in, so either name reads the same extras.
        this.intent = this.resultIntent = resultIntent;
    }

    @Override
    public boolean isSuccess() {
        // A missing ERROR_CODE is read as -1 and so counts as failure; only 0 counts as success.
        return isSuccess(resultIntent.getIntExtra(Response.EXTRA_ERROR_CODE, -1));
    }

    @Override
    public String getErrorDesc() {
        String desc = resultIntent.getStringExtra(Response.EXTRA_ERROR_DESC);
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    @Override
    public String getRefNo() {
        return resultIntent.getStringExtra(Response.EXTRA_ECR_REF_NO);
    }

}
