/*
 * Shows a paged list of redemption records for one activity and redeems a member code against that
 * activity. generateRequestObservable asks the repository for a page of records for activityId and
 * converts the result with the injected mapper. onRefreshLoad replaces the accumulated rows and
 * onLoadMore appends to them, and both render the whole list. setView and setActivityId must be
 * called before loading or redeeming, because every request and every render reads those fields.
 * clickExchangeButton runs a redemption on the transformer's schedulers and reports start, end,
 * success or error to the view.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModel;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeScanActivity;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberExchangePresenter extends
    BaseListPresenter<MemberExchangeView, MemberExchangeListModel> {

  public MemberExchangeView              view;
  @Inject
  public MemberManagerDataRepo           managerDataRepo;
  public Context                 context;
  public ExecutorTransformer     transformer;
  /**
   * Rows gathered across all loaded pages. provideListDataSize reports its size, a refresh
   * replaces it and a load-more appends to it.
   */
  public List<MemberExchangeModel> viewModels = new ArrayList<>();
  /**
   * Stays empty until setActivityId is called. Both the list request and the redemption request
   * send this value.
   */
  public String                  activityId   = "";

  @Inject
  public MemberExchangeListModelMapper mMapper;

  @Inject
  public MemberExchangePresenter(Context context, MemberManagerDataRepo managerDataRepo,
                          ExecutorTransformer transformer) {
    super(context);
    this.context = context;
    this.managerDataRepo = managerDataRepo;
    this.transformer = transformer;
  }

  public void setActivityId(String id) {
    this.activityId = id;
  }

  public void onListItemClick(int position) {
  }

  @Override
  public int provideListDataSize() {
    return viewModels.size();
  }

  private MemberExchangeListModel toListModel(MemberExchangeListEntity entity) {
    return mMapper.transfer(entity);
  }

  @Override
  public Observable<MemberExchangeListModel> generateRequestObservable(int pageSize, int pageNum) {
    return managerDataRepo.memberExchangeList(activityId, pageSize, pageNum).map(
        this::toListModel);
  }

  @Override
  public MemberExchangeView onGetLogicView() {
    return view;
  }

  @Override
  public void onLoadMore(MemberExchangeListModel model) {
    // A null page or a null row list is ignored without rendering, so the view keeps showing its
    // previous rows.
    if (model == null) {
      return;
    }
    List<MemberExchangeModel> list = model.getViewModels();
    if (list == null) {
      return;
    }
    viewModels.addAll(list);
    // The full accumulated list is rendered, not only the newly loaded page.
    view.renderList(viewModels);
  }

  @Override
  public void onRefreshLoad(MemberExchangeListModel model) {
    if (model == null) {
      return;
    }
    List<MemberExchangeModel> list = model.getViewModels();
    if (list == null) {
      return;
    }
    // Clearing before adding means a refresh leaves only the rows of the page just loaded.
    viewModels.clear();
    viewModels.addAll(list);
    view.renderList(viewModels);
  }

  public void clickExchangeButton(String code) {
    // A null or empty code is rejected locally with the code-error string, and no request is made.
    if (TextUtils.isEmpty(code)) {
      view.onExchangeError(context.getString(R.string.member_code_error));
      return;
    }

    // onExchangeStart fires before subscribing, and both the completion and error paths call
    // onExchangeEnd, so the two always pair up.
    view.onExchangeStart();
    // The request is registered through addSubscription and runs on the schedulers supplied by the
    // injected transformer.
    addSubscription(managerDataRepo.memberExchangeGood(activityId, code)
        .compose(transformer.transformer())
        .subscribe(new DefaultSubscriber<Object>(context) {
          @Override
          public void onCompleted() {
            super.onCompleted();
            view.onExchangeEnd();
            // Success is signalled only on completion; any emitted items are not inspected.
            view.onExchangeSuccess();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.onExchangeEnd();
            // The code-error string is used only when no throwable arrives; a throwable whose
            // message is null still passes null to the view.
            if (e != null) {
              view.onExchangeError(e.getMessage());
            } else {
              view.onExchangeError(context.getString(R.string.member_code_error));
            }
          }
        }));
  }

  public void onExchangeInputClick() {
    NearStatistic.onSdkEvent(context, "MEMBERSHIP_REDEEM_INPUT");
  }

  /**
   * Logs the scan event and only returns the intent, so the caller has to start the activity.
   */
  public Intent onScanExchangeClick(String priceChannel) {
    NearStatistic.onSdkEvent(context, "MEMBERSHIP_REDEEM_SCAN");
    return MemberExchangeScanActivity.getCallingIntent(context, priceChannel);
  }

  @Override
  public void setView(MemberExchangeView view) {
    this.view = view;
  }
}
