/*
 * Stand-in of the merchant's shop side of the user service (O /mchnt/user/shops, shop/*,
 * shop_create, qrcode, multiqrcodes, csinfo, tool/upfile), for branches, the collection QR code,
 * the contact page and picture uploads: branch shops are held in state "shops", files in "uploads"
 * (each served at /files/upload-N.jpg).
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopRoutes implements Backend.Routes {

    public static List<Map<String, Object>> shops(Backend b) {
        return b.state("shops", ArrayList::new);
    }

    static Map<String, Object> qrcode(Backend b, String name, String opname, String key) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("name", name);
        q.put("mchnt_name", UserRoutes.merchant(b).get("shopname"));
        q.put("opname", opname);
        q.put("url", b.url() + "/pay?mchnt=" + UserRoutes.merchant(b).get("userid") + key);
        Map<String, Object> conf = new HashMap<>();
        // The poster background: this path answers, with no picture in it, so the poster is drawn
        // on white.
        conf.put("bg_url", b.url() + "/mchnt/user/qrcode/bg");
        conf.put("bg_width", 600);
        conf.put("bg_height", 800);
        conf.put("qr_size", 400);
        conf.put("qr_posx", 100);
        conf.put("qr_posy", 160);
        conf.put("fnt_posy", 640);
        conf.put("fnt_size", 32);
        conf.put("fnt_color", "#333333");
        q.put("img_conf", conf);
        return q;
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/user/shop_create", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("shopid", String.valueOf(30001 + shops(b).size()));
            shop.put("shopname", r.param("shopname") == null ? "Branch " + (shops(b).size() + 1) : r.param("shopname"));
            shop.put("address", r.param("address"));
            shop.put("regionid", r.param("regionid"));
            shop.put("typeid", r.param("typeid"));
            shop.put("telephone", r.param("telephone"));
            shop.put("logo", r.param("head_img"));
            shop.put("login_account", UserRoutes.merchant(b).get("username") + "-" + (shops(b).size() + 1));
            shop.put("audit_flag", "1");
            shop.put("audit_str", "Pending review");
            shop.put("qrcode", b.url() + "/pay?mchnt=" + UserRoutes.merchant(b).get("userid") + "&shopid=" + shop.get("shopid"));
            shop.put("register_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            shops(b).add(shop);
            // A merchant asked to complete its shop info (is_creat_shop 1 at login) now has a shop.
            UserRoutes.merchant(b).put("is_creat_shop", 0);
            return shop;
        });
        b.route("/mchnt/user/shops", r -> {
            UserRoutes.session(b, r);
            String audit = r.param("audit_status");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> shop : shops(b)) {
                if (audit == null || audit.isEmpty() || audit.equals(shop.get("audit_flag"))) {
                    list.add(shop);
                }
            }
            Map<String, Object> res = new HashMap<>();
            res.put("shops", list);
            return res;
        });
        b.route("/mchnt/user/shop/detail", r -> {
            UserRoutes.session(b, r);
            for (Map<String, Object> shop : shops(b)) {
                if (shop.get("shopid").equals(r.require("shopid"))) {
                    return shop;
                }
            }
            throw new Backend.Fail("1401", "Shop does not exist");
        });
        b.route("/mchnt/user/shop/delete", r -> {
            UserRoutes.session(b, r);
            if (!shops(b).removeIf(s -> s.get("shopid").equals(r.require("shopid")))) {
                throw new Backend.Fail("1401", "Shop does not exist");
            }
            return new HashMap<>();
        });
        b.route("/mchnt/user/qrcode", r -> {
            String me = UserRoutes.session(b, r);
            String opuid = r.param("opuid") == null || r.param("opuid").isEmpty() ? me : r.param("opuid");
            String opname = "";
            if (!opuid.isEmpty()) {
                opname = String.valueOf(OperatorRoutes.find(b, opuid).get("opname"));
            }
            String shopid = r.param("shopid");
            if (shopid != null && !shopid.isEmpty()) {
                for (Map<String, Object> shop : shops(b)) {
                    if (shop.get("shopid").equals(shopid)) {
                        return qrcode(b, String.valueOf(shop.get("shopname")), opname, "&shopid=" + shopid);
                    }
                }
                throw new Backend.Fail("1401", "Shop does not exist");
            }
            return qrcode(b, "wx_alipay_agg", opname, opuid.isEmpty() ? "" : "&opuid=" + opuid);
        });
        b.route("/mchnt/user/multiqrcodes", r -> {
            UserRoutes.session(b, r);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(qrcode(b, "wx_alipay_agg", "", ""));
            list.add(qrcode(b, "fps", "", "&channel=fps"));
            return list;
        });
        b.route("/mchnt/user/qrcode/bg", r -> new HashMap<>());
        // A picture for the shop (logo, photos, ID card): kept, and named by its number.
        b.route("/mchnt/tool/upfile", r -> {
            UserRoutes.session(b, r);
            List<byte[]> files = b.state("uploads", ArrayList::new);
            // The file part of the multipart body (read byte for byte), served at the URL answered.
            String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
            byte[] file = java.util.Arrays.copyOfRange(r.body, start, body.indexOf("\r\n--"
                    + r.headers.get("content-type").replaceAll(".*boundary=", ""), start));
            files.add(file);
            b.route("/files/upload-" + files.size() + ".jpg", f -> file);
            Map<String, Object> res = new HashMap<>();
            res.put("name", "upload-" + files.size() + ".jpg");
            res.put("url", b.url() + "/files/upload-" + files.size() + ".jpg");
            return res;
        });
        b.route("/mchnt/user/csinfo", r -> {
            Map<String, Object> cs = new HashMap<>();
            cs.put("mobiles", java.util.Arrays.asList("400-000-0000"));
            cs.put("emails", java.util.Arrays.asList("support@merchant.example"));
            Map<String, Object> whatsapp = new HashMap<>();
            whatsapp.put("phoneno", "+852 9000 0000");
            whatsapp.put("url", "https://wa.me/85290000000?text=");
            cs.put("whatsapps", java.util.Arrays.asList(whatsapp));
            Map<String, Object> res = new HashMap<>();
            res.put("csinfo", cs);
            return res;
        });
    }
}
