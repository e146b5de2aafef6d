/*
 * Exposes the bound printer's serial as one public field with no accessor.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 绑定打印机的结果
 */
public class BindPrinterResponse {
    public String printer_sn;
}
