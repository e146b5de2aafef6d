package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

import rx.Observable;

/**
 * Presenter of a paged list. refresh() loads the first page and hands it to onRefreshLoad,
 * loadMore() loads the next one and hands it to onLoadMore. Pages are requested through
 * generateRequestObservable(pageSize, pageNum); how pageNum counts depends on the load type:
 * LOAD_TYPE_PAGE_FROM_ZERO (default) 0, 1, 2 ...; LOAD_TYPE_PAGE_FROM_ONE 1, 2, 3 ...;
 * LOAD_TYPE_OFFSET the number of rows already shown.
 */
public abstract class BaseListPresenter<V extends BaseLogicView, M> extends BasePresenter {

    public static final int LOAD_TYPE_PAGE_FROM_ZERO = 0;
    public static final int LOAD_TYPE_PAGE_FROM_ONE = 1;
    public static final int LOAD_TYPE_OFFSET = 2;
    public static final int DEFAULT_PAGE_SIZE = 10;

    private final Context baseContext;
    private int loadType = LOAD_TYPE_PAGE_FROM_ZERO;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int pageNum;
    private boolean loadMoreEnabled = true;
    private boolean hasMore = true;
    private boolean loading;

    public BaseListPresenter(Context context) {
        this.baseContext = context;
        this.pageNum = firstPage();
    }

    public abstract void setView(V view);

    public abstract V onGetLogicView();

    public abstract Observable<M> generateRequestObservable(int pageSize, int pageNum);

    public abstract int provideListDataSize();

    public abstract void onRefreshLoad(M data);

    public abstract void onLoadMore(M data);

    public void setLoadType(int loadType) {
        this.loadType = loadType;
        this.pageNum = firstPage();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void enableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void refresh() {
        pageNum = firstPage();
        hasMore = true;
        load(true);
    }

    public void loadMore() {
        if (!loadMoreEnabled || !hasMore || loading) {
            return;
        }
        pageNum = loadType == LOAD_TYPE_OFFSET ? provideListDataSize() : pageNum + 1;
        load(false);
    }

    private int firstPage() {
        return loadType == LOAD_TYPE_PAGE_FROM_ONE ? 1 : 0;
    }

    private void load(final boolean isRefresh) {
        loading = true;
        addSubscription(generateRequestObservable(pageSize, pageNum)
                .compose(ReactiveExecutor.<M>asycTransformer())
                .subscribe(new DefaultSubscriber<M>(baseContext) {
                    @Override
                    public void onNext(M data) {
                        if (data instanceof List && ((List) data).size() < pageSize) {
                            hasMore = false;
                        }
                        if (isRefresh) {
                            onRefreshLoad(data);
                        } else {
                            onLoadMore(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isRefresh) {
                            // the failed page is asked again by the next loadMore
                            pageNum = loadType == LOAD_TYPE_OFFSET ? pageNum : pageNum - 1;
                        }
                        V view = onGetLogicView();
                        if (view != null) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onFinally() {
                        loading = false;
                        V view = onGetLogicView();
                        if (view instanceof BaseListView) {
                            ((BaseListView) view).stopRefresh();
                        }
                    }
                }));
    }
}
