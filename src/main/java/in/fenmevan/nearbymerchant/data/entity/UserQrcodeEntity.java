/*
 * Carries what is needed to draw a merchant's QR code image: the code URL, merchant and operator
 * names, and an ImgConfEntity giving the background image and the positions and sizes of the code
 * and text drawn on it. Both classes implement Serializable so the pair can be written with Java
 * serialization; neither declares a serialVersionUID, so the JVM derives one from the class shape
 * and adding or removing a field changes it. All values pass through getters and setters with no
 * checks, and the int layout values are 0 until set.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.io.Serializable;

/**
 * Java serialization writes the nested ImgConfEntity too, which is why that class is Serializable
 * as well.
 */
public class UserQrcodeEntity implements Serializable{

    private ImgConfEntity img_conf;
    private String mchnt_name;
    /**
     * Not printed by toString, unlike the other four fields.
     */
    private String name;
    private String opname;
    /**
     * Printed by toString under the label qrcode rather than url, so log output names it
     * differently from this field.
     */
    private String url;

    public ImgConfEntity getImg_conf() {
        return img_conf;
    }

    public String getMchnt_name() {
        return mchnt_name;
    }

    public String getName() {
        return name;
    }

    public String getOpname() {
        return opname;
    }

    public String getUrl() {
        return url;
    }

    public void setImg_conf(ImgConfEntity img_conf) {
        this.img_conf = img_conf;
    }

    public void setMchnt_name(String mchnt_name) {
        this.mchnt_name = mchnt_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Covers url, opname, img_conf and mchnt_name; img_conf prints through its own toString.
        return "UserQrcodeEntity{" +
                "qrcode='" + url + '\'' +
                ", opname='" + opname + '\'' +
                ", img_conf=" + img_conf +
                ", mchnt_name='" + mchnt_name + '\'' +
                '}';
    }

    /**
     * Layout for the rendered image, with pixel-like sizes and positions as ints and image and
     * colour values as Strings.
     */
    public static class ImgConfEntity implements Serializable{

        private String bg_url;

        /**
         * bg_height and bg_width give the background size that the QR and text positions below are
         * placed within.
         */
        private int bg_height;
        private int bg_width;

        /**
         * The QR code has both x and y positions, while the text block below has only a y
         * position.
         */
        private int qr_size;
        private int qr_posy;
        private int qr_posx;

        private int fnt_posy;
        private int fnt_line_height;
        private String fnt_color;
        private int fnt_size;
        private int fnt_width;

        /**
         * Has a getter but no setter and is omitted from toString, so it is set only through
         * reflection such as Gson or stays null.
         */
        private String fnt_op_color;

        public int getBg_height() {
            return bg_height;
        }

        public String getBg_url() {
            return bg_url;
        }

        public int getBg_width() {
            return bg_width;
        }

        public String getFnt_color() {
            return fnt_color;
        }

        public int getFnt_line_height() {
            return fnt_line_height;
        }

        public String getFnt_op_color() {
            return fnt_op_color;
        }

        public int getFnt_posy() {
            return fnt_posy;
        }

        public int getFnt_size() {
            return fnt_size;
        }

        public int getFnt_width() {
            return fnt_width;
        }

        public int getQr_posx() {
            return qr_posx;
        }

        public int getQr_posy() {
            return qr_posy;
        }

        public int getQr_size() {
            return qr_size;
        }

        public void setBg_height(int bg_height) {
            this.bg_height = bg_height;
        }

        public void setBg_url(String bg_url) {
            this.bg_url = bg_url;
        }

        public void setBg_width(int bg_width) {
            this.bg_width = bg_width;
        }

        public void setFnt_color(String fnt_color) {
            this.fnt_color = fnt_color;
        }

        public void setFnt_line_height(int fnt_line_height) {
            this.fnt_line_height = fnt_line_height;
        }

        public void setFnt_posy(int fnt_posy) {
            this.fnt_posy = fnt_posy;
        }

        public void setFnt_size(int fnt_size) {
            this.fnt_size = fnt_size;
        }

        public void setFnt_width(int fnt_width) {
            this.fnt_width = fnt_width;
        }

        public void setQr_posx(int qr_posx) {
            this.qr_posx = qr_posx;
        }

        public void setQr_posy(int qr_posy) {
            this.qr_posy = qr_posy;
        }

        public void setQr_size(int qr_size) {
            this.qr_size = qr_size;
        }

        @Override
        public String toString() {
            // Lists every layout field except fnt_op_color.
            return "ImgConfEntity{" +
                    "bg_url='" + bg_url + '\'' +
                    ", bg_height=" + bg_height +
                    ", bg_width=" + bg_width +
                    ", qr_size=" + qr_size +
                    ", qr_posy=" + qr_posy +
                    ", qr_posx=" + qr_posx +
                    ", fnt_posy=" + fnt_posy +
                    ", fnt_line_height=" + fnt_line_height +
                    ", fnt_color='" + fnt_color + '\'' +
                    ", fnt_size=" + fnt_size +
                    ", fnt_width=" + fnt_width +
                    '}';
        }
    }
}
