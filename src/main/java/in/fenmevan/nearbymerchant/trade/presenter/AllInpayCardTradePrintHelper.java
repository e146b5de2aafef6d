/*
 * Turns a card-trade response into a printed receipt on an all-in-one printer. printReceipt
 * rejects null input and overlapping prints through the static isPrinting flag, which every
 * instance shares. It then builds a lazy chain: buildReceiptLines lays out the receipt as vector
 * lines, combineVectorLineToBmp renders those lines into one bitmap, and printBitmap sends that
 * bitmap to a printer obtained from the shared printer manager. releasePrinter runs when the chain
 * ends, freeing that printer and clearing the flag so that the next receipt can print.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Layout;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.ReceiptLogoEntity;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.print.PrintException;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;
import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.DashLine;
import in.fenmevan.nearbymerchant.print.command.ImageLine;
import in.fenmevan.nearbymerchant.print.command.PartitionLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class AllInpayCardTradePrintHelper extends BasePrintHelper<AllinPayCardTradeResponseEntity> {

    public AllInpayCardTradePrintHelper(boolean isEntryClerk) {
    }

    @Override
    public List<VectorLine> buildReceiptLines(final Context context,
            AllinPayCardTradeResponseEntity response) {
        List<VectorLine> lines = new ArrayList<>();
        int width = 384;

        int textSize = 23; // 所有类型打印文字大小
        int textSizeBigger = 30; // 所有类型打印大一号的文字大小

        // An empty URL here means that the bundled logo drawable is used below.
        String logoUrl = "";

        // The saved preference holds JSON that is parsed into ReceiptLogoEntity. The first logo
        // config whose ptype equals the response's busitp wins, and the break stops the search
        // there. If two configs share a ptype, only the earlier one is ever used; if none match,
        // logoUrl stays empty.
        if (SpManager.getInstance(context).hasValue("receipt_print_logo")) {
            String logoInfo =
                    SpManager.getInstance(context).getString("receipt_print_logo", "");
            ReceiptLogoEntity mEntity = new Gson().fromJson(logoInfo, ReceiptLogoEntity.class);
            Iterator<ReceiptLogoEntity.LogoConfigBean> iterator =
                    mEntity.getLogo_conf().iterator();
            while (iterator.hasNext()) {
                ReceiptLogoEntity.LogoConfigBean logoConfigBean = iterator.next();
                if (response.getBusitp().equals(logoConfigBean.getPtype())) {
                    logoUrl = logoConfigBean.getLogo();
                    break;
                }
            }
        }

        Bitmap bitmap;
        ImageLine imageLine = null;
        // android.text.TextUtils treats both null and "" as empty, so either case falls back to
        // the packaged logo.
        if (android.text.TextUtils.isEmpty(logoUrl)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cyrabex_logo);
            imageLine =
                    new ImageLine(bitmap, new VectorFormat(width, Layout.Alignment.ALIGN_CENTER));
        } else {
            // Downloads the logo inside this method, on whatever thread subscribes to the print
            // chain. On a malformed URL or an I/O failure the stack trace is printed and imageLine
            // stays null, so the receipt is printed with no logo at all rather than with the
            // default one.
            try {
                URL url = new URL(logoUrl);
                URLConnection connection = url.openConnection();
                InputStream inputStream = connection.getInputStream();
                // The finally block closes the stream even if decoding throws.
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
                imageLine =
                        new ImageLine(bitmap, new VectorFormat(width, Layout.Alignment.ALIGN_CENTER));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String shopName = response.getMchntnm();
        TextLine shopNameLine =
                new TextLine(isEmptyInfo(shopName), new VectorFormat(textSize, true, Layout.Alignment.ALIGN_CENTER));

        String shopAddress = UserCache.getInstance(context).getShopAddress();
        TextLine shopAddressLine =
                new TextLine(isEmptyInfo(shopAddress), new VectorFormat(textSize, true, Layout.Alignment.ALIGN_CENTER));

        // Terminal and store ids apply the same "--" fallback as isEmptyInfo, written inline.
        TwoColumnLine terminalIdLine = new TwoColumnLine(context.getString(R.string.print_tip_terminal_id),
                TextUtils.isEmpty(response.getData().getTermno()) ? "--" : response.getData().getTermno(),
                new VectorFormat(textSize));

        TwoColumnLine storeIdLine = new TwoColumnLine(context.getString(R.string.print_tip_store_id),
                !TextUtils.isEmpty(response.getData().getUserid()) ? response.getData().getUserid() : "--",
                new VectorFormat(textSize));

        BlankLine mchidInfoLine =
                new BlankLine(new VectorFormat(textSize));

        // The card-payment label is used for any non-empty busicd, whatever the code is.
        String paytype = "";
        if (!TextUtils.isEmpty(response.getBusicd())) {
            paytype = context.getString(R.string.print_tip_card_payment);
        }

        // The nine codes fall into three groups of three, which map to the sales, void and refund
        // labels. Any other code leaves tranxType empty, and it then prints as "--". For example,
        // "806709" gives the void label, and "806710" gives "--".
        String tranxType = "";
        if (!TextUtils.isEmpty(response.getBusicd())) {
            if (response.getBusicd().equals("802808") || response.getBusicd().equals("806708")
                || response.getBusicd().equals("806808")) {
                tranxType = context.getString(R.string.print_tip_sales);
            } else if (response.getBusicd().equals("802809") || response.getBusicd().equals("806709")
                || response.getBusicd().equals("806809")) {
                tranxType = context.getString(R.string.print_tip_void);
            } else if (response.getBusicd().equals("802803") || response.getBusicd().equals("806703")
                || response.getBusicd().equals("806803")) {
                tranxType = context.getString(R.string.print_tip_refund);
            }
        }

        // Despite the variable names, this line pairs the payment-method label with paytype, while
        // payTypeLine pairs the payment-type label with tranxType.
        TwoColumnLine tranxTypeLine = new TwoColumnLine(
                context.getString(R.string.print_tip_payment_method),
                isEmptyInfo(paytype),
                new VectorFormat(textSize));

        TwoColumnLine payTypeLine = new TwoColumnLine(context.getString(R.string.print_tip_payment_type),
                isEmptyInfo(tranxType), new VectorFormat(textSize));

        TwoColumnLine cardScheme =
                new TwoColumnLine(context.getString(R.string.print_tip_card_scheme), isEmptyInfo(response.getData().getCardscheme()),
                        new VectorFormat(textSize));

        // The card scheme is used as the card type when the response has no card type, and it
        // prints "--" only if both values are empty.
        String cardType = TextUtils.isEmpty(response.getCardtype()) ? response.getData()
                .getCardscheme() : response.getCardtype();
        TwoColumnLine cardTypeLine =
                new TwoColumnLine(context.getString(R.string.print_tip_card_type), isEmptyInfo(cardType), new VectorFormat(textSize));

        TwoColumnLine cardNumberLine =
                new TwoColumnLine(context.getString(R.string.print_tip_card_number), isEmptyInfo(response.getData().getCardno()),
                        new VectorFormat(textSize));

        BlankLine cardInfoLine =
                new BlankLine(new VectorFormat(textSize));

        TwoColumnLine tranxNoLine =
                new TwoColumnLine(context.getString(R.string.print_tip_qf_tranx_no), isEmptyInfo(response.getData().getSyssn()),
                        new VectorFormat(textSize));
        // Stays null, and is skipped when the lines are appended, unless busicd is one of the four
        // codes tested below; 806809 and 806803 are not among them.
        TwoColumnLine tranxOriginNoLine = null;

        if ("802809".equals(response.getBusicd()) || "802803".equals(response.getBusicd())
                || "806709".equals(response.getBusicd()) || "806703".equals(response.getBusicd())) {
            tranxOriginNoLine =
                    new TwoColumnLine(context.getString(R.string.print_tip_origin_trac_id), isEmptyInfo(response
                            .getOrgin_syssn()), new VectorFormat(textSize));
        }

        TwoColumnLine payTimeLine =
                new TwoColumnLine(context.getString(R.string.print_tip_payment_time), isEmptyInfo(response.getData().getSysdtm()),
                        new VectorFormat(textSize));

        TwoColumnLine traceNumberLine =
                new TwoColumnLine(context.getString(R.string.print_tip_trace_no), isEmptyInfo(response.getData().getRefno()),
                        new VectorFormat(textSize));

        TwoColumnLine batchNumberLine =
                new TwoColumnLine(context.getString(R.string.print_tip_batch_no), isEmptyInfo(response.getData().getBatchno()),
                        new VectorFormat(textSize));

        BlankLine tranxInfoLine =
                new BlankLine(new VectorFormat(textSize));

        // The operator falls back in order: the response's opuser, then the cached operator name,
        // then the main-account label. The receipt therefore never shows "--" for this field.
        String operator = response.getOpuser();
        String userOperator = UserCache.getInstance(context).getOpName();
        operator = TextUtils.isEmpty(operator) ? userOperator : operator;
        operator =
                TextUtils.isEmpty(operator) ? context.getString(R.string.operator_main_account) : operator;
        TwoColumnLine operatorLine = new TwoColumnLine(context.getString(R.string.print_tip_operator),
                operator, new VectorFormat(textSize));

        BlankLine operatorLineBlank =
                new BlankLine(new VectorFormat(textSize));

        // amountStr is used both for the printed total and, below, for the check that decides
        // whether a signature block is needed. The total line uses the larger text size.
        String amountStr = MoneyUtil.convertFromUnitPrice(context, response.getTxamt(), 2);
        TwoColumnLine amountLine = new TwoColumnLine(context.getString(R.string.print_tip_total),
                isEmptyInfo(MoneyUtil.moneyAddSuffix(context, amountStr)),
                new VectorFormat(textSizeBigger, true, Layout.Alignment.ALIGN_NORMAL));

        DashLine dashLine = new DashLine();

        // The blanks, partition, signature prompt and following blank are always built, but they
        // are added only for large amounts.
        BlankLine tipBankLine =
                new BlankLine(new VectorFormat(textSize));

        BlankLine mHakuBlank =
                new BlankLine(new VectorFormat(textSize));

        BlankLine mCustomtBlank =
                new BlankLine(new VectorFormat(textSize));

        PartitionLine partitionLine = new PartitionLine(new VectorFormat(textSize));

        TextLine holderSignLineTop = new TextLine(context.getString(R.string.print_tip_card_holder_sign),
                new VectorFormat(textSize, true, Layout.Alignment.ALIGN_NORMAL));

        BlankLine holderSignBlank = new BlankLine(new VectorFormat(textSize));

        TextLine warningTipLine =
                new TextLine(context.getString(R.string.print_end_tip), new VectorFormat(
                        textSize, true, Layout.Alignment.ALIGN_NORMAL));

        BlankLine warningTipBlank =
                new BlankLine(new VectorFormat(textSize));

        TextLine customerLoveUsLine =
                new TextLine(context.getString(R.string.print_tip_power_by), new VectorFormat(
                        textSize, true, Layout.Alignment.ALIGN_NORMAL));

        // imageLine is null only when a remote logo failed to load.
        if (null != imageLine) {
            lines.add(imageLine);
        }
        lines.add(shopNameLine);
        lines.add(shopAddressLine);
        lines.add(terminalIdLine);
        lines.add(storeIdLine);
        lines.add(mchidInfoLine);
        lines.add(tranxTypeLine);
        lines.add(payTypeLine);
        lines.add(cardScheme);
        lines.add(cardTypeLine);
        lines.add(cardNumberLine);
        lines.add(cardInfoLine);
        lines.add(tranxNoLine);
        if (null != tranxOriginNoLine) {
            lines.add(tranxOriginNoLine);
        }
        lines.add(payTimeLine);
        lines.add(traceNumberLine);
        lines.add(batchNumberLine);
        lines.add(tranxInfoLine);
        lines.add(operatorLine);
        lines.add(operatorLineBlank);
        lines.add(amountLine);
        lines.add(dashLine);
        lines.add(tipBankLine);
        // Adds the signature area when amountStr parses to 1000 or more. For example, an amountStr
        // of 1000.00 gets two blanks, a partition, the card-holder signature prompt and a blank,
        // while 999.99 gets none of them.
        if (Double.parseDouble(amountStr) >= 1000) {
            lines.add(mHakuBlank);
            lines.add(mCustomtBlank);
            lines.add(partitionLine);
            lines.add(holderSignLineTop);
            lines.add(holderSignBlank);
        }
        lines.add(warningTipLine);
        lines.add(warningTipBlank);
        lines.add(customerLoveUsLine);
        lines.add(new BlankLine(new VectorFormat(100)));

        return lines;
    }

    @Override
    public Observable<Boolean> printReceipt(final Context context,
            final AllinPayCardTradeResponseEntity mAllinPayCardTradeResponseEntity) {
        if (context == null || mAllinPayCardTradeResponseEntity == null) {
            return Observable.error(new PrintException("print data error."));
        }

        // One print at a time. The flag is set here before anything is subscribed, and it is
        // cleared only by releasePrinter when the chain completes, errors or is unsubscribed.
        if (isPrinting) {
            Timber.d("the Printer is printing, just return.");
            return Observable.error(new PrintException("Printing, please wait."));
        }
        isPrinting = true;

        // Nothing after this point runs until subscription. zip of two single-item sources calls
        // buildReceiptLines exactly once with the context and the response; the resulting lines
        // become one bitmap, and that bitmap goes to printBitmap.
        return Observable.zip(Observable.just(context),
                Observable.just(mAllinPayCardTradeResponseEntity),
                this::buildReceiptLines)
                .map(this::combineVectorLineToBmp)
                .flatMap(bitmap -> printBitmap(context, bitmap))
                .doOnTerminate(() -> releasePrinter())
                .doOnUnsubscribe(() -> releasePrinter());
    }

    /**
     * Creates a new AIO printer from the shared manager on each print and stores it in the static
     * mPrinter field, because releasePrinter releases whatever printer mPrinter holds. A second
     * print that overwrote mPrinter before the first one released it would lose that first
     * reference; the isPrinting check prevents this.
     */
    public static Observable printBitmap(Context context, Bitmap bitmap) {
        mPrinter = (BaseAioPrinter) mPrinterManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
        return mPrinter.printImage(bitmap);
    }

    /**
     * Runs from doOnTerminate and doOnUnsubscribe. Releasing the printer and resetting isPrinting
     * here lets the next printReceipt call through.
     */
    public static void releasePrinter() {
        mPrinterManager.releasePrinter(mPrinter);
        isPrinting = false;
    }

    /**
     * Returns a display string, not a boolean: "--" whenever TextUtils.isEmpty is true, and
     * otherwise the value unchanged.
     */
    public String isEmptyInfo(String value){
        return TextUtils.isEmpty(value)?"--": value;
    }
}
