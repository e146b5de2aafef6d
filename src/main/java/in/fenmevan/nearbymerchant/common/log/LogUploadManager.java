/*
 * Sends log data through HttpEngine and turns the JSON reply into a Response. Both upload methods
 * pass the raw reply through parseResponse and return null when there is no reply or it is not
 * valid JSON, so callers treat null as failure.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to upload the log file to the server
 */
public class LogUploadManager {
    /**
     * Copies only the keys present, leaving absent fields at their defaults; each value goes
     * through toString, so a numeric respcd of 0 becomes the string "0".
     */
    public static Response parseResponse(String jsonStr) throws JSONException {
        if(TextUtils.isEmpty(jsonStr))
            return null;

        JSONObject obj = new JSONObject(jsonStr);
        Response res = new Response();
        if (obj.has("respcd")) {
            res.setRespcd(obj.get("respcd").toString());
        }

        if (obj.has("fail")) {
            res.setFail(obj.get("fail").toString());
        }

        if (obj.has("resperr")) {
            res.setResperr(obj.get("resperr").toString());
        }

        if (obj.has("respmsg")) {
            res.setRespmsg(obj.get("respmsg").toString());
        }

        if (obj.has("succ")) {
            res.setSucc(obj.get("succ").toString());
        }
        return res;
    }

    public static Response uploadLogFile(File f) {
        HttpEngine engine = new HttpEngine();
        String res = engine.postFile(f);
        Response resObj = null;
        try {
            resObj = parseResponse(res);
        } catch (JSONException e) {
            resObj = null;
            e.printStackTrace();
        }
        return resObj;
    }

    /**
     * Posts only while on Wi-Fi; otherwise res stays null, no request is made and the method
     * returns null.
     */
    public static Response uploadString(Context context, String str) {
          String res = null;
        if(NetUtil.isWifiConnect(context))
            res = new HttpEngine().postString(str);

        Response resObj = null;
        try {
            resObj = parseResponse(res);
        } catch (JSONException e) {
           e.printStackTrace();
        }
        return resObj;
    }

}
