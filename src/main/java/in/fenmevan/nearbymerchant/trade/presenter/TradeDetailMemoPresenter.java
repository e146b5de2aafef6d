/*
 * Saves a note on a trade and reports the outcome to the view. saveMemo records an event, shows a
 * loading state, and calls either the crypto or the plain note method of the repository, both of
 * which emit a Boolean. The stream goes through the injected transformer and is registered with
 * addSubscription. True shows a success toast and hands the note to saveMemoSuccess, false shows a
 * network error toast, and an error shows its message; loading is hidden in onFinally in every
 * case. setView must be called first, because the loading call and every callback use view.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.view.TradeDetailMemoView;

import javax.inject.Inject;

public class TradeDetailMemoPresenter extends BasePresenter {

    public final PayDataRepository repository;
    public final ExecutorTransformer transformer;
    public final Context context;
    /**
     * Not injected: setView sets it, and until then saveMemo fails when it shows the loading
     * state.
     */
    public TradeDetailMemoView view;

    @Inject
    public TradeDetailMemoPresenter(PayDataRepository repository, ExecutorTransformer transformer, Context context) {
        this.repository = repository;
        this.transformer = transformer;
        this.context = context;
    }

    public void saveMemo(String trade_no, String note, boolean shouldSaveCrypto) {

        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_DETAIL_REMARK_SAVE");

        view.showLoading(context.getString(R.string.saving));

        // Only the repository method depends on shouldSaveCrypto; the same subscriber handles
        // either result, so both paths give the user the same feedback.
        addSubscription(
                (shouldSaveCrypto ?
                repository.addCryptoNote(trade_no, note) :
                repository.addNote(trade_no, note)
                ).compose(transformer.transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(context) {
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
                            public void onNext(Boolean isSuccess) {
                                super.onNext(isSuccess);
                                if (isSuccess) {
                                    view.showToast(context.getString(R.string.save_success));
                                    // The note captured from the saveMemo argument is passed on,
                                    // not a value read back from the repository.
                                    view.saveMemoSuccess(note);
                                } else {
                                    view.showToast(context.getString(R.string.network_err_please_check));
                                }
                            }
                        }));
    }

    public void setView(TradeDetailMemoView view) {
        this.view = view;
    }
}
