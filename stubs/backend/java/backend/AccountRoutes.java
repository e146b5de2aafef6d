/*
 * Stand-in of the account side of the user service (O /mchnt/tool/shoptypes|headbanks|regions|
 * get_regions|cities|areacities|province/cities|branchbanks|cardsinfo, /mchnt/account/type,
 * /mchnt/validate_account, /mchnt/change_account/items,
 * /mchnt/bank/change), for sign-up and the settlement bank card: the card is held in the
 * merchant's state, and a requested change stays pending ("bank_change") until reviewed.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountRoutes implements Backend.Routes {

    static Map<String, Object> type(int id, String name, int parent, List<Map<String, Object>> children) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("name", name);
        t.put("parent_id", parent);
        t.put("weight", id);
        if (children != null) {
            t.put("shoptypes", children);
        }
        return t;
    }

    static Map<String, Object> bank(int id, String name, String letter, int common) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("headbankid", id);
        b.put("headbankname", name);
        b.put("firstLetter", letter);
        b.put("iscommon", common);
        b.put("csphone", "95500");
        return b;
    }

    @Override
    public void register(Backend b) {
        b.route("/mchnt/tool/shoptypes", r -> {
            Map<String, Object> res = new HashMap<>();
            res.put("shop_types", Arrays.asList(
                    type(1, "Food and drink", 0, Arrays.asList(type(11, "Cafe", 1, null), type(12, "Restaurant", 1, null))),
                    type(2, "Retail", 0, Arrays.asList(type(21, "Convenience store", 2, null), type(22, "Clothing", 2, null)))));
            return res;
        });
        b.route("/mchnt/tool/headbanks", r -> {
            Map<String, Object> res = new HashMap<>();
            res.put("records", Arrays.asList(bank(1, "Bank of Commerce", "B", 1), bank(2, "City Bank", "C", 1),
                    bank(3, "Harbour Bank", "H", 0)));
            return res;
        });
        b.route("/mchnt/tool/cities", r -> {
            Map<String, Object> city = new HashMap<>();
            city.put("city_name", "Central");
            city.put("city_no", 101);
            Map<String, Object> res = new HashMap<>();
            res.put("area_id", r.param("area_no"));
            res.put("area_name", "Hong Kong Island");
            res.put("cities", Arrays.asList(city));
            return res;
        });
        b.route("/mchnt/tool/regions", r -> {
            Map<String, Object> region = new HashMap<>();
            region.put("regionid", 1001);
            region.put("regionname", "Market Street");
            region.put("cityid", r.param("cityid") == null ? 101 : Integer.parseInt(r.param("cityid")));
            region.put("cityname", "Central");
            region.put("buildings", new ArrayList<>());
            Map<String, Object> res = new HashMap<>();
            res.put("records", Arrays.asList(region));
            return res;
        });
        // The regions a shop can be in: the held cities, those of the area or city asked for (all without one).
        b.route("/mchnt/tool/get_regions", r -> {
            String asked = r.param("city_name") != null ? r.param("city_name") : r.param("city_no");
            List<Map<String, Object>> regions = new ArrayList<>();
            for (Object a : (List<?>) cities().get("records")) {
                Map<?, ?> area = (Map<?, ?>) a;
                for (Object c : (List<?>) area.get("cities")) {
                    Map<?, ?> city = (Map<?, ?>) c;
                    if (asked == null || asked.isEmpty() || asked.equals(area.get("areaname"))
                            || asked.equals(city.get("cityname")) || asked.equals(String.valueOf(city.get("cityid")))) {
                        Map<String, Object> region = new LinkedHashMap<>();
                        region.put("id", String.valueOf(city.get("cityid")));
                        region.put("name", city.get("cityname"));
                        regions.add(region);
                    }
                }
            }
            Map<String, Object> res = new HashMap<>();
            res.put("regions", regions);
            return res;
        });
        // Provinces and their cities, for the bank's area (sign-up and card change).
        b.route("/mchnt/tool/areacities", r -> cities());
        b.route("/mchnt/tool/province/cities", r -> cities());
        b.route("/mchnt/tool/branchbanks", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            List<Map<String, Object>> records = new ArrayList<>();
            for (String[] branch : new String[][]{{"Central Branch", "102001"}, {"Harbour Road Branch", "102002"}}) {
                if (branch[0].toLowerCase().contains(keyword.toLowerCase())) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("name", branch[0]);
                    m.put("code", branch[1]);
                    records.add(m);
                }
            }
            Map<String, Object> res = new HashMap<>();
            res.put("records", records);
            return res;
        });
        // The issuing bank of a card number, from its first digits.
        b.route("/mchnt/tool/cardsinfo", r -> {
            String q = r.require("q");
            List<Map<String, Object>> records = new ArrayList<>();
            if (q.startsWith("6222")) {
                records.add(bank(1, "Bank of Commerce", "B", 1));
            } else if (q.startsWith("6217")) {
                records.add(bank(2, "City Bank", "C", 1));
            }
            Map<String, Object> res = new HashMap<>();
            res.put("records", records);
            return res;
        });
        b.route("/mchnt/account/type", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> res = new HashMap<>();
            Map<String, Object> card = bankCard(b);
            res.put("banktype", card.get("banktype"));
            res.put("name", card.get("bankuser"));
            return res;
        });
        b.route("/mchnt/validate_account", r -> {
            UserRoutes.session(b, r);
            String account = r.require("bankaccount");
            Map<String, Object> res = new HashMap<>();
            // A personal account is a card number: digits only.
            boolean valid = account.matches("[0-9]{10,19}");
            res.put("code", valid ? "00" : "01");
            res.put("codeDesc", valid ? "OK" : "The card number is not valid");
            return res;
        });
        b.route("/mchnt/change_account/items", r -> {
            UserRoutes.session(b, r);
            Map<String, Object> res = new HashMap<>();
            res.put("items", "The new account must be in the name of the shop's owner or company.");
            return res;
        });
        b.route("/mchnt/bank/change", r -> {
            String opuid = UserRoutes.session(b, r);
            if (!opuid.isEmpty()) {
                throw new Backend.Fail("1301", "Only the merchant can change the settlement account");
            }
            Map<String, Object> change = new HashMap<>(r.params);
            change.put("status", "pending");
            b.state.put("bank_change", change);
            Map<String, Object> res = new HashMap<>();
            res.put("message", "Your change is being reviewed");
            return res;
        });
    }

    static Map<String, Object> cities() {
        Map<String, Object> central = new HashMap<>();
        central.put("cityid", 101);
        central.put("cityname", "Central");
        Map<String, Object> kowloon = new HashMap<>();
        kowloon.put("cityid", 201);
        kowloon.put("cityname", "Mong Kok");
        Map<String, Object> island = new HashMap<>();
        island.put("areaid", 1);
        island.put("areaname", "Hong Kong Island");
        island.put("cities", Arrays.asList(central));
        Map<String, Object> kln = new HashMap<>();
        kln.put("areaid", 2);
        kln.put("areaname", "Kowloon");
        kln.put("cities", Arrays.asList(kowloon));
        Map<String, Object> res = new HashMap<>();
        res.put("records", Arrays.asList(island, kln));
        return res;
    }

    /** The merchant's settlement card (starting data). */
    static Map<String, Object> bankCard(Backend b) {
        return b.state("bank_card", () -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("banktype", 1);
            c.put("bankuser", "Corner Cafe Ltd");
            c.put("bankaccount", "6222000011112222");
            c.put("headbankname", "Bank of Commerce");
            return c;
        });
    }
}
