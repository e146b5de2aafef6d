/*
 * Presents a merchant's goods list: it pages items from ManageRepository ten at a time, keeps them
 * in a local list that the view renders, and handles add, edit and confirmed delete. initialLoad
 * calls refresh(0) to replace the list, and loadMore calls refresh with the running offset to
 * append. The loadingMore flag keeps a single load-more request in flight. A successful delete
 * removes the item locally and moves offset back by one. The view must be set before any load or
 * delete, and destroy cancels both pending requests.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.model.manage.GoodsModelMapper;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class GoodsManagePresenter extends BasePresenter {
    private FoodManageListView<FoodInfo.Info> listView;

    /**
     * Receives add and edit navigation events; both calls are skipped when it is null.
     */
    private FoodManageListView.FoodManageListener listener;
    private ManageRepository repository;
    private Subscription loadSubscription;
    private Subscription deleteSubscription;
    private boolean loadingMore = false;
    /**
     * Number of items held from the server, used as the start index of the next page; refresh's
     * onNext sets it and a successful delete decrements it.
     */
    private int offset = 0;
    /**
     * This same list instance is passed to initialRenderList; later appends and removals change it
     * in place before the view's re-render calls.
     */
    private List<FoodInfo.Info> goods;
    private Context context;


    @Inject
    public GoodsManagePresenter(ManageRepository repository, Context context) {
        this.repository = repository;
        this.goods = new ArrayList<>();
        this.context = context;
    }

    public void setFoodManageListView(FoodManageListView<FoodInfo.Info> view) {
        this.listView = view;
    }

    public void setFoodManageListener(FoodManageListView.FoodManageListener l) {
        this.listener = l;
    }

    public void addGoods() {

        if (listener != null) {
            listener.onAddGoodsClick();
        }

    }

    /**
     * Asks for confirmation through the inherited interaction dialog helper; deleteFood runs only
     * on confirm, using the position captured at click time.
     */
    public void clickDelete(final int position) {
        interaction.showNormalDialog(

                context.getString(R.string.confirm_delete),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {

                        deleteFood(position);
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );

    }

    /**
     * Deletes the item at position on the server, showing a loading toast until the reply arrives.
     */
    public void deleteFood(final int position) {
        Timber.v("delete position:" + position);
        listView.showLoadToast(context.getString(R.string.deleting));
        final FoodInfo.Info food = goods.get(position);
        deleteSubscription = repository.deleteFoodInfo(Integer.valueOf(food.id))
                .compose(ReactiveExecutor.<FoodInfo.Info>asycTransformer())
                .subscribe(new Subscriber<FoodInfo.Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.loadToastFail();
                        listView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(FoodInfo.Info info) {
                        // A reply counts as success only when status equals 2; a null reply or any
                        // other status shows a failed toast and leaves the list untouched.
                        if (info == null || info.status != 2) {
                            listView.loadToastFail();
                        } else {
                            // Decrements offset only if the item was still in the list, so the
                            // next page starts one earlier: with 20 loaded, deleting one gives
                            // offset 19 and the server's next item is not skipped.
                            if (goods.remove(food)) {
                                offset--;
                            }
                            listView.loadToastSuccess();
                            listView.onDataChangeRender();
                            if (goods.size() == 0) {
                                listView.showEmptyLayout();
                            }
                        }
                    }
                });
    }

    /**
     * Converts the stored entry to a GoodsModel and hands it to the listener for editing.
     */
    public void editFood(int position) {
        Timber.v("edit item clicked");
        GoodsModel goodsModel = new GoodsModelMapper().transfer(goods.get(position));
        if (listener != null) {
            listener.onListItemClick(goodsModel);
        }
    }

    /**
     * Resets loadingMore so load-more works again after a reload, even if an earlier page request
     * ended empty.
     */
    public void initialLoad() {
        listView.showLoading();
        listView.hideEmptyLayout();
        loadingMore = false;
        refresh(0);

    }

    public void loadMore() {
        // Blocks overlapping page requests. The flag is cleared by a non-empty appended page, a
        // failed request or initialLoad.
        if (loadingMore) {
            Timber.v("ignore manually update!");
            return;
        } else {
            loadingMore = true;
            refresh(offset);
        }

    }

    /**
     * Fetches up to 10 items starting at offset; offset 0 replaces the list and any other value
     * appends to it.
     */
    public void refresh(final int offset) {
        loadSubscription = repository.getFoodList(offset, 10)
                .compose(ReactiveExecutor.<List<FoodInfo.Info>>asycTransformer())
                .subscribe(new Subscriber<List<FoodInfo.Info>>() {
                    @Override
                    public void onCompleted() {

                        listView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        loadingMore = false;
                        listView.hideLoading();
                        listView.showError(e.getMessage());
                        Timber.e(e.getMessage());
                    }

                    @Override
                    public void onNext(List<FoodInfo.Info> response) {
                        listView.hideLoading();
                        Timber.v("food offset --" + GoodsManagePresenter.this.offset);
                        Timber.v("food info size---" + response.size());
                        // The parameter offset shadows the field. A first page resets the count
                        // and a later page adds to it: with the field at 10, refresh(10) returning
                        // 7 gives 17, while refresh(0) returning 10 gives 10.
                        GoodsManagePresenter.this.offset = (offset == 0 ? 0 : GoodsManagePresenter.this.offset) + response.size();
                        if (offset == 0) {
                            // An empty first page clears the old items and shows the empty layout.
                            if (response.size() == 0) {
                                goods.clear();
                                listView.onDataChangeRender();
                                listView.showEmptyLayout();
                            } else {
                                listView.hideEmptyLayout();
                                goods.clear();
                                goods.addAll(response);
                                listView.initialRenderList(goods);
                            }

                        } else {
                            // An empty later page means the data has run out; the list and offset
                            // stay as they were.
                            if (response.size() == 0) {
                                listView.showError(context.getString(R.string.no_more_data));
                            } else {
                                goods.addAll(response);

                                listView.onMoreDataRender();
                                loadingMore = false;
                            }

                        }
                    }
                });

    }

    /**
     * Unsubscribes any pending load and delete requests so their callbacks no longer reach the
     * view.
     */
    @Override
    public void destroy() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
    }
}
