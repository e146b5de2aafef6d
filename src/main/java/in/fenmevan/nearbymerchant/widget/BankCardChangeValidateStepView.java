/*
 * Shows a three-stage progress indicator for a bank card change review. The constructors inflate
 * the layout through initViews and cache its connector and dot views. initView then takes a
 * BankCardModel and uses its process step to colour connectors and dots via setStep. It also fills
 * up to three stage rows with each audit entry's name, time, memo and status badge. initView
 * relies on the cached views, so it works only after construction has run initViews.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.utils.StepLine;

import java.util.List;

/**
 * 描述: 变更银行卡 step view
 */
public class BankCardChangeValidateStepView extends FrameLayout {

    public Context context;
    public LayoutInflater inflater;
    /**
     * stepLayout is the inflated root, and the four views below are looked up from it once and
     * reused by every setStep call.
     */
    public View stepLayout;
    public View stepOneView;
    public View stepTwoView;
    public TextView stepTwoText;
    public TextView stepThreeText;

    public BankCardChangeValidateStepView(@NonNull Context context) {
        this(context, null);
    }

    public BankCardChangeValidateStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankCardChangeValidateStepView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The inflater must be set before initViews, which uses it to inflate the layout.
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * Step 1 draws a StepLine drawable on the first connector and greys the rest. Step 2 turns the
     * first connector and second dot orange and draws StepLine on the second connector. Step 3
     * turns both connectors and the second and third dots orange. Any other value leaves the views
     * as they were.
     */
    private void setStep(int step) {
        if (step == 1) {
            // setBackground exists only from API 16, so older releases use the equivalent
            // setBackgroundDrawable; the same split appears in the step 2 branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                stepOneView.setBackground(new StepLine(context));
            } else {
                stepOneView.setBackgroundDrawable(new StepLine(context));
            }
            stepTwoView.setBackgroundColor(getResources().getColor(R.color.palette_gray));
            stepTwoText.setBackgroundResource(R.drawable.shape_circle_gray_dot23);
            stepThreeText.setBackgroundResource(R.drawable.shape_circle_gray_dot23);
        } else if (step == 2) {
            stepOneView.setBackgroundColor(getResources().getColor(R.color.palette_orange));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                stepTwoView.setBackground(new StepLine(context));
            } else {
                stepTwoView.setBackgroundDrawable(new StepLine(context));
            }
            stepTwoText.setBackgroundResource(R.drawable.shape_circle_orange_dot23);
            stepThreeText.setBackgroundResource(R.drawable.shape_circle_gray_dot23);
        } else if (step == 3) {
            stepOneView.setBackgroundColor(getResources().getColor(R.color.palette_orange));
            stepTwoView.setBackgroundColor(getResources().getColor(R.color.palette_orange));
            stepTwoText.setBackgroundResource(R.drawable.shape_circle_orange_dot23);
            stepThreeText.setBackgroundResource(R.drawable.shape_circle_orange_dot23);
        }
    }

    public final void initViews() {
        // Inflated with attachToRoot false and then added explicitly, so the layout's own root
        // becomes a child of this FrameLayout.
        stepLayout = inflater.inflate(R.layout.view_bank_card_change_validate_step, this, false);
        addView(stepLayout);
        stepOneView = stepLayout.findViewById(R.id.v_step_one);
        stepTwoView = stepLayout.findViewById(R.id.v_step_two);
        stepTwoText = (TextView) stepLayout.findViewById(R.id.tv_step_two);
        stepThreeText = (TextView) stepLayout.findViewById(R.id.tv_step_three);
    }

    public void initView(BankCardModel bankModel) {
        // The process value drives both the connector colouring and, below, which rows get orange
        // titles.
        int step = bankModel.getProcess();
        setStep(step);
        List<BankCardListEntity.BankCardAuditInfo> info = bankModel.getAuditInfos();
        View viewChild = null;
        // Entries at index 0, 1 and 2 fill the first, second and third stage rows in that order.
        for (int i = 0; i < info.size(); i++) {
            if (i == 0) {
                viewChild = findViewById(R.id.layout_step_one);
            } else if (i == 1) {
                viewChild = findViewById(R.id.layout_step_two);
            } else if (i == 2) {
                viewChild = findViewById(R.id.layout_step_three);
            }
            BankCardListEntity.BankCardAuditInfo auditInfo = info.get(i);
            // A missing row view or a null entry skips that stage, leaving its texts as inflated.
            if (viewChild == null || auditInfo == null) {
                continue;
            }
            TextView stepTitle = (TextView) viewChild.findViewById(R.id.tv_step_title);
            TextView stepTime = (TextView) viewChild.findViewById(R.id.tv_step_time);
            TextView stepStatus = (TextView) viewChild.findViewById(R.id.tv_step_status);
            TextView stepMemo = (TextView) viewChild.findViewById(R.id.tv_step_memo);
            //状态显示
            stepTitle.setText(auditInfo.getName());
            // Time and memo use GONE when empty so they take no space. Their text is still set
            // just after, even when empty.
            if (TextUtils.isEmpty(auditInfo.getTime())) {
                stepTime.setVisibility(View.GONE);
            } else {
                stepTime.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(auditInfo.getMemo())) {
                stepMemo.setVisibility(View.GONE);
            } else {
                stepMemo.setVisibility(View.VISIBLE);
            }
            stepTime.setText(auditInfo.getTime());
            stepMemo.setText(auditInfo.getMemo());
            //状态颜色显示
            if (i < step) {
                stepTitle.setTextColor(getResources().getColor(R.color.palette_orange));
            } else {
                stepTitle.setTextColor(getResources().getColor(R.color.palette_black_light));
            }
            // The badge is restyled only when st_title is non-empty. State "1", "2" and "3" select
            // orange, green and red frames with matching text colours. Any other state sets the
            // text but keeps the badge's existing frame and colour.
            String state = auditInfo.getState();
            String statusTitle = auditInfo.getSt_title();
            if (!TextUtils.isEmpty(statusTitle)) {
                stepStatus.setText(statusTitle);
                if ("1".equals(state)) {
                    stepStatus.setBackgroundResource(R.drawable.shape_frame_round_orange);
                    stepStatus.setTextColor(getResources().getColor(R.color.palette_orange));
                } else if ("2".equals(state)) {
                    stepStatus.setBackgroundResource(R.drawable.shape_frame_round_green);
                    stepStatus.setTextColor(getResources().getColor(R.color.palette_71D321));
                } else if ("3".equals(state)) {
                    stepStatus.setBackgroundResource(R.drawable.shape_frame_round_red);
                    stepStatus.setTextColor(getResources().getColor(R.color.palette_FF3D1F));
                }
            }
        }

    }
}
