/*
 * Wraps one Pinpad, created as new Pinpad(2, "IPP") in a lazily built singleton. It serves four
 * jobs: loading main and work keys, XOR-then-MAC calculation, encrypting the middle of magnetic
 * tracks, and online PIN entry. Results go to the listener passed in rather than being returned.
 * calcMac and loadMainkey close the pinpad on every path after a successful open, while
 * getTrackBlock, inputOnlinePin and loadWorkkey leave it open.
 */
package com.telnora.lib.trade.utils;

import android.text.TextUtils;
import android.util.Log;

import com.landicorp.android.eptapi.pinpad.Pinpad;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.pinpad.IntWraper;
import com.telnora.lib.trade.offline.listener.CalcuteBlockListener;
import com.telnora.lib.trade.offline.listener.LoadKeyListener;

import java.util.ArrayList;

/**
 * pinpad 密码相关的工具类
 * 
 */
public class PinpadUtils {

	/**
	 * volatile lets the double-checked creation in getInstence publish a fully built instance to
	 * other threads.
	 */
	public static volatile PinpadUtils instance = null;
	public Pinpad pinpad;

	public static PinpadUtils getInstence() {
		if (instance == null) {
			synchronized (PinpadUtils.class) {
				if (instance == null) {
					instance = new PinpadUtils();
				}
			}
		}
		return instance;
	}

	public PinpadUtils() {
		pinpad = new Pinpad(2, "IPP");
	}

	/**
	 * 拼接两个串后按8字节分组求异或
	 * 
	 */
	public final String xorBlocks(String byte1, String byte2) {
		// 拼接字节
		String bytes = (byte1 + byte2).replace("-", "");
		// 判断是否要填充
		int r = bytes.length() % 16;
		// Pads to whole 8-byte blocks: 20 hex characters give r = 4, so 12 zeros are added to make
		// 32 characters, which is two blocks.
		if (r != 0) {
			bytes += "0000000000000000".substring(0, 16 - r);
		}

		// 开始异或
		byte[] abyte = BytesUtil.hexString2Bytes(bytes);
		// The result starts as the first block, and each later block is XORed into it, so blocks
		// A, B and C give A^B^C.
		byte[] xorResult = new byte[8];
		for (int i = 0; i < 8; i++) {
			xorResult[i] = abyte[i];
		}
		for (int i = 1; i < abyte.length / 8; i++) {
			for (int j = 0; j < 8; j++) {
				xorResult[j] = (byte) (abyte[i * 8 + j] ^ xorResult[j]);
			}
		}
		return BytesUtil.bytes2HexString(xorResult);
	}

	public final String getLastErrorDescription() {
		return Pinpad.getErrorDescription(pinpad.getLastError());
	}

	/**
	 * 把银行卡号从中间掐头,变成8个字节的byte
	 * 
	 * @param cardNo 银行卡号
	 * @return 8个字节的byte
	 */
	public final byte[] cardNoToBytes(String cardNo) {
		// Keeps the last 13 digits behind three zeros, or left-pads a shorter number with zeros,
		// giving 16 hex digits, which is 8 bytes; a 12-digit number, for example, gets four
		// leading zeros.
		int length = cardNo.length();
		String PAN = null;
		if (length >= 13) {
			PAN = cardNo.substring(length - 13, length); // 从后往前数取13位
			PAN = "000" + PAN;
		} else if (length < 13) {
			PAN = cardNo;
			for (int i = 0; i < 16 - length; i++) {// 需要左补成16位
				PAN = "0" + PAN;
			}
		}
		return BytesUtil.hexString2Bytes(PAN);
	}

