/*
 * Stand-in of the operator (cashier) service (O /mchnt/opuser/*), for the operator features: the
 * merchant's operators are held in UserRoutes.operators, so a created operator can log in with
 * the merchant account and its opuid.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OperatorRoutes implements Backend.Routes {

    static Map<String, Object> find(Backend b, String opuid) {
        for (Map<String, Object> op : UserRoutes.operators(b)) {
            if (String.valueOf(op.get("opuid")).equals(opuid)) {
                return op;
            }
        }
        throw new Backend.Fail("1201", "Operator does not exist");
    }

    static Map<String, Object> reply(Map<String, Object> op) {
        Map<String, Object> r = new LinkedHashMap<>(op);
        r.remove("password");
        Map<String, Object> perms = new HashMap<>();
        perms.put("refund", op.get("refund"));
        perms.put("remotepay", op.get("remotepay"));
        r.put("perms", Backend.GSON.toJson(perms));
        return r;
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/opuser/opuid", r -> {
            UserRoutes.session(b, r);
            int next = 1;
            for (Map<String, Object> op : UserRoutes.operators(b)) {
                next = Math.max(next, Integer.parseInt(String.valueOf(op.get("opuid"))) + 1);
            }
            Map<String, Object> res = new HashMap<>();
            res.put("opuid", String.format("%04d", next));
            return res;
        });
        b.route("/mchnt/opuser/add", r -> {
            UserRoutes.session(b, r);
            String opuid = r.require("opuid");
            for (Map<String, Object> op : UserRoutes.operators(b)) {
                if (opuid.equals(op.get("opuid"))) {
                    throw new Backend.Fail("1202", "Operator number already used");
                }
            }
            Map<String, Object> op = new LinkedHashMap<>();
            op.put("opuid", opuid);
            op.put("opname", r.require("opname"));
            op.put("mobile", r.param("mobile"));
            op.put("password", r.require("password"));
            op.put("status", 1);
            op.put("refund", 0);
            op.put("remotepay", 0);
            UserRoutes.operators(b).add(op);
            return new HashMap<>();
        });
        b.route("/mchnt/opuser/change", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> op = find(b, r.require("opuid"));
            for (String k : new String[]{"opname", "mobile", "password"}) {
                if (r.param(k) != null) {
                    op.put(k, r.param(k));
                }
            }
            if (r.param("status") != null) {
                op.put("status", Integer.parseInt(r.param("status")));
            }
            return new HashMap<>();
        });
        b.route("/mchnt/opuser/perm/change", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> op = find(b, r.require("opuid"));
            op.put(r.require("type"), Integer.parseInt(r.require("status")));
            return new HashMap<>();
        });
        b.route("/mchnt/opuser/info", r -> {
            UserRoutes.session(b, r);
            return reply(find(b, r.require("opuid")));
        });
        b.route("/mchnt/opuser/list", r -> {
            UserRoutes.session(b, r);
            String status = r.param("status");
            int page = r.param("page") == null ? 0 : Integer.parseInt(r.param("page"));
            int size = r.param("pageSize") == null ? 100 : Integer.parseInt(r.param("pageSize"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> op : UserRoutes.operators(b)) {
                if (status == null || status.isEmpty() || status.equals(String.valueOf(op.get("status")))) {
                    all.add(reply(op));
                }
            }
            if ("all".equals(r.param("mode"))) {
                page = 0;
                size = all.size();
            }
            int from = Math.min(all.size(), page * size);
            Map<String, Object> res = new HashMap<>();
            res.put("opusers", all.subList(from, Math.min(all.size(), from + size)));
            return res;
        });
        b.route("/remotepay/remotepay_check", r -> {
            String opuid = UserRoutes.session(b, r);
            Map<String, Object> res = new HashMap<>();
            res.put("remotepay_status", opuid.isEmpty() ? 1 : Integer.parseInt(String.valueOf(find(b, opuid).get("remotepay"))));
            return res;
        });
    }
}
