/*
 * Renders a read-only preview of a coupon's attention note and four use rules. Construction
 * inflates the preview layout into this LinearLayout, binds its five text views and creates a
 * mapper tied to the context. setDate then turns a creation model into a preview model through
 * that mapper and pushes each string into its view as parsed HTML. Every constructor calls
 * initView, so setDate can be used as soon as the view exists.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;

public class CouponPreviewView extends LinearLayout {
    @BindView(R.id.tv_attention_note)
    public TextView tvAttentionNote;
    @BindView(R.id.tv_coupon_rule_one)
    public TextView tvCouponRuleOne;
    @BindView(R.id.tv_coupon_rule_four)
    public TextView tvCouponRuleFour;
    @BindView(R.id.tv_coupon_rule_two)
    public TextView tvCouponRuleTwo;
    @BindView(R.id.tv_coupon_rule_three)
    public TextView tvCouponRuleThree;

    public Context mContext;
    public CouponPreviewModelMapper mModelMapper;


    public CouponPreviewView(Context context) {
        super(context);

        initView(context);
    }

    public CouponPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CouponPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        mContext = context;
        mModelMapper = new CouponPreviewModelMapper(context);

        // Passing this as the root attaches the layout's children directly to this view, so the
        // returned view is this, and the bind call searches it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_coupon_preview_view, this);
        ButterKnife.bind(this, contentView);
    }

    public void setDate(CouponCreateModel couponCreateModel) {
        CouponPreviewModel model = mModelMapper.transfer(couponCreateModel);

        // HTML parsing treats a raw newline as plain whitespace, so newlines become <br/> first to
        // keep the note's line breaks; for example "a\nb" shows on two lines.
        String strReplace = model.getCouponAttentionNote().replace("\n","<br/>");
        tvAttentionNote.setText(Html.fromHtml(strReplace));
        tvCouponRuleOne.setText(Html.fromHtml(model.getCouponUseRuleOneHtmlStr()));
        tvCouponRuleTwo.setText(Html.fromHtml(model.getCouponUseRuleTwoHtmlStr()));
        tvCouponRuleThree.setText(Html.fromHtml(model.getCouponUseRuleThreeHtmlStr()));
        tvCouponRuleFour.setText(Html.fromHtml(model.getCouponUseRuleFourStr()));

    }
}
