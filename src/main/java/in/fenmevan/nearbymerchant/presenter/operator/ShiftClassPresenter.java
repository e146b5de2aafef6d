/*
 * Drives the shift handover screen. It shows the current account, loads trade statistics for the
 * operator over a time range, and keeps the latest summary for receipt printing. The first load is
 * sent with no times. Its result seeds six Calendars that bound and preselect the start and end
 * time pickers. Confirming either picker reloads the statistics with the chosen start and end. The
 * pickers do nothing until that first load succeeds, because their Calendars stay null until then.
 * setView must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.TradeSumPrintHelper;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.operator.ChangeAccountActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.ChooseTimeDialog;
import in.fenmevan.nearbymerchant.view.operator.ShiftClassView;

import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

public class ShiftClassPresenter extends BasePresenter {

    private ShiftClassView view;
    private Context context;
    private OperatorDataRepo repo;
    private UserCache userCache;
    private PrintTradeSumModelMapper mapper;
    private ExecutorTransformer transformer;
    private TradeSumPrintHelper printHelper;

    /**
     * The summary from the last successful load, or null before any; printing uses whatever is
     * held here.
     */
    private PrintTradeSumModel tradeSum;

    private ChooseTimeDialog startDialog;
    private ChooseTimeDialog endDialog;

    /**
     * Earliest, latest and preselected time for the start picker; all null until the first load
     * without times succeeds.
     */
    private Calendar startDialogStart = null;
    private Calendar startDialogEnd = null;
    private Calendar startDialogSelect = null;

    /**
     * Earliest, latest and preselected time for the end picker, filled at the same moment as the
     * start picker's.
     */
    private Calendar endDialogStart = null;
    private Calendar endDialogEnd = null;
    private Calendar endDialogSelect = null;

    /**
     * The operator id read from the user cache; an empty value stands for the main account and is
     * also passed to every stats request.
     */
    private String opId;

    @Inject
    public ShiftClassPresenter(Context context, OperatorDataRepo repo,
            PrintTradeSumModelMapper mapper, ExecutorTransformer transformer, TradeSumPrintHelper printHelper) {
        this.context = context;
        this.repo = repo;
        this.transformer = transformer;
        this.mapper = mapper;
        this.userCache = UserCache.getInstance(context);
        this.printHelper = printHelper;
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void destroy() {
        super.destroy();

        // These references are dropped, so the presenter cannot be reused after destroy: init and
        // loadTradeSum dereference them.
        view = null;
        userCache = null;
        transformer = null;
        repo = null;
    }

    public void setView(ShiftClassView view) {
        this.view = view;
    }

    public void init(Bundle argument) {
        String account;
        opId = userCache.getOpId();
        // With no operator id, the label is the main-account string; otherwise it is the operator
        // name, a space, then the id.
        if (TextUtils.isEmpty(opId)) {
            account = context.getString(R.string.operator_main_account);
        } else {
            account = userCache.getOpName() + " " + userCache.getOpId();
        }

        view.setAccount(account);

        String payTypeName = context.getString(R.string.all);

        view.setPayTypeName(payTypeName);
        // Null times request the server's default range, which also sets up the picker bounds.
        loadTradeSum(null, null, opId);
    }

    private void loadTradeSum(String startTime, String endTime, String opId) {
        view.showLoading();
        addSubscription(repo.getOpTradeStat(startTime, endTime, opId)
                .map(this::toTradeSum)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<PrintTradeSumModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                        view.hideLoading();
                    }

                    @Override
                    public void onNext(PrintTradeSumModel printTradeSumModel) {
                        super.onNext(printTradeSumModel);

                        // Stored before the view is updated so that a print after this point uses
                        // these figures.
                        tradeSum = printTradeSumModel;

                        view.setStatData(printTradeSumModel);
                        // Only the load without times seeds the pickers, so later filtered loads
                        // keep the user's choices. If the server reports start S and end E, the
                        // start picker spans one month before now up to E with S selected, and the
                        // end picker spans S to E with E selected.
                        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                            // The server times are parsed at minute precision, while requests
                            // built from the pickers send seconds.
                            long tmpEnd = DateUtil.strToLong(printTradeSumModel.getEndTime(), "yyyy-MM-dd HH:mm");
                            long tmpStart = DateUtil.strToLong(printTradeSumModel.getStartTime(), "yyyy-MM-dd HH:mm");
                            startDialogStart = Calendar.getInstance();
                            startDialogStart.add(Calendar.MONTH, -1);
                            startDialogEnd = Calendar.getInstance();
                            startDialogEnd.setTimeInMillis(tmpEnd);
                            startDialogSelect = Calendar.getInstance();
                            startDialogSelect.setTimeInMillis(tmpStart);

                            endDialogStart = Calendar.getInstance();
                            endDialogStart.setTimeInMillis(tmpStart);
                            endDialogEnd = Calendar.getInstance();
                            endDialogEnd.setTimeInMillis(tmpEnd);
                            endDialogSelect = Calendar.getInstance();
                            endDialogSelect.setTimeInMillis(tmpEnd);
                        }
                    }
                }));
    }

    private PrintTradeSumModel toTradeSum(PrintTradeSumEntity entity) {
        return mapper.transfer(entity);
    }

    public void clickChangeAccount() {
        NearStatistic.onSdkEventWithAccountRole(context, "CLICK_EXCHANGE_ACCOUNT_PAGE_EXCHANGE");

        interaction.startNearActivity(ChangeAccountActivity.getCallingIntent(context));
    }

    public void clickChangeStartTime(Activity activity) {
        // Does nothing until the first load has filled the start picker's bounds.
        if (startDialogStart == null || startDialogEnd == null || startDialogSelect == null) {
            Timber.e("param error. startDialogStartDate is %s, startDialogEndDate is %s, startDialogSelectDate is %s",
                    startDialogStart, startDialogEnd, startDialogSelect);
            return;
        }

        // Built once, bound to the activity passed on the first call; later calls reuse that
        // dialog.
        if (startDialog == null) {
            startDialog = ChooseTimeDialog.builder().setTitle(context.getString(R.string.select_start_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long selectDate) {
                            // Updates the selection in place and makes the end picker's lower
                            // bound the same Calendar object, so the end picker cannot go before
                            // the chosen start.
                            startDialogSelect.setTimeInMillis(selectDate);
                            endDialogStart = startDialogSelect;

                            String startTime = DateUtil.longToStr(selectDate, "yyyy-MM-dd HH:mm:ss");
                            // The new range pairs the chosen start with the end picker's current
                            // selection.
                            String endTime = DateUtil.longToStr(endDialogSelect.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                            loadTradeSum(startTime, endTime, opId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).build(activity);
        }

        // Bounds are reapplied on every show, because confirming the end picker replaces
        // startDialogEnd.
        startDialog.setStartTime(startDialogStart, startDialogEnd, startDialogSelect);
        startDialog.show();
    }

    public void clickChangeEndTime(Activity activity) {
        if (endDialogStart == null || endDialogEnd == null || endDialogSelect == null) {
            Timber.e("param error. startDialogStartDate is %s, startDialogEndDate is %s, startDialogSelectDate is %s",
                    startDialogStart, startDialogEnd, endDialogSelect);
            return;
        }

        // Built lazily once like the start dialog, and bound to the first activity passed.
        if (endDialog == null) {
            endDialog = ChooseTimeDialog.builder().setTitle(context.getString(R.string.select_end_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long selectDate) {
                            endDialogSelect.setTimeInMillis(selectDate);
                            // The start picker's upper bound now aliases the chosen end, mirroring
                            // the start dialog's confirm.
                            startDialogEnd = endDialogSelect;

                            String startTime = DateUtil.longToStr(startDialogSelect.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                            String endTime = DateUtil.longToStr(selectDate, "yyyy-MM-dd HH:mm:ss");
                            loadTradeSum(startTime, endTime, opId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).build(activity);
        }

        // Reapplied each time, since a start confirm replaces endDialogStart.
        endDialog.setStartTime(endDialogStart, endDialogEnd, endDialogSelect);
        endDialog.show();
    }

    public void printClearingReceipt() {
        NearStatistic.onSdkEventWithAccountRole(context,
                "CLICK_EXCHANGE_ACCOUNT_PAGE_PRINTBILL");
        // The shift-receipt flag is set on the injected helper before each print, and the held
        // summary is then printed on the transformer's schedulers.
        printHelper.setShiftReceipt(true);
        printHelper.printReceipt(context, tradeSum)
                .compose(transformer.transformer()).subscribe(new DefaultSubscriber(context));
    }
}
