/*
 * Runs a card sale, refund or balance inquiry on the built-in terminal as a chain of asynchronous
 * callbacks, where each step's success handler starts the next one. trade, refundTrade and
 * getBalance store the operation in the static operationType, read the device serial and check it
 * against BaseData.terminalIDs. Activation, an optional master-key download, a work-key download,
 * card reading, track encryption, PIN entry and MAC calculation then follow in that order. Sale
 * and refund then wait for a user signature, while balance goes straight to its request, after the
 * collected values are copied into the shared CyrabexManager.tradeInfo. Each A8CallBack.onFailure
 * report and each final response is paired with unbindDeviceService.
 */
package com.telnora.lib.trade.offline;

import android.content.Context;
import android.text.TextUtils;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.pinpad.Pinpad;
import com.landicorp.android.eptapi.utils.SystemInfomation;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.bean.CardInfo;
import com.telnora.lib.trade.bean.MainKeyInfo;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.bean.WorkKeyInfo;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.telnora.lib.trade.offline.listener.A8managerImpl;
import com.telnora.lib.trade.offline.listener.CalcuteBlockListener;
import com.telnora.lib.trade.offline.listener.LoadKeyListener;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.SwipeCardListener;
import com.telnora.lib.trade.offline.task.A8GetTmKeyTask;
import com.telnora.lib.trade.offline.task.A8GetWorkKeyTask;
import com.telnora.lib.trade.offline.task.NetActiveTask;
import com.telnora.lib.trade.offline.task.NetGetBalanceTask;
import com.telnora.lib.trade.offline.task.NetRefundTask;
import com.telnora.lib.trade.offline.task.NetTradeTask;
import com.telnora.lib.trade.utils.MediaUtil;
import com.telnora.lib.trade.utils.PBOCUtils;
import com.telnora.lib.trade.utils.PinpadUtils;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;

import java.util.ArrayList;

public class QFA8Manager implements A8managerImpl {
	/**
	 * Static, so every instance shares one value; trade, getBalance and refundTrade write it
	 * through this, and getMacBlock and signature read it to choose the next step, so a flow
	 * started on another instance changes the branch this one takes.
	 */
	public static int operationType;// 操作类型标识, 0-交易  1-查询余额   2-撤销 

	/**
	 * Filled by getTmlid from the device's special serial number and matched against
	 * BaseData.terminalIDs in judgeDevice.
	 */
	public String terminalId;// 序列号
	/**
	 * Always the last eight characters of terminalId; the network tasks receive it as is, and the
	 * start methods pass its bytes through QFUtils.bcd2String.
	 */
	public String psamId;// 序列号后8位

	public PBOCUtils pbocUtils;
	public PinpadUtils pinpadUtils;// 密码键盘

	/**
	 * Replaced with "001" when the card reports an empty serial.
	 */
	public String cardSeqNum;// 卡序列号
	/**
	 * Encrypted track result from the pinpad; it is the input to the MAC and is copied into
	 * tradeInfo.
	 */
	public String trackData;
	public String iccData;
	/**
	 * Either the pinpad output or, when no PIN was entered, a fixed string of F characters.
	 */
	public String pinBlock;
	public String macBlock;

	/**
	 * Both are regenerated by every getMacBlock call, so they identify one attempt and are echoed
	 * in the ResultInfo built on reversal.
	 */
	public String clisn;
	public String txdtm;

	public Context context;
	public A8CallBack callback;

	/**
	 * Holds only the non-empty tracks, track2 first, then track3.
	 */
	public ArrayList<String> trackList;
	public String track2;
	public String track3;
	public String pan;
	public String signature;

	/**
	 * Set only by trade; startGetBalance sends "0" instead and startRefund sets no amount.
	 */
	public String amount;
	

