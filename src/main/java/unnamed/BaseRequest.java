package unnamed;

import android.content.Intent;

import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.Request;

/**
 * Base of the requests sent to the bank's card app: each one starts from the intent that opens the
 * card app's ECR entry and adds its own extras in build().
 */
public abstract class BaseRequest implements Request {

    /** Action of the card app's ECR entry. */
    public static final String ACTION_ECR = "android.intent.action.BEA_ECR";

    public Intent createIntent() {
        return new Intent(ACTION_ECR);
    }
}