	/**
	 * 求单磁道的MAC，两个参数拼接后先异或，结果通过listener返回
	 */
	public void calcMac(String macKey, String singleTrackBlock,
			CalcuteBlockListener listener) {
		// Dashes that join tracks in a track block are stripped inside xorBlocks before the XOR.
		String xor = xorBlocks(macKey, singleTrackBlock);
		Log.e("a8qfsh", "异或后--> " + xor);

		if (!pinpad.open()) {
			listener.onFailure("open pinpad fail!");
			return;
		}
		byte[] macResult = pinpad.calcMAC(0,
				0, false, 108,
				new byte[8], BytesUtil.hexString2Bytes(xor));

		// Both branches close the pinpad. On failure the error description is read before closing,
		// so it still describes the calcMAC failure.
		if (macResult == null) {
			listener.onFailure("calculate MAC wrong, reason: "
					+ getLastErrorDescription());
			pinpad.close();
		} else {
			pinpad.close();
			listener.onSuccess(BytesUtil.bytes2HexString(macResult));
		}
	}

	/**
	 * 针对单个磁道的加密
	 */
	public String getSingleTrackBlock(String originalStr, Pinpad pinpad) {
		// Only the 16 hex characters just before the last two are encrypted; the rest stays in
		// clear. Example: a 37-character track is padded to 38. The first 20 and the last 2
		// characters stay as they are, characters 20 to 35 are encrypted, and the pad digit is
		// removed again at the end.
		boolean isOdd = false;// 标识是否是奇数
		if (originalStr.length() % 2 == 1) {
			originalStr = originalStr + "0";
			isOdd = true;
		}
		originalStr = originalStr.replace("=", "D");
		String copy = originalStr;
		String preSubStr = copy.substring(0, copy.length() - 18);
		String postSubStr = copy.substring(copy.length() - 2, copy.length());
		copy = copy.substring(copy.length() - 18, copy.length() - 2);
		byte[] temp = pinpad.encryptMagTrack(4096,
				116, BytesUtil.hexString2Bytes(copy));
		if (temp == null) {
			return null;
		}

		String str = preSubStr
				+ (temp == null ? null : BytesUtil.bytes2HexString(temp))
				+ postSubStr;
		if (isOdd) {
			str = str.substring(0, str.length() - 1);
		}

		return str;
	}

