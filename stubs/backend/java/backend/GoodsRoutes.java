/*
 * Stand-in of the goods (menu) service on the SH host (GoodsManageService), for the goods feature:
 * goods types and goods are held in state "goods_types" and "goods"; lists come in weight order,
 * highest first, as the app gives a new entry the first entry's weight plus one.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodsRoutes implements Backend.Routes {

    public static List<Map<String, Object>> types(Backend b) {
        return b.state("goods_types", ArrayList::new);
    }

    public static List<Map<String, Object>> goods(Backend b) {
        return b.state("goods", ArrayList::new);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get(key)).equals(value)) {
                return m;
            }
        }
        throw new Backend.Fail("1301", "No such item " + value);
    }

    static int num(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? 0 : (int) Double.parseDouble(String.valueOf(v));
    }

    static Map<String, Object> list(List<Map<String, Object>> items) {
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("weight"))).reversed());
        Map<String, Object> res = new HashMap<>();
        res.put("list", sorted);
        return res;
    }

    static JsonObject body(Backend.Request r) {
        return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Fills a goods item from a GoodsEditRequest body; removed specs (available "2") are dropped. */
    static void fill(Backend b, Map<String, Object> item, JsonObject req) {
        String name = str(req, "name");
        if (name == null || name.isEmpty()) {
            throw new Backend.Fail("1302", "Please enter the name");
        }
        Map<String, Object> type = find(types(b), "id", str(req, "cate_id"));
        int origamt = num(str(req, "origamt"));
        int txamt = str(req, "txamt") == null ? origamt : num(str(req, "txamt"));
        List<Map<String, Object>> specs = new ArrayList<>();
        JsonArray specList = req.has("spec_list") && req.get("spec_list").isJsonArray() ? req.getAsJsonArray("spec_list") : new JsonArray();
        for (JsonElement e : specList) {
            JsonObject s = e.getAsJsonObject();
            if ("2".equals(str(s, "available"))) {
                continue;
            }
            Map<String, Object> spec = new LinkedHashMap<>();
            String id = str(s, "id");
            spec.put("id", id == null || id.isEmpty() ? String.valueOf(next(b, "spec_seq")) : id);
            spec.put("spec", str(s, "spec"));
            spec.put("origamt", num(str(s, "origamt")));
            spec.put("txamt", str(s, "txamt") == null ? num(str(s, "origamt")) : num(str(s, "txamt")));
            specs.add(spec);
        }
        if (str(req, "origamt") == null && !specs.isEmpty()) {
            // An item with specs is sent without its own price: it is listed at its cheapest spec.
            Map<String, Object> cheapest = specs.stream().min((x, y) -> Integer.compare((Integer) x.get("txamt"), (Integer) y.get("txamt"))).get();
            origamt = (Integer) cheapest.get("origamt");
            txamt = (Integer) cheapest.get("txamt");
        }
        if (origamt <= 0 && specs.isEmpty()) {
            throw new Backend.Fail("1303", "Please enter the price");
        }
        item.put("name", name);
        item.put("cate_id", String.valueOf(type.get("id")));
        item.put("cate_name", type.get("name"));
        item.put("origamt", origamt);
        item.put("txamt", txamt);
        item.put("img", str(req, "img"));
        item.put("descr", str(req, "descr"));
        item.put("available", req.has("available") ? num(str(req, "available")) : 1);
        if (str(req, "weight") != null) {
            item.put("weight", num(str(req, "weight")));
        }
        item.put("spec_list", specs);
        item.put("attr_list", req.has("attr_list") && req.get("attr_list").isJsonArray()
                ? Backend.GSON.fromJson(req.get("attr_list"), List.class) : new ArrayList<>());
    }

    static long next(Backend b, String seq) {
        synchronized (b.state) {
            long n = ((Number) b.state.getOrDefault(seq, 0L)).longValue() + 1;
            b.state.put(seq, n);
            return n;
        }
    }

    @Override
    public void register(Backend b) {
        b.route("/diancan/mis/cate/list", r -> {
            UserRoutes.session(b, r);
            return list(types(b));
        });
        b.route("/diancan/mis/cate/add", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", next(b, "goods_type_seq"));
            type.put("name", r.require("name"));
            type.put("available", num(r.param("stall_available") == null ? "1" : r.param("stall_available")));
            type.put("weight", num(r.param("order")));
            type.put("descr", "");
            types(b).add(type);
            return type;
        });
        b.route("/diancan/mis/cate/update", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> type = find(types(b), "id", r.require("sku_cate_id"));
            type.put("name", r.require("name"));
            if (r.param("stall_available") != null) {
                type.put("available", num(r.param("stall_available")));
            }
            if (r.param("order") != null) {
                type.put("weight", num(r.param("order")));
            }
            return type;
        });
        // hide_flag carries what the app sets it to: 1 on sale, 0 off.
        b.route("/diancan/mis/cate/available", r -> {
            UserRoutes.session(b, r);
            find(types(b), "id", r.require("alias_id")).put("available", num(r.require("hide_flag")));
            return new HashMap<>();
        });
        b.route("/diancan/mis/cate/sort", r -> {
            UserRoutes.session(b, r);
            JsonArray cates = body(r).getAsJsonArray("cates");
            for (int i = 0; i < cates.size(); i++) {
                find(types(b), "id", cates.get(i).getAsString()).put("weight", cates.size() - i);
            }
            return new HashMap<>();
        });
        // stall_id filters by availability ("0": the sold-out goods of all types), sku_cate by type.
        b.route("/diancan/mis/goods/list", r -> {
            UserRoutes.session(b, r);
            String status = r.param("stall_id");
            String cate = r.param("sku_cate");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> item : goods(b)) {
                boolean statusOk = status == null || status.isEmpty() || status.equals(String.valueOf(item.get("available")));
                boolean cateOk = cate == null || cate.isEmpty() || cate.equals(item.get("cate_id"));
                if (statusOk && cateOk) {
                    found.add(item);
                }
            }
            return list(found);
        });
        b.route("/diancan/mis/goods/add", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> item = new LinkedHashMap<>();
            long id = next(b, "goods_seq");
            item.put("id", String.valueOf(id));
            item.put("unionid", "u" + id);
            item.put("weight", 1);
            fill(b, item, body(r));
            goods(b).add(item);
            return item;
        });
        b.route("/diancan/mis/goods/update", r -> {
            UserRoutes.session(b, r);
            JsonObject req = body(r);
            fill(b, find(goods(b), "unionid", str(req, "unionid")), req);
            return new HashMap<>();
        });
        b.route("/diancan/mis/goods/delete", r -> {
            UserRoutes.session(b, r);
            goods(b).remove(find(goods(b), "unionid", r.require("alias_id")));
            return new HashMap<>();
        });
        b.route("/diancan/mis/goods/available", r -> {
            UserRoutes.session(b, r);
            find(goods(b), "unionid", r.require("alias_id")).put("available", num(r.require("hide_flag")));
            return new HashMap<>();
        });
        b.route("/diancan/mis/goods/sort", r -> {
            UserRoutes.session(b, r);
            JsonArray sorted = body(r).getAsJsonArray("goods");
            for (int i = 0; i < sorted.size(); i++) {
                JsonObject g = sorted.get(i).getAsJsonObject();
                Map<String, Object> item = find(goods(b), "id", str(g, "id"));
                item.put("weight", sorted.size() - i);
                if (g.has("spec_list") && g.get("spec_list").isJsonArray()) {
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> specs = (List<Map<String, Object>>) item.get("spec_list");
                    List<Map<String, Object>> ordered = new ArrayList<>();
                    for (JsonElement s : g.getAsJsonArray("spec_list")) {
                        ordered.add(find(specs, "id", str(s.getAsJsonObject(), "id")));
                    }
                    if (ordered.size() == specs.size()) {
                        item.put("spec_list", ordered);
                    }
                }
            }
            return new HashMap<>();
        });
    }
}
