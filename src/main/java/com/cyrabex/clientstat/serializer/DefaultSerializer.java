/*
 * Turns one Event into one text record for the event file: fields are joined by "&" and the record
 * ends with "\n". Free-text fields go through encodeValue, which URL-encodes them as UTF-8, so an
 * "&" or a newline inside a value cannot split a field or a record. The event type, value and time
 * are appended without encoding. Device fields are written only when the event carries device
 * info, so records with and without it have different field counts.
 */
package com.cyrabex.clientstat.serializer;

import com.cyrabex.clientstat.model.DeviceInfo2;
import com.cyrabex.clientstat.model.Event;
import com.cyrabex.clientstat.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统默认采用的序列化器
 *
 */
public class DefaultSerializer implements Serializer {
    /**
     * 将指定的值进行编码，并返回编码后的结果。
     * @param val   待编码的值
     * @return  返回编码后的结果，值为 {@code null} 或编码失败时返回空字符串
     */
    public final String encodeValue(String val) {

        // A null value becomes an empty field rather than the text "null", so the field keeps its
        // place in the record.
        if (val == null) {            return "";        }

        try {
            // For example, "a b&c" encodes to "a+b%26c", so the "&" separator cannot appear inside
            // an encoded field.
            return URLEncoder.encode(val, "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the charset lookup throws; the field is then written empty.
        return "";
    }

    /**
     * 将埋点数据对象序列化为以 "&" 分隔、以换行结尾的字符串。
     *
     * @param event 埋点数据事件，为 {@code null} 时返回空字符串
     */
    @Override
    public String serialize(Event event) {
        StringBuilder sb = new StringBuilder("");

        // A null event yields "" with no trailing newline, so no record is produced.
        if (event == null) {
            Logger.e("DefaultSerializer", "the event is null when serializing.");
            return sb.toString();
        }

        sb.append(event.getEventType()).append("&");
        // String.valueOf turns a null key into the text "null" before encoding, so a null key is
        // not written as an empty field.
        sb.append(encodeValue(String.valueOf(event.getKey()))).append("&");
        sb.append(event.getValue()).append("&");
        sb.append(event.getTime()).append("&");

        DeviceInfo2 di = event.getDeviceInfo();
        // Without device info, these fourteen fields are left out entirely rather than written as
        // empty fields.
        if (di != null) {
            sb.append(encodeValue(di.getNetEnv())).append("&");
            sb.append(encodeValue(di.getAppId())).append("&");
            sb.append(encodeValue(di.getAppName())).append("&");
            sb.append(encodeValue(di.getAppVer())).append("&");
            sb.append(encodeValue(di.getUserId())).append("&");
            sb.append(encodeValue(di.getOs())).append("&");
            sb.append(encodeValue(di.getOsVer())).append("&");
            sb.append(encodeValue(di.getDevice())).append("&");
            sb.append(encodeValue(di.getOperator())).append("&");
            sb.append(encodeValue(di.getLnglat())).append("&");
            sb.append(encodeValue(di.getUdid())).append("&");
            sb.append(encodeValue(di.getMac())).append("&");

            sb.append(encodeValue(di.getImei())).append("&");
            sb.append(encodeValue("" + di.getTimeDiff())).append("&");
        }

        // Two empty fields always come before the params field.
        sb.append("&");
        sb.append("&");

        // 序列化事件参数，转换成json字符串并编码后追加
        Map<String, String> params = event.getParams();
        JSONObject jsonParams = new JSONObject();
        // With null or empty params nothing is appended here, so the record ends in "&&\n".
        // Entries with a null key or value are skipped, and the whole JSON text is encoded as one
        // field.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null && value != null) {
                    try {
                        jsonParams.put(key, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            sb.append(encodeValue(jsonParams.toString()));
        }

        sb.append("\n");

        return sb.toString();
    }
}
