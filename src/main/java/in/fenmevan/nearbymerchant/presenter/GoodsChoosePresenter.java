/*
 * Loads a paged list of take-out foods from ManageRepository and feeds it to a GoodsChooseView,
 * keeping every loaded item in foods so a clicked position can be mapped back to its item.
 * initLoad fetches the first page from offset 0, and loadMore fetches from the running offset.
 * Both pass the results to FoodListSubscriber, which advances offset by the number of items
 * returned and either replaces or extends foods. The loading flag keeps loadMore calls from
 * overlapping. setView must be called before a response arrives, because the subscriber callbacks
 * use the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GoodsChoosePresenter extends BasePresenter {

    public ManageRepository repository;
    public GoodsChooseView<FoodInfo.Info> view;
    public List<FoodInfo.Info> foods;
    /**
     * Counts the items received so far and is the start of the next loadMore request; for example,
     * pages of 10 and then 4 items leave it at 14.
     */
    public int offset = 0;
    public int pageSize = 10;
    /**
     * Blocks overlapping loadMore calls. It is cleared when a page returns items or a request
     * fails, so after an empty page later loadMore calls are ignored.
     */
    public boolean loading;
    public GoodsChooseView.InteractionListener interactionListener;
    public Context context;

    @Inject
    public GoodsChoosePresenter(ManageRepository repository, Context context) {
        this.repository = repository;
        foods = new ArrayList<>();
        this.context = context;
    }

    public void setInteractionListener(GoodsChooseView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * init load goods list
     */
    public void initLoad() {
        loading = true;
        offset = 0;
        // The request and its subscriber both use offset 0, which makes the subscriber treat the
        // response as a first page.
        addSubscription(repository.getTakeOutFoodList(0, pageSize)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new FoodListSubscriber(0)));
    }

    /**
     * load more goods
     */
    public void loadMore() {
        if (loading) {
            Timber.v("ignore manually update!");
        } else {
            loading = true;
            addSubscription(repository.getTakeOutFoodList(offset, pageSize)
                    .compose(ReactiveExecutor.asycTransformer())
                    .subscribe(new FoodListSubscriber(offset)));
        }
    }

    /**
     * goods item click
     */
    public void itemClick(int position) {
        // position indexes foods, which holds items in the order they were received, so it must
        // lie between 0 and foods.size() - 1.
        interactionListener.onGoodChooseListItemClick(foods.get(position));
    }

    /**
     * Handles one page response; its own offset field records where that request started and
     * shadows the presenter's offset.
     */
    public class FoodListSubscriber extends DefaultSubscriber<List<FoodInfo.Info>> {
        public int offset;

        public FoodListSubscriber(int offset) {
            super(context);
            this.offset = offset;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loading = false;
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        @Override
        public void onNext(List<FoodInfo.Info> list) {
            super.onNext(list);
            // A null list counts as zero items.
            int current = list != null ? list.size() : 0;
            GoodsChoosePresenter.this.offset += current;
            // This is the subscriber's offset, the start of the request, not the presenter's
            // updated total; a first page of 10 items still sees 0 here, while the presenter now
            // holds 10.
            if (offset == 0) {
                if (current == 0) {
                    //列表为空
                    view.showEmptyLayout();
                } else {
                    view.hideEmptyLayout();
                    // foods is cleared only for a non-empty first page, so an empty reload keeps
                    // the earlier items.
                    foods.clear();
                    foods.addAll(list);
                    view.initialRenderList(list);
                    loading = false;
                }
            } else {
                if (current == 0) {
                    // An empty later page shows a no-more-data message and leaves foods unchanged.
                    view.showError(context.getString(R.string.no_more_data));
                } else {
                    foods.addAll(list);
                    view.onMoreDataRender();
                    loading = false;
                }
            }
        }
    }


    public void setView(GoodsChooseView<FoodInfo.Info> view) {
        this.view = view;
    }
}
