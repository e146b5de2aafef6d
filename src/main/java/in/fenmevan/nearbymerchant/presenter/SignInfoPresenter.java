/*
 * Loads a user's sign info and audit info together and drives the sign info screen from them. init
 * reads the encoded user id from the Bundle and calls getSingAndAuditInfo, which zips the two
 * repository requests into one AuditData mapped by SignInfoModelMapper. The view then gets the
 * sign list, a trade limit line and a panel for the audit state, while the state and title are
 * saved to SpManager under keys ending in the cached user id. The presenter also builds styled
 * prompt texts whose clickable part copies an id to the clipboard and tries to open an external
 * app; destroy clears that span's references. setView must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.InputTypeUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.SignInfoView;
import in.fenmevan.nearbymerchant.widget.VerticalImageSpan;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 签约信息 presenter
 */

public class SignInfoPresenter extends BasePresenter {
    /**
     * Bundle key read by init for the encoded user id passed to both repository requests.
     */
    public static final String ARG_ENCODE_USRE_ID = "encode_user_id";

    private String encodedUserId = null;
    private Context context;
    private SignInfoView view;
    private SpManager spManager;
    private PayDataRepository payDataRepository;
    private SignInfoModelMapper signInfoModelMapper;
    private ExecutorTransformer executorTransformer;
    /**
     * Kept so destroy can drop the span's listener and context; set only once initDescSpan has
     * built the prompt.
     */
    private ClickableListenerSpan clickableSpan;

    @Inject
    public SignInfoPresenter(
        Context context,
        PayDataRepository payDataRepository,
        SignInfoModelMapper signInfoModelMapper,
        ExecutorTransformer executorTransformer,
        SpManager spManager){
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.signInfoModelMapper = signInfoModelMapper;
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
    }

    /**
     * The bundle must be non-null; if the key is absent, encodedUserId is null and that null goes
     * to both requests.
     */
    public void init(Bundle bundle){
        view.showLoading();
        encodedUserId = bundle.getString(ARG_ENCODE_USRE_ID);
        getSingAndAuditInfo();
    }

    public void initDescSpan(){
        SpannableStringBuilder builder = buildReviewPromptSpan();
        view.setReviewPrompt(builder);
    }

    //审核失败时的提示
    private void showReviewFailPrompt(){
        view.setReviewPrompt(buildReviewFailSpan());
    }

