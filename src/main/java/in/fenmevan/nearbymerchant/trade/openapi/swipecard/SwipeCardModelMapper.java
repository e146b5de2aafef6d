/*
 * Turns a stored card trade record into the Transaction model sent back to callers. It copies the
 * trace number, amount, merchant name and approval code, and marks the trade as a card payment.
 * The status comes from the void flag and the confirm code from the trace number.
 */
package in.fenmevan.nearbymerchant.trade.openapi.swipecard;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.fenmevan.model.Transaction;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.trade.model.BaseTradeModelMapper;

import java.util.Locale;

import javax.inject.Inject;

public class SwipeCardModelMapper {

  @Inject
  public SwipeCardModelMapper() {
  }

  public Transaction transform(CardTradeRecordEntity cardTradeRecordEntity) {
    final Transaction transaction = new Transaction(cardTradeRecordEntity.getTrace_no());
    // Long.parseLong throws NumberFormatException if the stored total is null, blank or not an
    // integer, so the amount must be a whole number with no decimal point.
    transaction.setAmt(Long.parseLong(cardTradeRecordEntity.getTotal_amount()));
    transaction.setChannel("card");
    // 2 = voided, 0 = success
    transaction.setStatus(cardTradeRecordEntity.isIs_void() ? 2 : 0);
    transaction.setType("payment");
    transaction.setMchtName(cardTradeRecordEntity.getMerchant_name());
    transaction.setConfirmCode(BaseTradeModelMapper.formatOrderId(cardTradeRecordEntity.getTrace_no()));
    transaction.setAppCode(cardTradeRecordEntity.getApp_code());
    // The record's date_time is formatted with a fixed pattern and an English locale, so the text
    // does not follow the device language.
    transaction.setTime(DateUtil.longToStr(cardTradeRecordEntity.getDate_time(),
      "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
    return transaction;
  }
}
