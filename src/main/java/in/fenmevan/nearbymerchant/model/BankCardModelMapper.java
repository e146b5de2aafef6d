/*
 * Turns a bank-card list entity into a BankCardModel for display. transfer first copies the
 * bank-info block. It formats the card number through formatCardNum and replaces an empty bank
 * name with the common bank-card string. It then copies the audit block. Each block is skipped
 * when it is null.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;

import javax.inject.Inject;

public class BankCardModelMapper {

    private Context context;

    @Inject
    public BankCardModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Never returns null: a null or empty card number gives "".
     */
    @NonNull
    public String formatCardNum(String cardNum) {
        if (TextUtils.isEmpty(cardNum))
            return "";
        StringBuilder formated = new StringBuilder();
        // 19位卡号按5位分组
        if (cardNum.length() == 19) {
            // 19 digits are split 5-5-5-4 with two spaces between groups, so "1234567890123456789"
            // becomes "12345  67890  12345  6789".
            formated.append(cardNum.substring(0, 5))
                    .append("  ")
                    .append(cardNum.substring(5, 10))
                    .append("  ")
                    .append(cardNum.substring(10, 15))
                    .append("  ")
                    .append(cardNum.substring(15, 19));
        } else if (cardNum.length() == 16) {
            // 16 digits are split 4-4-4-4, so "1234567812345678" becomes "1234  5678  1234  5678".
            formated.append(cardNum.substring(0, 4))
                    .append("  ")
                    .append(cardNum.substring(4, 8))
                    .append("  ")
                    .append(cardNum.substring(8, 12))
                    .append("  ")
                    .append(cardNum.substring(12, 16));
        } else {
            // Any other length is handed to FormatUtil.formatBankCard as it is.
            formated.append(FormatUtil.formatBankCard(cardNum));
        }
        return formated.toString();
    }

    public BankCardModel transfer(BankCardListEntity entity) {
        BankCardListEntity.BankinfoEntity bankInfo = entity.getBankinfo();
        BankCardModel model = new BankCardModel();
        // Without bank info the name, holder, number and icon stay null.
        if (bankInfo != null) {
            String bankName = bankInfo.getBank_name();
            bankName = TextUtils.isEmpty(bankName) ? context.getString(R.string.common_bank_card) : bankName;
            model.setBankName(bankName);
            model.setUserName(bankInfo.getName());
            model.setCardNum(formatCardNum(bankInfo.getCardno()));
            model.setBankIconUrl(bankInfo.getIcon());
        }
        // 银行审核信息
        BankCardListEntity.BankCardAuditEntity auditInfo = entity.getAudit_info();
        // Without audit info process and remitBack stay 0, showButton stays false and the other
        // audit fields stay null.
        if (auditInfo != null) {
            model.setAuditTitle(auditInfo.getTitle());
            model.setAnditSubTitle(auditInfo.getSubtitle());
            model.setProcess(auditInfo.getProcess());
            model.setAuditInfos(auditInfo.getContent());
            model.setShowButton(auditInfo.isShow_button());
            model.setRemitBack(auditInfo.isRemit_back());
            model.setState(auditInfo.getState());
        }
        return model;
    }
}
