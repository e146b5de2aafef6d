/*
 * Lets the merchant write a member privilege text, loads display rules for the screen, and opens a
 * preview screen with the text. init reads an id and content from the bundle, fills the editor,
 * and then always starts loading rules. RuleSubscriber renders the rules or shows an error page.
 * clickPreviewBtn validates the text and starts the preview for a result, while handleBack returns
 * a cancelled result. setView must be called before init, since the view is used without null
 * checks.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightPreActivity;
import in.fenmevan.nearbymerchant.view.member.MemberRightCreateView;

import java.util.List;

import javax.inject.Inject;

public class MemberRightCreatePresenter extends BasePresenter {
    private Context mContext;
    private MemberManagerDataRepo repository;
    private MemberRightCreateView view;
    /**
     * Created on the first valid preview and reused after that, with its id and content
     * overwritten each time.
     */
    private MemberRightCreateEntity entity = null;

    /**
     * Both stay null when init gets a null bundle, so the preview then carries a null id.
     */
    private String rightId;
    private String content;

    @Inject
    public MemberRightCreatePresenter(Context context, MemberManagerDataRepo repository) {
        this.mContext = context;
        this.repository = repository;
    }

    public class RuleSubscriber extends DefaultSubscriber<List<String>> {
        public RuleSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(List<String> strings) {
            super.onNext(strings);

            // A successful load also hides any error page left from an earlier failed load.
            view.setErrorPageVisible(false, mContext.getString(R.string.common_net_error_retry));
            view.renderRule(strings);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.showError(throwable.getMessage());
            // The message is shown first, and then the error page is shown with the retry text.
            view.setErrorPageVisible(true, mContext.getString(R.string.common_net_error_retry));
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // Hides the progress indicator that loadRule shows before subscribing.
            view.hideProgress();
        }
    }

    /**
     * Null and empty strings both count as empty, while whitespace-only text passes.
     */
    private boolean isContentValid(String content) {
        if (TextUtils.isEmpty(content)) {
            view.showToast(mContext.getString(R.string.privilege_edit_textview_nil_notice));
            return false;
        }

        return true;
    }

    private void loadRule() {
        view.showProgress();
        addSubscription(
                repository.memberRightRule("rule")
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new RuleSubscriber(mContext))
        );
    }

    public void setView(MemberRightCreateView view) {
        this.view = view;
    }

    public void clickPreviewBtn(String content) {
        // The event is counted before the double-click check, so fast repeat taps are still logged
        // but do nothing else.
        NearStatistic.onSdkEvent(mContext, "MEMBER_PRIVILEGE_PREVIEW_COUNT");
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        if (isContentValid(content)) {
            if (entity == null) {
                entity = new MemberRightCreateEntity();
            }
            entity.setId(rightId);
            entity.setContent(content);
            // The request code marks the preview result; the result handler must check the same
            // code.
            interaction.startNearActivityForResult(MemberRightPreActivity.getCallingIntent(mContext, entity), MemberRightCreateActivity.REQUEST_CODE_CREATE);
        }
    }

    public void handleBack() {
        // Always reports RESULT_CANCELED, even after a preview has been opened.
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    public void init(Bundle bundle) {
        if (bundle != null) {
            rightId = bundle.getString("id");
            content = bundle.getString("content");
            // content may be null if the bundle lacks the key, and it is passed to the view as is.
            view.setContent(content);
        }
        // Rules load whether or not a bundle was given.
        loadRule();
    }
}
