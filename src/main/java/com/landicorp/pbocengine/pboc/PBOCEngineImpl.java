/*
 * Connects a caller-facing PBOC engine API to a PBOCTransaction and relays the traffic between
 * them. checkCard looks for a card through the shared CardReader, and startPBOC builds and starts
 * a UnionPayPBOCTransaction that calls back into this object as its transaction handler. When a
 * callback needs a decision from the user, it stores the handler it was given in a field and
 * forwards a request to the caller's PBOCHandler; the matching import method later answers that
 * handler and clears the field. Results reach the caller as Bundles with fixed string keys, while
 * the log lines mask the PAN and hide track data. startPBOC must run before any method that reads
 * pboc or pbocHandler, because several of them use those fields directly.
 */
package com.landicorp.pbocengine.pboc;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.pbocengine.PBOCEngine;
import com.landicorp.pbocengine.data.MagCardData;
import com.landicorp.pbocengine.data.TextColor;
import com.landicorp.pbocengine.parameter.PBOCParameterManager;
import com.landicorp.pbocengine.reader.CardReader;
import com.landicorp.pbocengine.reader.TrackUtil;
import com.landicorp.pbocengine.reader.UPCardReader;
import com.landicorp.pbocengine.util.ByteUtil;
import com.landicorp.pbocengine.util.TLVData;
import com.landicorp.pbocengine.util.TLVDataList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds one transaction at a time in pboc and at most one pending handler for each kind of prompt;
 * each startPBOC call replaces the transaction object.
 */
public class PBOCEngineImpl implements PBOCEngine, PBOCTransaction.PBOCTransactionHandler {
	
	private static final String TAG = "[PBOCEngineImpl]";
	
	/**
	 * Shared reader singleton; checkCard and stopCheckCard both act on this one instance.
	 */
	private CardReader cardReader = CardReader.me();
	/**
	 * Set when a contactless card is activated in checkCard; getRFCpuCardDriver prefers it over
	 * the transaction's driver, so readUPCard can run after checkCard without a transaction.
	 */
	private RFCpuCardDriver mRfDriver;
	/**
	 * Set only by startPBOC; every transaction callback below forwards to it, so those callbacks
	 * depend on startPBOC having run first.
	 */
	private PBOCEngine.PBOCHandler pbocHandler;
	/**
	 * Current transaction; startPBOC assigns it and abortPBOC sets it back to null.
	 */
	private PBOCTransaction pboc;
	
	/**
	 * Each pending handler below is stored by the callback that prompts the caller and cleared by
	 * the matching import method, so repeating an import with nothing pending does not reach any
	 * handler.
	 */
	private PBOCTransaction.AmountInputHandler amountInputHandler;
	private PBOCTransaction.CardInfoConfirmHandler cardConfirmHandler;
	private PBOCTransaction.PinConfirmHandler pinConfirmHandler;
	private PBOCTransaction.ApplicationSelectionHandler appSelectHandler;
	private PBOCTransaction.CertInfoConfirmHandler certConfirmHandler;
	
	@Override
	public CandidateAppInfo getCandidateAppInfo() {
		// Pass-through to the current transaction, so startPBOC must have run first.
		return pboc.getCandidateAppInfo();
	}
	@Override
	public void startPBOC(int transType, Bundle args, PBOCEngine.PBOCHandler handler) {
		if(handler == null)
			throw new IllegalArgumentException("handler is null");
		
		outputText("------------------start pboc------------------");
		outputText("transType = " + transType + ", intent = " + args);
		pbocHandler = handler;
		
		// Missing keys fall back to Bundle defaults: 0 for the ints and false for the booleans, so
		// an empty Bundle starts a card type 0 run with every option off.
		int cardType = args.getInt("cardType", 0);
		int authAmount = args.getInt("authAmount");
		boolean isSupportQ = args.getBoolean("isSupportQ");
		boolean isSupportEC = args.getBoolean("isSupportEC");
		boolean isSupportPBOCFirst = args.getBoolean("isSupportPBOCFirst");
		args.getBoolean("isSupportSM");
		boolean isQPBOCForceOnline = args.getBoolean("isQPBOCForceOnline");
		String merchantName = args.getString("merchantName");
		String merchantId = args.getString("merchantId");
		String terminalId = args.getString("terminalId");
		
		// A new transaction object is created for each call, and all the setters below run before
		// the start call so that the run sees them.
		pboc = new UnionPayPBOCTransaction();
		pboc.setSupportEC(isSupportEC);
		pboc.setQPBOCForceOnline(isQPBOCForceOnline);
		pboc.setSupportEC(isSupportEC);
		pboc.setSupportPBOCFirst(isSupportPBOCFirst);
		pboc.setCardType(cardType);
		pboc.setTransType(transType);
		pboc.setTransAmount(authAmount);
		// Maps transType to a two-digit code, for example 2 gives "40" and any type not listed
		// gives "00".
		pboc.setProcCode(getProcCode(transType));
		pboc.setMerchantName(merchantName);
		pboc.setMerchantId(merchantId);
		pboc.setTerminalId(terminalId);
		// Registers this object, so prompts and results from the transaction arrive at the
		// callback methods further down.
		pboc.setTransactionHandler(this);
		
		// contactless card with qPBOC support
		if(cardType == 1 && isSupportQ) {
			// Inside the contactless qPBOC branch, transaction category 1 runs the background
			// sale; otherwise transType 12 and 13 pick their own qPBOC flows and any other type
			// falls back to the generic start.
			if(pboc.getTransCategory() == 1) {
				pboc.startQPBOCSaleInBackground();
			}
			else {
				if(transType == 12)
					pboc.startQPBOCSimple();
				else if(transType == 13)
					pboc.startQPBOCQuery();
				else
					pboc.start(cardType);
			}
		}
		else
			pboc.start(cardType);
	}
	
