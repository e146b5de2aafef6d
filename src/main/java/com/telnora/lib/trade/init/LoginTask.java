/*
 * Sends the login request with account, password and business code 170300 through the inherited
 * doTask. It then parses the reply into public fields, a LoginResultInfo and several static
 * BaseData fields. doLogin must run first so responseCallback has a callback to call. Every
 * response first copies the static tempAeskey into BaseData.ENCRYKEY, so tempAeskey has to be set
 * before the reply arrives. On respcd 0000 each optional key is copied only if present. User,
 * operator, group and terminal ids are then published to BaseData, and the result object is handed
 * to onSuccess.
 */
package com.telnora.lib.trade.init;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.LoginResultInfo;
import com.telnora.lib.trade.init.callback.LoginCallBack;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.utils.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginTask extends AbsHttpTask {

    /**
     * Assigned by doLogin; responseCallback reads it when the reply arrives.
     */
    public LoginCallBack callback;
    public String respCode;
    public String respErr;
    public String busiCode;
    public String changePwd;
    public String channelId;
    public String dateJoined;
    public String groupId;
    public String merchantName;
    public String needUpdate;
    public String opUid;
    public String userCode;
    public String userId;
    public String bankCode;
    public JSONArray cardInfo;
    /**
     * Stays null unless opuids is a non-empty string that Gson can read as a list of string maps.
     */
    public ArrayList<HashMap<String, String>> opuidsList = null;
    /**
     * Replaced only when terminalids is present and non-empty, so on a fresh task
     * BaseData.terminalIDs gets an empty list when the server omits the key.
     */
    public List<String> terminalIds = new ArrayList<>();
    public LoginResultInfo resultInfo = new LoginResultInfo();

    public LoginTask(Context ctx) {
        super(ctx);
    }

    public void doLogin(String useraccount, String password, LoginCallBack callback) {
        this.callback = callback;
        try {
            mJsonObject.put("useraccount", useraccount);
            mJsonObject.put("password", password);
            mJsonObject.put("busicd", "170300");
            mJsonObject.put("encpid", "123");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        T.d("login", "url:--------> " + QFUrl.getTradeApi() + QFUrl.URL_LOGIN);
        doTask("login", 5, QFUrl.getTradeApi() + QFUrl.URL_LOGIN, responseCallback, 0);
    }

    public static byte[] tempAeskey;

    public ResultCallback<String> responseCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            callback.onFailure("5003", "请求超时");
        }

        @Override
        public void onResponse(String response) {
            // Runs before any parsing, so the key is installed even when the reply is an error
            // code or cannot be parsed.
            BaseData.ENCRYKEY = tempAeskey;
            try {
                JSONObject jo = new JSONObject(response);
                // getString throws when respcd is missing, which lands in the catch and reports
                // 5005.
                respCode = jo.getString("respcd");
                if (respCode.equals("0000")) {
                    // Each absent key leaves its field unchanged, which is null on a fresh task.
                    if (jo.has("resperr")) {
                        respErr = jo.getString("resperr");
                    }
                    if (jo.has("busicd")) {
                        busiCode = jo.getString("busicd");
                    }
                    if (jo.has("change_pwd")) {
                        changePwd = jo.getString("change_pwd");
                    }
                    if (jo.has("chnlid")) {
                        channelId = jo.getString("chnlid");
                    }
                    if (jo.has("date_joined")) {
                        dateJoined = jo.getString("date_joined");
                    }
                    if (jo.has("groupid")) {
                        groupId = jo.getString("groupid");
                    }
                    if (jo.has("mchntnm")) {
                        merchantName = jo.getString("mchntnm");
                    }
                    if (jo.has("need_update")) {
                        needUpdate = jo.getString("need_update");
                    }
                    if (jo.has("opuid")) {
                        opUid = jo.getString("opuid");
                    }
                    if (jo.has("usercd")) {
                        userCode = jo.getString("usercd");
                    }
                    if (jo.has("userid")) {
                        userId = jo.getString("userid");
                    }

                    if (jo.has("cardinfo")) {
                        cardInfo = jo.getJSONArray("cardinfo");
                        // Only the first card entry is read. An empty cardinfo array throws
                        // JSONException, and the whole login then reports 5005.
                        JSONObject jo2 = cardInfo.getJSONObject(0);
                        if (jo2.has("brchbank_code")) {
                            bankCode = jo2.getString("brchbank_code");
                        }
                    }

                    if (jo.has("opuids")) {
                        String opuids = jo.getString("opuids");
                        if (!TextUtils.isEmpty(opuids)) {
                            Gson gson = new Gson();
                            try {
                                // The anonymous TypeToken subclass keeps the generic type so Gson
                                // builds HashMap<String,String> entries. A malformed value is
                                // caught here and leaves opuidsList null instead of failing the
                                // login.
                                opuidsList = gson.fromJson(opuids, new TypeToken<ArrayList<HashMap<String, String>>>() {
                                }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                                opuidsList = null;

                            }

                        }
                    }


                    if (jo.has("terminalids")) {
                        // With Android's JSONObject, getString on an array value yields its JSON
                        // text, which is used only to test for emptiness. The list itself is read
                        // through getJSONArray, which throws if terminalids is a plain string, and
                        // the login then reports 5005.
                        String terminalids = jo.getString("terminalids");
                        if (!TextUtils.isEmpty(terminalids)) {
                            terminalIds = new ArrayList<String>();
                            JSONArray ids = jo.getJSONArray("terminalids");
                            for (int i = 0; i < ids.length(); i++) {
                                terminalIds.add(ids.getString(i));
                            }
                        }
                    }
                    // BaseData is written before the callback, so code run from onSuccess already
                    // sees the new ids.
                    BaseData.terminalIDs = terminalIds;
                    BaseData.userid = userId;
                    BaseData.opuid = opUid;
                    BaseData.groupid = groupId;

                    resultInfo.setUserid(userId);
                    resultInfo.setRespcd(respCode);
                    resultInfo.setResperr(respErr);
                    resultInfo.setBusicd(busiCode);
                    resultInfo.setChange_pwd(changePwd);
                    resultInfo.setChnlid(channelId);
                    resultInfo.setDate_joined(dateJoined);
                    resultInfo.setMchntnm(merchantName);
                    resultInfo.setNeed_update(needUpdate);
                    resultInfo.setOpuid(opUid);
                    resultInfo.setGroupid(groupId);
                    resultInfo.setUsercd(userCode);
                    // bankCode is null when cardinfo is absent or its first entry has no
                    // brchbank_code.
                    resultInfo.setBankCard(bankCode);
                    resultInfo.setOpuids_list(opuidsList);
                    resultInfo.setTerminalids(terminalIds);
                    callback.onSuccess(resultInfo);

                } else {
                    if (jo.has("resperr")) {
                        // Non-0000 replies set no BaseData ids. They pass the server code on with
                        // resperr when present and null otherwise.
                        callback.onFailure(jo.getString("respcd"), jo.getString("resperr"));
                        return;
                    }
                    callback.onFailure(jo.getString("respcd"), null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure("5005", "数据解析错误");

            }
        }
    };
}
