/*
 * Picks and builds a Printer for a connection category, and holds one shared paper width. Ethernet
 * and Bluetooth map straight to external printer classes. The all-in-one category instead asks
 * DeviceUtil which terminal the app is running on and returns the matching vendor printer.
 * releasePrinter only forwards to disConnect, so the caller owns each printer it creates.
 */
package in.fenmevan.nearbymerchant.print;

import android.content.Context;

import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.print.aio.a8pos.A8posPrinter;
import in.fenmevan.nearbymerchant.print.aio.a8pos_ovs.A8posOvsPrinter;
import in.fenmevan.nearbymerchant.print.aio.castles.CastlesPrinter;
import in.fenmevan.nearbymerchant.print.aio.i9100.I9100Printer;
import in.fenmevan.nearbymerchant.print.aio.pax.PaxPrinter;
import in.fenmevan.nearbymerchant.print.aio.sumi.SumiPrinter;
import in.fenmevan.nearbymerchant.print.aio.welbera.WelberaPrinter;
import in.fenmevan.nearbymerchant.print.external.BaseExternalPrinter;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;

/**
 * 打印机生产管理类
 */

public class PrinterManager {

    /**
     * Paper widths in pixels: 384 for the narrower roll and 576 for the wider one.
     */
    public static final int NORMAL_PAPER_WIDTH = 384;
    public static final int MIDDLE_PAPER_WIDTH = 576;

    /**
     * The constructor is public, so separate instances can exist next to the holder's singleton,
     * and each keeps its own paperWidth.
     */
    public PrinterManager() {
    }

    public static PrinterManager getInstance() {
        return PrinterManagerHolder.getInstance3();
    }

    /**
     * The nested holder class creates the shared instance when it is first used, and the JVM's
     * class initialization makes that creation thread-safe.
     */
    public static class PrinterManagerHolder {
        public final static PrinterManager instance = new PrinterManager();

        public static PrinterManager getInstance3() {
            return instance;
        }
    }

    /**
     * 纸张宽度（像素）
     */
    public int paperWidth = NORMAL_PAPER_WIDTH;

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public void releasePrinter(Printer printer) {
        if (printer != null) {
            printer.disConnect();
        }
    }

    /**
     * Returns true when any of five device checks matches: A8pos, Sumi, A8posOvs, Castles or Pax.
     * Each call asks DeviceUtil again rather than caching the result.
     */
    public boolean isAioPrinter() {
        return isSumiPrinter() || isA8posPrinter() || isA8posOvsPrinter() || isCastlesPrinter() || isPaxPrinter();
    }

    public boolean isA8posPrinter() {
        return DeviceUtil.isA8posCnDevice();
    }

    public boolean isNewAxPosPrinter() {
        return DeviceUtil.isNewA8posDevice();
    }

    public boolean isSumiPrinter() {
        return DeviceUtil.isSummiDevice();
    }
    public boolean isA8posOvsPrinter() {
        return DeviceUtil.isA8posOvsDevice();
    }

    public boolean isCastlesPrinter() {
        return DeviceUtil.isCastlesDevice();
    }
    public boolean isWelberaPrinter() {
        return DeviceUtil.isWelberaDevice();
    }
    public final boolean isPaxPrinter() {
        return DeviceUtil.isPaxDevice();
    }
    public final boolean isI9100Printer() {
        return DeviceUtil.isI9100Device();
    }
    /**
     * 根据打印机连接方式的类型创建合适类型的打印机实体
     */
    public Printer createPrinter(Context context, PrinterCategory printerCategory) throws IllegalArgumentException {
        BaseExternalPrinter printer;
        // A null printerCategory throws NullPointerException from the switch itself, before the
        // default branch runs; for the three current constants the default branch is never
        // reached.
        switch (printerCategory) {
            case PRINTER_TYPE_ETHERNET:
                printer = new EthernetPrinter(context);
                break;
            case PRINTER_TYPE_BT:
                printer = new BlueToothPrinter(context);
                break;
            // The checks run in a fixed order and the first match wins; for example, a device for
            // which both isNewAxPosPrinter and isSumiPrinter are true gets an A8posOvsPrinter.
            case PRINTER_TYPE_AIO:
                if (isA8posPrinter()) {
                    return new A8posPrinter(context);
                }
                if (isNewAxPosPrinter()) {
                    return new A8posOvsPrinter(context);
                }
                if (isSumiPrinter()) {
                    return new SumiPrinter(context);
                }
                if (isA8posOvsPrinter()) {
                    return new A8posOvsPrinter(context);
                }
                if (isCastlesPrinter()) {
                    return new CastlesPrinter(context);
                }
                if (isWelberaPrinter()) {
                    return  new WelberaPrinter(context);
                }
                if (isPaxPrinter()) {
                    return  new PaxPrinter(context);
                }
                if (isI9100Printer()) {
                    return new I9100Printer(context);
                }
                // When no device check matches, the method returns null and does not throw, so
                // callers must handle a null printer.
                printer = null;
                break;
            default:
                throw new IllegalArgumentException("unknown printer category : " + printerCategory);
        }
        return printer;
    }
}