	@Override
	public void stopCheckCard() {
		outputText("------------------stop check card------------------");
		cardReader.stopCheckCard();
	}
	
	@Override
	public void checkCard(Bundle args, int timeout, final PBOCEngine.CheckCardListener listener) {
		if(listener == null)
			throw new IllegalArgumentException("listener is null");
		
		// Each flag defaults to true when its key is absent, so an empty Bundle searches for
		// magnetic, contact and contactless cards together.
		int cardType = CardReader.makeCardOption(
				args.getBoolean("supportMagCard", true),
				args.getBoolean("supportICCard", true),
				args.getBoolean("supportRFCard", true));
		
		outputText("-------------check card timeout(" + timeout + ")------------");
		// All three failure callbacks end in the same listener.onError, so the caller sees only
		// the code and message and not which reader failed.
		cardReader.checkCard(cardType, timeout, new CardReader.OnCheckCardListener() {
			
			@Override
			public void onRFCardFail(int errorCode, String message) {
				outputText(TextColor.RED, "-------------onRFCardFail------------");
				outputText("error = " + errorCode + ", message = " + message);
				listener.onError(errorCode, message);
			}
			
			@Override
			public void onMagCardFail(int errorCode, String message) {
				outputText(TextColor.RED, "-------------onMagCardFail-----------");
				outputText("error = " + errorCode + ", message = " + message);
				listener.onError(errorCode, message);
			}
			
			@Override
			public void onICCardFail(int errorCode, String message) {
				outputText(TextColor.RED, "-------------onICCardFail------------");
				outputText("error = " + errorCode + ", message = " + message);
				listener.onError(errorCode, message);
			}
			
			@Override
			public void onCardSwiped(MagCardData magCardData) {
				outputText(TextColor.GREEN, "-------------onCardSwiped------------");
				outputText(TextColor.GREEN, "PAN = " + maskPan(magCardData.getPAN()));
				outputText(TextColor.GREEN, "TRACK1 = " + hideValue(magCardData.getTrack1()));
				outputText(TextColor.GREEN, "TRACK2 = " + hideValue(magCardData.getTrack2()));
				outputText(TextColor.GREEN, "TRACK3 = " + hideValue(magCardData.getTrack3()));
				outputText(TextColor.GREEN, "SERVICE_CODE = " + magCardData.getServiceCode());
				outputText(TextColor.GREEN, "EXPIRED_DATE = " + hideValue(magCardData.getExpireDate()));
				// The Bundle carries the unmasked values to the listener, even though the log
				// lines above mask or hide them.
				Bundle data = new Bundle();
				data.putString("PAN", magCardData.getPAN());
				data.putString("TRACK1", magCardData.getTrack1());
				data.putString("TRACK2", magCardData.getTrack2());
				data.putString("TRACK3", magCardData.getTrack3());
				data.putString("SERVICE_CODE", magCardData.getServiceCode());
				data.putString("EXPIRED_DATE", magCardData.getExpireDate());
				listener.onCardSwiped(data);
			}
			
			@Override
			public void onCardPowerUp(int cardType, byte[] atrArray) {
				outputText(TextColor.GREEN, "-------------onCardPowerUp------------");
				// The ATR is only logged as hex; listener.onCardPowerUp receives no card data.
				outputText(TextColor.GREEN, "protocol = " + cardType + ", atr = " + ByteUtil.bytes2HexString(atrArray));
				listener.onCardPowerUp();
			}
			
			@Override
			public void onCardActivate(RFDriver rfDriver) {
				outputText(TextColor.GREEN, "-------------onCardActivate------------");
				// Kept for readUPCard; the cast throws ClassCastException if the reader passes an
				// RFDriver that is not an RFCpuCardDriver.
				mRfDriver = (RFCpuCardDriver) rfDriver;
				listener.onCardActivate();
			}
			
			@Override
			public void onTimeout() {
				outputText(TextColor.RED, "-------------onCheckCardTimeout------------");
				listener.onTimeout();
			}
		});
	}
	
