/*
 * Shows a preview of a member-card activity and submits it, either as a new activity (fragment
 * type 1) or as a change to an existing one (type 2). Callers build the arguments with one of the
 * createArgument overloads. init reads them back, renders the preview and keeps the parcelable and
 * activity id. clickConfirm then sends them through createCard or updateCard, which turn amounts
 * into integers scaled by 100 and dates into yyyy-MM-dd strings. The two subscribers report
 * success or failure to the listener. setView and setInteractionListener must be called before
 * init.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.exception.RequestException;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

import javax.inject.Inject;

public class MemberCardPreviewPresenter extends BasePresenter {
    public Context context;
    /**
     * Taken from the bundle. If the key is missing, Bundle.getInt yields 0, and clickConfirm then
     * does nothing.
     */
    public int fragmentType;

    public MemberManagerDataRepo dataRepo;
    public MemberCardPreviewView.InteractionListener listener;
    public MemberCardPreviewModeMapper modeMapper;
    public MemberCardPreviewView view;
    public ExecutorTransformer transformer;
    public MemberCardPreviewPcl previewPcl;
    /**
     * Present only in type 2 bundles. It identifies the activity that updateCard changes.
     */
    public String actId;

    @Inject
    public MemberCardPreviewPresenter(Context context,
                                      MemberCardPreviewModeMapper modeMapper,
                                      MemberManagerDataRepo dataRepo,
                                      ExecutorTransformer transformer) {
        this.transformer = transformer;
        this.context = context;
        this.modeMapper = modeMapper;
        this.dataRepo = dataRepo;
    }

    public void handleBack() {
        listener.finishActivity();
    }

    /**
     * A missing bundle or a missing preview parcelable ends the screen with a toast. In that case
     * view and listener must already be set, and nothing is rendered.
     */
    public void init(Bundle bundle) {
        if (bundle == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            listener.finishActivity();
            return;
        }
        fragmentType = bundle.getInt("fragment_type");
        actId = bundle.getString("id");
        previewPcl = bundle.getParcelable("preview_data");

        if (previewPcl == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            listener.finishActivity();
            return;
        }

        if (previewPcl.isPayOnceGatherMorePoints()) {
            view.showGatherMorePointsHint();
        } else {
            view.hideGatherMorePointsHint();
        }
        view.renderPointTypeLogo(previewPcl.getPointsType());
        MemberCardPreviewMode mode = modeMapper.transfer(previewPcl);
        view.renderPreView(mode);

        // 2: modifying an existing activity
        if (fragmentType == 2) {
            view.renderModifyOldHintView(context.getString(R.string.member_card_modify_start_hint), context.getString(R.string.member_card_modify_preview_bottom_btn_text));
        }
    }

    /**
     * Arguments for creating a new activity. They carry no id, so actId stays null.
     */
    public static Bundle createArgument(MemberCardPreviewPcl pcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("preview_data", pcl);
        bundle.putInt("fragment_type", 1);
        return bundle;
    }

    /**
     * Arguments for modifying an existing activity. The id is needed later by updateCard.
     */
    public static Bundle createArgument(MemberCardPreviewPcl pcl, String actId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("preview_data", pcl);
        bundle.putInt("fragment_type", 2);
        bundle.putString("id", actId);
        return bundle;
    }

    public void clickConfirm() {
        // Every confirm is recorded once. A modify confirm also records a second,
        // revision-specific event.
        NearStatistic.onEvent(context, "MEMBER_CONFIRM_CLICK");
        switch (fragmentType) {
            case 1:
                createCard();
                break;
            case 2:
                NearStatistic.onEvent(context, "MEMBER_CONFIRM_REVISIONS_CLICK");
                updateCard();
                break;
            default:
                break;
        }
    }

    public final void createCard() {
        view.showLoadToast(context.getString(R.string.member_card_preview_creating));
        // The condition amount is a whole number, so it scales by plain integer multiplication.
        // For example, 50 becomes 5000.
        int conditionMoney = previewPcl.getConditionMoney() * 100;
        // The gift amount is a float, so it is scaled through MathUtil on its string form, as done
        // in toFen.
        int money = toFen(previewPcl.getPresentMoney());
        // Only the date part is sent, so the time of day in the start and end times is dropped.
        String startDate = DateUtil.longToStr(previewPcl.getStartTime(), "yyyy-MM-dd");
        String endDate = DateUtil.longToStr(previewPcl.getEndTime(), "yyyy-MM-dd");
        // The create request carries the points type. The update request below does not.
        this.addSubscription(dataRepo.createCard(
                conditionMoney, previewPcl.getPresentsName(), previewPcl.isPayOnceGatherMorePoints(),
                money, startDate, endDate, previewPcl.getPointsType())
                .compose(transformer.transformer()).subscribe(new CreateCardSubscriber(context)));
    }

    /**
     * The float is turned into a string, for example 12.5f becomes "12.5", which is then
     * multiplied by "100". An empty result yields 0. Integer.parseInt needs the product to be a
     * plain integer string.
     */
    public final int toFen(float money) {
        String temp = MathUtil.multiply(money + "", "100");
        if (TextUtils.isEmpty(temp)) {
            return 0;
        }
        return Integer.parseInt(temp);
    }

    public final void updateCard() {
        view.showLoadToast(context.getString(R.string.member_card_modify_right_now));
        int conditionMoney = previewPcl.getConditionMoney() * 100;
        int money = toFen(previewPcl.getPresentMoney());
        String startDate = DateUtil.longToStr(previewPcl.getStartTime(), "yyyy-MM-dd");
        String endDate = DateUtil.longToStr(previewPcl.getEndTime(), "yyyy-MM-dd");
        // The argument order differs from createCard: the pay-once flag comes last here, after the
        // activity id.
        this.addSubscription(dataRepo.updateCardInfo(
                conditionMoney, previewPcl.getPresentsName(), money, startDate,
                endDate, actId, previewPcl.isPayOnceGatherMorePoints()).compose(transformer.transformer())
                .subscribe(new UpdateCardSubscriber(context)));
    }

    /**
     * A non-null response counts as success. The result is set to true and the screen closes after
     * 500 ms so the success toast stays visible. A null response is reported as a failure and the
     * screen stays open.
     */
    public class UpdateCardSubscriber extends DefaultSubscriber<ResponseDataWrapper> {

        public UpdateCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ResponseDataWrapper responseDataWrapper) {
            super.onNext(responseDataWrapper);
            if (responseDataWrapper != null) {
                view.loadToastSuccess();
                listener.setActivityResult(true);
                listener.delayFinishActivity(500L);
            } else {
                listener.setActivityResult(false);
                view.loadToastFail();
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            view.loadToastFail();
            listener.setActivityResult(false);
            // Network and request exceptions show their own message. Anything else shows the
            // generic retry text.
            if (t instanceof NearNetWorkException || t instanceof RequestException) {
                view.showError(t.getMessage());
            } else {
                view.showError(context.getString(R.string.data_error_please_retry));
            }
        }
    }

    public void setInteractionListener(MemberCardPreviewView.InteractionListener interactionListener) {
        this.listener = interactionListener;
    }

    public void setView(MemberCardPreviewView view) {
        this.view = view;
    }

    /**
     * Mirrors UpdateCardSubscriber for creation, with the same 500 ms delayed finish on a non-null
     * result.
     */
    public class CreateCardSubscriber extends DefaultSubscriber<MemberCardCreateEntity> {
        public CreateCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberCardCreateEntity memberCardCreateEntity) {
            super.onNext(memberCardCreateEntity);
            if (memberCardCreateEntity != null) {
                view.loadToastSuccess();
                listener.setActivityResult(true);
                listener.delayFinishActivity(500L);
            } else {
                listener.setActivityResult(false);
                view.loadToastFail();
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            view.loadToastFail();
            listener.setActivityResult(false);
            // Only network exceptions show their own message here. A RequestException falls
            // through to the generic retry text.
            if (t instanceof NearNetWorkException) {
                view.showError(t.getMessage());
            } else {
                view.showError(context.getString(R.string.data_error_please_retry));
            }
        }
    }
}
