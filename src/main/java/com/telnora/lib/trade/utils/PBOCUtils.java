/*
 * Reads cards through a PBOCEngine from PBOCFactory. swipeCard starts a check for magnetic,
 * contact and contactless cards. A swiped stripe fills cardInfo and goes straight to the listener.
 * A powered-up or activated chip card instead starts the PBOC flow with the shared handler, which
 * answers its prompts itself and delivers cardInfo when online processing is requested. cardInfo,
 * listener and activated are shared between the check callbacks and that handler, and activated
 * decides where the ICC data comes from. getInstance must be called first, because it creates the
 * static engine.
 */
package com.telnora.lib.trade.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.landicorp.pbocengine.PBOCEngine;
import com.landicorp.pbocengine.PBOCFactory;
import com.telnora.lib.trade.bean.CardInfo;
import com.telnora.lib.trade.offline.listener.SwipeCardListener;

import java.util.List;

public class PBOCUtils {
	public static PBOCEngine engine;
	public static PBOCUtils instance = null;
	public CardInfo cardInfo;
	public SwipeCardListener listener;
	public boolean activated = false;

	public static PBOCEngine getEngine() {
		return engine;
	}

	public static void initEngine() {
		engine = PBOCFactory.getDefault();
	}

	/**
	 * The first call also creates the engine; calling initEngine again replaces the engine used by
	 * every method and by the handler.
	 */
	public static PBOCUtils getInstance() {
		if (instance == null) {
			instance = new PBOCUtils();
			initEngine();
		}
		return instance;
	}

	/**
	 * One handler serves every PBOC run, and it answers each engine prompt without user
	 * interaction.
	 */
	public final PBOCEngine.PBOCHandler handler = new PBOCEngine.PBOCHandler() {
		public void onSelectApplication(List<String> aidList) {
			Log.e("track_new", "onSelectApplication");
			// Always imports selection 1, whatever the size or order of aidList.
			engine.importAppSelect(1);
		}

		public void onConfirmCardInfo(Bundle bundle) {
			Log.e("track_new", "onConfirmCardInfo");
			// Card details are stored before the confirmation, so they are already in cardInfo
			// when the flow continues.
			setCardInfo(bundle);
			engine.importCardConfirmResult(true);
		}

		public void onRequestInputPIN(boolean isOnlinePin, int retryTimes) {
			Log.e("track_new", "onRequestInputPIN");
			if (isOnlinePin) {
				engine.importPin(1, null);
			} else {
				engine.importPin(0, null);
			}
		}

		public void onTransactionResult(int result, Bundle data) {
			Log.e("track_new", "onTransactionResult");
			// Every transaction result, whatever its code, goes to onError together with the
			// bundle's PBOC_ERROR string.
			if (listener != null) {
				listener.onError(result,data.getString("PBOC_ERROR"));
			}
		}

		public void onConfirmCertInfo(String certType, String certNo) {
			Log.e("track_new", "onConfirmCertInfo");
			engine.importCertConfirmResult(1);
		}

		public void onRequestOnlineProcess(Bundle data) {
			Log.e("track_new", "onRequestOnlineProcess");
			SdkLogger.info("PBOCUtils","iccdata:  "+data.getString("ARQC_TLV"));
			// Here the chip flow hands its data to the caller; setCardInfo merges it into any
			// cardInfo built earlier in the same swipe.
			setCardInfo(data);
			if (listener != null) {
				listener.geICCardInfo(cardInfo);
			}
		}

		public void onRequestAmount() {
			Log.e("track_new", "onRequestAmount");
		}
	};

	/**
	 * toBundle always enables all three card types; enableAll changes nothing and only returns
	 * this for chaining.
	 */
	public static class CardSupportOptions {
		public Bundle toBundle() {
			Bundle bundle = new Bundle();
			bundle.putBoolean("supportMagCard", true);
			bundle.putBoolean("supportICCard", true);
			bundle.putBoolean("supportRFCard", true);
			return bundle;
		}

		public CardSupportOptions enableAll() {
			return this;
		}
	}