	@Override
	public void abortPBOC() {
		outputText("------------------abort pboc------------------");
		// Does nothing when no transaction exists; afterwards pboc is null until the next
		// startPBOC, so methods that use pboc without a check will throw in that window.
		if(pboc != null) {
			boolean ret = pboc.abort();
			// The boolean from abort selects both the log colour and the word success or fail.
			outputText(ret ? TextColor.GREEN : TextColor.RED, "abortPBOC " + (ret ? "success" : "fail!!!"));
			pboc = null;
		}
	}
	
	@Override
	public void readUPCard(final PBOCEngine.UPCardListener listener) {
		if(listener == null)
			throw new IllegalArgumentException("listener is null");
		
        // Throws when neither an activated contactless driver nor a transaction driver is
        // available.
        if(getRFCpuCardDriver() == null)
			throw new IllegalStateException("rfDriver is null");
		
        outputText("------------------read up card------------------");
        // The anonymous reader reports back through the three overrides below; startRead begins
        // the read.
        new UPCardReader(getRFCpuCardDriver()) {
			@Override
			public void onReadError(int errorCode, String message) {
				outputText(TextColor.RED, "------------------onReadError------------------");
				outputText(TextColor.RED, "error = " + errorCode + ", message = " + message);
				listener.onError(errorCode, message);
			}
			
			@Override
			public void onServiceCrash() {
				outputText(TextColor.RED, "------------------onServiceCrash------------------");
				// A service crash reaches the caller as error code 4 with a fixed message, the
				// same path a read error takes.
				listener.onError(4, "设备服务异常");
			}
			
			@Override
			public void onDataReaded(String pan, String track2, String track3,
					byte[] cardSn, String expiredDate, TLVDataList tlvList) {
				outputText(TextColor.GREEN, "------------------onDataReaded------------------");
				outputText(TextColor.GREEN, "pan = " + maskPan(pan));
				outputText(TextColor.GREEN, "track2 = " + hideValue(track2));
				outputText(TextColor.GREEN, "track3 = " + hideValue(track3));
				outputText(TextColor.GREEN, "cardSn = " + BytesUtil.bytes2HexString(cardSn));
				outputText(TextColor.GREEN, "expiredDate = " + hideValue(expiredDate));
				outputText(TextColor.GREEN, "upcardTlv = " + hideValue(tlvList.toString()));
				
				Bundle data = new Bundle();
				data.putString("PAN", pan);
				data.putString("TRACK2", track2);
				data.putString("TRACK3", track3);
				data.putString("CARD_SN", ByteUtil.bytes2HexString(cardSn));
				data.putString("EXPIRED_DATE", expiredDate);
				// The TLV list goes to the caller in its string form, the same text that the log
				// line above hides.
				data.putString("UPCARD_TLVDATA", tlvList.toString());
				listener.onRead(data);
			}
		}.startRead();
	}
	
	@Override
	public void cardHolderValidateOfflinePin(final int leftTimes, final PBOCTransaction.PinConfirmHandler handler) {
		outputText(TextColor.BLUE, "------------------cardHolderValidateOfflinePin(" + leftTimes + ")------------------");
		// Stored so that importPin can answer; the caller is asked for an offline PIN (false)
		// together with the remaining tries.
		pinConfirmHandler = handler;
		pbocHandler.onRequestInputPIN(false, leftTimes);
	}

	@Override
	public void cardHolderValidateOnlinePin(final PBOCTransaction.PinConfirmHandler handler) {
		outputText(TextColor.BLUE, "------------------cardHolderValidateOnlinePin------------------");
		pinConfirmHandler = handler;
		// Online PIN requests always pass 0 as the tries count.
		pbocHandler.onRequestInputPIN(true, 0);
	}
	
	@Override
	public void confirmCardInfo(String cardNo, String cardSN, String expiredDate,
			PBOCTransaction.CardInfoConfirmHandler handler) {
		outputText(TextColor.BLUE, "------------------confirmCardInfo------------------");
		outputText("cardNo = " + maskPan(cardNo) + ", cardSn = " + cardSN + ", expiredDate = " + hideValue(expiredDate));
		// Track 2 is read from the transaction rather than passed in; TrackUtil derives the
		// service code from it and normalises the card sequence number.
		String track2 = pboc.getTransData("TRACK2");
		Bundle data = new Bundle();
		data.putString("PAN", cardNo);
		data.putString("TRACK2", track2);
		data.putString("CARD_SN", TrackUtil.getCardSN(cardSN));
		data.putString("SERVICE_CODE", TrackUtil.getServiceCode(track2));
		data.putString("EXPIRED_DATE", expiredDate);
		
		// Answered later by importCardConfirmResult, which either confirms or aborts the
		// transaction.
		cardConfirmHandler = handler;
		pbocHandler.onConfirmCardInfo(data);
	}

