/*
 * Stores strings in a private SharedPreferences file named "Data". Every typed getter and setter
 * goes through getData and setData with its own key and fallback. Writes use commit(), which
 * persists synchronously on the calling thread.
 */
package com.telnora.lib.trade.base;

import android.content.Context;
import android.content.SharedPreferences;

public class DataEngine {

    public SharedPreferences data;

    public DataEngine(Context ctx) {
        data = ctx.getSharedPreferences("Data", Context.MODE_PRIVATE);
    }

    /**
     * 读取指定前缀的密钥版本
     */
    public String getUpdateKeyVersion(String prefix) {
        // The key name is the prefix plus "key_version", e.g. prefix "pin" reads "pinkey_version";
        // it falls back to "0" if nothing was saved.
        return getData(prefix + "key_version", "0");
    }

    /**
     * 保存指定前缀的密钥版本
     */
    public void setUpdateKeyVersion(String prefix, String UpdateKeyVersion) {
        setData(prefix + "key_version", UpdateKeyVersion);
    }

    public String getData(String key, String def) {
        return data.getString(key, def);
    }

    public void setData(String key, String value) {
        data.edit().putString(key, value).commit();
    }

    public void setTCK(String tck) {
        setData("tck", tck);
    }

    /**
     * Falls back to an empty string, as getTerminalId does, while the other getters fall back to
     * "0".
     */
    public String getTCK() {
        return getData("tck", "");
    }

    public void setGroupid(String groupid) {
        setData("groupid", groupid);
    }

    public String getGroupid() {
        return getData("groupid", "0");
    }

    public void setUserid(String userid) {
        setData("userid", userid);
    }

    public String getUserid() {
        return getData("userid", "0");
    }

    public void setTerminalId(String terminalId) {
        setData("terminalID", terminalId);
    }

    public String getTerminalId() {
        return getData("terminalID", "");
    }
    
	public void setTxdtm(String txdtm) {
		setData("txdtm", txdtm);
	}

	public String getTxdtm() {
		return getData("txdtm", "0");
	}

	/**
	 * Stored under key "amt", which is the same key getTxamt reads.
	 */
	public void setTxamt(String amt) {
		setData("amt", amt);
	}

	public String getTxamt() {
		return getData("amt", "0");
	}
	
	public void setClisn(String clisn) {
		setData("clisn", clisn);
	}

	public String getClisn() {
		return getData("clisn", "0");
	}
}
