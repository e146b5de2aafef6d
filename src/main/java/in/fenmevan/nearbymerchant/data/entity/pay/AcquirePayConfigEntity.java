/*
 * Models the payment page configuration as a list of page entries, each giving one option's name,
 * type, colours and icons. An entry may also carry two nested mode descriptions: qrcode for
 * showing a code that the customer scans, and scan for scanning the customer's wallet code.
 * AcquirePayConfigEntityCache stores the whole tree as JSON with Gson, whose default mapping ties
 * each field name to its JSON key.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable here and on every nested class, because Java serialization of this object walks
 * each reachable object and fails on any that is not serializable.
 */
public class AcquirePayConfigEntity implements Serializable {

    /**
     * Entries keep the order of the JSON array; the list is null when the key is absent, so check
     * before iterating.
     */
    private List<TradePageConfigBean> trade_page_config;

    public List<TradePageConfigBean> getTrade_page_config() {
        return trade_page_config;
    }

    public void setTrade_page_config(List<TradePageConfigBean> trade_page_config) {
        this.trade_page_config = trade_page_config;
    }

    public static class TradePageConfigBean implements Serializable {
        /**
         * qrcode : {"busicd":"4090","businm":"生成二维码","cacnel_businm":"取消二维码","cancel_busicd":"4120","guide_img":"","guide_text":"生成二维码并展示，请顾客扫码付款","icon":"", "title":"主扫", "images":{}}
         * scan : {"busicd":"4080","businm":"扫码界面","cacnel_businm":"取消扫码界面","cancel_busicd":"4110","guide_img":"","guide_text":"扫码界面，用于扫描顾客支付宝或微信钱包的二维码","title":"被扫"}
         * bg_color : 白色
         * busicd : QRCODE/SCAN
         * disable_home_pname :
         * font_color : #000000
         * icon : <icon url>
         * non_click_bg_color : native:#ffffff
         * non_click_font_color : native:#ffffff
         * non_click_icon : <icon url>
         * pname : 主被扫
         * ptype : native
         */

        private QrcodeBean qrcode;
        /**
         * qrcode above and scan here are null in any entry whose JSON lacks them. The sample
         * entry, with busicd QRCODE/SCAN, has both.
         */
        private ScanBean scan;
        private String bg_color;
        private String busicd;
        /**
         * Held as an int, so a missing key reads as 0.
         */
        private int disable_home_pname;
        private String font_color;
        private String icon;
        /**
         * In the sample these values carry a native: prefix before the hex colour, unlike
         * font_color. The string is stored unchanged, prefix included, so whatever reads it sees
         * the prefix.
         */
        private String non_click_bg_color;
        private String non_click_font_color;
        private String non_click_icon;
        private String pname;
        /**
         * Sample value native; stored as given, with no check against a fixed set of types.
         */
        private String ptype;

        public String getBg_color() {
            return bg_color;
        }

        /**
         * Entry-level code, separate from the busicd values inside qrcode and scan.
         */
        public String getBusicd() {
            return busicd;
        }

        public int getDisable_home_pname() {
            return disable_home_pname;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getIcon() {
            return icon;
        }

        public String getNon_click_bg_color() {
            return non_click_bg_color;
        }

        public String getNon_click_font_color() {
            return non_click_font_color;
        }

        public String getNon_click_icon() {
            return non_click_icon;
        }

        public String getPname() {
            return pname;
        }

        public String getPtype() {
            return ptype;
        }

        public QrcodeBean getQrcode() {
            return qrcode;
        }

        public ScanBean getScan() {
            return scan;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setBusicd(String busicd) {
            this.busicd = busicd;
        }

        public void setDisable_home_pname(int disable_home_pname) {
            this.disable_home_pname = disable_home_pname;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNon_click_bg_color(String non_click_bg_color) {
            this.non_click_bg_color = non_click_bg_color;
        }

        public void setNon_click_font_color(String non_click_font_color) {
            this.non_click_font_color = non_click_font_color;
        }

        public void setNon_click_icon(String non_click_icon) {
            this.non_click_icon = non_click_icon;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public void setQrcode(QrcodeBean qrcode) {
            this.qrcode = qrcode;
        }

        public void setScan(ScanBean scan) {
            this.scan = scan;
        }

        /**
         * Describes the show-a-code mode. busicd names the action and cancel_busicd its undo, with
         * businm and cacnel_businm as their display names; in the sample these codes are 4090 and
         * 4120.
         */
        public static class QrcodeBean implements Serializable {
            /**
             * busicd : 4090
             * businm : 生成二维码
             * cacnel_businm : 取消二维码
             * cancel_busicd : 4120
             * guide_img :
             * guide_text : 生成二维码并展示，请顾客扫码付款
             * icon :
             * title : 主扫
             * images : {}
             */

            private String busicd;
            private String businm;
            private String cacnel_businm;
            private String cancel_busicd;
            private String guide_img;
            private String guide_text;
            private String icon;
            private String title;
            /**
             * Null when the key is absent; otherwise a list of strings in JSON order.
             */
            private List<String> images;

            public String getBusicd() {
                return busicd;
            }

            public String getBusinm() {
                return businm;
            }

            public String getCacnel_businm() {
                return cacnel_businm;
            }

            public String getCancel_busicd() {
                return cancel_busicd;
            }

            public String getGuide_img() {
                return guide_img;
            }

            public String getGuide_text() {
                return guide_text;
            }

            public String getIcon() {
                return icon;
            }

            public List<String> getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public void setBusicd(String busicd) {
                this.busicd = busicd;
            }

            public void setBusinm(String businm) {
                this.businm = businm;
            }

            public void setCacnel_businm(String cacnel_businm) {
                this.cacnel_businm = cacnel_businm;
            }

            public void setCancel_busicd(String cancel_busicd) {
                this.cancel_busicd = cancel_busicd;
            }

            public void setGuide_img(String guide_img) {
                this.guide_img = guide_img;
            }

            public void setGuide_text(String guide_text) {
                this.guide_text = guide_text;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same shape as QrcodeBean without icon and images, describing the scan-the-customer mode.
         * In the sample its busicd is 4080 and cancel_busicd 4110.
         */
        public static class ScanBean implements Serializable {
            /**
             * busicd : 4080
             * businm : 扫码界面
             * cacnel_businm : 取消扫码界面
             * cancel_busicd : 4110
             * guide_img :
             * guide_text : 扫码界面，用于扫描顾客支付宝或微信钱包的二维码
             * title : 被扫
             */

            private String busicd;
            private String businm;
            private String cacnel_businm;
            private String cancel_busicd;
            private String guide_img;
            private String guide_text;
            private String title;

            public String getBusicd() {
                return busicd;
            }

            public String getBusinm() {
                return businm;
            }

            public String getCacnel_businm() {
                return cacnel_businm;
            }

            public String getCancel_busicd() {
                return cancel_busicd;
            }

            public String getGuide_img() {
                return guide_img;
            }

            public String getGuide_text() {
                return guide_text;
            }

            public String getTitle() {
                return title;
            }

            public void setBusicd(String busicd) {
                this.busicd = busicd;
            }

            public void setBusinm(String businm) {
                this.businm = businm;
            }

            public void setCacnel_businm(String cacnel_businm) {
                this.cacnel_businm = cacnel_businm;
            }

            public void setCancel_busicd(String cancel_busicd) {
                this.cancel_busicd = cancel_busicd;
            }

            public void setGuide_img(String guide_img) {
                this.guide_img = guide_img;
            }

            public void setGuide_text(String guide_text) {
                this.guide_text = guide_text;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
