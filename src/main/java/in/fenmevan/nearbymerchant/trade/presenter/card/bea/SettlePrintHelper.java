/*
 * Turns a settlement summary into print lines for a batch-close slip. A fixed three-line header
 * with the business date and time comes first. Then comes one block of totals per acquirer in list
 * order, each followed by blocks for the issuers that the settlement map files under that
 * acquirer's name. Counts sit in the left-column label and amounts in the right column. A tall
 * blank line ends the slip whether or not any acquirer data was present.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea;

import android.content.Context;
import android.text.Layout;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.DashLine;
import in.fenmevan.nearbymerchant.print.command.PartitionLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor.SettleDataListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettlePrintHelper extends BasePrintHelper<SettleDataListEntity> {

    @Override
    public List<VectorLine> buildReceiptLines(Context context, SettleDataListEntity receipt) {

        List<VectorLine> VectorLines = new ArrayList<>();

        // One blank-line instance is shared by every acquirer block.
        VectorLine blankLine = new BlankLine(new VectorFormat(25));
        VectorLine merchantId = new TwoColumnLine("MERCHANT ID.", receipt.getMerchantId(),
                new VectorFormat(20, Layout.Alignment.ALIGN_NORMAL));
        VectorLine terminalId = new TwoColumnLine("TERMINAL ID.", receipt.getTerminalId(),
                new VectorFormat(20, Layout.Alignment.ALIGN_NORMAL));
        VectorLine dashLine = new DashLine();
        VectorLine titleLine1 = new TextLine("**********************************", new VectorFormat(25));
        // The transaction time arrives as a "yyyy-MM-dd HH:mm:ss" string and is reprinted as month
        // name, day, year and 24-hour time.
        String dateTime = DateUtil.transferFormat(receipt.getTransTime(),
                "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy HH:mm");
        VectorLine dateAndSettlement = new TextLine("BUSINESS DATE - TIME\n" + dateTime + "\n" + "SETTLEMENT", new VectorFormat(25));
        // Both title lines go out as one text line split by a newline.
        VectorLine titleLine2 = new TextLine("***SUMMARY OF CHARGE***\n*CLOSE BATCH CONFIRMED*", new VectorFormat(25));

        // The header is added before any data checks, so even an empty summary prints it.
        VectorLines.add(titleLine1);
        VectorLines.add(dateAndSettlement);
        VectorLines.add(titleLine2);

        List<SettleDataListEntity.AcquireDataEntity> acquireDataList = receipt.getAcquireDataList();
        Map<String, List<SettleDataListEntity.IssuerDataEntity>> settleDataMap = receipt.getSettleDataMap();
        // A null or empty acquirer list skips all blocks, leaving just the header and the closing
        // blank line.
        if (acquireDataList != null && acquireDataList.size() > 0) {
            for (SettleDataListEntity.AcquireDataEntity acquireData : acquireDataList) {
                // The acquirer name is both printed and used as the key into the issuer map, so
                // the two must match exactly for issuer blocks to appear.
                String acquirer = acquireData.getAcquirer();
                // Each acquirer block opens with a fresh partition line followed by the shared
                // blank line.
                VectorLine partitionLine = new PartitionLine();
                VectorLine traceLine = new TextLine("TRACE NO.: " + acquireData.getTraceNo(), new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL));
                VectorLine acquirerLine = new TextLine("ACQUIRER: " + acquirer, new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL));
                VectorLine closedLine = new TextLine("CLOSED: " + acquireData.getClosed(), new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL));
                // Count and amount share one row: a sale count of 3 prints as "SALES: 3" on the
                // left with the sale amount on the right.
                VectorLine baseLine = new TwoColumnLine("BASE: " + acquireData.getBaseCount(), acquireData.getBaseMoney(), new VectorFormat(25));
                VectorLine salesLine = new TwoColumnLine("SALES: " + acquireData.getSaleCount(), acquireData.getSaleMoney(), new VectorFormat(25));
                VectorLine refundLine = new TwoColumnLine("REFUND: " + acquireData.getRefundCount(), acquireData.getRefundMoney(), new VectorFormat(25));
                VectorLine voidedSaleLine = new TwoColumnLine("VOIDED SALES: " + acquireData.getVoidedSaleCount(), acquireData.getVoidedSaleMoney(), new VectorFormat(25));
                VectorLine voidedRefundLine = new TwoColumnLine("VOIDED REFUND: " + acquireData.getVoidedRefundCount(), acquireData.getVoidedRefundMoney(), new VectorFormat(25));

                VectorLines.add(partitionLine);
                VectorLines.add(blankLine);
                VectorLines.add(traceLine);
                VectorLines.add(acquirerLine);
                VectorLines.add(closedLine);
                VectorLines.add(baseLine);
                VectorLines.add(salesLine);
                VectorLines.add(refundLine);
                VectorLines.add(voidedSaleLine);
                VectorLines.add(voidedRefundLine);

                // Without an issuer map the acquirer totals still print; continue only skips the
                // issuer breakdown.
                if (settleDataMap == null) {
                    continue;
                }

                // An acquirer missing from the map, or mapped to an empty list, gets no issuer
                // blocks.
                List<SettleDataListEntity.IssuerDataEntity> issuerDataList = settleDataMap.get(acquirer);
                if (issuerDataList != null && issuerDataList.size() > 0) {
                    for (SettleDataListEntity.IssuerDataEntity issuerData : issuerDataList) {
                        // Issuer blocks repeat the acquirer rows and add merchant, terminal and
                        // batch numbers, but read amounts through differently named getters.
                        VectorLine issuerLine = new TextLine("ISSUER: " + issuerData.getIssuerName(), new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL));
                        VectorLine merchangLine = new TextLine("Merchant No.: " + issuerData.getMerchantId(), new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL));
                        VectorLine terminalLine = new TextLine("Terminal No.: " + issuerData.getTerminalId(), new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL));
                        VectorLine batchLine = new TextLine("BATCH NO.: " + issuerData.getBatchNo(), new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL));
                        VectorLine baseLine1 = new TwoColumnLine("BASE: " + issuerData.getBaseCount(), issuerData.getBaseMoney(), new VectorFormat(25));
                        VectorLine salesLine1 = new TwoColumnLine("SALES: " + issuerData.getSaleCount(), issuerData.getSaleAmt(), new VectorFormat(25));
                        VectorLine refundLine1 = new TwoColumnLine("REFUND: " + issuerData.getRefundCount(), issuerData.getRefundAmt(), new VectorFormat(25));
                        VectorLine voidedSaleLine1 = new TwoColumnLine("VOIDED SALES: " + issuerData.getSaleVoidCount(), issuerData.getSaleVoidAmt(), new VectorFormat(25));
                        VectorLine voidedRefundLine1 = new TwoColumnLine("VOIDED REFUND: " + issuerData.getRefundVoidCount(), issuerData.getRefundVoidAmt(), new VectorFormat(25));

                        // A dash line separates each issuer block from whatever precedes it.
                        VectorLines.add(dashLine);
                        VectorLines.add(issuerLine);
                        VectorLines.add(merchangLine);
                        VectorLines.add(terminalLine);
                        VectorLines.add(batchLine);
                        VectorLines.add(baseLine1);
                        VectorLines.add(salesLine1);
                        VectorLines.add(refundLine1);
                        VectorLines.add(voidedSaleLine1);
                        VectorLines.add(voidedRefundLine1);
                    }
                }
            }
        }

        // Added after all blocks, even when none were printed.
        VectorLines.add(new BlankLine(new VectorFormat(150)));
        return VectorLines;
    }
}