	@Override
	public void confirmCertInfo(String certType, String certInfo,
			PBOCTransaction.CertInfoConfirmHandler handler) {
		outputText(TextColor.BLUE, "------------------confirmCertInfo------------------");
		outputText("infoName = " + certType + ", info = " + hideValue(certInfo));
		// Answered later by importCertConfirmResult with confirm, cancel or notmatch.
		certConfirmHandler = handler;
		pbocHandler.onConfirmCertInfo(certType, certInfo);
	}

	@Override
	public void inputOnlineResult(Bundle data, PBOCEngine.OnlineResultHandler handler) {
		if(handler == null)
			throw new IllegalArgumentException("handler is null");
		
		outputText("------------------import online result------------------");
		outputText("isOnline = " + data.getBoolean("isOnline"));
		outputText("respCode = " + data.getString("respCode"));
		outputText("authCode = " + data.getString("authCode"));
		outputText("field55 = " + data.getString("field55"));

		// The value -1 is always overwritten by onlineDataProcess below.
		int emvResult = -1;	
		String respCode = data.getString("respCode");
		String authCode = data.getString("authCode");
		String field55 = data.getString("field55");
		
		StringBuilder onlineData = new StringBuilder();
		// With a response code present, any 8A tag is stripped from field55 first, so that the 8A
		// built on the next line is not repeated in the combined data.
		if(!TextUtils.isEmpty(respCode)) {
			if(field55 != null && !field55.isEmpty()) {
				TLVDataList tlvList = TLVDataList.fromBinary(field55);
				if(tlvList.contains("8A"))
					tlvList.remove("8A");
				field55 = tlvList.toString();
			}
			// Builds TLV tag 8A with fixed length 02, whose value is the hex of the code's GBK
			// bytes; codes A1, A3 and A7 are replaced by "05" first. Example: "00" becomes bytes
			// 0x30 0x30, giving "8A023030".
			onlineData.append("8A02" + BytesUtil.bytes2HexString(ByteUtil.toGBK(Arrays.asList(new String[]{"A1","A3","A7"}).contains(respCode) ? "05" : respCode)));
		}
		
		// Tag 89 with fixed length 06, encoded the same way: "123456" gives "8906313233343536".
		if(!TextUtils.isEmpty(authCode))
			onlineData.append("8906" + BytesUtil.bytes2HexString(ByteUtil.toGBK(authCode)));
		
		// Defaults to true when absent; true is passed to the transaction as 0x00 and false as
		// 0x01.
		boolean isOnline = data.getBoolean("isOnline", true);
		// field55 comes after 8A and 89; when respCode is empty it is appended unchanged, with any
		// 8A it holds still inside.
		if(!TextUtils.isEmpty(field55))
			onlineData.append(field55);
		
		// Passed to onlineDataProcess as an output buffer.
		StringBuilder secondAC = new StringBuilder();
		emvResult = pboc.onlineDataProcess((byte)(isOnline ? 0x00 : 0x01), (byte)0x00, onlineData.toString(), secondAC);
		
		Bundle retData = new Bundle();
		// Script results are attached whenever the transaction has them, whatever emvResult is.
		if(pboc.hasScriptResult())
			retData.putString("SCRIPT_TLV", pboc.getUploadScriptTLV());
		
		// Result 0 or 101 returns the balance with the result TLV; any other result returns the
		// result TLV with the reversal TLV.
		if(emvResult == 0 || emvResult == 101) {
			retData.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
			retData.putString("RESULT_TLV", pboc.getResultTLV());
		}
		else {
			retData.putString("RESULT_TLV", pboc.getResultTLV());
			retData.putString("REVERSAL_TLV", pboc.getReversalTLV());
		}
		
		outputText("----------------------onProccessResult-------------------");
		outputText(TextColor.GREEN, "emvResult = " + emvResult + ", retResult = " + retData);
		handler.onProccessResult(emvResult, retData);
	}

	@Override
	public void importPin(int btnCode, byte[] pinBlock) {
		outputText("------------------import pin------------------");
		outputText("option = " + btnCode + ", pin = " + (pinBlock != null ? "******" : "null"));
		if(pinConfirmHandler != null) {
			// Button code 1 confirms with the given PIN block, and any other code cancels;
			// clearing the field makes a second call do nothing.
			if(btnCode == 1)
				pinConfirmHandler.confirm(pinBlock);
			else
				pinConfirmHandler.cancel();
			pinConfirmHandler = null;
		}
	}

	@Override
	public void importCardConfirmResult(boolean blYes) {
		outputText("------------------import card confirm result(" + blYes + ")------------------");
		if(cardConfirmHandler != null) {
			// A rejection does not answer the handler: it aborts the whole transaction, which also
			// sets pboc to null.
			if(blYes)
				cardConfirmHandler.confirm();
			else
				abortPBOC();
			cardConfirmHandler = null;
		}
	}
	
