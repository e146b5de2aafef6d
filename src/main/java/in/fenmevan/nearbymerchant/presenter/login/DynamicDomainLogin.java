/*
 * Logs in through a two-step flow: it first fetches an environment config for the user, then
 * stores that config's server addresses in SpManager and logs in with the token the config
 * carries. The config request uses the package name joined with the DYNAMIC_DOMAIN_APPID_SUFFIX
 * manifest meta value as its app id. If any of the three required servers is missing, the login
 * stream fails with a domain configuration error and no address is written.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.EnvEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import rx.Observable;

import timber.log.Timber;

public class DynamicDomainLogin implements LoginStrategy{

    public Context context;
    public UserDataRepository repository;
    public SpManager spManager;

    public DynamicDomainLogin(Context context, UserDataRepository userDataRepository) {

        this.context = context;
        repository = userDataRepository;
        spManager = SpManager.getInstance(context);
    }

    @Override
    public Observable<UserLoginEntity> login(String userName, String opUid, String password, boolean isAutoLogin, int retryTimes) {

        Timber.i("dynamic domain login.");
        // Retry covers only the token login inside loginWithRetry; a failed config request is not
        // retried here.
        return repository.getEnvConfig(userName, password, opUid, context.getPackageName()+ApkUtil.getMetaValue(context, "DYNAMIC_DOMAIN_APPID_SUFFIX"), isAutoLogin)
                .flatMap(envEntity -> loginWithRetry(retryTimes, envEntity));
    }

    private Observable<UserLoginEntity> loginWithRetry(int reTryTimes, EnvEntity envEntity) {

        // Addresses are saved before the token login so that later requests can find them; a bad
        // config ends the stream without ever calling login.
        if (!saveServerUrls(envEntity)){

            return Observable.error(new NearNetWorkException(context.getString(R.string.domain_config_error)));
        }

        // RxJava retry(n) resubscribes up to n times after an error, so reTryTimes 2 gives at most
        // three login attempts.
        return repository.login(envEntity.getToken())
                .retry(reTryTimes);
    }

    /**
     * Returns false and writes nothing unless O, Api and O2 are all valid, and only the first
     * address of each entry is stored. Optional entries that are missing are saved as an empty
     * string, so an address left from an earlier login is overwritten.
     */
    public final boolean saveServerUrls(EnvEntity envEntity) {

        EnvEntity.ServerBean serverBeans = envEntity.getServer();

        if (serverBeans == null ||
                isInvalidBean(serverBeans.getO()) ||
                isInvalidBean(serverBeans.getApi()) ||
                isInvalidBean(serverBeans.getO2())){

            return false;
        }

        spManager.save("qtServerUrl", serverBeans.getO().getAddrs().get(0).getAddr());
        spManager.save("payServerUrl", serverBeans.getApi().getAddrs().get(0).getAddr());
        spManager.save("payQueryServerUrl", serverBeans.getO2().getAddrs().get(0).getAddr());
        if (!isInvalidBean(serverBeans.getWx())) {

            spManager.save("fenmevanServerUrl", serverBeans.getWx().getAddrs().get(0).getAddr());
        } else {

            spManager.save("fenmevanServerUrl", "");
        }

        if (!isInvalidBean(serverBeans.getSh())) {

            spManager.save("bigMerchantServerUrl", serverBeans.getSh().getAddrs().get(0).getAddr());
        } else {

            spManager.save("bigMerchantServerUrl", "");
        }

        if (!isInvalidBean(serverBeans.getApihj())) {

            spManager.save("specialSaleUrl", serverBeans.getApihj().getAddrs().get(0).getAddr());
        } else {

            spManager.save("specialSaleUrl", "");
        }

        if (!isInvalidBean(serverBeans.getOpenapi2())){

            spManager.save("swipeCardUrl", serverBeans.getOpenapi2().getAddrs().get(0).getAddr());
        } else {

            spManager.save("swipeCardUrl", "");
        }

        if (!isInvalidBean(serverBeans.getInit())){

            spManager.save("initUrl", serverBeans.getInit().getAddrs().get(0).getAddr());
        } else {

            spManager.save("initUrl", "");
        }

        if (!isInvalidBean(serverBeans.getG())){

            spManager.save("globalUrl", serverBeans.getG().getAddrs().get(0).getAddr());
        } else {

            spManager.save("globalUrl", "");
        }

        if (!isInvalidBean(serverBeans.getPush())) {

            spManager.save("pushURL", serverBeans.getPush().getAddrs().get(0).getAddr());
        } else {

            spManager.save("pushURL", "");
        }

        return true;
    }

    /**
     * An entry is invalid when it is null, has no address list, has an empty list, or its first
     * element is null or has an empty address; later elements are never looked at, so a list like
     * [null, a] counts as invalid.
     */
    public final boolean isInvalidBean(EnvEntity.ServerBean.EnvBean bean) {

        return bean == null || bean.getAddrs() == null || bean.getAddrs().isEmpty() || bean.getAddrs().get(0) == null || TextUtils.isEmpty(bean.getAddrs().get(0).getAddr());
    }
}