	/**
	 * 构造方法
	 * @param context 上下文实例
	 * @param callback 设备操作回调
	 */
	public QFA8Manager(Context context,A8CallBack callback) { 
		this.context = context;
		this.callback = callback;
		// Both helpers come from singletons, and the device service login happens here, once per
		// instance, before any flow starts.
		pbocUtils = PBOCUtils.getInstance();
		pinpadUtils = PinpadUtils.getInstence();
		bindDeviceService(context);
	}
	/**
	 * 绑定A8刷卡服务
	 */
	public void bindDeviceService(Context context) {
		T.d("AposManager", "bindDeviceService");
		// A failed login is only printed; construction continues and later device calls run
		// regardless.
		try {
			DeviceService.login(context);//绑定服务：
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 查询余额
	 */
	@Override
	public void getBalance() {
		T.d("AposManager", "getBalance");
		// getTmlid must run before judgeDevice, because judgeDevice compares the terminalId it
		// sets.
		this.operationType = 1;
		getTmlid();
		judgeDevice();
	}

	/**
	 * 获取mac密文
	 * @param track 磁道密文
	 * @param pinBlock pin密文
	 */
	@Override
	public void getMacBlock(String track, String pinBlock) {
		// A fresh time and client number are made for each MAC computation; these same values
		// later go into tradeInfo and into the reversal ResultInfo.
		txdtm = QFUtils.getTime();
		clisn = QFUtils.getClientNum(QFUtils.getClientSN());
		T.d("AposManager", "getMacBlock ：" 
		+ " clisn --->" + clisn);
		// The MAC covers only the encrypted track and the PIN block passed in; the stored result
		// then decides, by operationType, whether to ask for a signature or send the balance
		// request.
		pinpadUtils.calcMac(track, pinBlock, new CalcuteBlockListener() {
			@Override
			public void onSuccess(String result) {
				setMacBlock(QFA8Manager.this, result);
				T.d("AposManager", "getMacBlock ：success");
				// Only values 0, 1 and 2 are handled; any other value stores the MAC and stops the
				// chain.
				switch (operationType) {
				case 0:// 交易、撤销需先签名
				case 2:
					signature();
					break;
				case 1:
						callback.onDoing("查询中，请稍后...");
						startGetBalance();
						break;
				}
			}

			@Override
			public void onFailure(String reason) {
				T.e("AposManager", "getMacBlock ：onFailure ----->" 
						+ reason);
				callback.onFailure(null, "计算mac错误：" + reason, null);
				unbindDeviceService();
			}

		});
	}

	/**
	 * 获取pin密文
	 */ 
	@Override 
	public void getPinBlock() {
		// Plays the PIN prompt and tells the caller the card was read before the pinpad starts
		// waiting for input.
		MediaUtil.getInstance(context).startPlay("pwd_notice.mp3");
		callback.getCardInfoSucc(true);
		pinpadUtils.inputOnlinePin(pan, new byte[] { 0x00, 0x06 },
				new Pinpad.OnPinInputListener() {
					@Override
					public void onInput(int len, int key) {
						// Replays the prompt when the key code is 13 and the entered length is
						// neither 0 nor 6; other keys only log the length.
						if(13 == key && 0 != len && 6 != len){
							MediaUtil.getInstance(context).startPlay("pwd_notice.mp3");
						}
						T.d("AposManager", "getPinBlock : password length = "
										+ len);
					}

					@Override
					public void onError(int error) {
						T.e("AposManager", "getPinBlock : failure（"
								+ error + ")");
						callback.onFailure(null, "获取pinblock错误", null);
						unbindDeviceService();
					}

					@Override
					public void onConfirm(byte[] data, boolean isNonPin) {
						// A no-PIN confirmation stores the fixed F string so the MAC and the
						// request still get a PIN block value.
						if (!isNonPin) {
							// The pinpad bytes become a String with the platform default charset.
							pinBlock = setPinBlock(QFA8Manager.this, new String(data));
						}else{
							pinBlock = setPinBlock(QFA8Manager.this, "FFFFFFFFFFFFFFFFFFFFFFFF"); 
						}
						T.d("AposManager", "getPinBlock : success "); 
						// Continues the chain into MAC calculation with the track data stored
						// earlier by getTrackBlock.
						getMacBlock(trackData, pinBlock);
					}

					@Override
					public void onCancel() {
						T.e("AposManager", "getPinBlock : cancel");
						callback.onFailure("5006", "用户取消", null);
						unbindDeviceService();
					}
				});
	}

	/**
	 * 获取设备序列号
	 */
	@Override
	public String getTmlid() {
		// The serial must have at least eight characters, or substring throws; for example
		// "ABCD12345678" gives psamId "12345678".
		terminalId = SystemInfomation.getDeviceInfo().getSpecialSerialNo();
		psamId = terminalId.substring(terminalId.length() - 8,
				terminalId.length());
		T.d("AposManager", "tmlid :  " + terminalId);
		T.d("AposManager", "pasmid :  " + psamId);
		return terminalId;
	}

	/**
	 * 获取磁道密文
	 * @param list 二磁道和三磁道（数组）
	 */
	@Override
	public void getTrackBlock(ArrayList<String> list) {
		// On success the encrypted result is stored and PIN entry starts; on failure the service
		// is logged out before the caller is told.
		pinpadUtils.getTrackBlock(list, new CalcuteBlockListener() {
			@Override
			public void onSuccess(String result) {
				T.i("AposManager", "getTrackBlock : Success");
				trackData = setTrackData(QFA8Manager.this, result);
				getPinBlock();
			}

			@Override
			public void onFailure(String reason) {
				T.e("AposManager", "getTrackBlock : Failure " + reason);
				unbindDeviceService();
				callback.onFailure(null, reason, null);
			}
		});
	}

	/**
	 * 判断内置设备是否合法
	 */
	public void judgeDevice() {
		// An empty or null whitelist lets any device proceed to activation; otherwise the serial
		// must be in the list, or the flow ends with code 10014.
		if (BaseData.terminalIDs!=null && BaseData.terminalIDs.size() > 0) {
			if (BaseData.terminalIDs.contains(terminalId)) {
				active();
			} else {
				callback.onFailure("10014", "账户与设备不匹配", null);
				unbindDeviceService();
			}
		}else{
			active();
		}
	}

	/**
	 * 退款交易
	 */
	@Override
	public void refundTrade() {
		T.d("AposManager", "refundTrade");
		// Same entry path as trade and getBalance; only the operation type differs, and it decides
		// later that a signature precedes startRefund.
		this.operationType = 2;
		getTmlid();
		judgeDevice();
	}

	/**
	 * 保存主密钥的密钥值及主密钥的密钥版本
	 * @param key 主密钥的密钥值
	 * @param keyVersion 主密钥的密钥版本
	 */
	@Override
	public void setTmkey(String key, final String keyVersion) {
		T.d("AposManager", "setTmkey");
		// The key version is recorded against the terminal id only after the pinpad accepts the
		// key, and the work keys are requested only after that.
		pinpadUtils.loadMainkey(key, new LoadKeyListener() {
			@Override
			public void onSuccess() {
				T.d("AposManager", "setTmkey : success ");
				CyrabexManager.dataEngine.setUpdateKeyVersion(getTerminalId(QFA8Manager.this), keyVersion);
				invokeRequestWorkKey(QFA8Manager.this);
			}

			@Override
			public void onFailure(String reason) {
				T.e("AposManager", "setTmkey : failure ");
				callback.onFailure(null, reason, null);
				unbindDeviceService();
			}
		});
	}

	/**
	 * 保存工作密钥
	 * @param mackey 工作MAC密钥
	 * @param pinkey 工作PIN密钥
	 * @param deskey 工作DES密钥
	 */
	@Override
	public void setWorkKey(String mackey, String pinkey, String deskey) {
		// A successful load of all three work keys is what starts card reading.
		pinpadUtils.loadWorkkey(mackey, pinkey, deskey, new LoadKeyListener() {
			@Override
			public void onSuccess() {
				T.i("AposManager", "setWorkKey : Success ");
				invokeReadSwipeCardInfo(QFA8Manager.this);
			}

			@Override
			public void onFailure(String reason) {
				T.e("AposManager", "setWorkKey : Failure " + reason);
				callback.onFailure(null, reason, null);
				unbindDeviceService();
			}
		});
	}

	
	/**
	 * 簽名
	 */
	@Override
	public void signature() {
		// No failure path exists here; the flow waits until the caller supplies a signature.
		callback.waitingUserSignature(new OffineSignatureCallBack() {
			@Override
			public void setSignature(String signature) {
				T.e("AposManager", "signature ：setSignature ----->"
										+ signature);
				setSignature2(QFA8Manager.this, signature);
				// Balance never reaches this method, so only sale (0) and refund (2) are
				// dispatched.
				switch (operationType) {
				case 0:// 交易
					callback.onDoing("交易中，请稍后...");
					startTrade();
					break;
				case 2:// 撤销
					callback.onDoing("撤销中，请稍后...");
					startRefund();
					break;
				}
			}
		});

	}

	/**
	 * 交易
	 * @param amount 交易金额
	 */ 
	@Override
	public void trade(String amount) {
		T.d("AposManager", "trade");
		this.operationType = 0;
		// Stored for startTrade and for the ResultInfo built on reversal.
		this.amount = amount;
		getTmlid();
		judgeDevice();
	}
	
	/**
	 * 激活设备，并按需更新主密钥或获取工作密钥
	 */
	@Override
	public void active() {
		T.d("AposManager", "active  ");
		// The caller is told setup has started before the activation request is sent.
		callback.startSettingPos();
		new NetActiveTask(context, terminalId, psamId)
				.execute(new NetRequestCallback<QFActiveInfo>() {
					@Override
					public void onFailure(String respcd, String errMsg) {
						T.e("AposManager", "active: failure: "
								+ errMsg);
						callback.onFailure(respcd, errMsg, null);
						unbindDeviceService();
					}

					@Override
					public void onSuccess(QFActiveInfo activeInfo) {
						T.d("AposManager", "active : success ");
						// need_update must not be null; only "1" triggers a master-key download,
						// and any other value goes straight to work keys.
						if (activeInfo.getNeed_update().equals("1")) {
							invokeRequestTmKey(QFA8Manager.this);
						} else {
							invokeRequestWorkKey(QFA8Manager.this);
						}
					}
				});
	}
	
	/**
	 * 获取主密钥
	 */
	public final void requestTmKey() {
		T.d("AposManager", "getTmkey  ");
		new A8GetTmKeyTask(context, terminalId, psamId)
				.execute(new A8NetRequestListener<MainKeyInfo>() {
					@Override
					public void onFailure(String respcd, String errMsg) {
						T.e("AposManager", "getTmkey: failure: "
								+ errMsg);
						callback.onFailure(respcd, errMsg, null);
						unbindDeviceService();
					}

					@Override
					public void onSuccess(MainKeyInfo mainKeyInfo) {
						T.d("AposManager", "getTmkey : success ");
						// Loading the downloaded master key continues the chain into the work-key
						// request.
						setTmkey(mainKeyInfo.getTmk(), mainKeyInfo.getKey_version());
					}
				});
	}

	/**
	 * 获取工作密钥
	 */
	public final void requestWorkKey() {
		T.d("AposManager", "getWorkKey");
		// Besides the terminal id and psamId, this request carries BaseData.appid.
		new A8GetWorkKeyTask(context, terminalId, psamId, BaseData.appid)
				.execute(new A8NetRequestListener<WorkKeyInfo>() {
					@Override
					public void onFailure(String respcd, String errMsg) {
						T
								.e("AposManager", "getWorkKey: failure: "
										+ errMsg);
						callback.onFailure(respcd, errMsg, null);
						unbindDeviceService();
					}

					@Override
					public void onSuccess(WorkKeyInfo workKeyInfo) {
						T.d("AposManager", "getWorkKey : Success ");
						String mackey = workKeyInfo.getMackey();
						String pinkey = workKeyInfo.getPinkey();
						String deskey = workKeyInfo.getDeskey();
						setWorkKey(mackey, pinkey, deskey);
					}
				});
	}
	
	/**
	 * 读取刷卡信息（刷卡的磁道信息）
	 */
	public final void readSwipeCardInfo(){
		T.d("AposManager", "getSwipeCardInfo ");
		// The caller is told to prompt for a card before reading starts.
		callback.waitUserSwipeCard();
		pbocUtils.swipeCard(new SwipeCardListener() {
			@Override
			public void onTimeout(String reason) {
				T.e("AposManager",
						"getSwipeCardInfo:  Timeout ");
				callback.onFailure("10007", reason, null);
				unbindDeviceService();
			}

			@Override
			public void onError(int errorCode, String reason) {
				T.e("AposManager", "getSwipeCardInfo:  onError ("
						+ errorCode + ")" + reason);
				// A read error starts a new read, which prompts again; only onTimeout ends card
				// reading with a failure.
				invokeReadSwipeCardInfo(QFA8Manager.this);
			}

			@Override
			public void geICCardInfo(CardInfo info) {

				// The card type is set to IC before the null check, so it stays set even when the
				// read is retried.
				Constant.CARD_TYPE = 1;//IC卡
				if (info == null) {
					invokeReadSwipeCardInfo(QFA8Manager.this);
				} else {
					// Card fields come from pbocUtils.getCardInfo(); the info argument is used
					// only for the null check.
					CardInfo cardinfo = pbocUtils.getCardInfo();
					pan = setPan(QFA8Manager.this, cardinfo.getPan());
					track2 = setTrack2(QFA8Manager.this, cardinfo.getTrack2());
					track3 = setTrack3(QFA8Manager.this, cardinfo.getTrack3());
					cardSeqNum = setCardSeqNum(QFA8Manager.this, cardinfo.getCardSN());
					if (TextUtils.isEmpty(cardSeqNum)) {
						cardSeqNum = setCardSeqNum(QFA8Manager.this, "001");
					}
					iccData = setIccData(QFA8Manager.this, cardinfo.getIccdata());
					
					// A fresh list each read keeps tracks from a previous card out; with an empty
					// track3 it holds just track2.
					trackList = setTrackList(QFA8Manager.this, new ArrayList<String>());
					if (!TextUtils.isEmpty(track2)) {
						trackList.add(track2);
					}
					if (!TextUtils.isEmpty(track3)) {
						trackList.add(track3);
					}
					getTrackBlock(trackList);
				}
			}

			@Override
			public void getMagCardInfo(CardInfo info) {
				if (info == null) { 
					invokeReadSwipeCardInfo(QFA8Manager.this);
				} else {
					// Here the type is set only after a non-null read, and no ICC data is stored
					// on this path.
					Constant.CARD_TYPE = 2;//磁卡
					CardInfo cardinfo = pbocUtils.getCardInfo();
					pan = setPan(QFA8Manager.this, cardinfo.getPan());
					track2 = setTrack2(QFA8Manager.this, cardinfo.getTrack2());
					track3 = setTrack3(QFA8Manager.this, cardinfo.getTrack3());
					cardSeqNum = setCardSeqNum(QFA8Manager.this, cardinfo.getCardSN());
					if (TextUtils.isEmpty(cardSeqNum)) {
						cardSeqNum = setCardSeqNum(QFA8Manager.this, "001");
					}
					trackList = setTrackList(QFA8Manager.this, new ArrayList<String>());
					if (!TextUtils.isEmpty(track2)) {
						trackList.add(track2);
					}
					if (!TextUtils.isEmpty(track3)) {
						trackList.add(track3);
					}
					getTrackBlock(trackList);
				}
			}

		});
	} 
	
	/**
	 * 交易（把交易请求发到后台）
	 */
	public final void startTrade() {
		T.d("AposManager", "startTradeTask : startTradeTask");
        // Every value gathered along the chain is copied into the shared tradeInfo before the
        // network task is created.
        CyrabexManager.tradeInfo.setTxamt(amount);
        CyrabexManager.tradeInfo.setTrackData(trackData);
		// The psamId bytes are converted by QFUtils.bcd2String before being stored as the PSAM id.
		String psamBcd = QFUtils.bcd2String(psamId.getBytes());
		CyrabexManager.tradeInfo.setPsamID(psamBcd);
		CyrabexManager.tradeInfo.setTerminalID(terminalId);
		CyrabexManager.tradeInfo.setMacString(macBlock);
		CyrabexManager.tradeInfo.setClisn(clisn);
		CyrabexManager.tradeInfo.setTxdtm(txdtm);
		CyrabexManager.tradeInfo.setPinBlock(pinBlock);
		
		CyrabexManager.tradeInfo.setCardseqnum(cardSeqNum);//卡序列号
		CyrabexManager.tradeInfo.setIccdata(iccData);
		// The condition code is fixed at "0" for sale, refund and balance alike.
		CyrabexManager.tradeInfo.setIcccondcode("0");
		CyrabexManager.tradeInfo.setSignature(signature);
		// Also kept on CyrabexManager, outside tradeInfo.
		CyrabexManager.iccdata = iccData;
		
		// The task is given only the context and the callback; the request values are those set on
		// tradeInfo above.
		new NetTradeTask(context, new NetTradeCallback() {
			@Override
			public void reversalSuccess(QFBlueReversalInfo reversalInfo) {
				T.e("AposManager", "startTradeTask : reversalSuccess");

				// A successful reversal is still reported as a failure, with code 20000 and the
				// server message, and carries clisn, txdtm and amount so the caller can identify
				// the reversed attempt.
				String errMsg = reversalInfo.getResperr();
                ResultInfo resultInfo = new ResultInfo();
				resultInfo.setClisn(clisn);
				resultInfo.setTxdtm(txdtm);
                resultInfo.setTxamt(amount);
				callback.onFailure("20000", errMsg, resultInfo);
				QFA8Manager.this.unbindDeviceService();
			}

			@Override
			public void reversalFailure(String errorCode, String errorMsg) {
				// A failed reversal passes the server code and message on with the same
				// identifying ResultInfo.
				T.e("AposManager", "startTradeTask : reversalFailure------->" + errorMsg + "(" + errorCode + ")");
                ResultInfo resultInfo = new ResultInfo();
                resultInfo.setClisn(clisn);
                resultInfo.setTxdtm(txdtm);
                resultInfo.setTxamt(amount);
				callback.onFailure(errorCode, errorMsg, resultInfo);
				unbindDeviceService();
			}

			@Override
			public void onResponse(QFQposTradeResultInfo tradeResultInfo) {
				T.d("AposManager", "startTradeTask : onResponse");

				// Server fields map one to one, except that resperr becomes respMsg and mchntnm
				// becomes merchant.
				ResultInfo bean = new ResultInfo();
				bean.setBusicd(tradeResultInfo.getBusicd());
				bean.setRespcd(tradeResultInfo.getRespcd());
				bean.setRespMsg(tradeResultInfo.getResperr());
				bean.setMerchant(tradeResultInfo.getMchntnm());
				bean.setTxamt(tradeResultInfo.getTxamt());
				bean.setSyssn(tradeResultInfo.getSyssn());
				bean.setTxdtm(tradeResultInfo.getTxdtm());
				bean.setClisn(tradeResultInfo.getClisn());
				bean.setUserid(tradeResultInfo.getUserid());
				bean.setTerminalid(tradeResultInfo.getTerminalid());

				callback.onResponse( bean);
				unbindDeviceService();
			}
		}).execute();
	}
	
	/**
	 * 退款（把退款请求发到后台）
	 */
	public final void startRefund() {
		T.d("AposManager", "startRefundTask");
        // Unlike startTrade, no amount is set on tradeInfo before the refund task runs.
        CyrabexManager.tradeInfo.setTrackData(trackData);
		String psamBcd = QFUtils.bcd2String(psamId.getBytes());
		CyrabexManager.tradeInfo.setPsamID(psamBcd);
		CyrabexManager.tradeInfo.setTerminalID(terminalId);
		CyrabexManager.tradeInfo.setMacString(macBlock);
		CyrabexManager.tradeInfo.setClisn(clisn);
		CyrabexManager.tradeInfo.setTxdtm(txdtm);
		CyrabexManager.tradeInfo.setPinBlock(pinBlock);
		
		CyrabexManager.tradeInfo.setCardseqnum(cardSeqNum);//卡序列号
		CyrabexManager.tradeInfo.setIccdata(iccData);
		CyrabexManager.tradeInfo.setIcccondcode("0");
		CyrabexManager.tradeInfo.setSignature(signature);
		CyrabexManager.iccdata = iccData;
		
		new NetRefundTask(context, new NetTradeCallback() {
			@Override
			public void reversalSuccess(QFBlueReversalInfo reversalInfo) {
				T.d("AposManager", "startRefundTask : reversalSuccess");

				String errMsg = reversalInfo.getResperr();
                ResultInfo resultInfo = new ResultInfo();
				resultInfo.setClisn(clisn);
				resultInfo.setTxdtm(txdtm);
				// The refund ResultInfo carries only clisn and txdtm, with no amount.
				callback.onFailure("20000", errMsg, resultInfo);
				QFA8Manager.this.unbindDeviceService();
			}

			@Override
			public void reversalFailure(String errorCode, String errorMsg) {
				T.e("AposManager", "startRefundTask : reversalFailure------->" + errorMsg + "(" + errorCode + ")");
                ResultInfo resultInfo = new ResultInfo();
                resultInfo.setClisn(clisn);
                resultInfo.setTxdtm(txdtm);
				callback.onFailure(errorCode, errorMsg, resultInfo);
				unbindDeviceService();
			}

			@Override
			public void onResponse(QFQposTradeResultInfo tradeResultInfo) {
				T.d("AposManager", "startRefundTask :onResponse");
                ResultInfo bean = new ResultInfo();
				bean.setBusicd(tradeResultInfo.getBusicd());
				bean.setRespcd(tradeResultInfo.getRespcd());
				bean.setRespMsg(tradeResultInfo.getResperr());
				bean.setMerchant(tradeResultInfo.getMchntnm());
				bean.setTxamt(tradeResultInfo.getTxamt());
				bean.setSyssn(tradeResultInfo.getSyssn());
				bean.setTxdtm(tradeResultInfo.getTxdtm());
				bean.setClisn(tradeResultInfo.getClisn());
				bean.setUserid(tradeResultInfo.getUserid());
				bean.setTerminalid(tradeResultInfo.getTerminalid());

				callback.onResponse(bean);
				unbindDeviceService();
			}
		}).execute();
	}
	
	/**
	 *  get  balance（向后台请求余额信息）
	 */
	public final void startGetBalance() {
		T.d("AposManager", "startGetBalance");
        // Balance sends an amount of "0"; the other fields are filled the same way as for a sale.
        CyrabexManager.tradeInfo.setTxamt("0");
        CyrabexManager.tradeInfo.setTrackData(trackData);
		String psamBcd = QFUtils.bcd2String(psamId.getBytes());
		CyrabexManager.tradeInfo.setPsamID(psamBcd);
		CyrabexManager.tradeInfo.setTerminalID(terminalId);
		CyrabexManager.tradeInfo.setMacString(macBlock);
		CyrabexManager.tradeInfo.setClisn(clisn);
		CyrabexManager.tradeInfo.setTxdtm(txdtm);
		CyrabexManager.tradeInfo.setPinBlock(pinBlock);
		
		CyrabexManager.tradeInfo.setCardseqnum(cardSeqNum);//卡序列号
		CyrabexManager.tradeInfo.setIccdata(iccData);
		CyrabexManager.tradeInfo.setIcccondcode("0");
		CyrabexManager.tradeInfo.setSignature(signature);
		CyrabexManager.iccdata = iccData;
		
		new NetGetBalanceTask(context,
				new NetRequestCallback<QFBalanceInfo>() {
					@Override
					public void onFailure(String respcd, String errMsg) {
						T.e("AposManager",
								"startGetBalance onFailure------->" + errMsg
										+ "(" + respcd + ")");
						// A failed balance request returns no ResultInfo, only the code and
						// message.
						callback.onFailure(respcd, errMsg, null);
						unbindDeviceService();
					}

					@Override
					public void onSuccess(QFBalanceInfo balanceInfo) {
						T.d("AposManager",
								"startGetBalance onSuccess");
						// Same field mapping as the sale and refund responses, taken from the
						// balance reply.
						ResultInfo bean = new ResultInfo();
						bean.setBusicd(balanceInfo.getBusicd());
						bean.setRespcd(balanceInfo.getRespcd());
						bean.setRespMsg(balanceInfo.getResperr());
						bean.setMerchant(balanceInfo.getMchntnm());
						bean.setTxamt(balanceInfo.getTxamt());
						bean.setSyssn(balanceInfo.getSyssn());
						bean.setTxdtm(balanceInfo.getTxdtm());
						bean.setClisn(balanceInfo.getClisn());
						bean.setUserid(balanceInfo.getUserid());
						bean.setTerminalid(balanceInfo.getTerminalid());
						callback.onResponse( bean);
						unbindDeviceService();
					}

				}).execute();
	}
	
	/**
	 * 断开设备服务
	 */
	public void unbindDeviceService(){
		T.d("AposManager", "unbindDeviceService");
		// Called at the end of every failure and response path, so the next flow starts with the
		// service logged out.
		DeviceService.logout();
	}
	 
	/**
	 * Exposes the static operation type shared by all instances.
	 */
	public static int getOperationType(){
			return operationType;
	 }
	 /**
	  * Each setter returns the value it assigns, so callers can write pan = setPan(this, x) in one
	  * statement.
	  */
	 public static String setPan(QFA8Manager qfA8Manager, String pan){
		 return qfA8Manager.pan = pan;
	 }
	 public static String getTrack2(QFA8Manager qfA8Manager){
		 return qfA8Manager.track2;
	 }
	 public static String getTrack3(QFA8Manager qfA8Manager){
		 return qfA8Manager.track3;
	 }
	 public static String setTrack2(QFA8Manager qfA8Manager, String track2){
		 return qfA8Manager.track2 = track2;
	 }
	 public static String setTrack3(QFA8Manager qfA8Manager, String track3){
		 return qfA8Manager.track3 = track3;
	 }
	 
	 public static String setCardSeqNum(QFA8Manager qfA8Manager, String cardSeqNum){
		 return qfA8Manager.cardSeqNum = cardSeqNum;
	 }
	 public static String getCardSeqNum(QFA8Manager qfA8Manager){
		 return qfA8Manager.cardSeqNum;
	 }
	 
	 public static String setTrackData(QFA8Manager qfA8Manager, String trackData){
		 return qfA8Manager.trackData = trackData;
	 }
	 public static String getTrackData(QFA8Manager qfA8Manager){
		 return qfA8Manager.trackData;
	 }
	 
	 public static String setIccData(QFA8Manager qfA8Manager, String iccData){
		 return qfA8Manager.iccData = iccData;
	 }
	 
	 /**
	  * Raw ArrayList types; the list passed in holds track strings.
	  */
	 public static ArrayList setTrackList(QFA8Manager qfA8Manager, ArrayList trackList){
		 return qfA8Manager.trackList = trackList;
	 }
	 public static ArrayList getTrackList(QFA8Manager qfA8Manager){
		 return qfA8Manager.trackList;
	 }
	 
	 public static String setPinBlock(QFA8Manager qfA8Manager, String pinBlock){
		 return qfA8Manager.pinBlock = pinBlock;
	 }
	 public static A8CallBack getCallback(QFA8Manager qfA8Manager){
		 return qfA8Manager.callback;
	 }
	 /**
	  * Named getPinBlock2 because getPinBlock is already the instance method that starts PIN
	  * entry.
	  */
	 public static String getPinBlock2(QFA8Manager qfA8Manager){
		 return qfA8Manager.pinBlock; 
	 }
	 
	 public static String setMacBlock(QFA8Manager qfA8Manager, String macBlock){
		 return qfA8Manager.macBlock = macBlock; 
	 }
	 
	 public static String setSignature2(QFA8Manager qfA8Manager, String signature){
		 return qfA8Manager.signature = signature; 
	 }
	 public static Context getContext(QFA8Manager qfA8Manager){
		 return qfA8Manager.context;
	 }
	 
	 public static PBOCUtils getPbocUtils(QFA8Manager qfA8Manager){
		 return qfA8Manager.pbocUtils;
	 }
	 
	 /**
	  * These invoke helpers forward to the instance methods and are called from anonymous
	  * callbacks with QFA8Manager.this.
	  */
	 public static void invokeReadSwipeCardInfo(QFA8Manager qfA8Manager){
		 qfA8Manager.readSwipeCardInfo();
	 }
	 
	 public static String getTerminalId(QFA8Manager qfA8Manager){
		 return qfA8Manager.terminalId;
	 }
	 
	 /**
	  * Used both after activation when no key update is needed and after a master key is loaded.
	  */
	 public static void invokeRequestWorkKey(QFA8Manager qfA8Manager){
		 qfA8Manager.requestWorkKey();
	 }
	 
	 public static String getAmount(QFA8Manager qfA8Manager){
		 return qfA8Manager.amount;
	 }
	 public static String getTxdtm(QFA8Manager qfA8Manager){
		 return qfA8Manager.txdtm;
	 }
	 public static String getClisn(QFA8Manager qfA8Manager){
		 return qfA8Manager.clisn;
	 }
	 /**
	  * Each of these forwarders starts the matching network request with the values currently held
	  * by the given manager.
	  */
	 public static void invokeStartRefund(QFA8Manager qfA8Manager){
		 qfA8Manager.startRefund();
	 }
	 public static void invokeStartTrade(QFA8Manager qfA8Manager){
		 qfA8Manager.startTrade();
	 }
	 public static void invokeStartGetBalance(QFA8Manager qfA8Manager){
		 qfA8Manager.startGetBalance();
	 }
	 /**
	  * Starts the master-key download that activation requests when need_update is "1".
	  */
	 public static void invokeRequestTmKey(QFA8Manager qfA8Manager){
		 qfA8Manager.requestTmKey();
	 } 
}
