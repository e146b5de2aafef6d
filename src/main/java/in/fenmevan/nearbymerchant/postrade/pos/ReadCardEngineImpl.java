/*
 * Drives one card read on a payment terminal. init stores the context, takes the default PBOC
 * engine and logs in to the device service, and checkCard then starts card detection with
 * checkCardListener. A swipe goes straight to setCardInfo and the magnetic-card callback. A chip
 * or contactless card starts a PBOC flow in pbocHandler, which answers the engine's prompts itself
 * and hands the ICC data to the callback. setCardInfo merges every bundle into the shared cardInfo
 * field, and pbocEngine stays null until init has run.
 */
package in.fenmevan.nearbymerchant.postrade.pos;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.pbocengine.PBOCEngine;
import com.landicorp.pbocengine.PBOCFactory;
import com.telnora.lib.trade.utils.PBOCUtils;

import in.fenmevan.nearbymerchant.postrade.builder.CardBuilder;
import in.fenmevan.nearbymerchant.postrade.builder.PBOCBuilder;
import in.fenmevan.nearbymerchant.postrade.callback.onReadCardCallback;
import in.fenmevan.nearbymerchant.postrade.data.CardInfo;

import java.util.List;

public class ReadCardEngineImpl implements IReadCardEngine {
    public PBOCEngine pbocEngine;


    public CardInfo cardInfo;

    public onReadCardCallback callback;

    public Context context;

    /**
     * The listener that starts the PBOC flow sets this flag: true on card activation, false on
     * power-up. setCardInfo reads it when an ARQC_TLV value arrives.
     */
    public boolean useGeneratedTags = false;

    @Override
    public void init(Context context) {
        Log.i("ReadCardEngineImpl", "PBOCFactory.init ");
        this.context = context;
        pbocEngine = PBOCFactory.getDefault();
        bindA8Service();
    }

    @Override
    public void bindA8Service() {
        Log.d("ReadCardEngineImpl", "bindDeviceService");
        // init sets the context before calling here, so this early return only applies when
        // bindA8Service is called without init.
        if (context == null) {
            Log.d("ReadCardEngineImpl", "bindDeviceService  context  is null");
            return;
        }
        // A failed login is printed and not rethrown, so init still returns normally.
        try {
            DeviceService.login(context);
        } catch (Exception e) {
          e.printStackTrace();
        }

    }

    @Override
    public void checkCard(onReadCardCallback callback) {
        this.callback = callback;
        // Clearing cardInfo makes setCardInfo build a fresh CardInfo for this read, so fields from
        // an earlier card are not merged into the new one.
        cardInfo = null;
        Bundle bundle = new CardBuilder()
                .magCard()
                .create();


        pbocEngine.checkCard(bundle, 62, checkCardListener);
    }

    @Override
    public void unbindA8Service() {
        Log.d("ReadCardEngineImpl", "unbindDeviceService");
        DeviceService.logout();
    }

    /**
     * cardInfo is created once per read and then reused across that read's callbacks. A field is only overwritten when the
     * bundle holds a non-empty value, so a later bundle missing a key keeps the earlier value.
     */
    public void setCardInfo(Bundle data) {
        Log.e("ReadCardEngineImpl", "setCardInfo");
        if (cardInfo == null) {
            cardInfo = new CardInfo();
        }
        // PAN, service code and expiry are tested without trimming, while the tracks are trimmed
        // first. A track made only of spaces is skipped, but a PAN made of spaces is stored.
        if (!TextUtils.isEmpty(data.getString("PAN")))
            cardInfo.setPan(data.getString("PAN"));

        String track1mag = data.getString("TRACK1");
        if (track1mag != null && !TextUtils.isEmpty(track1mag.trim()))
            cardInfo.setTrack1(track1mag);

        String track2mag = data.getString("TRACK2");

        if (track2mag != null && !TextUtils.isEmpty(track2mag.trim()))
            cardInfo.setTrack2(track2mag);

        String track3mag = data.getString("TRACK3");

        if (track3mag != null && !TextUtils.isEmpty(track3mag.trim()))
            cardInfo.setTrack3(track3mag);

        String service_code = data.getString("SERVICE_CODE");
        if (!TextUtils.isEmpty(service_code))
            cardInfo.setService_code(service_code);

        String expired_date = data.getString("EXPIRED_DATE");
        if (!TextUtils.isEmpty(expired_date))
            cardInfo.setExpired_date(expired_date);


        if (!TextUtils.isEmpty(data.getString("ARQC_TLV"))) {
            // When the flag is set, ARQC_TLV only acts as a trigger: its value is ignored and the
            // field 55 string is assembled from engine tags instead.
            if (useGeneratedTags)
                cardInfo.setIccdata(buildIccData());
            else
                cardInfo.setIccdata(data.getString("ARQC_TLV")); //IC卡的55域
        }
        if (!TextUtils.isEmpty(data.getString("CARD_SN"))) {
            cardInfo.setCardSN(data.getString("CARD_SN"));//卡序列号
        }
    }

