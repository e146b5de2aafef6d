/*
 * Wraps a single list of merchant type strings, returned and replaced as it is through one getter
 * and one setter.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MerchantType {

    private List<String> mchnt_type_list;

    public List<String> getMchnt_type_list() {
        return mchnt_type_list;
    }

    public void setMchnt_type_list(List<String> mchnt_type_list) {
        this.mchnt_type_list = mchnt_type_list;
    }
}
