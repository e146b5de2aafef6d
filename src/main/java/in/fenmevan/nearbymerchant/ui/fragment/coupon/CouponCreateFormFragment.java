/*
 * Collects the settings for a new coupon, either a fixed-amount coupon (amount and count) or a
 * random-amount one (total budget, minimum and maximum), plus the get and use conditions, valid
 * days and effect time. Each numeric field has a range watcher that clears out-of-range input with
 * a toast. A second watcher on every field rebuilds a CouponCreateModel from the current text and
 * passes it to presenter.checkForm. onAttach injects the presenter and gives it this fragment as
 * its view and the host activity as its InteractionListener. onActivityCreated sets the currency
 * labels and then calls presenter.init with the arguments. The overridden view methods are how the
 * presenter fills or reshapes the form, and the preview button sends the built model to
 * confirmToCreate.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CouponCreateFormFragment extends BaseFragment<CouponCreateFormPresenter> implements CouponCreateFormView {

    /**
     * Key under which createFragment stores the form model; presenter.init later receives the
     * whole arguments bundle, not just this value.
     */
    public static final String ARG_COUPON_CREATE_FORM = "coupon_create_form";

    @BindView(R.id.et_coupon_money)
    public EditText etCouponMoney;//优惠券金额

    @BindView(R.id.et_coupon_count)
    public EditText etCouponCount;//优惠券数量

    @BindView(R.id.et_coupon_random_money_min)
    public EditText etCouponRandomMoneyMin;//红包最小

    @BindView(R.id.et_coupon_random_money_max)
    public EditText etCouponRandomMoneyMax;//红包最大金额

    @BindView(R.id.et_coupon_budget_all)
    public EditText etCouponBudgetAll;//红包总预算

    @BindView(R.id.et_coupon_get_condition)
    public EditText etCouponGetCondition;//获取条件

    @BindView(R.id.et_coupon_use_condition)
    public EditText etCouponUseCondition;//使用条件

    @BindView(R.id.tv_coupon_effective_time)
    public TextView tvCouponEffectiveTime;

    @BindView(R.id.tv_coupon_valid_days)
    public TextView tvCouponValidDays;//有效期

    @BindView(R.id.ll_coupon_effective_time)
    public LinearLayout llCouponEffectiveTime;

    @BindView(R.id.rl_coupon_activity_effect_time)
    public RelativeLayout rlCouponActivityEffectTime;

    @BindView(R.id.rl_coupon_valid_days)
    public LinearLayout rlCouponValidDays;

    @BindView(R.id.tv_confirm_coupon_create_preview)
    public TextView tvConfirmCouponCreatePreview;//预览按钮

    @BindView(R.id.ll_part_coupon_info)
    public LinearLayout llPartCouponInfo;//普通优惠券输入框

    @BindView(R.id.tv_coupon_random_money_max)
    public TextView tvMaxSymbol;//货币符号

    @BindView(R.id.tv_coupon_random_money_min)
    public TextView tvMinSymbol;

    @BindView(R.id.tv_coupon_budget_all)
    public TextView tvBudgetAll;

    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;//优惠券金额

    @BindView(R.id.tv_coupon_create_form_budget_tip)
    public TextView tvBudgetTip;

    @BindView(R.id.tv_coupon_get_condition)
    public TextView tvGetCondition;

    @BindView(R.id.tv_coupon_use_condition)
    public TextView tvUseCondition;

    @BindView(R.id.fl_coupon_create_form_money_type)
    public FrameLayout flCouponCreateFormMoneyType;

    @BindView(R.id.ll_coupon_form_random_money_type)
    public LinearLayout llCouponFormRandomMoneyType;

    @BindView(R.id.tv_coupon_create_form_random_count_about)
    public TextView tvCouponCreateFormRandomCountAbout;

    @BindView(R.id.tv_coupon_create_form_header_title)
    public TextView tvCouponCreateFormHeaderTitle;//头部文案提示

    @BindView(R.id.ll_template_tip)
    public LinearLayout llTemplateTip;//优惠券模板提示

    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;//头部布局

    /**
     * Kept so the dialog's confirm button can dismiss it; null until showTemplateTipDialog has
     * run.
     */
    public Dialog templateTipDialog;//优惠券模板提示弹框

    /**
     * Last value confirmed in the number picker, used as the picker's starting position.
     * initViewData writes the valid-day text but not this field, so the picker reopens at this
     * value rather than at the displayed one.
     */
    public int validDays = 1; //优惠券有效期

    /**
     * The model travels as a Parcelable in the fragment arguments, which Android keeps across
     * fragment recreation.
     */
    public static CouponCreateFormFragment createFragment(CouponCreateFormModel formModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_COUPON_CREATE_FORM, formModel);
        CouponCreateFormFragment fragment = new CouponCreateFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_confirm_coupon_create_preview)
    public void onPreviewClick() {
        // Drops a rapid second tap so confirmToCreate is not called twice for one press.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        CouponCreateModel fileModel = buildFormModel();
        if (fileModel != null) {
            presenter.confirmToCreate(fileModel);
        }
    }

    @OnClick(R.id.rl_coupon_valid_days)
    public void onValidDayClick() {
        showNumberPicker();
    }

    /**
     * Static entry point used by the form watcher; it only delegates to buildFormModel on the
     * given fragment.
     */
    public static CouponCreateModel getFormModel(CouponCreateFormFragment fragment) {
        return fragment.buildFormModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any field below is touched, since every @BindView field
        // is null until then.
        View view = inflater.inflate(R.layout.fragment_coupon_create_form, container, false);
        ButterKnife.bind(this, view);
        TextEditUtil.setPricePoint(etCouponMoney);

        // Fixed amount: parsed as a float, anything above 100 is cleared. An exact zero is cleared
        // unless the text starts with "0.", so typing "0" is wiped but "0.0" survives on the way
        // to "0.05". Text that does not parse, such as "" or ".", throws and is ignored, so
        // partial input stays. The setText("") here re-enters this watcher with empty text, which
        // fails to parse, so there is no loop.
        etCouponMoney.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    float v = Float.parseFloat(String.valueOf(charSequence));
                    // Strictly greater than 100, so 100 itself is accepted here, unlike the random
                    // fields below, which reject 100.
                    if (v > 100 || (v == 0 && !charSequence.toString().startsWith("0."))) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponMoney.setText("");
                    }
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        });

        TextEditUtil.setPricePoint(etCouponRandomMoneyMax);
        // Random maximum: 100 and above is cleared with the below-100 message; an exact zero (not
        // starting with "0.") is cleared with the cannot-be-zero message.
        etCouponRandomMoneyMax.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    float v = Float.parseFloat(String.valueOf(charSequence));
                    if (v >= 100) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponRandomMoneyMax.setText("");
                    } else if (v == 0 && !charSequence.toString().startsWith("0.")) {
                        showToast(getString(R.string.coupon_create_input_can_not_be_zero));
                        etCouponRandomMoneyMax.setText("");
                    }
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        });

        TextEditUtil.setPricePoint(etCouponRandomMoneyMin);
        // Random minimum follows the same rules as the maximum. No check compares it with the
        // maximum here.
        etCouponRandomMoneyMin.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    float v = Float.parseFloat(String.valueOf(charSequence));
                    if (v >= 100) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponRandomMoneyMin.setText("");
                    } else if (v == 0 && !charSequence.toString().startsWith("0.")) {
                        showToast(getString(R.string.coupon_create_input_can_not_be_zero));
                        etCouponRandomMoneyMin.setText("");
                    }
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        });

        // Budget is parsed as an integer, so text like "12.5" throws and is left untouched. 10000
        // and above is cleared, and so is 0.
        etCouponBudgetAll.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    float v = Integer.parseInt(String.valueOf(charSequence));
                    if (v >= 10000) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_10000));
                        etCouponBudgetAll.setText("");
                    } else if (v == 0) {
                        showToast(getString(R.string.coupon_create_budget_all_chek_hint));
                        etCouponBudgetAll.setText("");
                    }
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        });

        // Count: 0 is cleared silently with no toast, and 1001 or more is cleared with a toast, so
        // 1 to 1000 is accepted.
        etCouponCount.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    int v = Integer.parseInt(String.valueOf(charSequence));
                    if (v == 0) {
                        etCouponCount.setText("");
                    }

                    // Still reads the old v after a zero was cleared above, but 0 never exceeds
                    // 1000, so only one branch can fire.
                    if (v > 1000) {
                        showToast(getString(R.string.please_input_coupon_count_less_than_1000));
                        etCouponCount.setText("");
                    }
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
        });

        // These run in afterTextChanged, so when a range watcher clears a field, the nested
        // setText("") also reaches checkForm with the emptied value.
        addFormWatcher(etCouponBudgetAll);
        addFormWatcher(etCouponRandomMoneyMax);
        addFormWatcher(etCouponRandomMoneyMin);
        addFormWatcher(etCouponMoney);
        addFormWatcher(etCouponCount);
        addFormWatcher(etCouponUseCondition);
        addFormWatcher(etCouponGetCondition);
        // The two TextViews change only through the dialogs and initViewData, but setText still
        // fires the watcher, so those choices re-check the form too.
        addFormWatcher(tvCouponValidDays);
        addFormWatcher(tvCouponEffectiveTime);

        return view;
    }

    @Override
    public void initViewData(CouponTemplateModel model, String type) {

        // Type "2" is random-amount and fills budget, minimum and maximum; "1" is fixed-amount and
        // fills amount and count. Any other type fills only the shared fields below. Each setText
        // passes the template values through the range and form watchers.
        if ("2".equals(type)) {
            String strBudgetTip = getString(R.string.coupon_create_form_budget_tip);
            // Colours only the first character of the tip red and appends the rest unchanged, so
            // the resource must be at least one character long.
            String html = FormatUtil.formatColorHtml(getContext(), strBudgetTip.substring(0, 1), R.color.palette_hb_red) + strBudgetTip.substring(1, strBudgetTip.length());
            tvBudgetTip.setVisibility(View.VISIBLE);
            tvBudgetTip.setText(Html.fromHtml(html));

            etCouponBudgetAll.setText(model.getBudgetAll());
            etCouponRandomMoneyMin.setText(model.getMinMoney());
            etCouponRandomMoneyMax.setText(model.getMaxMoney());
        } else if ("1".equals(type)) {
            tvBudgetTip.setVisibility(View.GONE);
            // The fixed amount is taken from the template's minimum money.
            etCouponMoney.setText(model.getMinMoney());
            etCouponCount.setText(model.getCouponCount());
        }

        etCouponGetCondition.setText(model.getGetCondition());
        etCouponUseCondition.setText(model.getUseCondition());
        tvCouponEffectiveTime.setText(model.getEffectTime());
        tvCouponValidDays.setText(model.getValidDay());
    }


    @OnClick(R.id.ll_coupon_effective_time)
    public void onClickEffectiveTime() {
        // Labels and codes are paired by index: 0 is "now" with code "0", 1 is "tomorrow" with
        // code "1". The label is shown and the code goes to the presenter.
        final String[] effectiveTime = {getString(R.string.coupon_valid_now),
                getString(R.string.coupon_valid_tomorrow)};
        final List<String> effectTimeType = new ArrayList<>(2);
        effectTimeType.add("0");
        effectTimeType.add("1");
        DialogFactory.getListDialogBuilder()
                .setData(effectiveTime)
                .build(getActivity(), ((index, dialog) -> {
                    onEffectTimeSelected(effectiveTime, effectTimeType, index, dialog);
                })).show();
    }

    /**
     * The same index addresses both arrays, so they must keep the same length and order.
     */
    private void onEffectTimeSelected(String[] effectiveTime, List<String> effectTimeType, int index, DialogInterface dialog) {
        tvCouponEffectiveTime.setText(effectiveTime[index]);
        presenter.setCouponEffectType(effectTimeType.get(index));
    }

    /**
     * Writing the text also fires the form watcher on tvCouponValidDays, so the form is re-checked
     * after each pick.
     */
    private void onValidDaySelected(MaterialNumberPicker numberPicker, DialogInterface dialog, int which) {
        validDays = numberPicker.getValue();
        tvCouponValidDays.setText(String.valueOf(validDays));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the status bar is made transparent with the layout drawn beneath it, the header is
        // grown to 40 dp plus the status bar height.
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), rlHead)) {
            ViewGroup.LayoutParams layoutParams = rlHead.getLayoutParams();
            layoutParams.height = ScreenUtil.dip2px(getActivity(), 40) + ScreenUtil.getStatusBarHeight(getActivity());
        }

        // Labels are set before presenter.init, so they are in place before the presenter fills
        // the form.
        tvMinSymbol.setText(MoneyUtil.getCurrencySymbol(getContext()));
        tvMaxSymbol.setText(MoneyUtil.getCurrencySymbol(getContext()));
        tvBudgetAll.setText(MoneyUtil.getCurrencySymbol(getContext()));
        tvCouponMoney.setText(MoneyUtil.getCurrencySymbol(getContext()));
        tvGetCondition.setText(getString(R.string.consume_more, MoneyUtil.getCurrencySymbolNoBlank(getContext())));
        tvUseCondition.setText(getString(R.string.consume, MoneyUtil.getCurrencySymbolNoBlank(getContext())));

        // Runs after onCreateView has bound the views, so view methods the presenter calls from
        // init find their fields set.
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter wiring are skipped when there is no activity. Otherwise the
        // activity is cast to InteractionListener, so the host must implement it or the cast
        // throws ClassCastException.
        if (getActivity() == null) {
            return;
        }
        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
        presenter.setView(this);
        presenter.setInteractionListener((InteractionListener) getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Always consumes the back press and leaves the outcome to the presenter, the same path as
        // the on-screen back arrow.
        presenter.handleBack(true);
        return true;
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        presenter.handleBack(true);
    }

    @Override
    public void renderHeaderTitle(String title) {
        // Guards against a call arriving while the bound view is absent.
        if (tvCouponCreateFormHeaderTitle != null) {
            tvCouponCreateFormHeaderTitle.setText(title);
        }
    }

    @Override
    public void showTemplateTipView() {
        // pivotY 0 anchors the scale at the top edge, so the tip grows downward from 0 to full
        // height over 1000 ms.
        llTemplateTip.setVisibility(View.VISIBLE);
        llTemplateTip.setPivotY(0);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(llTemplateTip, "scaleY", 0f, 1f);
        animatorScaleY.setDuration(1000);
        animatorScaleY.start();
    }

    @Override
    public void showTemplateTipDialog() {
        // Stored in templateTipDialog so the confirm lambda can dismiss it through
        // dismissTemplateTipDialog.
        templateTipDialog = DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(getString(R.string.coupon_template_tip_title))
                .setMsg(getString(R.string.coupon_template_tip_content))
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(() -> {
                    dismissTemplateTipDialog();
                })
                .build(getContext());
        templateTipDialog.show();
    }

    @Override
    public void renderRandomBudgetForecast(String money) {
        // The format string receives a red asterisk and the amount in red as HTML, which
        // Html.fromHtml renders.
        String tip = getContext().getString(R.string.coupon_forecast_amount_tip,
                FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_hb_red),
                FormatUtil.formatColorHtml(getContext(), money, R.color.palette_hb_red));
        tvCouponCreateFormRandomCountAbout.setText(Html.fromHtml(tip));

        // Animates only on the first reveal; later updates just replace the text.
        // renderConstantMoneyView hides it again, so the next reveal animates anew.
        if (tvCouponCreateFormRandomCountAbout.getVisibility() == View.GONE) {
            tvCouponCreateFormRandomCountAbout.setVisibility(View.VISIBLE);
            tvCouponCreateFormRandomCountAbout.setPivotY(0);
            ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(tvCouponCreateFormRandomCountAbout, "scaleY", 0f, 1f);
            animatorScaleY.setDuration(1000);
            animatorScaleY.start();
        }
    }

    @Override
    public void renderRandomMoneyView() {
        llPartCouponInfo.setVisibility(View.GONE);
        llCouponFormRandomMoneyType.setVisibility(View.VISIBLE);
        // Focus moves to the first random-mode field.
        etCouponBudgetAll.requestFocus();
    }


    @Override
    public void renderConstantMoneyView() {
        llPartCouponInfo.setVisibility(View.VISIBLE);
        llCouponFormRandomMoneyType.setVisibility(View.GONE);
        // Hides the forecast line so a later switch back to random mode shows it again with its
        // reveal animation.
        tvCouponCreateFormRandomCountAbout.setVisibility(View.GONE);
        etCouponMoney.requestFocus();
    }

    @Override
    public void renderEnableConfirmBtn(boolean canConfirm) {
        if (tvConfirmCouponCreatePreview != null) {
            // Only the background colour reflects canConfirm; the button stays clickable, and
            // onPreviewClick does not consult this state.
            if (canConfirm) {
                tvConfirmCouponCreatePreview.setBackgroundResource(R.color.palette_hb_red);
            } else {
                tvConfirmCouponCreatePreview.setBackgroundResource(R.color.palette_gray_athens);
            }
        }
    }

    @OnClick(R.id.iv_template_tip_close)
    public void clickTipClose() {
        // Hides the tip at once, without the reverse animation.
        llTemplateTip.setVisibility(View.GONE);
    }

    @OnFocusChange(R.id.et_coupon_money)
    public void onCouponMoneyEditFocusChange(boolean hasFocus) {
        if (etCouponMoney == null) {
            return;
        }

        String couponMoneyStr = etCouponMoney.getText().toString();
        String conditionStr = etCouponUseCondition.getText().toString();

        // On losing focus, if an amount was entered and the use condition is empty, the condition
        // is prefilled with the amount rounded up, so "12.3" becomes "13". An existing condition
        // is never overwritten.
        if (!hasFocus) {
            if (!TextUtils.isEmpty(couponMoneyStr)) {
                if (TextUtils.isEmpty(conditionStr)) {
                    int i = (int) Math.ceil(Double.parseDouble(couponMoneyStr));
                    etCouponUseCondition.setText(String.valueOf(i));
                }
            }
        }
    }

    @OnFocusChange(R.id.et_coupon_random_money_max)
    public void onRandomMoneyMaxFocusChange(boolean hasFocus) {
        if (etCouponRandomMoneyMax == null) {
            return;
        }

        String couponMoneyStr = etCouponRandomMoneyMax.getText().toString();
        String conditionStr = etCouponUseCondition.getText().toString();

        // Same prefill from the random maximum, so "99.99" becomes "100".
        if (!hasFocus) {
            if (!TextUtils.isEmpty(couponMoneyStr)) {
                if (TextUtils.isEmpty(conditionStr)) {
                    int i = (int) Math.ceil(Double.parseDouble(couponMoneyStr));
                    etCouponUseCondition.setText(String.valueOf(i));
                }
            }
        }
    }

    /**
     * Reads every field regardless of mode, so both fixed and random values are always set and
     * defaults stand in for empty or unparsable text: amount 0.00f, count 0, budget 0, minimum and
     * maximum "0", conditions "0". The effect time stored is the displayed label; the "0"/"1" code
     * reaches the presenter only through setCouponEffectType.
     */
    public final CouponCreateModel buildFormModel() {
        CouponCreateModel formModel = new CouponCreateModel();
        try {
            float fMoney = Float.parseFloat(etCouponMoney.getText().toString());
            formModel.setCouponMoney(fMoney);
        } catch (NumberFormatException e) {
            formModel.setCouponMoney(0.00f);
        }
        try {
            int fCount = Integer.parseInt(etCouponCount.getText().toString());
            formModel.setCouponCount(fCount);
        } catch (NumberFormatException e) {
            formModel.setCouponCount(0);
        }
        // Budget, minimum and maximum share one try, so a non-empty budget that fails to parse,
        // such as "1.5", skips setting all three.
        try {
            String budgetAll = etCouponBudgetAll.getText().toString();
            if (!TextUtils.isEmpty(budgetAll)) {
                int fBudgetAll = Integer.parseInt(budgetAll);
                formModel.setRandomBudgetAll(fBudgetAll);
            } else {
                formModel.setRandomBudgetAll(0);
            }

            String minMoney = etCouponRandomMoneyMin.getText().toString();
            String maxMoney = etCouponRandomMoneyMax.getText().toString();
            formModel.setRandomMin(TextUtils.isEmpty(minMoney) ? "0" : minMoney);
            formModel.setRandomMax(TextUtils.isEmpty(maxMoney) ? "0" : maxMoney);
        } catch (Exception e) {

        }
        // Stays 0 when the valid-days text is empty or not an integer.
        int fValidDays = 0;
        try {
            fValidDays = Integer.parseInt(tvCouponValidDays.getText().toString());
        } catch (NumberFormatException e) {

        }
        formModel.setCouponValidDay(fValidDays);
        String useCondition = etCouponUseCondition.getText().toString();
        formModel.setCouponUseConditionMoney(TextUtils.isEmpty(useCondition) ? "0" : useCondition);
        String getCondition = etCouponGetCondition.getText().toString();
        formModel.setCouponGetConditionMoney(TextUtils.isEmpty(getCondition) ? "0" : getCondition);
        formModel.setCouponEffectTime(tvCouponEffectiveTime.getText().toString());
        return formModel;
    }

    public final void addFormWatcher(TextView editText) {
        // Each change rebuilds the whole model rather than patching one value; afterTextChanged
        // sees the final text after any clearing by the range watchers.
        editText.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Timber.v("check enable btn --text edit change");
                CouponCreateModel formModel = getFormModel(CouponCreateFormFragment.this);
                presenter.checkForm(formModel);
            }
        });
    }

    @Override
    public void showNumberPicker() {
        // Offers 1 to 60 days, wrapping at either end.
        final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(getActivity())
                .minValue(1)
                .maxValue(60)
                .defaultValue(1)
                .backgroundColor(Color.WHITE)
                .separatorColor(Color.TRANSPARENT)
                .textColor(Color.BLACK)
                .textSize(20)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .build();

        // Overrides the builder's default of 1 with the last confirmed value.
        numberPicker.setValue(validDays);
        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.valid_time))
                .setView(numberPicker).setPositiveButton(getString(android.R.string.ok),
                (dialog, which) -> {
                    onValidDaySelected(numberPicker, dialog, which);
                }).show();
    }

    private void dismissTemplateTipDialog() {
        // The field is null until showTemplateTipDialog has built the dialog.
        if (templateTipDialog != null) {
            templateTipDialog.dismiss();
        }
    }
}