    /**
     * 组装55域TLV数据，9F27、9F03、9F34缺失时补默认值
     */
    public final String buildIccData() {
        // These tags are fetched in one getAppTLVList call, and the returned TLV string starts the
        // result.
        String needToBeReqQuery[] = {"9F26", "9F10", "9F37", "9F36", "95", "9A", "9C", "9F02", "5F2A", "82", "9F1A", "9F33", "9F35", "9F1E", "8A",
                "9F09", "9F41"};
        String resultTlvData = pbocEngine.getAppTLVList(needToBeReqQuery);
        // 9F27, 9F03 and 9F34 are each queried on their own, so a missing tag can be replaced by a
        // fixed TLV literal. For example, if the 9F03 query returns empty, "9F0306000000000000" is
        // appended in its place. The order is always the base tags, then 9F27, 9F03 and 9F34.
        String get9F27 = get9F27tagData();
        if (!TextUtils.isEmpty(get9F27))
            resultTlvData += get9F27;
        else
            resultTlvData += "9F270180";
        String get9F03 = get9F03tagData();
        if (!TextUtils.isEmpty(get9F03))
            resultTlvData += get9F03;
        else
            resultTlvData += "9F0306000000000000";
        String get9F34 = get9F34tagData();
        if (!TextUtils.isEmpty(get9F34))
            resultTlvData += get9F34;
        else
            resultTlvData += "9F340302" +
                    "0000";
        return resultTlvData;
    }

    public String get9F03tagData() {
        String[] queryList = {"9F03"};
        return pbocEngine.getAppTLVList(queryList);
    }

    public String get9F34tagData() {
        String[] queryList = {"9F34"};
        return pbocEngine.getAppTLVList(queryList);
    }

    public String get9F27tagData() {
        String[] queryList = {"9F27"};
        return pbocEngine.getAppTLVList(queryList);
    }

    public PBOCEngine.CheckCardListener checkCardListener = new PBOCEngine.CheckCardListener() {

        @Override
        public void onCardActivate() {
            Log.e("ReadCardEngineImpl", "onCardActivate");
            Bundle bundle = new PBOCUtils.PBOCBuilder().authAmount(1).cardType(1).create();
            // The flag is set before startPBOC, so it is already in place when the handler's
            // bundles reach setCardInfo.
            useGeneratedTags = true;

            pbocEngine.startPBOC(8, bundle, pbocHandler);
        }

        @Override
        public void onCardPowerUp() {
            Log.e("ReadCardEngineImpl", "onCardPowerUp");

            Bundle bundle = new PBOCBuilder().authAmount(1).create();
            useGeneratedTags = false;
            pbocEngine.startPBOC(7, bundle, pbocHandler);
        }

        @Override
        public void onCardSwiped(Bundle track) {
            Log.e("ReadCardEngineImpl", "onCardSwiped");
            // A swipe finishes the read at once: the track bundle is merged and passed to
            // getMagCardInfo.
            setCardInfo(track);
            if (callback != null)
                callback.getMagCardInfo(cardInfo);
        }

        @Override
        public void onError(int errorCode, String message) {
            if (callback != null) {
                callback.onError(errorCode, message);
                // After an error or a timeout the device service is logged out here. checkCard
                // itself does not log in again.
                unbindA8Service();
            }
        }

        @Override
        public void onTimeout() {
            Log.i("ReadCardEngineImpl", "onTimeout");
            if (callback != null) {
                callback.onTimeout();
                unbindA8Service();
            }
        }
    };

    /**
     * Each prompt is answered at once with fixed values, so nothing is asked of the user.
     * onRequestAmount does nothing.
     */
    public final PBOCEngine.PBOCHandler pbocHandler = new PBOCEngine.PBOCHandler() {

        @Override
        public void onSelectApplication(List<String> list) {
            Log.e("ReadCardEngineImpl", "onSelectApplication");
            pbocEngine.importAppSelect(1);
        }

        @Override
        public void onConfirmCardInfo(Bundle data) {
            Log.e("ReadCardEngineImpl", "onConfirmCardInfo");
            // Confirm-card data is merged first, so the PAN and tracks kept here are still in
            // cardInfo when the online-process bundle adds the ICC data.
            setCardInfo(data);

            pbocEngine.importCardConfirmResult(true);
        }

        @Override
        public void onConfirmCertInfo(String certInfo, String certNo) {
            Log.e("ReadCardEngineImpl", "onConfirmCertInfo");
            pbocEngine.importCertConfirmResult(1);
        }

        @Override
        public void onRequestAmount() {
            Log.e("ReadCardEngineImpl", "onRequestAmount");
        }

        @Override
        public void onRequestInputPIN(boolean isOfflinePin, int i) {
            Log.e("ReadCardEngineImpl", "onRequestInputPIN");
            // The offline flag only chooses 1 or 0 as the first argument, and no PIN data is
            // passed.
            if (isOfflinePin)
                pbocEngine.importPin(1, null);
            else pbocEngine.importPin(0, null);

        }

        @Override
        public void onRequestOnlineProcess(Bundle aaResult) {
            Log.e("track_new", "onRequestOnlineProcess");
            if (aaResult == null) {
                Log.e("track_new", "aaResult is null ");
                return;
            }
            Log.i("ReadCardEngineImpl", "iccdata received");
            // For the caller, a chip read ends here: cardInfo, now holding the ICC data, goes to
            // geICCardInfo.
            setCardInfo(aaResult);
            if (callback != null)
                callback.geICCardInfo(cardInfo);
        }

        @Override
        public void onTransactionResult(int result, Bundle data) {
            Log.e("ReadCardEngineImpl", "onTransactionResult result:" + result);
            if (data == null) {
                Log.e("track_new", "data is null ");
                return;
            }
            // The result code is passed to onError unchanged, with the PBOC_ERROR text from the
            // bundle.
            if (callback != null)
                callback.onError(result, data.getString("PBOC_ERROR"));
        }
    };

}
