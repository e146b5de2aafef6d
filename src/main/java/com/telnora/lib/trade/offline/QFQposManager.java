/*
 * Runs one card-reader transaction over Bluetooth and forwards its outcome to an
 * OffinePOSCallback. startQPOSTask connects to the reader and asks for its id. If the reader
 * differs from the last activated one, it is first activated, and possibly re-keyed, over the
 * network, then reconnected. The reader's callbacks then feed card data through handleCardData
 * into the shared CyrabexManager.tradeInfo, which the network tasks send. The server's answer is
 * mapped into transactionResult and returned to the reader, whose batch or reversal data finally
 * trigger a notice or a reversal.
 */
package com.telnora.lib.trade.offline;

import android.content.Context;
import android.text.TextUtils;

import com.dspread.xpos.QPOSService;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.QFUpdateTCKInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.net.AsyncTaskExecutors;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.qpos.QFQposService;
import com.telnora.lib.trade.offline.qpos.TransactionResult;
import com.telnora.lib.trade.offline.task.NetActiveTask;
import com.telnora.lib.trade.offline.task.NetGetBalanceTask;
import com.telnora.lib.trade.offline.task.NetICNoticeTask;
import com.telnora.lib.trade.offline.task.NetRefundTask;
import com.telnora.lib.trade.offline.task.NetReversalTask;
import com.telnora.lib.trade.offline.task.NetTradeTask;
import com.telnora.lib.trade.offline.task.NetUpdateTCKTask;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Timer;

/**
 * One instance serves a single trade: its fields carry state from one reader callback to the next.
 * The instance must be registered with initListener, which startQPOSTask does, before any of the
 * overridden callbacks can run.
 */
public class QFQposManager extends QFQposService {
	private String txAmount;
	private String localMac;
	private String posId;
	private String pinBlock;
	private String clientNum;
	private String txTime;
	private String originIccData;
	private String originClisn;
	private String originSyssn;
	private TransactionResult transactionResult;
	private String iccData;
	private String iccCondCode;
	private int cardSeqNo;
	/**
	 * A background thread in awaitOnlineResult polls this flag while network callbacks set it, so
	 * volatile is needed for the loop to see the write.
	 */
	private volatile boolean tradeFinished = false;
	/**
	 * Set only by onRequestOnlineProcess. While true, the trade and refund response handlers store
	 * a result for the waiting thread instead of notifying the caller directly.
	 */
	private boolean onlineProcessing = false;
	private String macBlock;
	private String trackBlock;
	private OffinePOSCallback callback;
	private Context context;
	private QPOSService posService;
	private int tradeMode;
	private String psamId;
	private String keyVersion = "";
	private String requestData;
	/**
	 * Stays null until a network request creates it, and notifyTradeResult does nothing while it
	 * is null.
	 */
	private ResultInfo resultInfo = null;
	private Timer timer = new Timer();
	private boolean verified = false;
	/**
	 * Once cancelTimer has run, most failure paths before verification return without calling the
	 * callback, so at most one such failure is reported.
	 */
	private boolean timerCancelled = false;
	/**
	 * Counts down on each failed reversal that is not answered with 5003. A retry is only made
	 * while it stays above zero.
	 */
	private int reversalCount = BaseData.REVERSAL_TIMES;

	/**
	 * Captures the amount from CyrabexManager.tradeInfo once. Later changes to that object do not
	 * affect the amount sent to the reader.
	 */
	public QFQposManager(Context context, int tradeMode, String macAddress, OffinePOSCallback callback) {
		T.d("QFQposManager", "QFQposManager: ");
		this.callback = callback;
		this.context = context;
		this.tradeMode = tradeMode;
		this.txAmount = CyrabexManager.tradeInfo.getTxamt();
		this.localMac = macAddress;
		resetData();
	}

	/**
	 * 创建连接后设备激活校验
	 * 
	 * @param posid
	 * @param psamID
	 */
	private void activateDevice(final String posid, final String psamID) {
		// When need_update is "0", the returned TCK is stored and the reader is reconnected. When
		// it is "1", a work-key update is fetched first. Any other value takes neither branch.
		new NetActiveTask(context, posid, psamID).execute(new NetRequestCallback<QFActiveInfo>() {

			@Override
			public void onSuccess(QFActiveInfo data) {
				CyrabexManager.deviceMac = localMac;
				CyrabexManager.dataEngine.setTerminalId(posid);
				if (data.getNeed_update().equals("0")) {
					verified = true;
					cancelTimer();
					QFUtils.getRightTCK(posid, data.getTck());
					// Disconnecting and then calling startQPOSTask restarts the connection. On the
					// new connection deviceMac already equals localMac, so onQposIdResult goes
					// straight to setPreAmount.
					posService.resetPosStatus();
					posService.disconnectBT();
					startQPOSTask();
				} else if (data.getNeed_update().equals("1")) {
					updateWorkKey(posid, psamID);
				}
			}

			@Override
			public void onFailure(String code, String msg) {
				// A failure that arrives after the timer was cancelled is dropped, so the caller
				// does not get a second failure.
				if (timerCancelled) {
					return;
				}
				cancelTimer();
				callback.onFailure(code, msg, null);
			}
		});
	}

