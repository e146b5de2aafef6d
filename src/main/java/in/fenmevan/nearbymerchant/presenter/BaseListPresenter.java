package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Presenter of a paged list. Pages are asked for with generateRequestObservable(pageSize, pageNum),
 * pageNum being the next page to load: refresh(startPage) (through loadBefore) starts again at
 * startPage, loadMore() asks for the next one, and loadFinish(data, pages) hands the page to
 * onRefreshLoad (after a refresh) or onLoadMore and moves pageNum on by the pages loaded.
 * Subclasses that make their own request call loadBefore, loadFinish and loadError the same way. With LOAD_TYPE_OFFSET pageNum is
 * the number of rows already shown instead.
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
    private boolean refreshing;
    private boolean loading;
    /** The load in flight; a new refresh drops it, so an older page never lands after a newer one. */
    private Subscription pending;

    public BaseListPresenter(Context context) {
        this.baseContext = context;
    }

    public abstract void setView(V view);

    public abstract V onGetLogicView();

    public abstract Observable<M> generateRequestObservable(int pageSize, int pageNum);

    public abstract int provideListDataSize();

    public abstract void onRefreshLoad(M data);

    public abstract void onLoadMore(M data);

    public void setLoadType(int loadType) {
        this.loadType = loadType;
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

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refresh() {
        refresh(loadType == LOAD_TYPE_PAGE_FROM_ONE ? 1 : 0);
    }

    public void refresh(int startPage) {
        loadBefore(startPage);
        load();
    }

    public void loadMore() {
        if (!loadMoreEnabled || !hasMore || loading || refreshing) {
            return;
        }
        if (loadType == LOAD_TYPE_OFFSET) {
            pageNum = provideListDataSize();
        }
        loading = true;
        load();
    }

    /** A refresh starts: the next page asked for is startPage. */
    public void loadBefore(int startPage) {
        refreshing = true;
        hasMore = true;
        pageNum = loadType == LOAD_TYPE_OFFSET ? 0 : startPage;
    }

    /**
     * A load arrived: a refresh replaces the list (onRefreshLoad), otherwise the page is appended
     * (onLoadMore); a page shorter than the page size is the last one.
     */
    public void loadFinish(M data, int pages) {
        boolean wasRefresh = refreshing;
        refreshing = false;
        loading = false;
        if (wasRefresh) {
            onRefreshLoad(data);
        } else {
            onLoadMore(data);
        }
        if (loadType != LOAD_TYPE_OFFSET) {
            pageNum += pages;
        }
        if (data instanceof List && ((List) data).size() < pageSize) {
            hasMore = false;
        }
    }

    /** A load failed; the same page is asked for again next time. */
    public void loadError(Throwable e, int pages) {
        refreshing = false;
        loading = false;
        V view = onGetLogicView();
        if (view != null && e != null) {
            view.showToast(e.getMessage());
        }
    }

    private void load() {
        if (pending != null) {
            pending.unsubscribe();
        }
        addSubscription(pending = generateRequestObservable(pageSize, pageNum)
                .compose(ReactiveExecutor.<M>asycTransformer())
                .subscribe(new DefaultSubscriber<M>(baseContext) {
                    @Override
                    public void onNext(M data) {
                        loadFinish(data, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadError(e, 1);
                    }

                    @Override
                    public void onFinally() {
                        V view = onGetLogicView();
                        if (view instanceof BaseListView) {
                            ((BaseListView) view).stopRefresh();
                        }
                    }
                }));
    }
}