	@Override
	public void importCertConfirmResult(int certConfirmResult) {
		
		outputText("------------------import cert confirm result(" + certConfirmResult + ")------------------");
		if(certConfirmHandler != null) {
			// 1 confirms, 0 cancels and 2 reports notmatch; any other value clears the handler
			// without calling it.
			switch (certConfirmResult) {
			case 1:
				certConfirmHandler.confirm();
				break;
				 
			case 0:
				certConfirmHandler.cancel();
				 
				break;
			case 2:
				certConfirmHandler.notmatch();
				break;
			default:
				break;
			 }
			certConfirmHandler = null;
		}
	}
	
	@Override
	public boolean updateAID(int operation, String aid) {
		outputText("------------------update aid------------------");
		outputText("operation = " + operation + ", aid = " + aid);
		// Operation 2 removes, 3 clears all, and any other value, unknown ones included, adds.
		switch (operation) {
		case 2:
			return PBOCParameterManager.me().removeAID(aid);
		case 3:
			return PBOCParameterManager.me().clearAID();
		}
		
		return PBOCParameterManager.me().addAID(aid);
	}

	@Override
	public boolean updateRID(int operation, String rid) {
		outputText("------------------update rid------------------");
		outputText("operation = " + operation + ", rid = " + rid);
		switch (operation) {
		case 2:
			// Same operation codes as updateAID; removal passes Integer.MIN_VALUE as the first
			// argument together with the rid.
			return PBOCParameterManager.me().removeRID(Integer.MIN_VALUE,rid);
		case 3:
			return PBOCParameterManager.me().clearRID();
		}
		
		return PBOCParameterManager.me().addRID(rid);
	}

	@Override
	public String getPBOCData(String key) {
		String ret = pboc.getTransData(key);
		// A missing value comes back as "" rather than null; pboc must be set.
		return ret == null ? "" : ret;
	}
	
	@Override
	public byte[] getCardData(String tagId) {
		return pboc.getDataFromCard(tagId);
	}

	@Override
	public String getAppTLVList(String[] tagArray) {
		outputText("------------------get app tlv list------------------");
		outputText("taglist = " + tagArray);
		// Returns "" when no transaction exists, unlike getPBOCData, which needs one.
		return pboc != null ? pboc.getAppTLVList(tagArray) : "";
	}
	
	@Override
	public void importAmount(int amount) {
		outputText("------------------import amount(" + amount + ")------------------");
		// The amount is stored on the transaction even when no request is pending; the handler is
		// finished only if requireAmount stored one.
		pboc.setTransAmount(amount);
		if(amountInputHandler != null) {
			amountInputHandler.finish();
			amountInputHandler = null;
		}
	}
	
	@Override
	public void importAppSelect(int appSelectedIndex) {
		outputText("------------------import app select(" + appSelectedIndex + ")------------------");
		if(appSelectHandler != null) {
			// A positive index is passed on unchanged, while 0 or a negative index aborts the
			// transaction.
			if(appSelectedIndex > 0)
				appSelectHandler.select(appSelectedIndex);
			else
				abortPBOC();
			appSelectHandler = null;
		}
	}
	@Override
	public void setEMVData(List<String> blockNameList) {
		outputText("------------------set emv data------------------");
		// Ignored when no transaction exists.
		if(pboc != null)
			pboc.setEMVTLVList(blockNameList);
	}
	
	/******************************************PBOCTRANSACTION IMPLEMENT************************************/
	
	@Override
	public void requireAmount(PBOCTransaction.AmountInputHandler handler) {
		outputText(TextColor.BLUE, "------------------requireAmount------------------");
		// Stored so that importAmount can finish it after the caller supplies the amount.
		amountInputHandler = handler;
		pbocHandler.onRequestAmount();
	}

	@Override
	public void onSelectApplication(List<CandidateAppInfo> appList,
			PBOCTransaction.ApplicationSelectionHandler handler) {
		outputText(TextColor.BLUE, "------------------onSelectApplication------------------");
		ArrayList<String> appNameList = new ArrayList<String>();
		// Names keep the order of appList, so the index the caller returns refers to the same
		// position in the candidate list.
		appNameList.addAll(Arrays.asList(getAppNameList(appList)));
		appSelectHandler = handler;
		pbocHandler.onSelectApplication((List<String>)appNameList);
	}

	@Override
	public void onActionAnalysisResult(int result, String field55) {
		outputText(TextColor.BLUE, "------------------onActionAnalysisResult------------------");
		outputText("acResult = " + result + ", field55 = " + field55);
		// Result 0 or 1 goes to notifyAAResult and 2 becomes an online request carrying field55;
		// any other value sends nothing to the caller.
		switch (result) {
		
		case 0:
		case 1:
			notifyAAResult(result);
			break;
		
		case 2:
			notifyOnlilneProcess(result, field55);
			break;
		}
	}
	
