/*
 * Presenter for the activity list screen. It loads activities page by page for one status tab and
 * changes an activity's status through ManageRepository. initialLoad resets the paging state and
 * loads the first page. loadMore continues from the running offset, and ActivityListSubscriber
 * merges each page into the shared activities list that the view renders. The click methods show a
 * confirm dialog through the inherited interaction; only on confirm do they send status 1, 2 or 4
 * for the item at that position. StatusChangeSubscriber reports the outcome and switches the view
 * to the tab of the new status.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsChooseActivity;
import in.fenmevan.nearbymerchant.view.ActivityManageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivityManagePresenter extends BasePresenter {
    /**
     * The same list instance is passed to the view on the first page; later pages add to it in
     * place.
     */
    public ArrayList<ActivityInfo.Info> activities;
    public ManageRepository manageRepository;
    public ActivityManageView<ActivityInfo.Info> view;

    public int initialTab;
    public boolean isLoading;
    public int offset = 0;

    public Context context;

    @Inject
    public ActivityManagePresenter(ManageRepository manageRepository, Context context) {
        this.manageRepository = manageRepository;
        activities = new ArrayList<>();
        this.context = context;
    }

    /**
     * Cancelling does nothing; deletion starts only from onConfirm.
     */
    public void clickDelete(final int position) {
        interaction.showNormalDialog(
                context.getString(R.string.confirm_delete),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        view.showLoadToast(context.getString(R.string.deleting));
                        deleteActivity(position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void deleteActivity(int position) {
        view.showLoadToast(context.getString(R.string.deleting));
        // Deletion is a status change with code 4, not a separate request.
        updateActivityStatus(position, 4);
    }

    /**
     * Writes initialTab into the fragment arguments under "TabChoice" only when that key is absent
     * (getInt returns the -1 default), so an existing choice is left as it is.
     */
    @Override
    public void destroy() {
        super.destroy();
        releaseResources();
        Bundle data = view.getFragment().getArguments();
        if (data != null) {
            int choose = data.getInt("TabChoice", -1);
            Timber.v("destroy method tab choice---" + choose);
            if (-1 == choose) {
                data.putInt("TabChoice", initialTab);
            }
        }
    }

    public final void releaseResources() {
        // do nothing
    }

    public void setView(ActivityManageView<ActivityInfo.Info> view) {
        this.view = view;
    }

    /**
     * Resets paging so the subscriber sees request offset 0 and replaces the list instead of
     * appending to it.
     */
    public void initialLoad(int tabChoice) {
        view.showLoading();
        view.hideEmptyLayout();

        initialTab = tabChoice;

        isLoading = false;
        offset = 0;
        loadActivities(tabChoice, 0);
    }

    public void clickPutDown(final int position) {
        interaction.showNormalDialog(
                context.getString(R.string.confirm_sale_out),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        putDownActivity(position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void clickPutOn(final int position) {
        interaction.showNormalDialog(
                context.getString(R.string.confirm_put_on),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        putOnActivity(position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * position must index activities. An id that is not an integer shows the failure toast and
     * sends no request.
     */
    public final void updateActivityStatus(int position, int status) {
        try {
            int id = Integer.parseInt(activities.get(position).id);
            modifyActivityStatus(status, id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            view.loadToastFail();
        }
    }

    public final void modifyActivityStatus(int status, int id) {
        addSubscription(manageRepository.modifyActivityStatus(id, status)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new StatusChangeSubscriber(status)));
    }

    /**
     * Pages hold 10 items and status selects the tab. The subscriber keeps this request's offset
     * to tell a first page from a later one.
     */
    public final void loadActivities(int status, int offset) {
        addSubscription(manageRepository.getActivityList(offset, 10, status)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new ActivityListSubscriber(offset)));
    }

    public void putDownActivity(int position) {
        view.showLoadToast(context.getString(R.string.sale_out_handling));
        updateActivityStatus(position, 2);
    }

    public void putOnActivity(int position) {
        view.showLoadToast(context.getString(R.string.sale_on_handling));
        updateActivityStatus(position, 1);
    }

    /**
     * isLoading blocks overlapping page requests. It is cleared when a later page returns items,
     * when a page request fails or when initialLoad runs, so after an empty page further calls are
     * ignored.
     */
    public void loadMore() {
        if (isLoading) {
            Timber.v("ignore manually update!");
        } else {
            Timber.v("refreshing-----");
            isLoading = true;
            // Uses the running offset, so after pages of 10 and 10 items the next request starts
            // at 20.
            loadActivities(initialTab, offset);
        }
    }

    public void navigateToActivityEditFragment(int position) {
        // Result code 10 identifies this edit launch to the host's result handler.
        interaction.startNearActivityForResult(GoodsChooseActivity.getIntent(context, activities.get(position)), 10);
    }

    public class ActivityListSubscriber extends DefaultSubscriber<List<ActivityInfo.Info>> {
        /**
         * The offset this page was requested at, separate from the presenter's running offset.
         */
        public int offset;

        public ActivityListSubscriber(int offset) {
            super(context);
            this.offset = offset;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isLoading = false;
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(List<ActivityInfo.Info> activityList) {
            super.onNext(activityList);
            Timber.v("activity infos size---" + activityList.size());
            Timber.v("activity offset --" + offset);
            // The running offset grows before branching, so an empty page leaves it unchanged.
            ActivityManagePresenter.this.offset += activityList.size();
            // A first page replaces the list. An empty first page on tab 2 only shows the empty
            // layout and leaves the old items in place. On other tabs an empty first page renders
            // an empty list.
            if (offset == 0) {
                if (activityList.size() == 0 && initialTab == 2) {
                    view.showEmptyLayout();
                } else {
                    view.hideEmptyLayout();
                    activities.clear();
                    activities.addAll(activityList);
                    view.initialRenderList(activities);
                }
            } else {
                // An empty later page shows "no more data" and leaves isLoading set.
                if (activityList.size() == 0) {
                    view.showError(context.getString(R.string.no_more_data));
                } else {
                    activities.addAll(activityList);
                    view.onMoreDataRender();
                    isLoading = false;
                }
            }
        }
    }

    /**
     * Success requires a non-null result whose status equals the one requested. activities is not
     * changed here, so the emptiness check sees the list as it was before the change.
     */
    public class StatusChangeSubscriber extends DefaultSubscriber<ActivityInfo.Info> {
        public int status;

        public StatusChangeSubscriber(int status) {
            super(context);
            this.status = status;
        }

        @Override
        public void onNext(ActivityInfo.Info info) {
            super.onNext(info);
            if (info != null && info.status == status) {
                view.loadToastSuccess();

                if (activities.size() == 0) {
                    view.showEmptyLayout();
                } else {
                    view.hideEmptyLayout();
                    view.onDataChangeRender();
                }
                view.onTabChoose(status);
            } else {
                view.loadToastFail();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }
    }


}
