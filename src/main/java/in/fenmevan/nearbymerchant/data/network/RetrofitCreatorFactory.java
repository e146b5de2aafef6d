/*
 * Builds a new HRetrofitCreator for each backend, passing one of the server constants as the base
 * URL. These are the same constants that DomainInterceptor matches, so a request that passes
 * through that interceptor goes to the address stored under that constant's key.
 */
package in.fenmevan.nearbymerchant.data.network;

import androidx.annotation.NonNull;

import com.cyrabex.essential.network.HRetrofitCreator;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

public class RetrofitCreatorFactory {

    /**
     * Redirected by the "qtServerUrl" setting; this constant also makes DomainInterceptor publish
     * the host to OkHttpCookieJar.
     */
    public static HRetrofitCreator createQtServerInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_O_CYRABEX);
    }

    public static HRetrofitCreator createFenmevanServerInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_WX_CYRABEX);
    }

    public static HRetrofitCreator createQposPayInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_API_CYRABEX);
    }

    public static HRetrofitCreator createQposQueryInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_O2_CYRABEX);
    }

    public static HRetrofitCreator createGoodsManageInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_SH_CYRABEX);
    }

    /**
     * Redirected by the "specialSaleUrl" setting.
     */
    public static HRetrofitCreator createFenmevan2ServerInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_FENMEVAN_IN);
    }

    /**
     * createQiNiuInstance and createPushServerInstance use the fenmevan server constant, so the
     * "fenmevanServerUrl" setting redirects them as well.
     */
    public static HRetrofitCreator createQiNiuInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_WX_CYRABEX);
    }

    public static HRetrofitCreator createPushServerInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_WX_CYRABEX);
    }

    public static HRetrofitCreator createAppConfigInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_INIT_CYRABEX);
    }

    /**
     * Uses "globalUrl", and falls back to this same constant when the stored value is empty.
     */
    public static HRetrofitCreator createAppGlobalInstance() {
        return createHRetrofitCreator(ConstValue.SERVER_GLOBAL_CYRABEX);
    }

    /**
     * Returns a new, uncached instance on every call.
     */
    @NonNull
    public static HRetrofitCreator createHRetrofitCreator(String baseUrl) {
        return new HRetrofitCreator(baseUrl);
    }
}
