/*
 * Shows the merchant's member list together with a header of member counts, filter and sort
 * choices, and an account expiry tip. reloadListData zips three requests (the header for
 * filterCode, the account pay state and a member page) into one MemberListBundle. applyResult then
 * stores the header and pay state and hands the page to loadFinish as page 1. chooseFilter and
 * chooseSort look codes up in the stored header's maps and reload. create and destroy are
 * forwarded to the expiry tip presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.transition.Fade;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModel;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberListModel;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberSearchFragment;
import in.fenmevan.nearbymerchant.view.member.MemberListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class MemberListPresenter extends BaseListPresenter<MemberListView, MemberListModel> {

  public ServiceExpireTipPresenter  expireTipPresenter;
  public MemberManagerDataRepo      repo;
  public MemberListView             view;
  /**
   * Null until a sort is chosen and passed unchanged to queryMembers; filterCode is handled the
   * same way.
   */
  public String                     sortCode;
  public String                     filterCode;
  /**
   * Display name of the chosen filter, used as the count label; null until one is chosen.
   */
  public String                     filterName;
  /**
   * Set only by applyResult. chooseFilter, chooseSort and onRefreshLoad read it directly, so they
   * need a reload to have completed first.
   */
  public MemberHeadModel            headModel;
  public AccountPayStateModel       payStateModel;
  public MemberModelMapper          mMapper;
  public MemberHeadModelMapper      headMapper;
  /**
   * Rows of all loaded pages; clickItem indexes into it by position.
   */
  public List<MemberModel>          members;
  public Context            mContext;

  @Inject
  public MemberListPresenter(Context context, MemberManagerDataRepo repo,
                      MemberModelMapper mapper, MemberHeadModelMapper headMapper,
                      ServiceExpireTipPresenter serviceExpireTipPresenter) {
    super(context);
    this.sortCode = null;
    this.filterCode = null;
    this.filterName = null;
    this.members = new ArrayList<>();

    this.mContext = context;
    this.repo = repo;
    this.mMapper = mapper;
    this.expireTipPresenter = serviceExpireTipPresenter;
    this.headMapper = headMapper;
  }

  /**
   * Combined result of the head, account state and member list requests.
   */
  public class MemberListBundle {
    /**
     * Holds the header model for the bundle.
     */
    public MemberHeadModel context;
    public AccountPayStateModel payStateModel;
    public MemberListModel listModel;

    public MemberListBundle(MemberHeadModel head,
                     AccountPayStateModel pay, MemberListModel model) {
      this.payStateModel = pay;
      this.listModel = model;
      this.context = head;
    }
  }

  private MemberListModel toListModel(MemberListInfoEntity entity) {
    return mMapper.map(entity);
  }

  public final void applyResult(MemberListBundle bundle) {
    MemberListModel item = bundle.listModel;
    // The empty page is chosen from this page's row count alone, before loadFinish renders
    // anything.
    view.setEmptyPageVisible(item.getViewModels().size() == 0);
    this.payStateModel = bundle.payStateModel;
    expireTipPresenter.checkIsShowAccountExpireTip(payStateModel);

    // The header is stored before loadFinish because onRefreshLoad reads its flags map.
    this.headModel = bundle.context;
    view.showMemberCount(headModel.getmTotalMemberCount(), headModel.getmTodayNewMemberCount());
    view.setMemberCountLabel(filterName);

    // Page number 1 is always passed, so every zipped load is treated as a first page.
    loadFinish(item, 1);
  }

  private MemberListBundle buildResult(MemberHeadModel head,
                                       AccountPayStateModel accountPayState,
                                       MemberListModel listModel) {
    return new MemberListBundle(head, accountPayState, listModel);
  }

  private MemberHeadModel toHeadModel(MemberListHeadEntity entity) {
    return headMapper.transfer(entity);
  }

  public final Observable<MemberHeadModel> queryHead(String filters) {
    return repo.queryMemberHead(filters)
        .map(this::toHeadModel);
  }

  @Override
  public Observable<MemberListModel> generateRequestObservable(int pageSize, int pageNum) {

    // Header and list are filtered differently: the header request sends only filterCode, while
    // this sends sortCode and filterCode.
    return repo.queryMembers(sortCode, filterCode, pageSize, pageNum).map(
        this::toListModel);
  }

  @Override
  public int provideListDataSize() {
    return members.size();
  }

  @Override
  public MemberListView onGetLogicView() {
    return view;
  }

  @Override
  public void onLoadMore(MemberListModel item) {
    // Unlike the refresh path, nothing is cleared, and the view receives only the new page.
    members.addAll(item.getViewModels());
    view.renderMoreList(item.getViewModels());
    renderOverdue(item);
  }

  @Override
  public void onRefreshLoad(MemberListModel items) {
    members.clear();
    members.addAll(items.getViewModels());
    // The header's flags map travels with the rows so the view can render them.
    view.refreshList(items.getViewModels(), headModel.getmFlagsMap());
    renderOverdue(items);
  }

  public final void renderOverdue(MemberListModel items) {
    view.showOverdueButton(items.isOverdueWarn(), items.getOverdueNote());
  }

  public void clickQrcscan() {
    NearStatistic.onSdkEvent(mContext, "MEMBER_SCAN");
    // Navigation goes through the interaction inherited from the base presenter.
    interaction.addFragment(MemberScanFragment.newInstance());
  }

  public void clickBuyBtn() {
    interaction.startNearActivity(expireTipPresenter.startToPay(payStateModel, "member_list"));
  }

  public void clickSearchMember() {
    MemberSearchFragment memberSearchFragment = MemberSearchFragment.newInstance();
    // The Fade enter transition is set only on API 19 and above; older devices add the fragment
    // without it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      memberSearchFragment.setEnterTransition(new Fade());
    }
    interaction.addFragment(memberSearchFragment);
  }

  public void reloadListData() {
    // The refresh indicator is started and loadBefore(0) is called before the three requests are
    // built.
    view.startRefresh();
    loadBefore(0);
    // zip emits a bundle only once all three sources have emitted; if any one fails, onError runs
    // and no bundle is applied.
    addSubscription(Observable.zip(
        queryHead(filterCode),
        expireTipPresenter.getAccountObservable("member_manage"),
        generateRequestObservable(getPageSize(), getPageNum()),
        this::buildResult
    ).compose(ReactiveExecutor.asycTransformer()).subscribe(new DefaultSubscriber<MemberListBundle>(mContext) {
      @Override
      public void onNext(MemberListBundle bundle) {
        super.onNext(bundle);
        applyResult(bundle);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // On failure the error page is shown and loadError is also told page 1.
        view.setErrorPageVisible(true);
        loadError(e, 1);
      }

      @Override
      public void onFinally() {
        // Loading and refresh indicators are cleared on both the success path and the error path.
        super.onFinally();
        view.hideLoading();
        view.stopRefresh();
      }
    }));
  }

  public List<String> getFilterNameList() {
    // Names are copied from the map's key set, so their order follows the map's iteration; with no
    // header yet the list is empty.
    return (headModel != null) ? new ArrayList<String>(headModel.getmFiltersMap().keySet()) : new ArrayList<String>(0);
  }

  public List<String> getSortNameList() {
    return (headModel != null) ? new ArrayList<String>(headModel.getmSortsMap().keySet()) : new ArrayList<String>(0);
  }

  /**
   * filterName is stored before its code is checked. For example, a name missing from the map
   * changes the label at the next applyResult but keeps the old filterCode and does not reload.
   */
  public void chooseFilter(final String filterName) {
    if (!TextUtils.isEmpty(filterName)) {
      this.filterName = filterName;
      final String filterValue = headModel.getmFiltersMap().get(filterName);
      Timber.d("点击帅选名称%s，对应code为%s", filterName, filterValue);
      if (!TextUtils.isEmpty(filterValue)) {
        // The event is MEMBER_FILTER_ plus the upper-cased code, so a code "new" logs
        // MEMBER_FILTER_NEW.
        NearStatistic.onSdkEvent(mContext, "MEMBER_FILTER_" + filterValue.toUpperCase());
        this.filterCode = filterValue;
        this.reloadListData();
      }
    }
  }

  public void chooseSort(final String sortName) {
    if (!TextUtils.isEmpty(sortName)) {
      // Unlike chooseFilter, this logs no event and does not store the name.
      final String sortValue = headModel.getmSortsMap().get(sortName);
      Timber.d("点击排序名称%s，对应code为%s", sortName, sortValue);
      if (!TextUtils.isEmpty(sortValue)) {
        this.sortCode = sortValue;
        this.reloadListData();
      }
    }
  }

  /**
   * Reloads with the current sort and filter codes unchanged.
   */
  public void showDefaultOrder() {
    this.reloadListData();
  }

  public void clickItem(int position) {
    // position must index into members, which holds every loaded row in load order.
    interaction.startNearActivity(MemberDetailActivity.getCallingIntent(mContext, members.get(position).getMemberId()));
  }

  @Override
  public void refresh() {
    this.reloadListData();
  }

  @Override
  public void setView(MemberListView view) {
    this.view = view;
  }

  public void setExpireTipView(ServiceExpireTipView view) {
    expireTipPresenter.setView(view);
  }

  @Override
  public void create() {
    // The base presenter is created first, then the expiry tip presenter; destroy follows the same
    // order.
    super.create();
    expireTipPresenter.create();
  }

  @Override
  public void destroy() {
    super.destroy();
    expireTipPresenter.destroy();
  }
}
