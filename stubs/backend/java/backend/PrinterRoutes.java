/*
 * Stand-in of the printer service of the merchant backend (part of the backend stand-in): binds a
 * printer (terminal serial, Bluetooth or network printer) to the merchant, lists the bound ones and
 * takes the auto-print receipts of pushed orders (state "printer.bound", "printer.auto_orders").
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrinterRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        Map<String, Map<String, Object>> bound = backend.state("printer.bound", () -> Collections.synchronizedMap(new LinkedHashMap<>()));
        List<String> autoOrders = backend.state("printer.auto_orders", () -> Collections.synchronizedList(new ArrayList<>()));

        backend.route("/mchnt/printer/bind", request -> bind(bound, request.require("printer_sn"), "", "", 2));

        backend.route("/mchnt/printer/v1/bind", request -> {
            String sn = request.param("printer_sn");
            String bt = request.param("printer_bt");
            if ((sn == null || sn.isEmpty()) && (bt == null || bt.isEmpty())) {
                throw new Backend.Fail("1001", "missing printer_sn or printer_bt");
            }
            String id = sn == null || sn.isEmpty() ? bt : sn;
            return bind(bound, id, bt, request.param("printer_name"), bt == null || bt.isEmpty() ? 1 : 3);
        });

        backend.route("/mchnt/printer/list", request -> {
            synchronized (bound) {
                return new ArrayList<>(bound.values());
            }
        });

        backend.route("/mchnt/printer/auto_order", request -> {
            String orderId = request.require("order_id");
            autoOrders.add(request.require("action") + ":" + orderId);
            return new LinkedHashMap<>();
        });
    }

    private static Map<String, Object> bind(Map<String, Map<String, Object>> bound, String id, String bt, String name, int type) {
        Map<String, Object> printer = new LinkedHashMap<>();
        printer.put("pid", id);
        printer.put("name", name == null ? "" : name);
        printer.put("ptype", type);
        bound.put(id, printer);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("printer_sn", id);
        return reply;
    }
}