	/**
	 * Fetches the fixed tag list in one engine call, then appends 9F27, 9F03 and 9F34 one at a
	 * time. When the engine returns null or empty for one of them, a preset tag-length-value
	 * string is appended instead; for example, "9F0306000000000000" is tag 9F03, length 06 and six
	 * zero bytes.
	 */
	public final String buildIccData(){
		String iccData = "";
		String[] tags = new String[]{"9F26", "9F10", "9F37", "9F36", "95", "9A", "9C", "9F02", "5F2A",
				"82", "9F1A", "9F33", "9F35",
				"9F1E", "8A", "9F09",
				"9F41"};
		iccData = engine.getAppTLVList(tags );

		String iccData_9F27 = get9F27tagData();
		if (!TextUtils.isEmpty(iccData_9F27)) {
			iccData += iccData_9F27;
		} else {
			iccData += "9F270180";
		}
		String iccData_9F03 = get9F03tagData();
		if (!TextUtils.isEmpty(iccData_9F03)) {
			iccData += iccData_9F03;
		} else {
			iccData += "9F0306000000000000";
		}
		String iccData_9F34 = get9F34tagData();
		if (!TextUtils.isEmpty(iccData_9F34)) {
			iccData += iccData_9F34;
		} else {
			iccData += "9F3403020000";
		}
		return  iccData;
	}
	/**
	 * Returns whatever the engine gives for this one tag; an empty or null result makes
	 * buildIccData append its preset instead.
	 */
	public String get9F03tagData() {
		/**
		 * 1. 设置TAG,如"9F03" .
		 * 2. getAppTLVList()方法获取指定TAG的数据 .
		 * 3. iccData+= get9F03tagData(),将TAG的数据拼接到iccdata .
		 */
		String[] tags = new String[]{"9F03"};
		return engine.getAppTLVList(tags);
	}

	public String get9F27tagData() {
		/**
		 * 1. 设置TAG,如"9F27" .
		 * 2. getAppTLVList()方法获取指定TAG的数据 .
		 * 3. iccData+= get9F27tagData(), 将TAG的数据拼接到iccdata .
		 */
		String[] tags = new String[]{"9F27"};
		return engine.getAppTLVList(tags);
	}

	public String get9F34tagData() {
		/**
		 * 1. 设置TAG,如"9F34" .
		 * 2. getAppTLVList()方法获取指定TAG的数据 .
		 * 3. iccData+= get9F34tagData(),将TAG的数据拼接到iccdata .
		 */
		String[] tags = new String[]{"9F34"};
		String iccData = engine.getAppTLVList(tags);

		return iccData;
	}



	public CardInfo getCardInfo() {
		return cardInfo;
	}

	/**
	 * Merges rather than replaces: cardInfo is created on first use, and each field is overwritten
	 * only when the bundle holds a non-empty value. A later bundle without PAN therefore keeps the
	 * PAN from an earlier one.
	 */
	public void setCardInfo(Bundle data) {

		Log.e("track_new", "setCardInfo");
		//得到二磁道信息
		if (cardInfo ==null){
			cardInfo = new CardInfo();

		}

		if (!TextUtils.isEmpty(data.getString("PAN"))){
                    cardInfo.setPan(data.getString("PAN"));
		}

        // Track values that are only whitespace are ignored, but non-blank ones are stored
        // untrimmed.
        if (data.getString("TRACK1") != null && !TextUtils.isEmpty(
                data.getString("TRACK1").trim())) {
			cardInfo.setTrack1(data.getString("TRACK1"));
		}
        if (data.getString("TRACK2") != null && !TextUtils.isEmpty(
                data.getString("TRACK2").trim())) {
			cardInfo.setTrack2(data.getString("TRACK2"));
		}
        if (data.getString("TRACK3") != null && !TextUtils.isEmpty(
                data.getString("TRACK3").trim())) {
			cardInfo.setTrack3(data.getString("TRACK3"));
		}
        if (!TextUtils.isEmpty(data.getString("SERVICE_CODE"))) {
            cardInfo.setService_code(data.getString("SERVICE_CODE"));

		}
        if (!TextUtils.isEmpty(data.getString("EXPIRED_DATE"))) {
            cardInfo.setExpired_date(data.getString("EXPIRED_DATE"));

		}

		//得到IC卡信息
        if (!TextUtils.isEmpty(data.getString("ARQC_TLV"))) {
			// activated is true only after onCardActivate. In that case the ICC data is rebuilt
			// from engine tags; otherwise ARQC_TLV from the bundle is used as is.
			if(activated){
				cardInfo.setIccdata(buildIccData());
			}else{
                cardInfo.setIccdata(data.getString("ARQC_TLV"));
			}
		}
        if (!TextUtils.isEmpty(data.getString("CARD_SN"))) {
            cardInfo.setCardSN(data.getString("CARD_SN"));
		}
	}

