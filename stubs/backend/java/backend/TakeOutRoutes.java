/*
 * Stand-in of the take-out services on the WX host (FoodManageNetService for the shop's dishes,
 * ActivityManageNetService for the take-out offers made of them), for the take-out feature: dishes
 * and offers are held in state "foods" and "takeout_offers"; an offer's status is 1 on sale,
 * 2 sold out, 4 deleted.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TakeOutRoutes implements Backend.Routes {

    static final String[] TAGS = {"Breakfast", "Lunch", "Afternoon tea", "Dinner"};

    static List<Map<String, Object>> foods(Backend b) {
        return b.state("foods", ArrayList::new);
    }

    public static List<Map<String, Object>> offers(Backend b) {
        return b.state("takeout_offers", ArrayList::new);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get("id")).equals(id)) {
                return m;
            }
        }
        throw new Backend.Fail("1501", "No such item " + id);
    }

    static Map<String, Object> wrap(String key, Object value) {
        Map<String, Object> res = new HashMap<>();
        res.put(key, value);
        return res;
    }

    static String[] pair(String json) {
        return json == null ? null : Backend.GSON.fromJson(json, String[].class);
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, Backend.Request r, String from, String size) {
        int start = r.param(from) == null ? 0 : Integer.parseInt(r.param(from));
        int count = r.param(size) == null ? all.size() : Integer.parseInt(r.param(size));
        start = Math.min(start, all.size());
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + count)));
    }

    /** Sets the fields an offer's form sends; the dish gives its title, picture and price. */
    static void fill(Map<String, Object> offer, Backend.Request r) {
        offer.put("atag", Integer.parseInt(r.require("atag")));
        offer.put("price", Float.parseFloat(r.require("price")));
        offer.put("daily_quantity", Integer.parseInt(r.require("daily_quantity")));
        offer.put("quantity", offer.get("daily_quantity"));
        offer.put("available_date", pair(r.param("available_date")));
        offer.put("available_time", pair(r.param("available_time")));
    }

    @Override
    public void register(Backend b) {
        b.route("/qmm/wd/app/food/list", r -> {
            UserRoutes.session(b, r);
            return wrap("items", page(foods(b), r, "page", "pagesize"));
        });
        b.route("/qmm/wd/app/food/add", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> food = new LinkedHashMap<>();
            food.put("id", String.valueOf(GoodsRoutes.next(b, "food_seq")));
            food.put("title", r.require("fname"));
            food.put("descr", r.param("major_cate"));
            food.put("price", Float.parseFloat(r.require("fprice")));
            food.put("head_image", r.param("image"));
            food.put("images", r.param("image") == null ? new String[0] : new String[]{r.param("image")});
            food.put("status", 1);
            foods(b).add(food);
            return wrap("item", food);
        });
        b.route("/qmm/wd/app/food/update", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> food = find(foods(b), r.require("fid"));
            food.put("title", r.require("fname"));
            food.put("descr", r.param("major_cate"));
            food.put("price", Float.parseFloat(r.require("fprice")));
            food.put("head_image", r.param("image"));
            return wrap("item", food);
        });
        b.route("/qmm/wd/app/food/delete", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> food = find(foods(b), r.require("fid"));
            foods(b).remove(food);
            return wrap("item", food);
        });
        b.route("/qmm/wd/app/activity/atag_list", r -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int i = 0; i < TAGS.length; i++) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("atag_id", i);
                tag.put("name", TAGS[i]);
                tags.add(tag);
            }
            return wrap("atag_list", tags);
        });
        b.route("/qmm/wd/app/activity/available_time", r ->
                wrap("available_time", Arrays.asList("07:00", "10:00", "11:00", "14:00", "17:00", "21:00")));
        b.route("/qmm/wd/app/activity/list", r -> {
            UserRoutes.session(b, r);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> offer : offers(b)) {
                if (String.valueOf(offer.get("status")).equals(r.require("type"))) {
                    found.add(offer);
                }
            }
            // The app sends the number of offers it already holds as "page".
            return wrap("activities", page(found, r, "page", "pagesize"));
        });
        b.route("/qmm/wd/app/activity/add", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> food = find(foods(b), r.require("target_id"));
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("id", String.valueOf(GoodsRoutes.next(b, "offer_seq")));
            offer.put("item_id", food.get("id"));
            offer.put("title", food.get("title"));
            offer.put("descr", food.get("descr"));
            offer.put("image", food.get("head_image"));
            offer.put("origin_price", food.get("price"));
            offer.put("atype", Integer.parseInt(r.require("atype")));
            offer.put("status", 1);
            offer.put("audit_status", 1);
            offer.put("sales", 0);
            fill(offer, r);
            offers(b).add(offer);
            return wrap("activity", offer);
        });
        b.route("/qmm/wd/app/activity/update", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> offer = find(offers(b), r.require("aid"));
            fill(offer, r);
            return wrap("activity", offer);
        });
        b.route("/qmm/wd/app/activity/status", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> offer = find(offers(b), r.require("aid"));
            offer.put("status", Integer.parseInt(r.require("status")));
            return wrap("activity", offer);
        });
    }
}
