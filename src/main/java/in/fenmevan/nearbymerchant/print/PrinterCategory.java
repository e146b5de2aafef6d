package in.fenmevan.nearbymerchant.print;

/**
 * 打印机大类
 */

public enum PrinterCategory {
    /**
     * 蓝牙类型
     */
    PRINTER_TYPE_BT,
    /**
     * 以太网类型
     */
    PRINTER_TYPE_ETHERNET,
    /**
     * AIO设备一体型类型
     */
    PRINTER_TYPE_AIO;
}
