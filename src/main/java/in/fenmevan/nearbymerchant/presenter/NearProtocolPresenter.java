/*
 * Loads the protocol list from UserDataRepository, shows it on a NearProtocolView and opens a
 * tapped protocol's link in WebActivity. getProtocol caches the list in protocolList, which
 * clickItem reads, so clicks do nothing until a load has succeeded. setView must be called before
 * getProtocol, which shows loading immediately.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.NearProtocolView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class NearProtocolPresenter extends BasePresenter{

    public ExecutorTransformer executorTransformer;
    public UserDataRepository userDataRepository;
    public NearProtocolView view;
    public List<NearProtocolListEntity.ProtocolBean> protocolList;

    public Context context;

    @Inject
    public NearProtocolPresenter(Context context,ExecutorTransformer executorTransformer,UserDataRepository userDataRepository){
        this.context= context;
        this.executorTransformer= executorTransformer;
        this.userDataRepository= userDataRepository;
    }

    public  void setView(NearProtocolView view) {
        this.view=view;
    }

    public void getProtocol(){
        view.showLoading();
        Subscription subscribe = userDataRepository.getProtocol()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<NearProtocolListEntity>(context) {
                    @Override
                    public void onNext(NearProtocolListEntity nearProtocolListEntity) {
                        super.onNext(nearProtocolListEntity);
                        // A null response or null list is ignored: the old list and the view stay
                        // as they were, and onFinally still hides the loading.
                        if (nearProtocolListEntity != null
                                && nearProtocolListEntity.getProtocol() != null){
                            protocolList = nearProtocolListEntity.getProtocol();
                            view.showProtocol(protocolList);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                });
        addSubscription(subscribe);
    }

    public void clickItem(int position){
        // Out-of-range positions are ignored, and so are clicks before any list has loaded.
        if (protocolList != null && protocolList.size()>position){
            NearProtocolListEntity.ProtocolBean protocolBean= protocolList.get(position);
            interaction.startNearActivity(WebActivity.getIntent(context,protocolBean.getLink(),"", true));
        }
    }
}
