/*
 * Lays out a card sale or void receipt as an ordered list of print lines for BasePrintHelper to
 * render. Each line is built from a field of the trade record. The lines are then appended in a
 * fixed top-to-bottom order: optional copy title, logo, merchant block, card and trade details,
 * total, signature, then EMV data and the cardholder agreement text. The record's merchant-copy
 * flag chooses the title, and the void flag flips the amount sign and trims the chip fields.
 * hideCopyHeader drops the title entirely.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Layout;
import android.util.Base64;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.DashLine;
import in.fenmevan.nearbymerchant.print.command.FileImageLine;
import in.fenmevan.nearbymerchant.print.command.ImageLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardTradePrintHelper extends BasePrintHelper<CardTradeRecordEntity> {

    /**
     * Set once at construction; true removes the merchant/cardholder title from every receipt this
     * helper builds.
     */
    public boolean hideCopyHeader;

    public CardTradePrintHelper(boolean hideCopyHeader) {
        this.hideCopyHeader = hideCopyHeader;
    }

    @Override
    public List<VectorLine> buildReceiptLines(Context context, CardTradeRecordEntity receipt) {
        List<VectorLine> VectorLines = new ArrayList<>();

        // The title follows the record's merchant-copy flag, which the sale flow sets for the
        // first print and clears before the second.
        String title = receipt.isMerchantCopy() ? "商户存根(MERCHANT COPY)" : "持卡人存根(CARDHOLDER COPY)";
        // Opposite alignment places the title at the trailing edge of the line.
        VectorLine copyHeader = new TextLine(title, new VectorFormat(20, Layout.Alignment.ALIGN_OPPOSITE));
        VectorLine logo;
        // A brand image saved in the print cache directory wins over the bundled logo drawable,
        // and the file is checked on every build.
        File logoPrintFile = new File(CachePathUtil.getPrintDir(), "brand_print.png");
        if (logoPrintFile.exists()) {
            logo = new FileImageLine(logoPrintFile, new VectorFormat(384, Layout.Alignment.ALIGN_CENTER));
        } else {
            Bitmap bitmapLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_bea_print);
            logo = new ImageLine(bitmapLogo, new VectorFormat(384, Layout.Alignment.ALIGN_CENTER));
        }

        VectorLine merchantName = new TextLine(receipt.getMerchant_name(), new VectorFormat(23, true, Layout.Alignment.ALIGN_CENTER));
        VectorLine merchantAddress = new TextLine(receipt.getMerchant_address(), new VectorFormat(23, true, Layout.Alignment.ALIGN_CENTER));
        VectorLine MID = new TwoColumnLine("MID", receipt.getMerchant_id(), new VectorFormat(23));
        VectorLine TID = new TwoColumnLine("TID", receipt.getTerminal_id(), new VectorFormat(23));

        VectorLine dashLine = new DashLine();
        // The card number is printed with its entry mode appended in parentheses.
        VectorLine cardNo = new TextLine(receipt.getCard_no() + "(" + receipt.getEntry_model() + ")", new VectorFormat(23, true, Layout.Alignment.ALIGN_NORMAL));
        VectorLine issuerAndExpired = new TwoColumnLine(receipt.getIssuer(),
                "EXPIRY : " + receipt.getExpired_date(), new VectorFormat(23));
        // The VOID or SALE heading comes from the void flag, the same flag that later changes the
        // total's sign and the chip fields.
        String typeName = receipt.isIs_void() ? "VOID" : "SALE";
        VectorLine tradeType = new TextLine(typeName, new VectorFormat(30, true, Layout.Alignment.ALIGN_NORMAL));
        // The English locale keeps the month abbreviation independent of the device language.
        String dateTime = DateUtil.longToStr(receipt.getDate_time(), "MMM d, yyyy HH:mm", Locale.ENGLISH);
        VectorLine dateAndBatch = new TwoColumnLine(dateTime,
                "BATCH : " + receipt.getBatch_no(), new VectorFormat(23));
        // A missing reference number prints as an empty value instead of the text "null" that
        // string concatenation would produce.
        String refCode = receipt.getRef_no() == null ? "" : receipt.getRef_no();
        VectorLine RRN = new TextLine("RRN : " + refCode, new VectorFormat(23, false, Layout.Alignment.ALIGN_NORMAL));
        VectorLine TRACE = new TextLine("TRACE : " + receipt.getTrace_no(),
                new VectorFormat(23, false, Layout.Alignment.ALIGN_NORMAL));
        VectorLine blankLine = new BlankLine(new VectorFormat(23));

        String money = MoneyUtil.convertFromUnitPrice(context, receipt.getTotal_amount(), 2);
        // Void receipts get a leading minus before the currency suffix is added, so the total
        // reads as negative.
        if (receipt.isIs_void()) {
            money = "-" + money;
        }
        VectorLine totalMoney = new TwoColumnLine("TOTAL", MoneyUtil.moneyAddSuffix(context, money),
                new VectorFormat(30, true, Layout.Alignment.ALIGN_NORMAL));

        // Placeholder text takes priority over a captured signature; with neither, the slot holds
        // null.
        VectorLine signatureImg = null;
        if (!TextUtils.isEmpty(receipt.getSignaturePlaceHolder())) {
            signatureImg = new TextLine(receipt.getSignaturePlaceHolder(),
                    new VectorFormat(23, true, Layout.Alignment.ALIGN_CENTER));
        } else if (!TextUtils.isEmpty(receipt.getSignature())) {
            // The signature is stored as Base64 text, decoded to bytes and then to a bitmap for an
            // image line.
            byte[] decode = SecurityUtil.base64Decode(receipt.getSignature(), Base64.DEFAULT);
            Bitmap signature = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            signatureImg = new ImageLine(signature, new VectorFormat(384, Layout.Alignment.ALIGN_CENTER));
        }

        VectorLine appCode = new TextLine("APPROVAL CODE : " + receipt.getApp_code(), new VectorFormat(23, Layout.Alignment.ALIGN_NORMAL));
        VectorLine appLabel = new TextLine("APP : " + receipt.getApp_label(), new VectorFormat(23, Layout.Alignment.ALIGN_NORMAL));
        VectorLine AID = new TextLine("AID : " + receipt.getAid(), new VectorFormat(23, Layout.Alignment.ALIGN_NORMAL));
        VectorLine ARQC = new TextLine("ARQC/TC : " + receipt.getArqc(), new VectorFormat(23, Layout.Alignment.ALIGN_NORMAL));
        VectorLine TC = new TextLine("ATC : " + receipt.getAtc(), new VectorFormat(23, Layout.Alignment.ALIGN_NORMAL));
        VectorLine tail = new TextLine("I ACKNOWLEDGE RECEIPT OF ALL GOODS/SERVICES.\n" +
                "I AGREE TO PAY THE ABOVE TOTAL AMOUNT ACCORDING TO THE AGREEMENT GOVERNING THE USE OF THE ABOVE CARD.",
                new VectorFormat(20, Layout.Alignment.ALIGN_NORMAL));
        VectorLine lineFeed = new BlankLine(new VectorFormat(150));

        // Appending starts here, and the list order is the print order.
        if (!hideCopyHeader) {
            VectorLines.add(copyHeader);
        }
        VectorLines.add(logo);
        VectorLines.add(merchantName);
        VectorLines.add(merchantAddress);
        VectorLines.add(MID);
        VectorLines.add(TID);
        // The same dash and blank line objects are reused at several positions.
        VectorLines.add(dashLine);
        VectorLines.add(cardNo);
        VectorLines.add(issuerAndExpired);
        VectorLines.add(tradeType);
        VectorLines.add(dateAndBatch);
        VectorLines.add(RRN);
        VectorLines.add(TRACE);
        VectorLines.add(blankLine);
        VectorLines.add(totalMoney);
        VectorLines.add(dashLine);
        VectorLines.add(blankLine);
        VectorLines.add(signatureImg);
        VectorLines.add(blankLine);
        VectorLines.add(dashLine);
        VectorLines.add(appCode);
        // Void slips keep the approval code but omit the application label, AID, ARQC/TC and ATC.
        if (!receipt.isIs_void()) {
            VectorLines.add(appLabel);
            VectorLines.add(AID);
            VectorLines.add(ARQC);
            VectorLines.add(TC);
        }

        // The agreement text and a tall blank line close the receipt, for sales and voids alike.
        VectorLines.add(tail);
        VectorLines.add(lineFeed);

        return VectorLines;
    }
}
