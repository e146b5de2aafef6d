/*
 * Drives the second step of coupon creation. init reads the CouponCreateFormModel passed in the
 * bundle, builds the header title from the coupon type and money type, and picks the fixed-amount
 * or random-amount layout. When a recommended template came along, init also prefills the inputs
 * from it. As the user edits, checkForm and confirmToCreate both run validateModel, which copies
 * the form's type, dates and activity title onto the edited CouponCreateModel, checks each field
 * and records the first failure in errorMessage. setView and setInteractionListener must be called
 * before init, and validateModel reads formModel, so init must have received a bundle first.
 * getTemplateStatus compares the edits with the template for a statistics event.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;

import javax.inject.Inject;

import timber.log.Timber;

public class CouponCreateFormPresenter extends BasePresenter {
    public Context context;
    public CouponCreateFormView view;
    /**
     * Holds the model from the last passing validateModel call and is reset to null at the start
     * of every call, so confirmToCreate never forwards a model that failed.
     */
    public CouponCreateModel createModel;
    public CouponTemplateModel template;

    public CouponCreateFormModel formModel;
    public SpManager spManager;
    public CouponCreateFormView.InteractionListener interactionListener;
    /**
     * Header text built in init; confirmToCreate also hands it to the preview step.
     */
    public StringBuilder title;
    /**
     * Set from outside through setCouponEffectType and copied onto every model that is validated.
     */
    public String couponEffectType;
    /**
     * Message of the most recent failed check; confirmToCreate shows it as a toast.
     */
    public String errorMessage = "";
    /**
     * Estimated number of random-amount coupons from the last validation; stays 0 until a
     * random-money form gets past the range checks.
     */
    public int couponCount;

    @Inject
    public AppConfigModelMapper initViewModelMapper;

    @Inject
    public CouponCreateFormPresenter(Context context) {
        this.context = context;
        // Preference store used here only for the first-template tip flag.
        spManager = new SpManager(context);
    }

    public void setView(CouponCreateFormView view) {
        this.view = view;
    }

    public void setInteractionListener(CouponCreateFormView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle bundle) {
        if (bundle != null) {
            formModel = bundle.getParcelable("coupon_create_form");
            // A bundle without the parcelable entry leaves nothing to edit, so the screen reports
            // a data error and closes before anything else reads formModel.
            if (formModel == null) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                interactionListener.finishActivity();
                return;
            }
            // An empty coupon type falls back to "20", which also selects the
            // consume_return_coupon title below.
            if (TextUtils.isEmpty(formModel.getCouponType())) {
                formModel.setCouponType("20");
            }

            // Only types "20" and "21" create the title; the money-type branch below appends its
            // suffix to it.
            if ("20".equals(formModel.getCouponType())) {
                title = new StringBuilder(context.getString(R.string.consume_return_coupon));
            } else if ("21".equals(formModel.getCouponType())) {
                title = new StringBuilder(context.getString(R.string.share_coupon));
            }
            // Money type "1" appends the target_money suffix and renders the fixed-amount layout,
            // and "2" appends random_money and renders the random layout; e.g. type "21" with
            // money type "2" reads share_coupon, separator, random_money.
            if ("1".equals(formModel.getCouponMoneyType())) {
                title.append(context.getString(R.string.strigula));
                title.append(context.getString(R.string.target_money));

                view.renderConstantMoneyView();
            } else if ("2".equals(formModel.getCouponMoneyType())) {
                title.append(context.getString(R.string.strigula));
                title.append(context.getString(R.string.random_money));
                view.renderRandomMoneyView();
            }
            view.renderHeaderTitle(title.toString());

            template = formModel.getCouponTemplateModel();
            if (template != null) {
                // The flag defaults to true, so the first template ever seen opens the tip dialog
                // and stores false; every later template shows only the inline tip view.
                if (spManager.getBoolean("boolean_first_coupon_template", true)) {
                    view.showTemplateTipDialog();
                    spManager.save("boolean_first_coupon_template", false);
                } else {
                    view.showTemplateTipView();
                }
                // Passes the money type along so that the fields matching the chosen layout are
                // the ones filled.
                view.initViewData(template, formModel.getCouponMoneyType());
            }

        } else {
            // Without a bundle only a generic title is set, and formModel stays null.
            title = new StringBuilder(context.getString(R.string.create_coupon));
        }
    }


    /**
     * With true, reports RESULT_CANCELED with no data and closes the screen; false does nothing.
     */
    public void handleBack(boolean back) {
        if (back) {
            interaction.setActivityResult(Activity.RESULT_CANCELED, null);
            interaction.finishActivity();
        }
    }


    /**
     * Re-validates on each edit and toggles the confirm button; a null model leaves the button as
     * it was.
     */
    public void checkForm(CouponCreateModel model) {
        if (model != null) {
            if (validateModel(model)) {
                view.renderEnableConfirmBtn(true);
            } else {
                view.renderEnableConfirmBtn(false);
            }
        }
    }

    /**
     * Checks run in this order: amount, then count or budget and range, get condition, use
     * condition, effect time and valid days. The first failure sets errorMessage and returns
     * false. The fields copied from formModel come first, so the model carries the type, dates and
     * title chosen on the previous screen.
     */
    public final boolean validateModel(CouponCreateModel model) {
        createModel = null;

        model.setCouponMoneyType(formModel.getCouponMoneyType());
        model.setCouponType(formModel.getCouponType());
        model.setCouponStartTime(formModel.getStartTime());
        model.setCouponEndTime(formModel.getEndTime());
        model.setCouponEffectType(couponEffectType);
        model.setActivityName(formModel.getCouponActivityTitle());

        //校验优惠券面值
        if ("1".equals(formModel.getCouponMoneyType())) {
            // A fixed amount of 0 or above 100 fails, e.g. 101.
            if (model.getCouponMoney() > 100 || model.getCouponMoney() == 0) {
                errorMessage = context.getString(R.string.please_input_correct_coupon_money);
                return false;
            }
            if (model.getCouponCount() <= 0) {
                errorMessage = context.getString(R.string.please_input_correct_coupon_count);
                return false;
            }
        } else {
            // Copies the estimate stored by an earlier validation; the fresh estimate computed
            // below is kept for later passes and shown in the forecast view.
            model.setCouponCount(couponCount);
            //校验总预算
            if (model.getRandomBudgetAll() >= 10000 || model.getRandomBudgetAll() == 0) {
                errorMessage = context.getString(R.string.please_input_correct_budget_money);
                return false;
            }
            float min,max;
            //校验数值范围
            try {
                min = Float.parseFloat(model.getRandomMin());
            } catch (NumberFormatException e) {
                errorMessage = context.getString(R.string.please_input_correct_random_value_range);
                return false;
            }

            // The smallest single coupon cannot exceed the whole budget; e.g. budget 50 with min
            // 60 fails.
            if(min > model.getRandomBudgetAll()){
                errorMessage = context.getString(R.string.budget_all_big_than_coupon_value);
                return false;
            }

            try {
                max = Float.parseFloat(model.getRandomMax());
            } catch (NumberFormatException e) {
                errorMessage = context.getString(R.string.please_input_correct_random_value_range);
                return false;
            }

            // Max below min fails, and a 0 to 0 range is rejected because calculateCouponCount
            // would then have a zero midpoint.
            if (max < min || (max == 0 && min == 0)) {
                errorMessage = context.getString(R.string.please_input_correct_random_value_range);
                return false;
            }

            //预估红包个数
            couponCount = (int) Float.parseFloat(calculateCouponCount(model.getRandomBudgetAll(), min, max));
            if(couponCount == 0){
                couponCount = 1;
            }
            view.renderRandomBudgetForecast(couponCount + "");
        }
        //"校验领取条件"
        try {
            // A non-numeric get condition and a zero one both fail with the same message.
            if (Integer.parseInt(model.getCouponGetConditionMoney()) == 0) {
                errorMessage = context.getString(R.string.coupon_get_condition_can_not_be_null);
                return false;
            }
        } catch (NumberFormatException e) {
            errorMessage = context.getString(R.string.coupon_get_condition_can_not_be_null);
            return false;
        }
        //"校验适用条件"
        try {
            if ("1".equals(formModel.getCouponMoneyType())) {
                // For fixed amounts the use threshold must be nonzero and at least the coupon
                // value; e.g. value 10 with threshold "5" fails.
                if (Integer.parseInt(model.getCouponUseConditionMoney()) == 0 || Integer.parseInt(model.getCouponUseConditionMoney()) < model.getCouponMoney()) {
                    errorMessage = context.getString(R.string.coupon_use_condition_text);
                    return false;
                }
            } else {
                // For random amounts the threshold must be at least the largest possible coupon;
                // e.g. max 15 with threshold "12" fails.
                float max = Float.parseFloat(model.getRandomMax());
                if (TextUtils.isEmpty(model.getRandomMax()) || Integer.parseInt(model.getCouponUseConditionMoney()) < max) {
                    errorMessage = context.getString(R.string.coupon_use_condition_text);
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            errorMessage = context.getString(R.string.coupon_use_condition_text);
            return false;
        }
        //"校验有效期"
        if (TextUtils.isEmpty(model.getCouponEffectTime())) {
            errorMessage = context.getString(R.string.coupon_active_time_can_not_be_empty);
            return false;
        }
        //"校验优惠券有效天数"
        if (model.getCouponDayLimit() == 0) {
            errorMessage = context.getString(R.string.please_choose_coupon_valid_day);
            return false;
        }
        // createModel is published only here, after every check has passed.
        createModel = model;
        return true;
    }


    /**
     * The template status is logged before validating, so the event fires even when validation
     * fails. On success the validated model and the title go to the preview screen; otherwise
     * errorMessage is shown.
     */
    public void confirmToCreate(CouponCreateModel model) {
        String status = getTemplateStatus(model);
        NearStatistic.onEvent(context, "COUPON_PREVIEW_COUNT", status);
        Timber.d("================  红包修改状态 " + status);
        if (validateModel(model)) {
            interactionListener.onCreateCouponPreview(createModel, title.toString());
        } else {
            view.showToast(errorMessage);
        }

    }

    public void setCouponEffectType(String couponEffectType) {
        this.couponEffectType = couponEffectType;
    }

    /**
     * Estimates the coupon count as the budget divided by the mean of min and max, passing both to
     * MathUtil.divide as strings; a zero midpoint returns "0" before any division.
     */
    public static String calculateCouponCount(int allBudget, float min, float max) {
        float mid = (min + max)/2;

        if (mid == 0){
            return "0";
        }
        String couponCount = allBudget + "";

        return MathUtil.divide(couponCount, mid + "", 0, 1);
    }

    /**
     * Returns "none" without a template, "recommend" when every compared field equals the
     * template, and "modify" otherwise. Amounts are compared as floats, so "5" and "5.0" count as
     * equal. Count, effect time, conditions and valid days are compared as strings. A missing
     * template field or an unparsable number is treated as modified.
     */
    public final String getTemplateStatus(CouponCreateModel model) {
        if (template != null) {
            try {
                if ("2".equals(formModel.getCouponMoneyType())) {
                    if (!template.getBudgetAll().equals(String.valueOf(model.getRandomBudgetAll())) ||
                        (Float.parseFloat(template.getMinMoney()) != Float.parseFloat(model.getRandomMin())) ||
                        (Float.parseFloat(template.getMaxMoney()) != Float.parseFloat(model.getRandomMax()))) {
                        return "modify";
                    }
                } else {
                    if (Float.parseFloat(template.getMinMoney()) != model.getCouponMoney()) {
                        return "modify";
                    }
                }
                if ((!template.getCouponCount().equals(String.valueOf(model.getCouponCount()))) ||
                    (!template.getEffectTime().equals(model.getCouponEffectTime())) ||
                    (!template.getGetCondition().equals(String.valueOf(model.getCouponGetConditionMoney()))) ||
                    (!template.getUseCondition().equals(String.valueOf(model.getCouponUseConditionMoney()))) ||
                    (!template.getValidDay().equals(String.valueOf(model.getCouponDayLimit())))) {
                    return "modify";
                }
            }catch (NullPointerException | NumberFormatException ignore){
                //模板字段为空时视为已修改
                return "modify";
            }
            return "recommend";
        }
        return "none";
    }
}
