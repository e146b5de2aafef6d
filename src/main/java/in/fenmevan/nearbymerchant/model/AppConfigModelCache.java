/*
 * Persists the whole AppConfigModel as one Gson JSON string under a single preferences key and
 * answers payment lookups from its trade config list. Every lookup goes through
 * getTradeConfigModels, which first tries a static soft reference shared by all instances and
 * otherwise re-parses the stored JSON and repopulates that reference. The lookups scan the list
 * from index 1 and match either a pcode or an entry in an entity's payType list. The matched
 * position also selects the display name, and a fixed icon slot (0 normal, 1 non-merchant or
 * frozen, 2 refund) selects the logo.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.trade.model.TradeConfigModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * 缓存本地全局配置项，包括支持的支付方式，优惠券的过期时间等
 */

public class AppConfigModelCache implements Cache<AppConfigModel> {


    /**
     * Static, so every instance shares it; the GC may clear it under memory pressure, and
     * getTradeConfigModels then reloads the list from preferences.
     */
    public static SoftReference<List<TradeConfigEntity>> cachedTradeConfigs;

    public SpManager spManager;

    public Gson gson;

    /**
     * The single preferences key that holds the serialized AppConfigModel; get, save, clear and
     * isCached all use it.
     */
    private static final String KEY_TRADE_CONFIG_TAG = "cacheAppConfig_4_3_1";

    @Inject
    public AppConfigModelCache(Context context) {
        spManager = SpManager.getInstance(context);
        gson = new Gson();
    }


    /**
     * Re-parses the stored JSON on each call and reports false when nothing is stored or parsing
     * fails.
     */
    public boolean isSupportRefund() {

        AppConfigModel appConfigModel = get();
        if (appConfigModel != null) {
            return appConfigModel.isSupportRefund();
        }

        return false;
    }

    @Override
    public boolean isCached() {
        // Reports only whether a non-empty string is stored, not whether that string parses.
        return !TextUtils.isEmpty(spManager.getString(KEY_TRADE_CONFIG_TAG, ""));
    }

    @Override
    public AppConfigModel get() {

        String cachedTradeConfigJson = spManager.getString(KEY_TRADE_CONFIG_TAG, "");

        Timber.d("get cache.");

        AppConfigModel appConfigModel = null;

        try {
            // Gson returns null for the empty default string, so an empty cache yields null
            // without reaching the catch.
            appConfigModel = gson.fromJson(cachedTradeConfigJson, AppConfigModel.class);
        } catch (JsonSyntaxException e) {

            // Malformed JSON is logged and get returns null, so callers must treat null as "no
            // config".
            Timber.e("JsonSyntaxException happened when get app config cache.");
        }

        return appConfigModel;

    }

    @Override
    public void save(AppConfigModel obj) {

        Timber.d("save cache ");

        // The whole model, trade configs included, is written as one JSON string and replaces any
        // earlier value.
        String cacheAppConfigJson = gson.toJson(obj);

        spManager.save(KEY_TRADE_CONFIG_TAG, cacheAppConfigJson);

        List<TradeConfigEntity> tradeConfigs = obj.getTradeConfigs();

        // Only a non-empty list replaces the in-memory copy.
        if (tradeConfigs != null && tradeConfigs.size() > 0) {
            cachedTradeConfigs = new SoftReference<>(tradeConfigs);
        }
    }

    @Override
    public void clear() {
        Timber.d("clear cache ");

        spManager.remove(KEY_TRADE_CONFIG_TAG);
        // Clears the referent of the shared reference so that the next lookup has to go back to
        // preferences.
        if (cachedTradeConfigs != null)
            cachedTradeConfigs.clear();
    }


