/*
 * Loads the merchant's bank card details and uses them to drive a BankCardView. init combines two
 * repository streams into one model: the card list, mapped to a BankCardModel, and a
 * change-confirm message string. It runs that model through the injected transformer and hands it
 * to BankCardSubscriber. The subscriber decides which parts of the view are shown and keeps the
 * last non-empty model in the model field, which changeCardInfo reads later. setView must be
 * called before init, because both use view directly.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;
import in.fenmevan.nearbymerchant.view.BankCardView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

public class BankCardPresenter extends BasePresenter {

    public BankCardView view;
    public UserDataRepository repository;
    /**
     * Holds the last model whose card number was not empty. It stays null until such a result
     * arrives, and while it is null changeCardInfo does nothing.
     */
    public BankCardModel model;
    public BankCardModelMapper mapper;
    public Context context;
    public ExecutorTransformer transformer;

    @Inject
    public BankCardPresenter(Context context, UserDataRepository repository, BankCardModelMapper mapper,
                             ExecutorTransformer transformer) {
        this.context = context;
        this.repository = repository;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    @Override
    public boolean clickErrorView() {
        init();
        return super.clickErrorView();
    }

    public void init() {
        view.showLoading();
        Observable<BankCardModel> bankCard = repository.getBankCardList()
                .map(bankCardListEntity -> toModel(bankCardListEntity));
        // The string fetched here becomes the model's message, and it is what the confirm dialog
        // shows later.
        Observable<String> changeConfirm = repository.getBankCardChangeConfirmEntity();
        // zip waits for one item from each stream and pairs them in order, so the subscriber gets
        // nothing until both have emitted. An error from either stream goes to onError.
        addSubscription(Observable
                .zip(bankCard, changeConfirm, new Func2<BankCardModel, String, BankCardModel>() {
                    @Override
                    public BankCardModel call(BankCardModel model, String s) {
                        model.setMessage(s);
                        return model;
                    }
                })
                .compose(transformer.transformer())
                .subscribe(new BankCardSubscriber(context)));
    }

    public void changeCardInfo() {
        // Does nothing until a card has loaded. State "3" sends a different statistics event, and
        // in both cases the dialog shows the message stored by init.
        if (model != null) {
            if ("3".equals(model.getState())) {
                NearStatistic.onSdkEvent(context, "BANKCARD_CHANGE_AGAIN");
            } else {
                NearStatistic.onSdkEvent(context, "BANKCARD_CHANGE");
            }
            view.showConfirmDialog(model.getMessage());
        }
    }

    public class BankCardSubscriber extends DefaultSubscriber<BankCardModel> {

        public BankCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(BankCardModel model) {
            super.onNext(model);
            view.hideLoading();
            // A missing model or an empty card number counts as no card, and the model field keeps
            // its previous value.
            if (null == model || TextUtils.isEmpty(model.getCardNum())) {
                view.showEmptyView();
            } else {
                view.hideEmptyView();
                view.showBankCardInfo(model);
                BankCardPresenter.this.model = model;

                if (!TextUtils.isEmpty(model.getAuditTitle())) {
                    view.showAuditLayout(model);
                    // The audit layout is shown whenever a title exists, but its list is hidden
                    // when there are no audit entries.
                    if (model.getAuditInfos() == null || model.getAuditInfos().size() == 0) {
                        view.hideAuditList();
                    } else {
                        view.showAuditList(model);
                    }
                } else {
                    view.hideAuditLayout();
                }

                if (model.isShowButton()) {
                    // State "3" picks the second button label, matching the event choice in
                    // changeCardInfo.
                    String btnTextByState = "3".equals(model.getState()) ? context.getString(
                            R.string.bank_card_change_cash_account_again) : context.getString(
                            R.string.bank_card_change_cash_account);
                    view.showChangeButton(btnTextByState);
                } else {
                    view.hideChangeButton();
                }

                // Only a remitBack value of exactly 1 shows the icon; 0, 2 or any other value
                // hides it.
                if (model.getRemitBack() != 1) {
                    view.hideRemitBackIcon();
                } else {
                    view.showRemitBackIcon();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Clears loading and shows the error page, whose click leads back to init through
            // clickErrorView.
            view.hideLoading();
            view.setErrorPageVisible(true);
            view.showError(e.getMessage());
        }
    }

    private BankCardModel toModel(BankCardListEntity entity) {
        return mapper.transfer(entity);
    }

    public void setView(BankCardView view) {
        this.view = view;
    }
}
