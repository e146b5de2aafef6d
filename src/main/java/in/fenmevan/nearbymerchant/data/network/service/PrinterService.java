/*
 * Declares the blocking Retrofit calls that bind a printer to the merchant, list the bound
 * printers, and report an order for automatic printing. The two binds and the order report are
 * form-encoded POSTs; the list is a plain GET.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import java.util.List;

import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * 打印机绑定与订单打印回执（O）
 */
public interface PrinterService {

    @FormUrlEncoded
    @POST("/mchnt/printer/bind")
    ResponseDataWrapper<BindPrinterResponse> bindPrinter(@Field("printer_sn") String printerSn);

    /**
     * The v1 bind sends the same printer_sn as the older bind, adds printer_bt and printer_name,
     * and returns the same BindPrinterResponse.
     */
    @FormUrlEncoded
    @POST("/mchnt/printer/v1/bind")
    ResponseDataWrapper<BindPrinterResponse> bindSunmiAndBtPrinter(@Field("printer_sn") String printerSn,
                                                                   @Field("printer_bt") String printerBt,
                                                                   @Field("printer_name") String printerName);

    @GET("/mchnt/printer/list")
    ResponseDataWrapper<List<PrinterEntity>> getPrinterId();

    /**
     * Uses the raw ResponseDataWrapper type, so the payload is untyped and callers get no
     * compile-time check on its data; action and order_id are both free strings.
     */
    @FormUrlEncoded
    @POST("/mchnt/printer/auto_order")
    ResponseDataWrapper autoOrder(@Field("action") String action,
                                  @Field("order_id") String orderId);
}
