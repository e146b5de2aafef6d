/*
 * Converts payment query results into TradeBaseModel objects. An order query arrives as a table of
 * column names and rows. convertStandardEntity and mapData copy each cell into a CreateScanEntity
 * by its column name, and transferScanModel then maps that entity to a model. The model gets a
 * status from the response code, pay-type details from AppConfigModelCache, and payer data parsed
 * from the note column. transfer(OrderQueryEntity) runs this whole path and keeps only the first
 * row.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.entity.pay.CreateScanEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TradeModelMapper extends BaseTradeModelMapper {
    private Context context;
    private AppConfigModelCache appConfigModelCache;

    @Inject
    public TradeModelMapper(Context context, AppConfigModelCache appConfigModelCache) {
        this.context = context;
        this.appConfigModelCache = appConfigModelCache;
    }

    /**
     * 根据特定样式转换为标准的交易单
     */
    private List<CreateScanEntity> convertStandardEntity(List<String> head,
                                                         List<List<String>> body) {
        // Each body row becomes one entity, and cell j of a row is read under column name j of
        // head. Every row therefore needs at least as many cells as head, or get throws
        // IndexOutOfBoundsException.
        List<CreateScanEntity> mEntitys = new ArrayList<>();

        for (int i = 0; i < body.size(); i++) {
            CreateScanEntity mCreateScanEntity = new CreateScanEntity();

            for (int j = 0; j < head.size(); j++) {
                String type = head.get(j);
                String value = body.get(i).get(j);
                mapData(mCreateScanEntity, type, value);
            }

            mEntitys.add(mCreateScanEntity);
        }

        return mEntitys;
    }

    /**
     * 通过类型设置值
     */
    private void mapData(CreateScanEntity entity, String type, String value) {
        // Columns with no matching case are dropped without effect. A null column name makes this
        // string switch throw NullPointerException.
        switch (type) {
            case "respcd":
                entity.setRespcd(value);
                break;

            case "busicd":
                entity.setBusicd(value);
                break;

            case "cancel":
                entity.setCancel(value);
                break;

            case "chnlsn":
                entity.setChnlsn(value);
                break;

            case "clisn":
                entity.setClisn(value);
                break;

            case "syssn":
                entity.setSyssn(value);
                break;

            case "sysdtm":
                entity.setSysdtm(value);
                break;

            case "txdtm":
                entity.setTxdtm(value);
                break;

            case "mchntnm":
                entity.setMchntnm(value);
                break;

            case "userid":
                entity.setUserid(value);
                break;

            case "txamt":
                entity.setTxamt(value);
                break;

            case "txcurrcd":
                entity.setTxcurrcd(value);
                break;

            case "resperr":
                entity.setResperr(value);
                break;

            case "note":
                // The note column holds JSON that Gson parses into a Note. Malformed JSON makes
                // Gson throw JsonSyntaxException.
                CreateScanEntity.Note mNote = new Gson().fromJson(value,
                        CreateScanEntity.Note.class);
                entity.setNote(mNote);
                break;

            case "dcc_amt":
                entity.setDccAmt(value);
                break;

            case "dcc_currency":
                entity.setDccCurrency(value);
                break;

            case "out_trade_no":
                entity.setOut_trade_no(value);
                break;
        }
    }

    /**
     * 转换列表
     */
    public List<TradeBaseModel> transfer(List<CreateScanEntity> entitys) {
        // Keeps the input order, producing one model per entity.
        List<TradeBaseModel> mModels = new ArrayList<>();

        for (int i = 0; i < entitys.size(); i++) {
            CreateScanEntity mCreateScanEntity = entitys.get(i);
            TradeBaseModel mModel = transferScanModel(mCreateScanEntity);
            mModels.add(mModel);
        }

        return mModels;
    }

    /**
     * 转换当次交易数据
     */
    public TradeBaseModel transferScanModel(CreateScanEntity entity) {
        TradeBaseModel mModel = new TradeBaseModel();
        // Order money and actual money are both set to the transaction amount, so no difference
        // between them is computed on this path.
        mModel.setOrderMoney(entity.getTxamt());
        mModel.setActualMoney(entity.getTxamt());
        mModel.setOrderId(entity.getSyssn());
        mModel.setConfirmCode(formatOrderId(entity.getSyssn()));
        // The server time is preferred, and the transaction time is used only when the server time
        // is empty.
        mModel.setOrderTime(TextUtils.isEmpty(entity.getSysdtm()) ? entity.getTxdtm() :
                entity.getSysdtm());
        mModel.setOrderType("payment");
        mModel.setOriginRespcd(entity.getRespcd());
        mModel.setOriginResMsg(entity.getRespmsg());
        mModel.setOriginResErr(entity.getResperr());
        mModel.setMchntnm(entity.getMchntnm());
        mModel.setUserid(entity.getUserid());
        mModel.setTxcurrcd(entity.getTxcurrcd());
        mModel.setChnlsn(entity.getChnlsn());
        mModel.setClisn(entity.getClisn());
        mModel.setOut_trade_no(entity.getOut_trade_no());

        // The response code sets the status: 0 for success, -1 for waiting for the key password,
        // -2 for waiting for the trade, and -3 for anything else. The inherited helpers are
        // checked in that order.
        if (isTradeSuccess(entity.getRespcd())) {
            mModel.setOrderStatus(0);
        } else if (isWaitingForKeyPasswd(entity.getRespcd())) {
            mModel.setOrderStatus(-1);
        } else if (isWaitingForTrade(entity.getRespcd())) {
            mModel.setOrderStatus(-2);
        } else {
            mModel.setOrderStatus(-3);

            // For failed trades the error text prefers resperr, then respmsg. When both are empty,
            // orderInfo is left unset.
            if (!TextUtils.isEmpty(entity.getResperr())) {
                mModel.setOrderInfo(entity.getResperr());
            } else if (!TextUtils.isEmpty(entity.getRespmsg())) {
                mModel.setOrderInfo(entity.getRespmsg());
            }
        }

        mModel.setPayTypeId(entity.getBusicd());

        // Every query result is looked up as a "payment" with cancel value 0. When no config
        // exists, the pay-type name, logo, user name and code stay unset.
        TradeConfigModel tradeConfigModel = appConfigModelCache.getTradeConfigModel(entity
                        .getBusicd(), "payment",
                0);

        if (tradeConfigModel != null) {
            mModel.setPayTypeName(tradeConfigModel.getPayTypeName());
            mModel.setPayTypeLogo(tradeConfigModel.getPayTypeLogo());
            mModel.setPayTypeUserName(tradeConfigModel.getUserName());
            mModel.setPayTypeCode(BusinessType.from(tradeConfigModel.getPayCode()));
        }

        //解析note
        CreateScanEntity.Note note = entity.getNote();
        // Payer id and account come only from a parsed note, so rows without a note column leave
        // them unset.
        if (note != null) {
            mModel.setCustomerId(note.payer_id);
            mModel.setCustomerAccount(note.payer_account);
        }

        mModel.setDccAmt(entity.getDccAmt());
        mModel.setDccCurrency(entity.getDccCurrency());

        return mModel;
    }

    /**
     * Entry point for order queries: it runs the trade table through convertStandardEntity and
     * then transfer.
     */
    public TradeBaseModel transfer(OrderQueryEntity entity) {
        OrderQueryEntity.TradeInfoEntity tradeInfoEntity = entity.getTradeinfo();

        if (tradeInfoEntity != null) {
            List<String> head = tradeInfoEntity.getHead();
            List<List<String>> body = tradeInfoEntity.getBody();
            List<CreateScanEntity> scanEntities = convertStandardEntity(head, body);
            List<TradeBaseModel> models = transfer(scanEntities);

            // Only the first row's model is returned. Null comes back when tradeinfo is absent or
            // the table has no rows.
            if (models.size() >= 1) {
                return models.get(0);
            }
        }

        return null;
    }
}
