/*
 * Loads the merchant's crypto coins, splits them into an on-chain list and a lightning list for
 * the view, and passes the picked coin to the QR-code payment screen. setView has to be called
 * before init, because init calls loadCoinList at once and that method touches view. init then
 * builds payModel from the bundle, and chooseCoin later fills in the coin on that model. Each load
 * maps the repository result through parseCoinLists, switches threads with the injected
 * transformer, and lets the subscriber toggle the loading, error and empty pages.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CryptoCoinEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CryptoCoinListEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoQrcodePayFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.CryptoAcqPayModel;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoCoinListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CryptoCoinListPresenter extends BasePresenter {

    /**
     * Bundle keys read by init: the amount is stored as a string and the acquire model as a
     * Parcelable.
     */
    public static final String ARG_AMOUNT = "arg_amount";
    public static final String ARG_ACQ_MODEL = "arg_acq_model";

    public Context context;
    public PayDataRepository payRepository;
    public ExecutorTransformer executorTransformer;

    public CryptoAcqPayModel payModel;
    public CryptoCoinListView view;

    @Inject
    public CryptoCoinListPresenter(Context context, PayDataRepository payRepository,
            ExecutorTransformer executorTransformer) {
        this.context = context;
        this.payRepository = payRepository;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public boolean clickErrorView() {
        // Retrying from the error page reruns the whole load, loading indicator included.
        loadCoinList();

        return true;
    }

    /**
     * Either list being null fails the whole parse, so no partial list is shown, but empty lists
     * pass through. The result always holds exactly two lists: on-chain at index 0 and lightning
     * at index 1, the layout onNext checks for.
     */
    public final List<List<CryptoAcqPayModel.CryptoCoin>> parseCoinLists(CryptoCoinListEntity entity)
            throws ParseDomainDataException {

        List<List<CryptoAcqPayModel.CryptoCoin>> result = new ArrayList<>();

        List<CryptoCoinEntity> chainCoinList = entity.getBlockchain();
        List<CryptoCoinEntity> lightningCoinList = entity.getLightning();
        if (chainCoinList == null || lightningCoinList == null) {
            throw new ParseDomainDataException(context.getString(R.string.data_parse_err));
        }

        // 上链币种列表
        List<CryptoAcqPayModel.CryptoCoin> chainCoins = convertCoins(chainCoinList);
        // 闪电币种列表
        List<CryptoAcqPayModel.CryptoCoin> lightningCoins = convertCoins(lightningCoinList);

        result.add(chainCoins);
        result.add(lightningCoins);

        return result;
    }

    /**
     * Produces one coin per entity in the same order, with each icon URL parsed into a Uri.
     */
    public final List<CryptoAcqPayModel.CryptoCoin> convertCoins(List<CryptoCoinEntity> entities) {
        List<CryptoAcqPayModel.CryptoCoin> cryptoCoins = new ArrayList<>(entities.size());
        for (CryptoCoinEntity entity : entities) {
            CryptoAcqPayModel.CryptoCoin cryptoCoin = new CryptoAcqPayModel.CryptoCoin(entity.getId(),
                    entity.getName(), entity.getShortName(), Uri.parse(entity.getIconUrl()));
            cryptoCoins.add(cryptoCoin);
        }

        return cryptoCoins;
    }

    public final void loadCoinList() {
        view.showLoading();
        // The subscription goes through addSubscription so the base presenter holds it. A
        // ParseDomainDataException thrown in parseCoinLists ends the stream in onError, whose
        // message is both toasted and shown on the empty page.
        addSubscription(payRepository.getCryptoCoinList()
                .map(entity -> parseCoinLists(entity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<List<CryptoAcqPayModel.CryptoCoin>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setEmptyPageVisible(true, e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        // Hides the loading indicator and clears the error page.
                        super.onFinally();
                        view.hideLoading();
                        view.setErrorPageVisible(false);
                    }

                    @Override
                    public void onNext(List<List<CryptoAcqPayModel.CryptoCoin>> coins) {
                        super.onNext(coins);
                        // Checks for the two-list shape built by parseCoinLists; setData takes the
                        // on-chain list first and the lightning list second.
                        if (coins != null && coins.size() == 2) {
                            view.setData(coins.get(0), coins.get(1));
                        } else {
                            view.setErrorPageVisible(true, "server data error");
                        }
                    }
                }));
    }

    /**
     * Needs payModel from init. The same model instance is changed and handed to the new fragment,
     * so picking again overwrites the coin set earlier.
     */
    public void chooseCoin(CryptoAcqPayModel.CryptoCoin coin) {
        payModel.setCryptoCoin(coin);
        interaction.addFragment(CryptoQrcodePayFragment.newInstance(payModel), true);
    }

    public void init(Bundle bundle) {
        // Loading starts before the bundle is read. payModel wraps whatever the two keys return,
        // and an absent key gives null from the Bundle getters.
        loadCoinList();

        AcquirePayModel acqModel = bundle.getParcelable(ARG_ACQ_MODEL);
        String amount = bundle.getString(ARG_AMOUNT);

        payModel = new CryptoAcqPayModel(acqModel, amount);
    }

    public void setView(CryptoCoinListView view) {
        this.view = view;
    }
}