	@Override
	public void showDialog(String title, String message, String[] buttonArray,
			int timeout, int defaultButtonIndex, PBOCTransaction.DialogInterface handler) {
		outputText(TextColor.BLUE, "------------------showDialog------------------");
	}
	
	@Override
	public void onPBOCTransactionFinish(int result, String message) {
		outputText(TextColor.BLUE, "------------------onPBOCTransactionFinish------------------");
		outputText("result = " + result + ", message = " + message);
		// 201 asks for online processing without field55, 202 and 204 report qPBOC results with
		// card details, 9 reports the simple flow, and every other code gives an error bundle.
		switch (result) {
		
		case 201:
			notifyOnlilneProcess(result, null);
			break;
		
		case 202:
		case 204:
			notifyQPBOCResult(result, message);
			break;
			
		case 9:
			notifySimpleProcessResult(result);
			break;
		
		case 203:
		case 205:
		case 206:
		case 207:
		default:
			notifyResultError(result, message);
			break;
		}
	}
	/******************************************PRIVATE************************************/
	
	private void outputText(String msg) {
		// Uncoloured messages are logged at debug level through the BLACK case.
		outputText(TextColor.BLACK, msg);
	}
	
	private void outputText(TextColor color, String msg) {
		// The colour picks the Log level: RED is error, GREEN is info, BLUE is verbose, YELLOW is
		// warn, and BLACK or anything else is debug.
		switch (color) {
		case BLACK:
		default:
			Log.d(TAG, msg);
			break;
		 case RED:
                Log.e(TAG, msg);
                break;
            case GREEN:
                Log.i(TAG, msg);
                break;
            case BLUE:
                Log.v(TAG, msg);
                break;
            case YELLOW:
                Log.w(TAG, msg);
                break;
		}
	}
	 /**
	  * Reports qPBOC outcomes: the log masks the PAN and hides track and expiry, but the Bundle
	  * carries the raw values along with the result TLV and card organisation.
	  */
	 private void notifyQPBOCResult(int result, String message) {
	        outputText(TextColor.RED, "------------------onTransactionResult------------------");
	        outputText(TextColor.RED, "result = " + result);
	        outputText(TextColor.RED, "error = " + message);
	        outputText(TextColor.RED, "PAN = " + maskPan(pboc.getTransData("PAN")));
	        outputText(TextColor.RED, "TRACK2 = " + hideValue(pboc.getTransData("TRACK2")));
	        outputText(TextColor.RED, "CARD_SN = " + TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
	        outputText(TextColor.RED, "EXPIRED_DATE = " + hideValue(pboc.getTransData("EXPIRED_DATE")));
	        outputText(TextColor.RED, "DATE = " + pboc.getTransData("DATE"));
	        outputText(TextColor.RED, "TIME = " + pboc.getTransData("TIME"));
	        outputText(TextColor.RED, "EC_BALANCE = " + pboc.getTransData("BALANCE"));
	        outputText(TextColor.RED, "CARD_ORG = " + pboc.getCardOrg());
	        outputText(TextColor.RED, "RESULT_TLV = " + pboc.getResultTLV());

	        Bundle data = new Bundle();
	        data.putString("PBOC_ERROR", message);
	        data.putString("PAN", pboc.getTransData("PAN"));
	        data.putString("TRACK2", pboc.getTransData("TRACK2"));
	        data.putString("CARD_SN", TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
	        data.putString("EXPIRED_DATE", pboc.getTransData("EXPIRED_DATE"));
	        data.putString("DATE", pboc.getTransData("DATE"));
	        data.putString("TIME", pboc.getTransData("TIME"));
	        data.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
	        data.putString("CARD_ORG", pboc.getCardOrg());
	        data.putString("RESULT_TLV", pboc.getResultTLV());
	        pbocHandler.onTransactionResult(result, data);
	    }
	 
	 
	 /**
	  * The error bundle holds only the message and the electronic cash balance.
	  */
	 private void notifyResultError(int result, String message) {
	        outputText(TextColor.RED, "------------------onTransactionResult------------------");
	        outputText(TextColor.RED, "result = " + result);
	        outputText(TextColor.RED, "error = " + message);
	        outputText(TextColor.RED, "EC_BALANCE = " + pboc.getTransData("BALANCE"));

	        Bundle data = new Bundle();
	        data.putString("PBOC_ERROR", message);
	        data.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
	        pbocHandler.onTransactionResult(result, data);
	    }
	 
	 
	 /**
	  * Same card fields as confirmCardInfo plus balance and card organisation, with the service
	  * code derived from track 2.
	  */
	 private void notifySimpleProcessResult(int result) {
		 outputText(TextColor.GREEN, "------------------onTransactionResult------------------");
		 outputText(TextColor.GREEN, "PAN = " + maskPan(pboc.getTransData("PAN")));
		 outputText(TextColor.GREEN, "TRACK2 = " + hideValue(pboc.getTransData("TRACK2")));
		 outputText(TextColor.GREEN, "CARD_SN = " + TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
		 outputText(TextColor.GREEN, "EXPIRED_DATE = " + hideValue(pboc.getTransData("EXPIRED_DATE")));
		 outputText(TextColor.GREEN, "EC_BALANCE = " + pboc.getTransData("BALANCE"));
		 outputText(TextColor.GREEN, "CARD_ORG = " + pboc.getCardOrg());
		 
		 Bundle data = new Bundle();
		 String track2 = pboc.getTransData("TRACK2");
		 data.putString("PAN", pboc.getTransData("PAN"));
		 data.putString("TRACK2", track2);
		 data.putString("CARD_SN", TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
		 data.putString("SERVICE_CODE", TrackUtil.getServiceCode(track2));
		 data.putString("EXPIRED_DATE", pboc.getTransData("EXPIRED_DATE"));
		 data.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
		 data.putString("CARD_ORG", pboc.getCardOrg());
		 pbocHandler.onTransactionResult(result, data);
	 }
	 
	 /**
	  * AARESULT and CARD_ORG are always sent; result 201 adds transaction card data and a built
	  * ARQC TLV, while result 2 forwards field55 as the ARQC TLV.
	  */
	 private void notifyOnlilneProcess(int result, String field55) {
	        outputText(TextColor.GREEN, "------------------onRequestOnlineProcess------------------");
	        outputText(TextColor.GREEN, "result = " + result);
	        outputText(TextColor.GREEN, "field55 = " + field55);
	        Bundle data = new Bundle();
	        data.putInt("AARESULT", result);
	        data.putString("CARD_ORG", pboc.getCardOrg());
	        outputText(TextColor.GREEN, "CARD_ORG = " + pboc.getCardOrg());

	        if (result == 201) {
	           
	        	 data.putString("PAN", pboc.getTransData("PAN"));
	        	 data.putString("TRACK2", pboc.getTransData("TRACK2"));
	        	 data.putString("CARD_SN", TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
	        	 data.putString("EXPIRED_DATE", pboc.getTransData("EXPIRED_DATE"));
	        	 data.putString("DATE", pboc.getTransData("DATE"));
	        	 data.putString("TIME", pboc.getTransData("TIME"));
	        	 data.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
	            data.putString("REVERSAL_TLV", pboc.getReversalTLV());
	           
	            // ARQC_DATA from the transaction data is preferred, and getARQCTLV is the fallback
	            // when it is absent.
	            String arqcTLV = pboc.getTransData("ARQC_DATA");
	            if (arqcTLV == null)
	                arqcTLV = pboc.getARQCTLV();
	            // Extends the ARQC list with tag AC copying the value of 9F26 from the same list,
	            // 9B as two zero bytes, 9F34 as three zero bytes, 50 from the APP_LABEL hex and
	            // FF21 from the APN hex.
	            arqcTLV = arqcTLV + TLVData.fromData("AC", TLVDataList.fromBinary(arqcTLV)
	                    .getTLV("9F26").getBytesValue())
	                    + TLVData.fromData("9B", new byte[2])
	                    + TLVData.fromData("9F34", new byte[3])
	                    + TLVData.fromData("50", BytesUtil.hexString2Bytes(pboc.getTransData("APP_LABEL")))
	                    + TLVData.fromData("FF21", BytesUtil.hexString2Bytes(pboc.getTransData("APN")));
	            data.putString("ARQC_TLV", arqcTLV);

	            outputText(TextColor.GREEN, "RESULT = QPBOC_ARQC");
	            outputText(TextColor.GREEN, "PAN = " + maskPan(pboc.getTransData("PAN")));
	            outputText(TextColor.GREEN, "TRACK2 = " + hideValue(pboc.getTransData("TRACK2")));
	            outputText(TextColor.GREEN, "CARD_SN = " + TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
	            outputText(TextColor.GREEN, "EXPIRED_DATE = " + hideValue(pboc.getTransData("EXPIRED_DATE")));
	            outputText(TextColor.GREEN, "DATE = " + pboc.getTransData("DATE"));
	            outputText(TextColor.GREEN, "TIME = " + pboc.getTransData("TIME"));
	            outputText(TextColor.GREEN, "EC_BALANCE = " + pboc.getTransData("BALANCE"));
	            outputText(TextColor.GREEN, "ARQC_TLV = " + arqcTLV);
	            outputText(TextColor.GREEN, "REVERSAL_TLV = " + pboc.getReversalTLV());

	        } else if (result == 2) {
	            outputText(TextColor.GREEN, "RESULT = AARESULT_ARQC");
	            outputText(TextColor.GREEN, "PAN = " + maskPan(pboc.getTransData("PAN")));
	            outputText(TextColor.GREEN, "CARD_SN = " + TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
	            outputText(TextColor.GREEN, "ARQC_DATA = " + field55);
	            outputText(TextColor.GREEN, "REVERSAL_DATA = " + pboc.getReversalTLV());

	            data.putString("PAN", pboc.getTransData("PAN"));
	            data.putString("CARD_SN", TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));

	            data.putString("ARQC_TLV", field55);
	            data.putString("REVERSAL_TLV", pboc.getReversalTLV());
	        }

	        pbocHandler.onRequestOnlineProcess(data);
	    }
	 
	    /**
	     * Result 0 returns primary and secondary currency and balance with the result TLV, and
	     * result 1 returns only the result TLV; CARD_ORG is included in both.
	     */
	    private void notifyAAResult(int result) {
	        outputText(TextColor.RED, "------------------onTransactionResult------------------");

	        Bundle data = new Bundle();
	        data.putString("CARD_ORG", pboc.getCardOrg());
	        outputText(TextColor.GREEN, "CARD_ORG = " + pboc.getCardOrg());

	        if (result == 0) {
	            outputText(TextColor.GREEN, "result = AARESULT_TC");
	            outputText(TextColor.GREEN, "EC_CURRENCY = " + pboc.getTransData("CURRENCY"));
	            outputText(TextColor.GREEN, "EC_BALANCE = " + pboc.getTransData("BALANCE"));
	            outputText(TextColor.GREEN, "SEC_BALANCE = " + pboc.getTransData("SEC_BALANCE"));
	            outputText(TextColor.GREEN, "SEC_CURRENCY = " + pboc.getTransData("SEC_CURRENCY"));
	            outputText(TextColor.GREEN, "RESULT_TLV = " + pboc.getResultTLV());

	            data.putString("EC_CURRENCY", pboc.getTransData("CURRENCY"));
	            data.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
	            data.putString("SEC_EC_CURRENCY", pboc.getTransData("SEC_CURRENCY"));
	            data.putString("SEC_EC_BALANCE", pboc.getTransData("SEC_BALANCE"));
	            data.putString("RESULT_TLV", pboc.getResultTLV());
	        } else if (result == 1) {
	            outputText(TextColor.RED, "result = AARESULT_AAC");
	            outputText(TextColor.RED, "RESULT_TLV = " + pboc.getResultTLV());
	            data.putString("RESULT_TLV", pboc.getResultTLV());
	        }

	        pbocHandler.onTransactionResult(result, data);
	    }
	
	/**
	 * Maps transaction types to two-digit codes; 2 gives "40", 11 gives "20", and any type not
	 * listed gives "00".
	 */
	private static String getProcCode(int transType) {
        switch (transType) {
            case 2:
                return "40";
            case 3:
                return "60";
            case 4:
                return "62";
            case 5:
                return "63";
            case 6:
                return "17";
            case 9:
                return "31";
            case 10:
                return "03";
            case 11:
                return "20";
            default:
                return "00";
        }
    }
	
	/**
	 * For each candidate, the GBK-decoded APN is used when it is non-empty, starts with a non-zero
	 * byte and getIssCTIndexFlag() is 1; otherwise the GBK label is used if non-empty with a
	 * non-zero first byte; otherwise the AID as hex. If decoding fails, that entry stays null.
	 */
	private static String[] getAppNameList(List<CandidateAppInfo> appList) {
        String[] appNameList = new String[appList.size()];
        CandidateAppInfo appInfo;
        for (int i = 0; i < appList.size(); i++) {
            appInfo = appList.get(i);
            try {
                if (appInfo.getAPN().length > 0
                        && appInfo.getAPN()[0] != 0
                        && appInfo.getIssCTIndexFlag() == 1) {
                    appNameList[i] = new String(appInfo.getAPN(), "GBK");
                } else if (appInfo.getAppLabel().length > 0
                        && appInfo.getAppLabel()[0] != 0) {
                    appNameList[i] = new String(appInfo.getAppLabel(), "GBK");
                } else {
                    appNameList[i] = BytesUtil.bytes2HexString(appInfo.getAID());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return appNameList;
    }
	
	/**
	 * Keeps only the last four characters: null gives "null", "1234" gives "****", and
	 * "6222000011112222" gives "****2222".
	 */
	private static String maskPan(String pan) {
		if (pan == null)
			return "null";
		if (pan.length() <= 4)
			return "****";
		return "****" + pan.substring(pan.length() - 4);
	}
	
	/**
	 * Reveals only whether a value is null; any non-null value, empty included, prints as six
	 * asterisks.
	 */
	private static String hideValue(String value) {
		return value == null ? "null" : "******";
	}
	
	private RFCpuCardDriver getRFCpuCardDriver() {
		// Prefers the driver from an activated contactless card, then the transaction's driver,
		// and returns null when neither exists.
		return 	mRfDriver != null ? mRfDriver : pboc != null ?  pboc.getCardDriver() :  null;
	}

}