    /**
     * Returns the payer id of the first entry after index 0 whose payType list contains pcode, or
     * "" when none matches.
     */
    public String getPayIdName(String pcode) {

        List<TradeConfigEntity> tradeConfigEntities = getTradeConfigModels();

        List<String> payIds = new ArrayList<>(1);
        // Observable.from runs synchronously here, so payIds is filled before the size check;
        // first(predicate) signals an error when nothing matches, and ignoreError swallows it.
        Observable.from(tradeConfigEntities)//
                .skip(1)//
                .first(tradeConfigEntity -> matchesPayType(pcode, tradeConfigEntity))//
                .map(AppConfigModelCache::getPayerId)//
                .subscribe(payIds::add, AppConfigModelCache::ignoreError);

        if (payIds.size() > 0) {
            return payIds.get(0);
        } else {
            return "";
        }
    }


    /**
     * Returns null for an empty pCode or a list with at most one entry, and also when no entry
     * both matches pCode (case-insensitive) and lists transType.
     */
    @Nullable
    public TradeConfigModel getTradeConfigByPCode(String pCode, String transType, boolean isRefund, boolean notMchPay) {
        List<TradeConfigEntity> tradeConfigEntities = getTradeConfigModels();

        //so 支持的支付方式列表中 第一项实际为查询配置而定的
        if (TextUtils.isEmpty(pCode) || tradeConfigEntities == null || tradeConfigEntities.size() <= 1) {
            return null;
        }

        TradeConfigModel tradeConfigModel = new TradeConfigModel();

        for (int i = 1; i < tradeConfigEntities.size(); i++) {
            TradeConfigEntity tradeConfigEntity = tradeConfigEntities.get(i);
            if (pCode.equalsIgnoreCase(tradeConfigEntity.getPcode())) {
                // The position of transType in payType selects the name at the same position in
                // payTypeName; for example, transType at index 1 picks the second name.
                int index = tradeConfigEntity.getPayType().indexOf(transType);

                // The same pcode may appear in several entries, so the scan moves on to the next
                // entry instead of returning.
                if (index == -1) {

                    continue;
                }
                tradeConfigModel.setPayTypeName(tradeConfigEntity.getPayTypeName().get(index));

                tradeConfigModel.setUserName(tradeConfigEntity.getUser_type());
                // The icon slot depends on the flags, and refund takes precedence: slot 2 for a
                // refund, slot 1 for a non-merchant pay, and slot 0 otherwise.
                if (isRefund) {// 退款

                    tradeConfigModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(2)));

                } else if (notMchPay) {

                    tradeConfigModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(1)));
                } else {

                    tradeConfigModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(0)));

                }

                // The refund code and name are copied only when the entity carries a refund block,
                // and stay unset otherwise.
                if (tradeConfigEntity.getRefund() != null) {

                    tradeConfigModel.setPayTypeRefund(tradeConfigEntity.getRefund().getBusicd());

                    tradeConfigModel.setPayTypeRefundName(tradeConfigEntity.getRefund().getBusinm());

                }

                return tradeConfigModel;
            }

        }
        return null;
    }

    /**
     * 按支付类型查找交易配置，未找到时返回空的配置
     */
    public TradeConfigModel getTradeConfigModel(String key, String transType, int freezeStatus) {

        TradeConfigModel tradeConfigModel = null;

        List<TradeConfigEntity> tradeConfigEntities = getTradeConfigModels();

        //so 支持的支付方式列表中 第一项实际为查询配置而定的
        if (TextUtils.isEmpty(key) || tradeConfigEntities == null || tradeConfigEntities.size() <= 1) {
            return null;
        }

        // From here on the result is never null: when no entry's payType contains key, the caller
        // gets an empty TradeConfigModel.
        tradeConfigModel = new TradeConfigModel();
        for (int i = 1; i < tradeConfigEntities.size(); i++) {
            TradeConfigEntity tradeConfigEntity = tradeConfigEntities.get(i);
            int index = tradeConfigEntity.getPayType().indexOf(key);
            if (index == -1) {

                continue;
            }

            // Guards against a name list shorter than the payType list; for example, with three
            // pay types and two names, key at index 2 gives "".
            tradeConfigModel.setPayTypeName(index > tradeConfigEntity.getPayTypeName().size() - 1
                    ? "" : tradeConfigEntity.getPayTypeName().get(index));

            tradeConfigModel.setPayCode(tradeConfigEntity.getPcode());
            tradeConfigModel.setUserName(tradeConfigEntity.getUser_type());
            if ("refund".equalsIgnoreCase(transType)) {// 退款

                tradeConfigModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(2)));

            } else if (freezeStatus == 1 //
                    || freezeStatus == 2//
                    || freezeStatus == 3//
                    || freezeStatus == -3) {

                // Freeze statuses 1, 2, 3 and -3 use the slot-1 icon, unless transType is
                // "refund", which always wins with slot 2.
                tradeConfigModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(1)));
            } else {

                tradeConfigModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(0)));

            }
            if (tradeConfigEntity.getRefund() != null) {

                tradeConfigModel.setPayTypeRefund(tradeConfigEntity.getRefund().getBusicd());
                tradeConfigModel.setPayTypeRefundName(tradeConfigEntity.getRefund().getBusinm());
            }
            // Stops at the first entry that lists key, so later duplicates are ignored.
            break;
        }

        return tradeConfigModel;
    }

    public String getTradeRate() {

        AppConfigModel appConfigModel = get();
        return appConfigModel != null ? appConfigModel.getTradeRate() : "0";
    }

    /**
     * Never returns null or an empty list: when neither memory nor preferences hold a non-empty
     * list, it throws, and the exception propagates out of every lookup method.
     */
    public List<TradeConfigEntity> getTradeConfigModels() throws ParseDomainDataException {

        List<TradeConfigEntity> cachedList = cachedTradeConfigs == null ? null : cachedTradeConfigs.get();
        // An empty list held in memory counts the same as a cleared reference and forces a reload
        // from preferences.
        if (cachedList == null || cachedList.size() == 0) {


            //从硬盘读取并缓存
            if (isCached()) {

                AppConfigModel appConfigModel = get();

                if (appConfigModel != null && appConfigModel.getTradeConfigs() != null && appConfigModel.getTradeConfigs().size() != 0) {
                    List<TradeConfigEntity> tradeConfigs = appConfigModel.getTradeConfigs();
                    // Repopulates the shared soft reference so that later lookups skip JSON
                    // parsing.
                    cachedTradeConfigs = new SoftReference<List<TradeConfigEntity>>(tradeConfigs);
                    return tradeConfigs;
                }
            }

            throw new ParseDomainDataException("The trade config has not been retrieved from the server.");
        }
        return cachedList;

    }

    /**
     * Returns a boxed Boolean so that it can serve as the Rx predicate passed to first in
     * getPayIdName.
     */
    public static Boolean matchesPayType(String pcode, TradeConfigEntity tradeConfigEntity) {

        return tradeConfigEntity.getPayType().contains(pcode);
    }


    /**
     * Turns the missing-match error from first into an empty result.
     */
    public static void ignoreError(Throwable throwable) {
        //ignore error
    }

    public static String getPayerId(TradeConfigEntity payerId) {

        return payerId.getPayer_id();
    }

    /**
     * Returns the display name of the first entry after index 0 that lists key, or "" for an empty
     * key, a short list or no match.
     */
    public String getPayTypeName(String key) {

        List<TradeConfigEntity> tradeConfigEntities = getTradeConfigModels();

        String payTypeName = "";

        //so 支持的支付方式列表中 第一项实际为查询配置而定的
        if (TextUtils.isEmpty(key) || tradeConfigEntities == null || tradeConfigEntities.size() <= 1) {
            return payTypeName;
        }

        for (int i = 1; i < tradeConfigEntities.size(); i++) {
            TradeConfigEntity tradeConfigEntity = tradeConfigEntities.get(i);
            int index = tradeConfigEntity.getPayType().indexOf(key);
            if (index == -1) {
                continue;
            }
            // No bounds check here: the name is read at the same position as key in payType.
            payTypeName = tradeConfigEntity.getPayTypeName().get(index);
            return payTypeName;
        }

        return payTypeName;
    }

}