	/**
	 * Repeat calls do nothing because timer is nulled. timerCancelled is set before cancel so
	 * later callbacks see it.
	 */
	private void cancelTimer() {
		if (null != timer) {
			timerCancelled = true;
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 处理冲正数据, 消费和撤销交易成功时会自动冲正
	 * 
	 * @param batchData
	 */
	private void handleReversalData(String batchData) {
		// Only trade modes 1 and 2 use reversal data. A reversal is sent only when
		// transactionResult holds 0, and any other result is reported through notifyTradeResult.
		switch (tradeMode) {
		case 1:
		case 2:

			if (transactionResult.getResult() == 0) {
				CyrabexManager.iccdata = batchData;
				doReversal();
			} else {
				notifyTradeResult();
			}
			break;
		default:
			break;
		}
	}

	/**
	 *
	 * 处理批处理数据, 消费和撤销会发送批处理.
	 * 
	 * @param batchData
	 */
	private void handleBatchData(String batchData) {
		// The result goes to the caller before any notice is sent. The ICC notice follows only
		// when the result is 0, isNeedIccNotify is set and the reader reports issuer script
		// results.
		switch (tradeMode) {
		case 1:
		case 2:
			notifyTradeResult();

			if (transactionResult.getResult() == 0) {
				if (CyrabexManager.isNeedIccNotify) {
					if (posService.isIssScriptRes()) {
						CyrabexManager.iccdata = batchData;
						sendIccNotice();
					}
				}
			}
			break;
		case 3:
			break;
		default:
			break;
		}
	}

	/**
	 * 查询余额
	 */
	private void queryBalance() {
		// A fresh ResultInfo is filled from the response on success, or holds only the code and
		// message on failure. Both paths report through notifyTradeResult.
		resultInfo = new ResultInfo();
		callback.onDoing("查询中，请稍后...");
		new NetGetBalanceTask(context, new NetRequestCallback<QFBalanceInfo>() {

			@Override
			public void onSuccess(QFBalanceInfo response) {

				resultInfo.setBusicd(response.getBusicd());
				resultInfo.setRespcd(response.getRespcd());
				resultInfo.setRespMsg(response.getResperr());
				resultInfo.setMerchant(response.getMchntnm());
				resultInfo.setTxamt(response.getTxamt());
				resultInfo.setSyssn(response.getSyssn());
				resultInfo.setTxdtm(response.getTxdtm());
				resultInfo.setClisn(response.getClisn());
				resultInfo.setUserid(response.getUserid());
				resultInfo.setTerminalid(response.getTerminalid());
				notifyTradeResult();
			}

			@Override
			public void onFailure(String code, String msg) {
				resultInfo.setRespcd(code);
				resultInfo.setRespMsg(msg);
				notifyTradeResult();
			}
		}).execute();
	}

	/**
	 * 处理刷卡后拿到的参数
	 * 
	 * @param result
	 */
	private void handleCardData(Hashtable<String, String> result) {
		// Fills the shared tradeInfo from the card data and then, depending on tradeMode, asks for
		// a signature before a trade or refund, or queries the balance straight away.
		trackBlock = result.get("trackblock");
		macBlock = result.get("macblock");
		pinBlock = result.get("pinblock");

		String cardSequenceNum = result.get("cardSquNo");
		String cardSquNo = null;
		// A missing or non-numeric "cardSquNo" makes parseInt throw (Integer.parseInt(null) also
		// throws NumberFormatException). cardSquNo then stays null and is stored that way.
		try {
			cardSeqNo = Integer.parseInt(cardSequenceNum);
			cardSquNo = QFUtils.frontZeroFill(cardSeqNo, 3);

		} catch (Exception e) {
			e.printStackTrace();
		}
		iccData = result.get("iccdata");
		iccCondCode = "0";

		// Network tasks read these values from the shared tradeInfo, so they must be written
		// before doTrade, doRefund or queryBalance runs.
		CyrabexManager.tradeInfo.setTrackData(trackBlock);
		CyrabexManager.tradeInfo.setPsamID(psamId);
		CyrabexManager.tradeInfo.setTerminalID(posId);
		CyrabexManager.tradeInfo.setMacString(macBlock);
		CyrabexManager.tradeInfo.setTxamt(txAmount);
		CyrabexManager.tradeInfo.setClisn(clientNum);
		CyrabexManager.tradeInfo.setTxdtm(txTime);
		CyrabexManager.tradeInfo.setCardseqnum(cardSquNo);
		CyrabexManager.tradeInfo.setIccdata(iccData);
		CyrabexManager.tradeInfo.setIcccondcode(iccCondCode);
		CyrabexManager.tradeInfo.setPinBlock(pinBlock);

		switch (tradeMode) {
		case 1:
			callback.waitingUserSignature(new OffineSignatureCallBack() {

				@Override
				public void setSignature(String signatureHexString) {
					CyrabexManager.tradeInfo.setSignature(signatureHexString);
					doTrade();
				}
			});
			break;
		case 2:
			callback.waitingUserSignature(new OffineSignatureCallBack() {

				@Override
				public void setSignature(String signatureHexString) {
					CyrabexManager.tradeInfo.setSignature(signatureHexString);
					doRefund();
				}
			});
			break;
		case 3:
			queryBalance();
			break;
		default:
			break;
		}

	}

	/**
	 * Sends the clisn, syssn and ICC data saved from the last trade or refund response in place of
	 * the current ones.
	 */
	private void sendIccNotice() {
		NetICNoticeTask task = new NetICNoticeTask(context);
		CyrabexManager.tradeInfo.setOriginClisn(originClisn);
		CyrabexManager.tradeInfo.setOriginSyssn(originSyssn);
		CyrabexManager.tradeInfo.setIccdata(originIccData);
		task.setNeweParams(CyrabexManager.tradeInfo);
		task.execute();
	}

	private boolean isDeviceMacChanged() {

		// Throws if deviceMac is null.
		return !CyrabexManager.deviceMac.equals(localMac);
	}

	/**
	 * Builds a ResultInfo from the refund response and keeps its clisn, iccdata and syssn for a
	 * later notice or reversal. The two reversal callbacks do nothing here.
	 */
	private void doRefund() {
		callback.onDoing("撤销中，请稍后...");
		resultInfo = new ResultInfo();

		new NetRefundTask(context, new NetTradeCallback() {

			@Override
			public void reversalFailure(String errorCode, String errorMsg) {
			}

			@Override
			public void reversalSuccess(QFBlueReversalInfo reversalInfo) {
			}

			@Override
			public void onResponse(QFQposTradeResultInfo info) {
				resultInfo.setBusicd(info.getBusicd());
				resultInfo.setRespcd(info.getRespcd());
				resultInfo.setRespMsg(info.getResperr());
				resultInfo.setMerchant(info.getMchntnm());
				resultInfo.setTxamt(info.getTxamt());
				resultInfo.setSyssn(info.getSyssn());
				resultInfo.setTxdtm(info.getTxdtm());
				resultInfo.setClisn(info.getClisn());
				resultInfo.setUserid(info.getUserid());
				resultInfo.setTerminalid(info.getTerminalid());

				originClisn = info.getClisn();
				originIccData = info.getIccdata();
				originSyssn = info.getSyssn();

				// On the swipe path onlineProcessing is false and the caller is told at once. On
				// the chip path the waiting thread in awaitOnlineResult reports instead.
				if (!onlineProcessing) {
					notifyTradeResult();
				} else {
					// Maps respcd to the reader result: "0000" gives 0, "5003" gives 2, and
					// anything else, including an empty string, gives 1.
					String respcd = info.getRespcd();
					if (respcd.equals("0000")) {
						transactionResult.setResult(0);
					} else if (respcd.equals("5003")) {
						transactionResult.setResult(2);
					} else {
						transactionResult.setResult(1);
					}
					tradeFinished = true;
				}
			}
		}).execute();
	}

	/**
	 * Gets the SDK's Bluetooth instance and clears the flags that track the online step for this
	 * trade.
	 */
	private void resetData() {
		T.d("QFQposManager", "resetData");
		posService = QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH_2Mode);
		transactionResult = new TransactionResult();
		tradeFinished = false;
		onlineProcessing = false;

	}

	/**
	 * Fills in clisn and txdtm from this trade when the server response left them null, so the
	 * caller always gets both.
	 */
	private void notifyTradeResult() {
		if (resultInfo != null) {
			if (null == resultInfo.getClisn()) {
				resultInfo.setClisn(clientNum);
			}
			if (null == resultInfo.getTxdtm()) {
				resultInfo.setTxdtm(txTime);
			}
			callback.onResponse(resultInfo);
		}
	}

	/**
	 * Copies the saved origin fields into tradeInfo, then sends a reversal. Its trxcd is 1 for
	 * mode 1, 2 for mode 2, and 0 otherwise.
	 */
	private void doReversal() {
		CyrabexManager.tradeInfo.setOriginClisn(originClisn);
		CyrabexManager.tradeInfo.setOriginSyssn(originSyssn);
		CyrabexManager.tradeInfo.setIccdata(originIccData);
		int trxcd = 0;
		switch (tradeMode) {
		case 1:
			trxcd = 1;
			break;
		case 2:
			trxcd = 2;
			break;

		default:
			break;
		}
		NetReversalTask task = new NetReversalTask(context, trxcd, new NetRequestCallback<QFBlueReversalInfo>() {

			@Override
			public void onSuccess(QFBlueReversalInfo data) {
				resultInfo = new ResultInfo();
				resultInfo.setTxdtm(txTime);
				resultInfo.setClisn(clientNum);
				// Even a successful reversal is reported through onFailure with code 20000 and the
				// server's message.
				callback.onFailure("20000", data.getResperr(), resultInfo);
			}

			@Override
			public void onFailure(String code, String msg) {
				if (code.equals("5003")) {
					resultInfo = new ResultInfo();
					resultInfo.setTxdtm(txTime);
					resultInfo.setClisn(clientNum);
					callback.onFailure(code, msg, resultInfo);
				} else {
					// Example: if REVERSAL_TIMES were 3, failures would leave 2 and then 1, each
					// time retrying a listed code, and the third failure would reach 0 and be
					// reported.
					reversalCount--;
					if (reversalCount > 0) {
						// Only these four codes, or any code three characters long, are retried.
						// Other codes are reported at once.
						if (code.equals("1101") || code.equals("2003") || code.equals("2004") || code.equals("2101") || code.length() == 3) {
							doReversal();
						} else {
							resultInfo = new ResultInfo();
							resultInfo.setTxdtm(txTime);
							resultInfo.setClisn(clientNum);
							callback.onFailure(code, msg, resultInfo);
						}
					} else {
						resultInfo = new ResultInfo();
						resultInfo.setTxdtm(txTime);
						resultInfo.setClisn(clientNum);
						callback.onFailure(code, msg, resultInfo);
					}
				}
			}
		});

		// Parameters are taken from tradeInfo as it stands when this line runs, after the origin
		// fields were copied above.
		task.setNewParams(CyrabexManager.tradeInfo);
		task.execute();
	}

	/**
	 * Same flow as doRefund, but sends the trade request. It is started after the signature
	 * arrives from either handleCardData or onRequestCalculateMac.
	 */
	private void doTrade() {
		callback.onDoing("交易中，请稍后...");
		resultInfo = new ResultInfo();
		new NetTradeTask(context, new NetTradeCallback() {

			@Override
			public void reversalFailure(String errorCode, String errorMsg) {

			}

			@Override
			public void reversalSuccess(QFBlueReversalInfo reversalInfo) {
			}

			@Override
			public void onResponse(QFQposTradeResultInfo info) {
				resultInfo.setBusicd(info.getBusicd());
				resultInfo.setRespcd(info.getRespcd());
				resultInfo.setRespMsg(info.getResperr());
				resultInfo.setMerchant(info.getMchntnm());
				resultInfo.setTxamt(info.getTxamt());
				resultInfo.setSyssn(info.getSyssn());
				resultInfo.setTxdtm(info.getTxdtm());
				resultInfo.setClisn(info.getClisn());
				resultInfo.setUserid(info.getUserid());
				resultInfo.setTerminalid(info.getTerminalid());

				originClisn = info.getClisn();
				originIccData = info.getIccdata();
				originSyssn = info.getSyssn();

				if (!onlineProcessing) {
					notifyTradeResult();
				} else {
					String respcd = info.getRespcd();
					if (respcd.equals("0000")) {
						transactionResult.setResult(0);
					} else if (respcd.equals("5003")) {
						transactionResult.setResult(2);
					} else {
						transactionResult.setResult(1);
					}
					tradeFinished = true;
				}
			}
		}).execute();
	}

	/**
	 * On success the server's digital envelope is passed to the reader. The reader answers through
	 * onRequestUpdateWorkKeyResult, which stores keyVersion and reconnects.
	 */
	private void updateWorkKey(final String posid, String psamID) {
		new NetUpdateTCKTask(context, posid, psamID, BaseData.appid).execute(new NetRequestCallback<QFUpdateTCKInfo>() {

			@Override
			public void onSuccess(QFUpdateTCKInfo data) {
				verified = true;
				// verified is set before cancelTimer, so later reader errors are reported even
				// though timerCancelled becomes true.
				cancelTimer();
				CyrabexManager.deviceMac = localMac;
				QFUtils.getRightTCK(posId, data.getTck());
				keyVersion = data.getKey_version();
				String digital_envelope = data.getDigital_envelope();
				posService.udpateWorkKey(digital_envelope);
			}

			@Override
			public void onFailure(String code, String msg) {
				if (timerCancelled) {
					return;
				}
				cancelTimer();
				callback.onFailure(code, msg, null);
			}
		});

	}

	/**
	 * A separate thread polls tradeFinished every 500 ms until a network response sets it. Then it
	 * answers the device's online request. onRequestOnlineProcess clears the flag before the card
	 * data is handled, so only a response to this request ends the wait.
	 */
	private void awaitOnlineResult() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (tradeFinished != true) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Mode 3 gets a fixed answer string. Modes 1 and 2 either send the server ICC data
				// via sendOnlineResult or notify the caller and send null.
				switch (tradeMode) {
				case 1:
				case 2:
					if (CyrabexManager.isNeedIccNotify) {
						sendOnlineResult();
					} else {
						notifyTradeResult();
						if (transactionResult.getResult() == 1) {
							posService.sendOnlineProcessResult(null);
						} else if (transactionResult.getResult() == 0) {
							posService.sendOnlineProcessResult(null);
						} else {
							posService.sendOnlineProcessResult(null);
						}

					}
					break;
				case 3:
					posService.sendOnlineProcessResult("8A023030");
					break;
				default:
					break;
				}
			}
		}).start();
	}

	/**
	 * Results 0 and 1 prepend different fixed strings to the ICC data saved from the response.
	 * Result 2 notifies the caller first and sends null. Any other value sends nothing.
	 */
	private void sendOnlineResult() {
		if (transactionResult.getResult() == 0) {
			posService.sendOnlineProcessResult(("8A023030" + originIccData).trim());
		} else if (transactionResult.getResult() == 1) {
			posService.sendOnlineProcessResult(("8A023035" + originIccData).trim());
		} else if (transactionResult.getResult() == 2) {
			notifyTradeResult();
			posService.sendOnlineProcessResult(null);
		}
	}

	/**
	 * Parses the hex string from onRequestOnlineProcess into a map of named fields. It walks one
	 * offset through the bytes, and each field is checked by checkRange before it is copied. Any
	 * overrun, or a negative length, throws IllegalArgumentException.
	 */
	public Hashtable<String, String> anlysData(String data) {
		T.d("QFQposManager", "anlysData");
		byte[] value = QFUtils.hexStringToByte(data);
		int offset = 0;
		checkRange(value, offset, 2);
		// The first two bytes give the ICC data length, converted by QFUtils.byteArrayToInt. The
		// offset moves past them as they are read.
		byte[] iccDataLen = {value[offset++], value[offset++]};
		int iccDataLenInt = QFUtils.byteArrayToInt(iccDataLen);
		checkRange(value, offset, iccDataLenInt);
		byte[] iccDataByte = new byte[iccDataLenInt];
		System.arraycopy(value, offset, iccDataByte, 0, iccDataByte.length);
		String iccdata = QFUtils.byteArray2Hex(iccDataByte);

		offset += iccDataByte.length;

		// The skipped bytes are not checked here, but the next checkRange fails if they run past
		// the end.
		offset += 2;// 跳过2字节

		checkRange(value, offset, 1);
		byte[] trackDataLen = {value[offset++]};
		int trackDataLenint = QFUtils.byteArrayToInt(trackDataLen);
		checkRange(value, offset, trackDataLenint);
		// The copy starts one byte back, so trackblock keeps its length byte. A length of 16
		// yields 17 bytes, and its bound matches the check on the line before.
		byte[] trackDatebyte = new byte[trackDataLenint + 1];
		System.arraycopy(value, offset - 1, trackDatebyte, 0, trackDatebyte.length);
		String trackblock = QFUtils.byteArray2Hex(trackDatebyte);
		offset += trackDataLenint;

		// parse pinblock
		byte[] ppinLength = new byte[12];
		// The PIN, PSAM id, POS id and MAC blocks are fixed at 12, 8, 10 and 8 bytes, 38 in all,
		// each kept as hex.
		checkRange(value, offset, ppinLength.length);
		System.arraycopy(value, offset, ppinLength, 0, ppinLength.length);
		String pinblock = QFUtils.byteArray2Hex(ppinLength);
		offset += ppinLength.length;

		// parse PSAMID
		byte[] psamId = new byte[8];
		checkRange(value, offset, psamId.length);
		System.arraycopy(value, offset, psamId, 0, psamId.length);
		String psamid = QFUtils.byteArray2Hex(psamId);
		offset += psamId.length;

		// parse PosID
		byte[] posId = new byte[10];
		checkRange(value, offset, posId.length);
		System.arraycopy(value, offset, posId, 0, posId.length);
		String posid = QFUtils.byteArray2Hex(posId);
		offset += posId.length;

		// parse macblock
		byte[] macLen = new byte[8];
		checkRange(value, offset, macLen.length);
		System.arraycopy(value, offset, macLen, 0, macLen.length);
		String macblock = QFUtils.byteArray2Hex(macLen);
		offset += macLen.length;

		// parse info
		checkRange(value, offset, 1);
		byte[] formatIDLen = {value[offset++]};
		int formatIDLenInt = QFUtils.byteArrayToInt(formatIDLen);
		checkRange(value, offset, formatIDLenInt);
		byte[] formatIDByte = new byte[formatIDLenInt];
		System.arraycopy(value, offset, formatIDByte, 0, formatIDByte.length);
		T.d("QFQposManager", "test8");
		// These text fields are decoded with the platform default charset, not as hex.
		String formatID = new String(formatIDByte);
		offset += formatIDByte.length;

		checkRange(value, offset, 1);
		byte[] maskedPANLen = {value[offset++]};
		int maskedLenint = QFUtils.byteArrayToInt(maskedPANLen);
		checkRange(value, offset, maskedLenint);
		byte[] maskedPANByte = new byte[maskedLenint];
		T.d("QFQposManager", "test9");
		System.arraycopy(value, offset, maskedPANByte, 0, maskedPANByte.length);
		String maskedPAN = new String(maskedPANByte);
		offset += maskedPANByte.length;

		checkRange(value, offset, 1);
		byte[] expiryDateLen = {value[offset++]};
		int expiryDateint = QFUtils.byteArrayToInt(expiryDateLen);

		checkRange(value, offset, expiryDateint);
		byte[] expiryDateByte = new byte[expiryDateint];
		System.arraycopy(value, offset, expiryDateByte, 0, expiryDateByte.length);
		String expiryDate = new String(expiryDateByte);
		offset += expiryDateByte.length;

		T.d("QFQposManager", "test10");
		checkRange(value, offset, 1);
		byte[] serviceCodeLen = {value[offset++]};
		int serviceCodeLenint = QFUtils.byteArrayToInt(serviceCodeLen);
		checkRange(value, offset, serviceCodeLenint);
		byte[] serviceCodeByte = new byte[serviceCodeLenint];
		System.arraycopy(value, offset, serviceCodeByte, 0, serviceCodeByte.length);
		String serviceCode = new String(serviceCodeByte);
		offset += serviceCodeByte.length;
		T.d("QFQposManager", "test11");
		checkRange(value, offset, 1);
		byte[] cardholderNameLen = {value[offset++]};
		int cardholderNameLenint = QFUtils.byteArrayToInt(cardholderNameLen);
		checkRange(value, offset, cardholderNameLenint);
		byte[] cardholderNameByte = new byte[cardholderNameLenint];
		T.d("QFQposManager", "test12");
		System.arraycopy(value, offset, cardholderNameByte, 0, cardholderNameByte.length);
		String cardholderName = new String(cardholderNameByte);
		offset += cardholderNameByte.length;
		// Like the earlier skip, these 8 bytes are only bounded by the following check.
		offset += 8;// skip 8 bytes

		checkRange(value, offset, 1);
		// The length is a signed byte. A value above 127 is negative and is rejected by checkRange
		// before the array is created. The offset is not advanced because this is the last field
		// read.
		byte cardSquNoLen = value[offset];
		T.d("QFQposManager", "cardSquNoLen:" + cardSquNoLen);
		checkRange(value, offset + 1, cardSquNoLen);
		byte[] cardSquNoByte = new byte[cardSquNoLen];
		System.arraycopy(value, offset + 1, cardSquNoByte, 0, cardSquNoByte.length);
		String cardSquNo = QFUtils.byteArray2Hex(cardSquNoByte);
		Hashtable<String, String> anlysEmvIccDataTable = new Hashtable<>();
		anlysEmvIccDataTable.put("formatID", formatID);
		anlysEmvIccDataTable.put("maskedPAN", maskedPAN);
		anlysEmvIccDataTable.put("expiryDate", expiryDate);
		anlysEmvIccDataTable.put("cardholderName", cardholderName);
		anlysEmvIccDataTable.put("serviceCode", serviceCode);
		anlysEmvIccDataTable.put("trackblock", trackblock);
		anlysEmvIccDataTable.put("psamId", psamid);
		anlysEmvIccDataTable.put("posId", posid);
		anlysEmvIccDataTable.put("pinblock", pinblock);
		anlysEmvIccDataTable.put("macblock", macblock);
		anlysEmvIccDataTable.put("iccdata", iccdata);
		anlysEmvIccDataTable.put("cardSquNo", cardSquNo);
		return anlysEmvIccDataTable;
	}

	/**
	 * Rejects reads past the end. For example, with a 10-byte array, offset 8 and length 3, 8 > 10
	 * - 3 fails. Writing it as a subtraction avoids int overflow from adding offset and length.
	 */
	private static void checkRange(byte[] value, int offset, int length) {
		if (value == null || length < 0 || offset < 0 || offset > value.length - length) {
			throw new IllegalArgumentException("malformed card data");
		}
	}

	@Override
	public void onBluetoothBondFailed() {
		T.e("QFQposManager", "onBluetoothBondFailed ");
		if (timerCancelled) {
			return;
		}
		cancelTimer();
		callback.onFailure("10001", "连接失败，请重试", null);
	}

	@Override
	public void onBluetoothBondTimeout() {
		T.v("QFQposManager", "onBluetoothBondTimeout");
		cancelTimer();
		callback.onFailure("10003", "请把QPOS开机后重试", null);
	}

	@Override
	public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {

		T.v("QFQposManager", "tag" + "----------------------------> onDoTradeResult");

		T.i("ReaderActivity", "onDoTradeResult:" + result);
		// A chip card starts the EMV flow, which later reaches onRequestOnlineProcess. A magnetic
		// swipe hands decodeData straight to handleCardData. The NONE, BAD_SWIPE and NO_RESPONSE
		// results are only logged.
		if (result == QPOSService.DoTradeResult.NONE) {
			T.d("QFQposManager", "DoTradeResult.NONE");
		} else if (result == QPOSService.DoTradeResult.ICC) {
			Constant.CARD_TYPE = 1;
			posService.doEmvApp(QPOSService.EmvOption.START);
		} else if (result == QPOSService.DoTradeResult.NOT_ICC) {
			callback.onFailure("10006", "芯片卡读取失败，请重试", null);
		} else if (result == QPOSService.DoTradeResult.BAD_SWIPE) {
			T.d("QFQposManager", "DoTradeResult.BAD_SWIPE");
		} else if (result == QPOSService.DoTradeResult.MCR) {
			Constant.CARD_TYPE = 2;
			handleCardData(decodeData);

		} else if (result == QPOSService.DoTradeResult.NO_RESPONSE) {
			T.d("QFQposManager", "DoTradeResult.NO_RESPONSE");
		}

	}

	@Override
	public void onError(QPOSService.Error errorState) {
		T.v("QFQposManager", "onError");

		// Once verified, errors are always reported. Before that, a cancelled timer silences them.
		// A timeout after the server answer is ignored, and one before it also resets and
		// disconnects the reader.
		if (errorState == QPOSService.Error.TIMEOUT) {
			if (!tradeFinished) {
				if (verified) {
					callback.onFailure("10007", "刷卡器超时，请重试", null);
					T.d("QFQposManager", "MSG_READER_TIMEOUT");
					if (null != posService) {
						posService.resetPosStatus();
						posService.disconnectBT();
					}
				} else {
					if (timerCancelled) {
						return;
					}
					callback.onFailure("10007", "刷卡器超时，请重试", null);
					T.d("QFQposManager", "MSG_READER_TIMEOUT");
					if (null != posService) {
						posService.resetPosStatus();
						posService.disconnectBT();
					}
				}
			}
		} else if (errorState == QPOSService.Error.MAC_ERROR) {
			// Asking for the id again re-enters onQposIdResult, which restarts the checks and the
			// trade.
			posService.getQposId();

		} else if (errorState == QPOSService.Error.DEVICE_BUSY) {
			if (verified) {
				callback.onFailure("10010", "请把QPOS开机后重试", null);
			} else {
				if (timerCancelled) {
					return;
				}
				callback.onFailure("10010", "请把QPOS开机后重试", null);
			}
		} else if (errorState == QPOSService.Error.UNKNOWN) {
			if (verified) {
				callback.onFailure("10010", "请把QPOS开机后重试", null);
			} else {
				if (timerCancelled) {
					return;
				}
				callback.onFailure("10010", "请把QPOS开机后重试", null);
			}
		} else if (errorState == QPOSService.Error.CMD_TIMEOUT) {
			if (verified) {
				callback.onFailure("10007", "刷卡器超时，请重试 ", null);
			} else {
				if (timerCancelled) {
					return;
				}
				callback.onFailure("10007", "刷卡器超时，请重试 ", null);
			}
		}
	}

	@Override
	public void onQposIdResult(Hashtable<String, String> posIdTable) {
		T.d("QFQposManager", "onQposIdResult");
		// Missing entries become empty strings, so the checks below never see null.
		posId = posIdTable.get("posId") == null ? "" : posIdTable.get("posId");
		psamId = posIdTable.get("psamId") != null ? posIdTable.get("psamId") : "";
		T.v("QFQposManager", "tmlid: " + posId);
		T.v("QFQposManager", "psamID: " + psamId);
		// Only an 8-character psamId is converted through bcd2String, using its default-charset
		// bytes.
		if (!TextUtils.isEmpty(psamId) && psamId.length() == 8) {
			psamId = QFUtils.bcd2String(psamId.getBytes());
		}

		// Processing continues only when QFUtils.isTidIllegal returns true for this id.
		if (!QFUtils.isTidIllegal(posId)) {
			return;
		}

		// CyrabexManager.deviceMac must be non-null here. A reader other than the last activated one
		// has to be activated before any trade.
		if (isDeviceMacChanged()) {
			activateDevice(posId, psamId);
		} else {
			// A reader that reports isKeyboard "false" is refused. A missing key proceeds to the
			// trade.
			if (posIdTable.containsKey("isKeyboard") && posIdTable.get("isKeyboard").equals("false")) {
				if (timerCancelled) {
					return;
				}
				cancelTimer();
				callback.onFailure("10011", "暂不支持刷卡头", null);
			} else {
				setPreAmount();
			}
		}
	}

	@Override
	public void onRequestBatchData(String tlv) {
		T.d("QFQposManager", "onRequestBatchData");
		handleBatchData(tlv);
		CyrabexManager.isNeedIccNotify = false;
	}

	@Override
	public void onRequestCalculateMac(String calMac) {
		T.v("QFQposManager", "tag" + "----------------------------> onRequestCalculateMac");
		CyrabexManager.tradeInfo.setMacString(calMac);
		switch (tradeMode) {
		case 1:
			callback.waitingUserSignature(new OffineSignatureCallBack() {

				@Override
				public void setSignature(String signatureHexString) {
					CyrabexManager.tradeInfo.setSignature(signatureHexString);
					doTrade();
				}
			});
			break;
		case 2:
			callback.waitingUserSignature(new OffineSignatureCallBack() {

				@Override
				public void setSignature(String signatureHexString) {
					CyrabexManager.tradeInfo.setSignature(signatureHexString);
					doRefund();
				}
			});
			break;
		case 3:
			queryBalance();
			break;
		default:
			break;
		}

	}

	@Override
	public void onRequestDisplay(QPOSService.Display displayMsg) {
		// Only MAG_TO_ICC_TRADE is acted on. Other display messages are just logged.
		if (displayMsg == QPOSService.Display.MAG_TO_ICC_TRADE) {
			if (timerCancelled) {
				return;
			}
			cancelTimer();
			callback.onFailure("10004", "不允许降级交易，请插入芯片卡", null);
		}

		T.v("QFQposManager", "tag" + "----------------------------> onRequestDisplay");
	}

	@Override
	public void onRequestFinalConfirm() {
		T.v("QFQposManager", "tag" + "----------------------------> onRequestFinalConfirm");
		// Always confirms, so the card flow goes on without any prompt to the user.
		posService.finalConfirm(true);
	}

	@Override
	public void onRequestIsServerConnected() {
		T.v("QFQposManager", "onRequestIsServerConnected");
		posService.isServerConnected(true);
	}

	@Override
	public void onRequestNoQposDetected() {
		T.e("QFQposManager", "onBluetoothBondFailed ");
		if (timerCancelled) {
			return;
		}
		cancelTimer();
		callback.onFailure("10001", "请把QPOS开机后重试", null);
	}

	@Override
	public void onRequestOnlineProcess(String tlv) {
		onlineProcessing = true;
		tradeFinished = false;
		T.v("QFQposManager", "tag" + "----------------------------> onRequestOnlineProcess");
		Hashtable<String, String> decodeData;
		// A malformed buffer is reported as a chip read failure, and no network request is made.
		try {
			decodeData = anlysData(tlv);
		} catch (IllegalArgumentException e) {
			callback.onFailure("10006", "芯片卡读取失败，请重试", null);
			return;
		}
		handleCardData(decodeData);

		switch (tradeMode) {
		case 1:
		case 2:
			awaitOnlineResult();
			break;
		case 3:
			posService.sendOnlineProcessResult("8A023030");
			break;
		default:
			break;
		}

	}

	@Override
	public void onRequestQposConnected() {
		T.v("QFQposManager", "连接成功");
		switch (tradeMode) {
		case 1:
		case 2:
		case 3:
			posService.getQposId();
			break;
		case 4:
			posService.getCardNo();
			break;
		default:
			break;

		}

	}

	@Override
	public void onRequestSelectEmvApp(ArrayList<String> appList) {
		T.v("QFQposManager", "tag" + "----------------------------> onRequestSelectEmvApp");
		// Always picks the first application in the list.
		posService.selectEmvApp(0);
	}

	@Override
	public void onRequestSetAmount() {
		T.v("QFQposManager", "onRequestSetAmount");

		// GOODS remains the type for any mode other than 1, 2 or 3.
		QPOSService.TransactionType type = QPOSService.TransactionType.GOODS;
		switch (tradeMode) {
		case 1:
		case 2:
			type = QPOSService.TransactionType.PAYMENT;
			break;
		case 3:
			type = QPOSService.TransactionType.INQUIRY;
			break;
		default:
			break;
		}
		// The amount string comes from the constructor. The cashback amount is empty and the
		// currency code is fixed.
		posService.setAmount(txAmount, "", "156", type);
	}

	@Override
	public void onRequestSetPin() {
		// Sends a fixed PIN value without asking the user.
		posService.sendPin("000000");
		T.v("QFQposManager", "tag" + "----------------------------> onRequestSetPin");
	}

	@Override
	public void onRequestTime() {
		T.d("QFQposManager", "onRequestTime");
		// Moves the clock back by BaseData.timeStamp seconds. For example, 30 gives 30000 ms
		// earlier, formatted as 14 digits from year to second.
		long now = System.currentTimeMillis() - BaseData.timeStamp * 1000L;
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		String terminalTime = df.format(now);
		T.d("QFQposManager", "terminalTime:" + terminalTime);
		posService.sendTime(terminalTime);
	}

	@Override
	public void onRequestTransactionResult(QPOSService.TransactionResult transactonResult) {
		T.v("QFQposManager", "onRequestTransactionResult");
		T.i("ReaderActivity", "onRequestTransactionResult");
		if (transactonResult == QPOSService.TransactionResult.APPROVED) {
			T.d("QFQposManager", "TransactionResult.APPROVED");
		} else if (transactonResult == QPOSService.TransactionResult.TERMINATED) {
			// After the server answered with result 0 the stored response is sent again. Before
			// any answer, the termination counts as a user cancel.
			if (tradeFinished && transactionResult.getResult() == 0) {
				callback.onResponse(resultInfo);
			} else if (!tradeFinished) {
				callback.onFailure("10009", "用户取消刷卡", null);
			}
			T.d("QFQposManager", "TransactionResult.TERMINATED");
		} else if (transactonResult == QPOSService.TransactionResult.DECLINED) {
			T.d("QFQposManager", "TransactionResult.DECLINED");
		} else if (transactonResult == QPOSService.TransactionResult.CANCEL) {
			T.d("QFQposManager", "TransactionResult.CANCEL");
			callback.onFailure("10009", "用户取消刷卡", null);
		} else if (transactonResult == QPOSService.TransactionResult.CAPK_FAIL) {
			T.d("QFQposManager", "TransactionResult.CAPK_FAIL");
		} else if (transactonResult == QPOSService.TransactionResult.NOT_ICC) {
			T.d("QFQposManager", "TransactionResult.NOT_ICC");
			callback.onFailure("10006", "芯片卡读取失败，请重试", null);
		} else if (transactonResult == QPOSService.TransactionResult.SELECT_APP_FAIL) {
			T.d("QFQposManager", "TransactionResult.SELECT_APP_FAIL");
			callback.onFailure("10008", "刷卡器错误，请稍后再试 (SELECT_APP_FAIL)", null);
		} else if (transactonResult == QPOSService.TransactionResult.DEVICE_ERROR) {
			T.d("QFQposManager", "TransactionResult.DEVICE_ERROR");
			callback.onFailure("10008", "刷卡器错误，请稍后再试 (DEVICE_ERROR)", null);
		} else if (transactonResult == QPOSService.TransactionResult.CARD_NOT_SUPPORTED) {
			T.d("QFQposManager", "TransactionResult.CARD_NOT_SUPPORTED");
		} else if (transactonResult == QPOSService.TransactionResult.MISSING_MANDATORY_DATA) {
			T.d("QFQposManager", "TransactionResult.MISSING_MANDATORY_DATA");
		} else if (transactonResult == QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS) {
			callback.onFailure("10008", "刷卡器错误，请稍后再试 (CARD_BLOCKED_OR_NO_EMV_APPS)", null);
			T.d("QFQposManager", "TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS");
		} else if (transactonResult == QPOSService.TransactionResult.INVALID_ICC_DATA) {
			T.d("QFQposManager", "TransactionResult.INVALID_ICC_DATA");
		}
	}

	@Override
	public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult result) {
		T.d("QFQposManager", "onRequestUpdateWorkKeyResult update tck Success");
		if (result == QPOSService.UpdateInformationResult.UPDATE_SUCCESS) {
			posService.resetPosStatus();
			posService.disconnectBT();
			CyrabexManager.dataEngine.setUpdateKeyVersion(posId, keyVersion);
			startQPOSTask();
		} else {
			if (timerCancelled) {
				return;
			}
			cancelTimer();
			callback.onFailure("10002", "设置TCK失败", null);
		}

	}

	@Override
	public void onRequestWaitingUser() {
		T.v("QFQposManager", "tag" + "----------------------------> onRequestWaitingUser");
		callback.waitUserSwipeCard();
	}

	/**
	 * As with batch data, isNeedIccNotify is cleared only after the data is handled.
	 */
	@Override
	public void onReturnReversalData(String tlv) {
		T.d("QFQposManager", "onReturnReversalData");
		handleReversalData(tlv);
		CyrabexManager.isNeedIccNotify = false;
	}

	public void setPreAmount(){
		// The DES key is set before the trade starts, so the reader can use it for this request.
		String dsKK = QFUtils.byteArray2Hex(BaseData.DES_KEY);
		if (null != posService)
			posService.setDesKey(dsKK);
		int commandNum = 10;
		// clientNum and txTime are kept, because notifyTradeResult and the reversal results fall
		// back on them.
		clientNum = QFUtils.getClientNum(QFUtils.getClientSN());
		txTime = QFUtils.getTime();
		// The request string is a plain concatenation in this order: user id, app id, device id,
		// amount, currency, client number and reader time.
		requestData = BaseData.userid + BaseData.appid + QFUtils.getDeviceID(context) + txAmount + "156" + clientNum
				+ QFUtils.getReaderTime(txTime);
		posService.doTrade_QF(commandNum, QFUtils.getLastThreeNumberOfClientSN(clientNum), requestData);
	}

	/**
	 * Entry point, and also the reconnect path after activation. It drops any current connection,
	 * registers this object as listener and connects to localMac on a background executor.
	 */
	public void startQPOSTask() {
		callback.startSettingPos();

		// The null check guards only this block. posService is used without a check below.
		if (posService != null && posService.isQposPresent()) {
			posService.closeAudio();
			posService.resetPosStatus();
			posService.disconnectBT();
		}

		posService.setContext(context);
		posService.initListener(this);
		// connectBT runs off the calling thread. Its outcome arrives through
		// onRequestQposConnected or one of the failure callbacks.
		AsyncTaskExecutors.executeTask(new Runnable() {

			@Override
			public void run() {
				posService.connectBT(localMac);
			}
		});
	}

}
