/*
 * Holds one record as a mutable bean with three String fields and one nested DataEntity.
 * DataEntity holds a TradeinfoEntity, which in turn holds head, a list of strings, and body, a
 * list of rows of strings. Reaching body takes getData().getTradeinfo().getBody(). Each step can
 * return null, because nothing sets a default, so callers should check each level. All getters
 * return stored references without copying.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class QueryTradeInfo {

    private String respcd;
    private DataEntity data;
    private String resperr;
    private String respmsg;

    public DataEntity getData() {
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

    public void setData(DataEntity data) {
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

    /**
     * A static nested class, so it can be created and filled without a QueryTradeInfo instance.
     */
    public static class DataEntity {
        private TradeinfoEntity tradeinfo;

        public TradeinfoEntity getTradeinfo() {
            return tradeinfo;
        }

        public void setTradeinfo(TradeinfoEntity tradeinfo) {
            this.tradeinfo = tradeinfo;
        }

        public static class TradeinfoEntity {
            /**
             * Each inner list of body is one row of strings. Nothing checks that a row's length
             * matches head's size, or that rows match each other's length.
             */
            private List<List<String>> body;
            private List<String> head;

            /**
             * Returns the live nested list, so edits made through it change this object.
             */
            public List<List<String>> getBody() {
                return body;
            }

            public List<String> getHead() {
                return head;
            }

            public void setBody(List<List<String>> body) {
                this.body = body;
            }

            public void setHead(List<String> head) {
                this.head = head;
            }
        }
    }
}
