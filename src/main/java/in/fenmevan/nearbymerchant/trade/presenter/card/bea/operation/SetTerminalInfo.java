/*
 * Builds the SETTERM request Intent that sets the merchant name, address and id. The three fields
 * are filled through the chained setters or directly, since they are public. build checks them and
 * copies them into extras on the base intent from createIntent.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import unnamed.BaseOperation;

public class SetTerminalInfo extends BaseOperation {
    public String merchantName;
    public String merchantAddress;
    public String merchantId;

    @Override
    public Intent build() throws IllegalArgumentException {
        // All three values must be non-empty. The message prints every value, so the caller sees
        // which one was null or blank.
        if (TextUtils.isEmpty(merchantAddress) || TextUtils.isEmpty(merchantName) || TextUtils.isEmpty(merchantId))
            throw new IllegalArgumentException(String.format("Incomplete parameter: merchant address is '%s', merchant name is '%s', merchant id is '%s'.",
                    merchantAddress, merchantName, merchantId));

        Intent i = createIntent();

        i.putExtra("TYPE", "SETTERM");
        i.putExtra("MERCHANT_NAME", merchantName);
        i.putExtra("MERCHANT_ADDR", merchantAddress);
        i.putExtra("MERCHANT_ID", merchantId);
        return i;
    }

    /**
     * Each setter returns this so calls can be chained before build.
     */
    public SetTerminalInfo merchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
        return this;
    }

    public SetTerminalInfo merchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public SetTerminalInfo merchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }
}
