package in.fenmevan.nearbymerchant.postrade.builder;

import android.os.Bundle;

/**
 * Options of an EMV transaction on the kernel: the flow (full EMV by default).
 */
public class EMVOption {
    public int flowType = 1;

    public static EMVOption create() {
        return new EMVOption();
    }

    public EMVOption flowType(int flowType) {
        this.flowType = flowType;
        return this;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("flowType", flowType);
        return bundle;
    }
}
