/*
 * Loads the full merchant service list for the all-services screen and opens a service when it is
 * tapped. create shows the refresh indicator and starts requestAllService. That method maps the
 * module list through ServiceGroupModelMapper, switches threads with the executor transformer, and
 * either renders the groups or shows a toast and the error page. clickService logs a statistics
 * event, marks any recommend tip as seen, and starts the service's scheme intent. setView and
 * setInteraction must both be called before create and before any tap.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleListEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.ServiceView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HomeServicePresenter extends BasePresenter {
    public Context context;
    public UserDataRepository userRepository;
    public ServiceGroupModelMapper serviceGroupMapper;
    public MchtServiceTipCache tipCache;
    public ExecutorTransformer executorTransformer;

    @Inject
    public HomeServicePresenter(Context context, UserDataRepository userRepository, ServiceGroupModelMapper serviceGroupMapper, MchtServiceTipCache tipCache, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userRepository = userRepository;
        this.serviceGroupMapper = serviceGroupMapper;
        this.tipCache = tipCache;
        this.executorTransformer = executorTransformer;
    }

    /**
     * Only the modules part of the entity is mapped into service groups.
     */
    private List<ServiceGroupModel> mapModules(MerchantServiceModuleListEntity entity) {
        return serviceGroupMapper.map(entity.getModules());
    }

    public ServiceView view;

    public void setView(ServiceView view) {
        this.view = view;
    }

    @Override
    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public Interaction interaction;

    @Override
    public void create() {
        // The base create runs first. The refresh indicator is shown before the request starts,
        // and onFinally in requestAllService stops it again.
        super.create();
        view.startRefresh();
        requestAllService();
    }

    public void requestAllService() {
        addSubscription(userRepository.getMchtService()
                .map(this::mapModules)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<ServiceGroupModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // On failure a toast shows the message and the error page appears. The
                        // refresh indicator is stopped in onFinally either way.
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.stopRefresh();
                    }

                    @Override
                    public void onNext(List<ServiceGroupModel> serviceModels) {
                        super.onNext(serviceModels);
                        // Hides the error page before rendering, so a successful retry clears an
                        // earlier failure.
                        view.setErrorPageVisible(false);
                        view.renderServices(serviceModels);
                    }
                }));
    }

    public void clickService(MchtServiceModel service) {
        // The event name is <id>_MODULE_COUNT, with no HOME_ prefix, unlike clickHomeService. The
        // merchant role is sent under "cate".
        String spCate = UserCache.getInstance(context).getMerchantRole();
        HashMap params = new HashMap<>();
        params.put("cate", spCate);
        NearStatistic.onSdkEvent(context, service.getId() + "_MODULE_COUNT", params);
        if (service.isHasRecommendView()) {
            tipCache.addTipIp(service.getRecommendId());
        }
        String ip = service.getId();
        String action = service.getClickUrl();
        String from = service.getName();
        // The intent is built from the click URL, the service id and the service name, in that
        // order. Unlike clickHomeService, there is no special case for the all-services scheme.
        Intent intent = AppScheme.genIntentBySchemeAndCode(context, action, ip, from);
        interaction.startNearActivity(intent);
    }

}
