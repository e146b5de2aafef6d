/*
 * Stand-in of the merchant user service (G /gr/v1/login, O /mchnt/user/*, WX android_token_set),
 * for the login, session and account jobs: holds one merchant account, its operators and the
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

    /** The one merchant account (starting data); the shop fields change through /mchnt/user/change. */
    public static Map<String, Object> merchant(Backend b) {
        return b.state("merchant", () -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", MERCHANT_USERNAME);
            m.put("password", MERCHANT_PASSWORD);
            m.put("userid", 10001);
            m.put("shopname", "Corner Cafe");
            m.put("address", "1 Market Street");
            m.put("telephone", "021-5550100");
            m.put("province", "");
            m.put("city", "");
            m.put("logo_url", "");
            m.put("head_img", "");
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

    static Map<String, Object> user(Backend b, String sessionid, String opuid) {
        Map<String, Object> m = merchant(b);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("sessionid", sessionid);
        u.put("userid", m.get("userid"));
        u.put("mobile", m.get("username"));
        u.put("is_creat_shop", m.get("is_creat_shop"));
        u.put("is_bpgroup", 0);
        u.put("is_qfgroup", 0);
        u.put("terminalids", Arrays.asList("T0001"));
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
        profile.put("cate", opuid.isEmpty() ? "merchant" : "operator");
        u.put("profile", profile);
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("currency", "HKD");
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
            String[] login = tokens.remove(r.require("login_token"));
            if (login == null) {
                throw new Backend.Fail("2101", "Login expired, please log in again");
            }
            return newSession(b, login[0]);
        });
        b.route("/mchnt/user/login", r ->
                newSession(b, check(b, r.param("username"), r.param("opuid"), r.param("password"))));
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
            String who = given == null || given.isEmpty() ? opuid : given;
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