	/**
	 * 对多个磁道分别加密，结果以"-"连接
	 * 
	 * @param tracks
	 * @param listener
	 */
	public void getTrackBlock(ArrayList<String> tracks,
							  CalcuteBlockListener listener) {
		try {
			// 先打开pinpad
			if(!pinpad.isOpen()){
				if (!pinpad.open()) {
					listener.onFailure(getLastErrorDescription());
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFailure(e.toString());
			return;
		}
		StringBuffer buffer = new StringBuffer();

		// 加密磁道信息
		for (int i = 0; i < tracks.size(); i++) {
			// Tracks that are empty or shorter than 18 characters are skipped and get no
			// separator, since getSingleTrackBlock needs at least 18 characters.
			if (TextUtils.isEmpty(tracks.get(i)) || tracks.get(i).length() < 18) {
				continue;
			}
			String str = getSingleTrackBlock(tracks.get(i), pinpad);
			if (str == null) {
				listener.onFailure(getLastErrorDescription());
				return;
			}
			buffer.append(str);
			buffer.append("-");
		}

		// Having no usable track at all is reported as a failure with a null message.
		if (TextUtils.isEmpty(buffer.toString())) {
			listener.onFailure(null);
			return;
		}
		// 剔除尾部的-
		String trackBlock = buffer.toString();
		// Drops the trailing dash, so two tracks A and B give "A-B".
		trackBlock = trackBlock.substring(0, trackBlock.length() - 1);
		listener.onSuccess(trackBlock);
	}

	/**
	 * 输入联网PIN,需要卡号
	 * @param cardNo  卡号，为空时不带卡号输入
	 * @param pinLengthLimit 输入密码的时候密码长度的requirement
	 * @param listener 输入事件完成，在listener中处理
	 */
	public void inputOnlinePin(String cardNo, byte[] pinLengthLimit,
			Pinpad.OnPinInputListener listener) {
		// An input already in progress is cancelled before the new limits and listener are set. An
		// empty cardNo uses the overload without a card number.
		if (!pinpad.isOpen()) {
			pinpad.open();
		}
		if (pinpad.isInputing()) {
			pinpad.cancelInput();
		}
		pinpad.setPinLengthLimit(pinLengthLimit);
		pinpad.setOnPinInputListener(listener);
		if(TextUtils.isEmpty(cardNo)){
			pinpad.inputOnlinePin(100);
		}else{
			pinpad.inputOnlinePin(cardNoToBytes(cardNo), 100);
		}
	}

	/**
	 * 密钥长度是否合法
	 * 
	 * @param key
	 * @return
	 */
	public boolean isValidKey(String key) {
		// Accepts non-empty keys whose length is a multiple of 16 hex characters: a length of 32
		// passes and 24 fails.
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		if (key.length() % 16 != 0) {
			return false;
		}
		return true;
	}

	/**
	 * @param mgk 主密钥密文
	 * @param listener
	 */
	public void loadMainkey(String mgk, LoadKeyListener listener) {
		if (!pinpad.open()) {
			listener.onFailure(getLastErrorDescription());
			return;
		}
		IntWraper isWorkKey = new IntWraper();
		// getKapMode fills isWorkKey. Error 50 is handled by formatting and then going on, while
		// any other error ends the load.
		if (!pinpad.getKapMode(isWorkKey)) {
			if (pinpad.getLastError() == 50) {
				// 错误码50时先格式化
				if (!pinpad.format()) {
					listener.onFailure(getLastErrorDescription());
					pinpad.close();
					return;
				}
			} else {
				listener.onFailure(getLastErrorDescription());
				pinpad.close();
				return;
			}
		}
		// In work mode the pinpad is formatted before the main key is loaded.
		if (pinpad.isWorkMode(isWorkKey)) {
			pinpad.format();
		}
		if (!pinpad.loadMainKey(1,
				BytesUtil.hexString2Bytes(mgk), true)) {
			listener.onFailure(getLastErrorDescription());
			pinpad.close();
			return;
		} else {
			pinpad.close();
			listener.onSuccess();
		}
	}

	/**
	 * 1.macKey 密文macKey 2. pinKey 密文pinKey 3. tdkKey 密文tdkKey
	 * 
	 * @param listener
	 */
	public void loadWorkkey(String macKey, String pinKey, String tdkKey,
			LoadKeyListener listener) {
		if (!pinpad.open()) {
			listener.onFailure(getLastErrorDescription());
			return;
		}
		// The keys are checked only after open succeeds, and no path in this method closes the
		// pinpad.
		if (!isValidKey(macKey)) {
			listener.onFailure(" The length of MACKey is wrong");
			return;
		}
		if (!isValidKey(pinKey)) {
			listener.onFailure(" The length of pinKey is wrong");
			return;
		}
		if (!isValidKey(tdkKey)) {
			listener.onFailure(" The length of tdkKey is wrong");
			return;
		}

		// Keys load in the order MAC, PIN, then track key. A failure stops the remaining loads,
		// and the keys loaded before it stay loaded. 108 and 116 are the same values that calcMac
		// and encryptMagTrack pass.
		if (!pinpad.loadWorkKey(1,
				1, 108,
				BytesUtil.hexString2Bytes(macKey))) {
			listener.onFailure(getLastErrorDescription());
			return;
		}
		if (!pinpad.loadWorkKey(1,
				2, 100,
				BytesUtil.hexString2Bytes(pinKey))) {
			listener.onFailure(getLastErrorDescription());
			return;
		}
		if (!pinpad.loadWorkKey(1,
				3, 116,
				BytesUtil.hexString2Bytes(tdkKey))) {
			listener.onFailure(getLastErrorDescription());
			return;
		}
		listener.onSuccess();
	}
}
