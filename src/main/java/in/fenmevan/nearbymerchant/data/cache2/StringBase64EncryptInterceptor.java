/*
 * Serves as both interceptors. Save runs the string through SecurityUtil.encryptBase64 and get
 * runs it through decryptBase64, so one instance covers both directions.
 */
package in.fenmevan.nearbymerchant.data.cache2;

import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.essential.utils.TextUtils;

public class StringBase64EncryptInterceptor implements ObtainValueInterceptor<String>,
        CacheValueInterceptor<String> {

    @Override
    public String onCacheValue(String value) {
        // Strings TextUtils.isEmpty reports as empty skip the conversion and pass through as they
        // are.
        if (!TextUtils.isEmpty(value)) {
            value = SecurityUtil.encryptBase64(value);
        }
        return value;
    }

    @Override
    public String onObtainValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = SecurityUtil.decryptBase64(value);
        }
        return value;
    }
}
