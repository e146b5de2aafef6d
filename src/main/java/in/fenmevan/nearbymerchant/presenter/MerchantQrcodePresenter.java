/*
 * Loads the merchant's list of QR code entities and hands them to the view as (name, entity)
 * pairs, one pair for each entry. init shows progress and subscribes through a shared subscriber,
 * which toggles the error page and hides progress when the stream ends. setView must be called
 * before init, since both init and the callbacks use view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.util.Pair;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.MerchantQrcodeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MerchantQrcodePresenter extends BasePresenter {

    public UserDataRepository repository;
    public ExecutorTransformer transformer;
    /**
     * Created lazily on the first init and reused by every later call.
     */
    public DefaultSubscriber<List<Pair<String, UserQrcodeEntity>>> subscriber;
    public MerchantQrcodeView view;
    public Context context;

    @Inject
    public MerchantQrcodePresenter(Context context, UserDataRepository repository, ExecutorTransformer transformer) {
        this.transformer = transformer;
        this.repository = repository;
        this.context = context;
    }

    public void setView(MerchantQrcodeView view) {
        this.view = view;
    }

    /**
     * Keeps the source order and pairs each entity with its own name as the first element. An
     * empty list gives an empty result, and a null list throws NullPointerException.
     */
    public final List<Pair<String, UserQrcodeEntity>> toPairList(List<UserQrcodeEntity> list){
        List<Pair<String, UserQrcodeEntity>> contentList = new ArrayList<>();
        for(UserQrcodeEntity entity:list){
            contentList.add(new Pair<>(entity.getName(),entity));
        }
        return contentList;
    }

    public void init(){
        if(subscriber == null) {
            subscriber = new DefaultSubscriber<List<Pair<String, UserQrcodeEntity>>>(context){

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.setErrorPageVisible(true);
                }

                @Override
                public void onFinally() {
                    super.onFinally();
                    view.hideProgress();
                }

                @Override
                public void onNext(List<Pair<String, UserQrcodeEntity>> pairList) {
                    super.onNext(pairList);
                    view.setErrorPageVisible(false);
                    view.initFragmentView(pairList);
                }
            };
        }

        // On error the error page is shown; on success it is hidden and the pairs are passed to
        // initFragmentView. Progress is hidden in onFinally in both cases.
        view.showProgress();
        addSubscription(repository.getUserMultiQrcode()
                .compose(transformer.transformer())
                .map(this::toPairList)
                .subscribe(subscriber));
    }
}
