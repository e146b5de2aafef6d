/*
 * Holds a response code, error text, message and a data string, plus three shared code constants.
 * getResponseJson serializes only respcd, resperr and respmsg into a JSON object string. data is
 * never included.
 */
package com.cyrabex.ecrcompluginlib.io.usb;

import android.util.Log;

import org.json.JSONObject;

public class UsbResponse{
    public static final String SUCCESS = "0000";
    public static final String DECODE_ERR = "5001";
    public static final String REFUSE = "4003";
    private String respcd;

    private String resperr;

    private String respmsg;
    
    private String data;
    
    

    public String getData() {
        return data;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }
    
    public String getResponseJson() {
        String json_data = "";
        try{
            JSONObject json = new JSONObject();
            // org.json's put removes a key whose value is null, so unset fields are left out of
            // the output rather than written as null.
            json.put("respcd",respcd);
            json.put("resperr",resperr);
            json.put("respmsg",respmsg);
            json_data = json.toString();
        }catch (Exception e){
            // On any failure the empty string is returned instead of throwing.
            e.printStackTrace();
        }

        Log.i("bryan_test", "json_data:"+json_data);
        return json_data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }
}
