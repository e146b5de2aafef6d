/*
 * Stand-in of the merchant user service (G /gr/v1/login, O /mchnt/user/*, WX android_token_set),
 * for the login, session and account features: holds one merchant account, its operators and the
 * sessions handed out; a wrong password is refused.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserRoutes implements Backend.Routes {

    public static final String MERCHANT_USERNAME = "18800000001";
    public static final String MERCHANT_PASSWORD = "pass1234";

    /** The one merchant account (starting data); the shop fields change through /mchnt/user/change; a run may put
     *  its "cate" (bigmerchant for a head office with branches), which its logins then answer, else merchant. */
    public static Map<String, Object> merchant(Backend b) {
        return b.state("merchant", () -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", MERCHANT_USERNAME);
            m.put("password", MERCHANT_PASSWORD);
            m.put("userid", 10001);
            m.put("shopname", "Corner Cafe");
            m.put("address", "1 Market Street");
            m.put("telephone", "021-5550100");
            m.put("province", "Hong Kong");
            m.put("city", "Kowloon");
            m.put("logo_url", "");
            // The shop's head image: a plain square this backend serves (IconRoutes).
            m.put("head_img", b.url() + "/icons/head.png");
            m.put("need_change_pwd", 0);
            m.put("is_creat_shop", 0);
            return m;
        });
    }

    /** Operators (cashiers) of the merchant: maps with opuid, opname, password, mobile, status. */
    public static List<Map<String, Object>> operators(Backend b) {
        return b.state("operators", ArrayList::new);
    }

    /** sessionid -> login (opuid, or "" for the merchant). */
    public static Map<String, String> sessions(Backend b) {
        return b.state("sessions", HashMap::new);
    }

    /** The login of the request's sessionid cookie; code 2002 (log in again) without one. */
    public static String session(Backend b, Backend.Request r) {
        String sid = r.cookies.get("sessionid");
        String opuid = sid == null ? null : sessions(b).get(sid);
        if (opuid == null) {
            throw new Backend.Fail("2002", "Please log in again");
        }
        return opuid;
    }

    /** Checks the credentials and returns the operator id ("" for the merchant). */
    static String check(Backend b, String username, String opuid, String password) {
        Map<String, Object> m = merchant(b);
        Map<String, String> signed = b.<Map<String, Map<String, String>>>state("signups", HashMap::new).get(username);
        if (signed != null && "1".equals(signed.get("signed")) && (opuid == null || opuid.isEmpty())) {
            // A merchant who signed up here; the session then answers as the held merchant.
            if (!String.valueOf(signed.get("password")).equals(password)) {
                throw new Backend.Fail("2101", "Incorrect account or password");
            }
            return "";
        }
        if (username == null || !username.equals(m.get("username"))) {
            throw new Backend.Fail("2101", "Account does not exist");
        }
        if (opuid == null || opuid.isEmpty()) {
            if (!String.valueOf(m.get("password")).equals(password)) {
                throw new Backend.Fail("2101", "Incorrect account or password");
            }
            return "";
        }
        for (Map<String, Object> op : operators(b)) {
            if (opuid.equals(String.valueOf(op.get("opuid")))) {
                if (!String.valueOf(op.get("password")).equals(password)) {
                    throw new Backend.Fail("2101", "Incorrect account or password");
                }
                if ("0".equals(String.valueOf(op.get("status")))) {
                    throw new Backend.Fail("2101", "This operator is disabled");
                }
                return opuid;
            }
        }
        throw new Backend.Fail("2101", "Operator does not exist");
    }

    /**
     * A frozen merchant ("frozen", not at the start) is refused; one bound to a device ("bound_device",
     * none at the start) logs in from that device only.
     */
    static void checkDevice(Backend b, Backend.Request r) {
        if (merchant(b).get("frozen") != null) {
            throw new Backend.Fail("2102", "This account is frozen, please contact us");
        }
        Object bound = merchant(b).get("bound_device");
        if (bound != null && !bound.equals(r.param("udid"))) {
            throw new Backend.Fail("2520", "This account is bound to another device");
        }
    }

    static Map<String, Object> user(Backend b, String sessionid, String opuid) {
        Map<String, Object> m = merchant(b);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("sessionid", sessionid);
        u.put("userid", m.get("userid"));
        u.put("mobile", m.get("username"));
        u.put("is_creat_shop", m.get("is_creat_shop"));
        u.put("is_bpgroup", 0);
        u.put("is_qfgroup", 0);
        u.put("terminalids", m.getOrDefault("terminalids", Arrays.asList("T0001")));
        Map<String, Object> shop = new LinkedHashMap<>();
        for (String k : new String[]{"shopname", "address", "telephone", "province", "city", "logo_url", "head_img"}) {
            shop.put(k, m.get(k));
        }
        u.put("shop_info", shop);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("uid", m.get("userid"));
        profile.put("mobile", m.get("username"));
        profile.put("jointime", "2024-01-02 10:00:00");
        profile.put("need_change_pwd", m.get("need_change_pwd"));
        profile.put("cate", opuid.isEmpty() ? m.getOrDefault("cate", "merchant") : "operator");
        u.put("profile", profile);
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("currency", "344");
        channel.put("currency_sign", "$");
        channel.put("country", "HK");
        channel.put("timezone", "Asia/Hong_Kong");
        channel.put("rate", 100);
        channel.put("allow_point", 1);
        channel.put("name", "Near");
        channel.put("phone", "400-000-0000");
        u.put("channel_info", channel);
        if (!opuid.isEmpty()) {
            Map<String, Object> op = new LinkedHashMap<>();
            op.put("opuid", opuid);
            for (Map<String, Object> o : operators(b)) {
                if (opuid.equals(String.valueOf(o.get("opuid")))) {
                    op.put("opname", o.get("opname"));
                }
            }
            u.put("opinfo", op);
        }
        return u;
    }

    static Map<String, Object> newSession(Backend b, String opuid) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions(b).put(sid, opuid);
        return user(b, sid, opuid);
    }

    static Map<String, Object> addrs(String addr) {
        Map<String, Object> bean = new HashMap<>();
        Map<String, Object> a = new HashMap<>();
        a.put("addr", addr);
        bean.put("addrs", Arrays.asList(a));
        return bean;
    }

    static Map<String, Object> menuItem(String title, String link, String tag) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("link", link);
        m.put("tag", tag);
        m.put("icon", "");
        return m;
    }

    static Map<String, Object> service(String code, String name, String link) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("name", name);
        m.put("link", link);
        m.put("icon", IconRoutes.url("service"));
        return m;
    }

    static Map<String, Object> step(String name, String title, String state) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("name", name);
        s.put("st_title", title);
        s.put("state", state);
        return s;
    }

    static Map<String, Object> figure(String count, String desc, String unit) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("count", count);
        f.put("desc", desc);
        f.put("unit", unit);
        return f;
    }

    @Override
    public void register(Backend b) {
        Map<String, String[]> tokens = new HashMap<>();
        // G: checks the account and answers each service's host (this server) and a login token.
        b.route("/gr/v1/login", r -> {
            String opuid = check(b, r.param("username"), r.param("opuid"), r.param("password"));
            String token = UUID.randomUUID().toString();
            tokens.put(token, new String[]{opuid});
            Map<String, Object> server = new LinkedHashMap<>();
            for (String k : new String[]{"o", "api", "o2", "wx", "sh", "apihj", "openapi2", "init", "g"}) {
                server.put(k, addrs(b.url()));
            }
            server.put("push", addrs(b.host()));
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("token", token);
            env.put("server", server);
            return env;
        });
        b.route("/mchnt/user/v1/login", r -> {
            String[] login = tokens.get(r.require("login_token"));
            if (login == null) {
                throw new Backend.Fail("2101", "Login expired, please log in again");
            }
            // The token is spent by a login that succeeds; a refused one may be retried with it.
            checkDevice(b, r);
            tokens.remove(r.param("login_token"));
            return newSession(b, login[0]);
        });
        b.route("/mchnt/user/login", r -> {
            String opuid = check(b, r.param("username"), r.param("opuid"), r.param("password"));
            checkDevice(b, r);
            return newSession(b, opuid);
        });
        b.route("/mchnt/user/logout", r -> {
            String sid = r.cookies.get("sessionid");
            if (sid != null) {
                sessions(b).remove(sid);
            }
            return new HashMap<>();
        });
        b.route("/mchnt/user/validate_password", r -> {
            String opuid = session(b, r);
            String given = r.param("opuid");
            // mode "opuser" checks the account switched to (no opuid: the merchant), else the caller.
            String who = "opuser".equals(r.param("mode")) || (given != null && !given.isEmpty()) ? given : opuid;
            Map<String, Object> res = new HashMap<>();
            try {
                check(b, String.valueOf(merchant(b).get("username")), who, r.param("password"));
                res.put("result", "success");
            } catch (Backend.Fail f) {
                res.put("result", "fail");
            }
            return res;
        });
        b.route("/mchnt/user/reset_pwd", r -> {
            String opuid = session(b, r);
            String pwd = r.require("password");
            if (opuid.isEmpty()) {
                merchant(b).put("password", pwd);
                merchant(b).put("need_change_pwd", 0);
            }
            return new HashMap<>();
        });
        // Sign-up: an SMS code per mobile, then pre-signup and signup of a new merchant.
        Map<String, String> smsCodes = new HashMap<>();
        b.route("/mchnt/smscode/send", r -> {
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            smsCodes.put(r.require("mobile"), code);
            b.state.put("last_sms_code", code);
            return new HashMap<>();
        });
        b.route("/mchnt/smscode/check", r -> {
            if (!r.require("code").equals(smsCodes.get(r.require("mobile")))) {
                throw new Backend.Fail("1105", "Wrong verification code");
            }
            return new HashMap<>();
        });
        b.route("/mchnt/user/check", r -> {
            Map<String, Object> res = new HashMap<>();
            boolean signed = r.require("username").equals(merchant(b).get("username"))
                    || b.state("signups", HashMap::new).containsKey(r.param("username"));
            res.put("is_signup", signed ? 1 : 0);
            res.put("is_saleman", 0);
            return res;
        });
        b.route("/mchnt/user/pre_signup", r -> {
            if (!r.require("code").equals(smsCodes.get(r.require("username")))) {
                throw new Backend.Fail("1105", "Wrong verification code");
            }
            Map<String, Map<String, String>> signups = b.state("signups", HashMap::new);
            Map<String, String> user = new HashMap<>(r.params);
            user.put("userid", String.valueOf(20000 + signups.size()));
            signups.put(r.param("username"), user);
            Map<String, Object> res = new HashMap<>();
            res.put("userid", user.get("userid"));
            return res;
        });
        b.route("/mchnt/user/signup", r -> {
            Map<String, Map<String, String>> signups = b.state("signups", HashMap::new);
            Map<String, String> user = signups.get(r.require("username"));
            if (user == null) {
                throw new Backend.Fail("1106", "Please verify the mobile number first");
            }
            user.putAll(r.params);
            user.put("signed", "1");
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userid", Integer.parseInt(user.get("userid")));
            u.put("mobile", user.get("username"));
            u.put("is_creat_shop", 0);
            return u;
        });
        // Home: today's figures from the trades held (state "trades", maps with txamt in cents).
        b.route("/mchnt/user/v1/data", r -> {
            session(b, r);
            long amount = 0;
            int count = 0;
            Object trades = b.state.get("trades");
            if (trades instanceof List) {
                for (Object t : (List<?>) trades) {
                    Object respcd = t instanceof Map ? ((Map<?, ?>) t).get("respcd") : null;
                    if (t instanceof Map && ((Map<?, ?>) t).get("txamt") != null && (respcd == null || "0000".equals(respcd))) {
                        amount += Long.parseLong(String.valueOf(((Map<?, ?>) t).get("txamt")));
                        count++;
                    }
                }
            }
            List<Map<String, Object>> datas = new ArrayList<>();
            datas.add(figure(String.format("%d.%02d", amount / 100, amount % 100), "Collected today", "$"));
            datas.add(figure(String.valueOf(count), "Payments today", ""));
            Map<String, Object> panel = new LinkedHashMap<>();
            panel.put("dismode", "census");
            panel.put("title", "Today");
            panel.put("color", "#333333");
            panel.put("datas", datas);
            Map<String, Object> res = new HashMap<>();
            res.put("panels", Arrays.asList(panel));
            return res;
        });
        b.route("/mchnt/user/v1/advice", r -> {
            session(b, r);
            Map<String, Object> a = new LinkedHashMap<>();
            int index = r.param("index") == null ? 0 : Integer.parseInt(r.param("index"));
            a.put("title", "Tip");
            a.put("desc", operators(b).isEmpty() ? "Add a cashier to take payments at the counter" : "Print the collection QR code for your counter");
            a.put("button_desc", "Go");
            a.put("color", "#FF8100");
            a.put("link", operators(b).isEmpty() ? "nearmcht://view-operator-list" : "nearmcht://view-merchant-qrcode");
            a.put("index", index + 1);
            return a;
        });
        b.route("/mchnt/user/change", r -> {
            String opuid = session(b, r);
            if (!opuid.isEmpty()) {
                throw new Backend.Fail("1301", "Only the merchant can change the shop");
            }
            for (String k : new String[]{"logo_url", "head_img", "address", "telephone", "province", "city", "shopname"}) {
                if (r.param(k) != null) {
                    merchant(b).put(k, r.param(k));
                }
            }
            return new HashMap<>();
        });
        b.route("/mchnt/user/v1/info", r -> {
            session(b, r);
            Map<String, Object> m = merchant(b);
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userid", m.get("userid"));
            u.put("mobile", m.get("username"));
            u.put("is_creat_shop", m.get("is_creat_shop"));
            u.put("audit_state", 1);
            Map<String, Object> shop = new LinkedHashMap<>();
            for (String k : new String[]{"shopname", "address", "logo_url", "head_img"}) {
                shop.put(k, m.get(k));
            }
            u.put("shop_info", shop);
            return u;
        });
        // Me tab and settings menus, the services page, the protocols and the rates.
        b.route("/mchnt/user/v1/menu", r -> {
            session(b, r);
            List<Map<String, Object>> menu = new ArrayList<>();
            if ("settings".equals(r.param("mode"))) {
                menu.add(menuItem("Voice alerts", "", "notice"));
                menu.add(menuItem("Keep screen on", "", "screen_light_set"));
                menu.add(menuItem("Auto print", "", "auto_print"));
                menu.add(menuItem("Language", "nearmcht://view-setting-language", "language"));
                menu.add(menuItem("Check for updates", "", "auto_update"));
                menu.add(menuItem("Contact us", "nearmcht://view-contact-us", "contact"));
                menu.add(menuItem("Upload log", "", "upload_log"));
            } else {
                menu.add(menuItem("Shop info", "nearmcht://view-edit-shop-info", "shop_info"));
                menu.add(menuItem("Collection QR code", "nearmcht://view-merchant-qrcode", "qrcode"));
                menu.add(menuItem("Cashiers", "nearmcht://view-operator-list", "operator"));
                menu.add(menuItem("Member service", "nearmcht://view-my-service", "member_service"));
                menu.add(menuItem("Settlement card", "nearmcht://view-my-bankcard", "bank_card"));
                menu.add(menuItem("Trade summary", "", "tradeSum"));
                menu.add(menuItem("Shift change", "nearmcht://view-shift-class", "shift"));
                menu.add(menuItem("Settings", "nearmcht://view-mine-set", "setting"));
            }
            Map<String, Object> group = new HashMap<>();
            group.put("menu", menu);
            Map<String, Object> res = new HashMap<>();
            res.put("menus", Arrays.asList(group));
            return res;
        });
        b.route("/mchnt/user/v1/service", r -> {
            session(b, r);
            List<Map<String, Object>> services = new ArrayList<>();
            services.add(service("HJ0001", "Goods", "nearmcht://view-goods-manage"));
            services.add(service("HJ0002", "Branches", "nearmcht://view-shop-list"));
            services.add(service("HJ0003", "Transactions", "nearmcht://view-trade-list"));
            services.add(service("HJ0004", "Take-out", "nearmcht://view-takeout-manage"));
            Map<String, Object> module = new LinkedHashMap<>();
            module.put("module", "default");
            module.put("name", "Shop");
            module.put("services", services);
            // The marketing services, as the member module lists them.
            List<Map<String, Object>> member = new ArrayList<>();
            member.add(service("HJ0009", "Coupons", "nearmcht://view-coupon-activity"));
            member.add(service("HJ0011", "Members", "nearmcht://view-member-activity"));
            member.add(service("HJ0016", "Member card", "nearmcht://view-member-card"));
            member.add(service("HJ0020", "Member notify", "nearmcht://view-member-notify"));
            member.add(service("HJ0021", "Special sale", "nearmcht://view-special-sale"));
            member.add(service("HJ0023", "Shop notice", "nearmcht://view-shop-notice"));
            Map<String, Object> marketing = new LinkedHashMap<>();
            marketing.put("module", "member");
            marketing.put("name", "Members");
            marketing.put("services", member);
            Map<String, Object> res = new HashMap<>();
            res.put("modules", Arrays.asList(module, marketing));
            return res;
        });
        b.route("/mchnt/user/protocol", r -> {
            Map<String, Object> p1 = new LinkedHashMap<>();
            p1.put("title", "Merchant service agreement");
            p1.put("link", b.url() + "/near/protocol.html");
            Map<String, Object> res = new HashMap<>();
            res.put("protocol", Arrays.asList(p1));
            return res;
        });
        b.route("/mchnt/user/v1/ratio", r -> {
            session(b, r);
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("name", "WeChat Pay");
            wx.put("ratio", "0.38%");
            wx.put("url", b.url() + "/icons/wechat.png");
            Map<String, Object> ali = new LinkedHashMap<>();
            ali.put("name", "Alipay");
            ali.put("ratio", "0.38%");
            ali.put("url", b.url() + "/icons/alipay.png");
            Map<String, Object> res = new HashMap<>();
            res.put("ratios", Arrays.asList(wx, ali));
            return res;
        });
        b.route("/mchnt/user/v1/audit", r -> {
            session(b, r);
            Map<String, Object> audit = new LinkedHashMap<>();
            audit.put("state", 1);
            audit.put("title", "Approved");
            audit.put("info", "Your shop can take payments");
            // A branch named by enuserid (its shopid, as its detail sends it) answers its own review:
            // audit_flag 1 pending, 2 approved, 3 rejected are the app's states 2, 1, 3; its reason is the memo.
            for (Map<String, Object> shop : ShopRoutes.shops(b)) {
                if (shop.get("shopid").equals(r.param("enuserid"))) {
                    Object flag = shop.get("audit_flag");
                    audit.put("state", "2".equals(flag) ? 1 : "1".equals(flag) ? 2 : 3);
                    audit.put("title", shop.get("audit_str"));
                    audit.put("info", "2".equals(flag) ? audit.get("info") : "");
                    audit.put("memo", shop.get("audit_fail_reason"));
                }
            }
            Map<String, Object> res = new HashMap<>();
            res.put("audit_info", audit);
            return res;
        });
        b.route("/mchnt/user/v2/bankinfo", r -> {
            session(b, r);
            Map<String, Object> card = AccountRoutes.bankCard(b);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("bank_name", card.get("headbankname"));
            info.put("name", card.get("bankuser"));
            String no = String.valueOf(card.get("bankaccount"));
            info.put("cardno", "**** " + no.substring(Math.max(0, no.length() - 4)));
            Map<String, Object> res = new HashMap<>();
            res.put("bankinfo", info);
            Map<?, ?> change = (Map<?, ?>) b.state.get("bank_change");
            Map<String, Object> audit = new LinkedHashMap<>();
            // No change under review: the card may be changed.
            audit.put("show_button", change == null);
            if (change != null) {
                // The steps of the change sent: the new account (submitted), its review (pending).
                String sent = String.valueOf(change.get("bankaccount"));
                audit.put("title", "Change pending");
                audit.put("subtitle", "The new account is being reviewed");
                audit.put("state", "pending");
                audit.put("process", 2);
                audit.put("content", Arrays.asList(
                        step(change.get("headbankname") + " **** " + sent.substring(Math.max(0, sent.length() - 4)), "Submitted", "2"),
                        step("Review", "Pending", "1"), step("Settled to the new account", "", "")));
            }
            res.put("audit_info", audit);
            return res;
        });
        b.route("/mchnt/user/v1/home_page", r -> {
            session(b, r);
            List<Map<String, Object>> services = new ArrayList<>();
            services.add(service("HJ0001", "Goods", "nearmcht://view-goods-manage"));
            services.add(service("HJ0002", "Branches", "nearmcht://view-shop-list"));
            services.add(service("HJ0000", "All services", "nearmcht://tab_all_service"));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("services", services);
            res.put("audit_state", 1);
            res.put("audit_update", 0);
            res.put("audit_title", "");
            res.put("balance_enable", 0);
            res.put("is_qfgroup", 0);
            return res;
        });
        // Receipt logos the printer puts on receipts; none until one is set in state "receipt_logos".
        b.route("/mchnt/user/v1/logo/config", r -> {
            session(b, r);
            Map<String, Object> res = new HashMap<>();
            res.put("logo_conf", b.state("receipt_logos", ArrayList::new));
            return res;
        });
        b.route("/mchnt/user/v1/conf", r -> {
            session(b, r);
            Map<String, Object> conf = new LinkedHashMap<>();
            conf.put("head_service", new ArrayList<>());
            conf.put("pay_sequence", Arrays.asList("wx", "alipay"));
            conf.put("is_refund", 1);
            conf.put("trade_config", TradeRoutes.tradeConfig());
            // An update published for the app (as /init answers it) comes with the config too.
            if (b.state.get("app_update") != null) {
                conf.put("update_info", b.state.get("app_update"));
            }
            return conf;
        });
        // The package of that update (its package_url): the bytes published in state "app_package".
        b.route("/files/app.apk", r -> {
            Object apk = b.state.get("app_package");
            if (apk == null) {
                throw new Backend.Fail("404", "no package published");
            }
            return apk;
        });
        // H5 pages the web container opens (the protocol, sign-up and password links): the page's
        // title, and a button that calls the app through the JS bridge.
        for (String page : new String[]{"/near/page.html", "/near/protocol.html", "/near/signup.html", "/near/reset-pwd.html"}) {
            b.route(page, r -> ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.substring(6)
                    + "</title></head><body><h1>" + page.substring(6) + "</h1><button onclick=\"WebViewJavascriptBridge.callHandler("
                    + "'QFJsCallNative',{func:'toast',params:{msg:'Saved'}})\">Save</button></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // WX: the push token of a device, dropped again on logout.
        b.route("/qmm/wd/app/near/android_token_set", r -> {
            Map<String, String> devices = b.state("push_devices", HashMap::new);
            if ("1".equals(r.param("is_logout"))) {
                devices.remove(r.param("deviceid"));
            } else {
                devices.put(r.param("deviceid"), r.param("app_type"));
            }
            return new HashMap<>();
        });
    }
}