    /**
     * zip pairs one sign result with one audit result, so the view updates only once both have
     * arrived, and an error from either source ends in onError; loading is hidden in onFinally.
     */
    public void getSingAndAuditInfo(){
        Observable<SignInfoEntity> signEntityObservable = payDataRepository.getSignInfo(encodedUserId);
        Observable<AuditInfoEntity> auditEntityObservable = payDataRepository.getAuditInfo(encodedUserId);

        addSubscription(
            Observable.zip(
                signEntityObservable,
                auditEntityObservable,
                (signInfoEntity, auditInfoEntity) -> combineInfo(signInfoEntity, auditInfoEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<AuditData>(context) {
                    @Override
                    public void onNext(AuditData auditData) {
                        super.onNext(auditData);
                        // Each part is checked and rendered on its own, so a missing sign list
                        // does not stop the audit panel.
                        if (auditData != null && auditData.signInfos != null) {
                            view.showSignInfo(auditData.signInfos);
                        }

                        if (auditData != null && auditData.auditInfo != null) {
                            renderAuditState(auditData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                })
        );
    }

    /**
     * The mapping runs inside AuditData's constructor within the zip function, so onNext receives
     * view models rather than entities.
     */
    private AuditData combineInfo(SignInfoEntity signInfoEntity, AuditInfoEntity auditInfoEntity){
        return new AuditData(signInfoEntity, auditInfoEntity);
    }


    public void clickContactService(){
        interaction.startNearActivity(WebActivity.getIntent(context,
                " http://service.example/contact", "", true));
    }

    /**
     * Prefixes two spaces and puts the info icon over the first one, range 0 to 1, leaving a space
     * between icon and text; for example, info "Pending" becomes "  Pending" with the icon on
     * index 0.
     */
    public SpannableStringBuilder createAuditInfoSpan(AuditInfoModel model) {
        String content = "  " + model.getInfo();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        VerticalImageSpan imageSpan = new VerticalImageSpan(context, R.drawable.icon_preview_info);
        builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The span can outlive the presenter inside the view's text, and its listener is a method
     * reference to this presenter, so clearing it stops the span from keeping the presenter and
     * Context reachable.
     */
    @Override
    public void destroy() {
        super.destroy();
        if(clickableSpan != null) {
            clickableSpan.clearReferences();
        }
    }

    private void renderAuditState(AuditData auditData){
        //存储审核状态至 sp
        String userId = UserCache.getInstance(context).getUserId();
        spManager.save("int_audit_state" + userId , auditData.auditInfo.getState());
        spManager.save("string_audit_title" + userId, auditData.auditInfo.getTitle());

        //是否有单笔交易限额
        int limitPrice = auditData.auditInfo.getAmtPerWXPay();
        // Any limit of zero or more shows the per-transaction limit text, so a limit of 0 still
        // shows it; only a negative amount hides the line.
        boolean eachTransaction = limitPrice >= 0;
        if(eachTransaction){
            String priceString = MoneyUtil.convertFromUnitPrice(limitPrice,context);
            priceString += context.getString(R.string.trade_limit_each);
            view.showTradeLimitView(true, priceString);
        }else{
            view.showTradeLimitView(false, "");
        }



        // States 1, 2 and 3 each get their own panel, and state 3 also replaces the prompt with
        // the failure text; any other value shows the final pass panel, with the split line shown
        // only when a trade limit is displayed.
        switch (auditData.auditInfo.getState()){
            case 1:
                view.showReviewPassView(auditData.auditInfo);
                break;

            case 2:
                view.showReviewingView(auditData.auditInfo);
                break;

            case 3:
                showReviewFailPrompt();
                view.showReviewFailView(auditData.auditInfo);
                break;

            default:
               view.showSplitLine(eachTransaction);
               view.showFinalPassView(auditData.auditInfo);
                break;
        }
    }

    /**
     * Star, a space, then the failure message; only the star is coloured orange.
     */
    private SpannableStringBuilder buildReviewFailSpan(){
        String star = context.getString(R.string.prompt_star);
        String content = context.getString(R.string.register_review_fail);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(star)
                .append(" ")
                .append(content);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange)),
                0, star.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Text is the star, one space, then five pieces appended back to back, and each span's range
     * is the running sum of the lengths before it, so adding or reordering text needs every offset
     * updated; for example, a star of length 1 and contentOne of length 4 give contentOne the
     * range 2 to 6.
     */
    private SpannableStringBuilder buildReviewPromptSpan(){
        // This method reference captures the presenter, which is why the span's references are
        // cleared in destroy.
        View.OnClickListener listener = this::onWechatClick;

        String star = context.getString(R.string.prompt_star);
        String contentOne = context.getString(R.string.prompt_content_one);
        String contentTwo = context.getString(R.string.prompt_content_two);
        String contentThree = context.getString(R.string.prompt_content_three);
        String contentFour = context.getString(R.string.prompt_content_four);
        String contentFive = context.getString(R.string.prompt_content_five);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(star)
               .append(" ")
               .append(contentOne)
               .append(contentTwo)
               .append(contentThree)
               .append(contentFour)
               .append(contentFive);


        //设置 color span
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange)),
               0, star.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_aluminium)),
               star.length() + 1, star.length() + 1 + contentOne.length(),
               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black_light)),
               star.length() + 1 + contentOne.length(),
               star.length() + 1 + contentOne.length() + contentTwo.length(),
               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only contentThree is clickable, and its colour and underline come from the span's
        // updateDrawState; each call replaces clickableSpan, so destroy clears only the latest
        // one.
        clickableSpan = new ClickableListenerSpan(listener, context);
        builder.setSpan(clickableSpan,
                star.length() + 1 + contentOne.length() + contentTwo.length(),
                star.length() + 1 + contentOne.length() + contentTwo.length() + contentThree.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black_light)),
               star.length() + 1 + contentOne.length() + contentTwo.length() + contentThree.length(),
               star.length() + 1 + contentOne.length() + contentTwo.length() + contentThree.length() + contentFour.length(),
               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_aluminium)),
                star.length() + 1 + contentOne.length() + contentTwo.length() + contentThree.length() + contentFour.length(),
                star.length() + 1 + contentOne.length() + contentTwo.length() + contentThree.length() + contentFour.length() + contentFive.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public void setView(SignInfoView signInfoView) {
        this.view = signInfoView;
    }

    /**
     * The id is copied before the app launch is tried, so the user has it even when no app can be
     * opened.
     */
    private void onWechatClick(View view){
        copyWechatId();
        openWechat();
    }

    /**
     * Inner, non-static class because its constructor uses the presenter's signInfoModelMapper.
     */
    private class AuditData{
        List<SignInfoModel> signInfos;
        AuditInfoModel auditInfo;
        AuditData(SignInfoEntity signInfos, AuditInfoEntity auditInfo){
            this.signInfos  = signInfoModelMapper.transfer(signInfos);
            this.auditInfo = signInfoModelMapper.transfer(auditInfo);
        }
    }


    private void copyWechatId(){
        //复制到 粘贴板
        InputTypeUtil.saveClipBoard(context, "example_service");
        view.showToast(context.getString(R.string.contact_us_copy_wx_id_success));
    }

    /**
     * Resolves the fixed launcher component first and starts the intent only if some activity
     * matches; otherwise the not-installed error is shown.
     */
    private void openWechat(){
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        ResolveInfo activity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if(activity != null) {
            interaction.startNearActivity(intent);
        }else{
            view.showError(context.getString(R.string.contact_us_not_install_wx_yet));
        }
    }

    /**
     * solve the memory leak from span
     */
    static class ClickableListenerSpan extends ClickableSpan {
        View.OnClickListener listener;
        Context context;

        public ClickableListenerSpan(View.OnClickListener listener, Context context) {
            this.listener = listener;
            this.context = context;
        }

        void clearReferences(){
            listener = null;
            context = null;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // After clearReferences the context is null, so the colour set by super is kept.
            if((context != null)) {
                ds.setColor(context.getResources().getColor(R.color.palette_orange));
            }
            ds.setUnderlineText(true);
        }
    }
}
