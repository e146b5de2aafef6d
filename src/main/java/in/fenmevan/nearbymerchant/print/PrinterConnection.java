package in.fenmevan.nearbymerchant.print;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 打印机命令接口
 */

public interface PrinterConnection {
    String PRINT_TEST_DATA = "";

    /**
     * 向打印机发送打印的命令
     */
    void startPrint(Printer.PrintCallBack printCallBack);

    /**
     * 查询打印机状态
     */
    int queryPrinterStatus();

    /**
     * 设置打印机文字的大小
     */
    void setFontSize(int fontSize);

    /**
     * 设置打印机文字对齐方式
     */
    void setAlignment(Alignment alignment);

    /**
     * 打印的内容
     */
    void printString(String content);

    /**
     * 打印图片
     */
    void printImage(Bitmap bitmap);

    /**
     * 发送写入图片数据的命令
     */
    void printImage(List<byte[]> imgGrayscaleBytes);

    /**
     * 打印换行
     */
    void feedLine(int line);

    /**
     * 打印一行
     */
    void printFullLine();

    /**
     * 打印虚线的一行
     */
    void printDashLine();

    /**
     * 多列内容打印
     *
     * @param colsTextArr 列内容文本
     * @param colsWidthArr 列内容占纸宽的比例
     * @param colsAlign 列对齐方式
     */
    void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign);

    /**
     * 设置打印的行间距
     */
    void printLineSpace(int height);

    /**
     * 打印条形码
     */
    void printBarCode(String barCode, int printType);

    /**
     * 打印二维码
     *
     * @param qrData 二维码中内容
     */
    void printQrCode(String qrData, int printType);

    /**
     * 全部打印完后的切纸操作
     */
    void cutePaper();

    /**
     * 打印命令队列清空的操作
     */
    void clearPrintCommand();

    /**
     * 与打印机设备断开连接
     */
    void disConnect();

    enum Alignment {
        ALIMENT_LEFT,
        ALIMENT_CENTER,
        ALIMENT_RIGHT
    }
}