	public void swipeCard(SwipeCardListener newListener) {
		// Clearing cardInfo keeps a new swipe from merging with the previous card. The new
		// listener also receives the later handler callbacks.
		this.cardInfo = null;
		this.listener = newListener;
		Bundle supportTags = new CardSupportOptions().enableAll().toBundle();
		engine.checkCard(supportTags,
				62,
				new PBOCEngine.CheckCardListener() {
					public void onError(int errorCode, String errorMsg) {
						if (listener != null) {
							listener.onError(errorCode, errorMsg);
						}
					}

					public void onCardSwiped(Bundle data) {
						setCardInfo(data);
						Log.e("track_new", "onCardSwiped");
						if (listener != null) {
							listener.getMagCardInfo(cardInfo);
						}
					}


					public void onCardActivate() {
						Log.e("track_new", "onCardActivate");
						// On this contactless path, cardType is 1 and activated is set before
						// startPBOC, so the handler's setCardInfo uses buildIccData.
						Bundle pbocConfiguration = new PBOCBuilder().authAmount(1).cardType(1).create();
						Log.e("track_new", "onCardActivate2");
						activated =true;
						engine.startPBOC(
								8,
								pbocConfiguration, handler);
						Log.e("track_new", "onCardActivate3");
					}

					public void onCardPowerUp() {
						Log.e("track_new", "onCardPowerUp");
						// On this contact path, cardType keeps its default 0 and activated is
						// cleared, so ARQC_TLV is taken directly.
						Bundle pbocConfiguration = new PBOCBuilder().authAmount(1).create();
						activated = false;
						engine.startPBOC(
								7,
								pbocConfiguration, handler);
					}

					public void onTimeout() {
						if (listener != null) {
							listener.onTimeout("onTimeout");
						}
					}
				});
	}

	/**
	 * Each setter stores a value and returns this for chaining. create copies the current fields
	 * into a new Bundle, so later setter calls do not change a bundle already created. Flags that
	 * are never set stay false, and cardType and authAmount stay 0.
	 */
	public static class PBOCBuilder {
		public int cardType = 0;
		public int authAmount = 0;
		public boolean supportEC;
		public boolean supportQ;
		public boolean supportPBOCFirst;
		public boolean supportSM;
		public boolean forceQPBOC;

		public String merchantName = "Fujian LANDI Commercial Equipment Co.,Ltd";
		public String merchantId = "350003000000001";
		public String terminalId = "88888888";

		//设置联机授权的金额
		public PBOCBuilder authAmount(int num) {
			authAmount = num;
			return this;
		}

		//设置卡类型 cardType  0为接触式IC卡，1为非接式IC卡
		public PBOCBuilder cardType(int num) {
			cardType = num;
			return this;
		}

		public Bundle create() {
			Bundle b = new Bundle();
			/**** 商户配置 ****/
			b.putInt("cardType", cardType);		// cardType 0为接触式IC卡，1为非接式IC卡
			b.putInt("authAmount", authAmount);	// 授权金额
			b.putBoolean("isSupportEC", supportEC);
			b.putBoolean("isSupportQ", supportQ);
			b.putBoolean("isSupportPBOCFirst", supportPBOCFirst);
			b.putBoolean("isSupportSM", supportSM);
			b.putBoolean("isQPBOCForceOnline", forceQPBOC);

			// 商户名称
			b.putString("merchantName", merchantName);
			// 商户ID
			b.putString("merchantId", merchantId);
			// 终端ID
			b.putString("terminalId", terminalId);

			return b;
		}

		//电子现金
		public PBOCBuilder supprotEC() {
			supportEC = true;
			return this;
		}

		//电子现金的商户名称 ， 商户ID，终端ID
		public PBOCBuilder merchantName(String name) {
			merchantName = name;
			return this;
		}

		public PBOCBuilder merchantId(String id) {
			merchantId = id;
			return this;
		}

		public PBOCBuilder terminalId(String id) {
			terminalId = id;
			return this;
		}

		public PBOCBuilder supportQ() {
			supportQ = true;
			return this;
		}

		public PBOCBuilder supportPBOCFirst() {
			supportPBOCFirst = true;
			return this;
		}

		public PBOCBuilder supportSM() {
			supportSM = true;
			return this;
		}

		public PBOCBuilder forceQPBOCOnline() {
			forceQPBOC = true;
			return this;
		}
	}


}
