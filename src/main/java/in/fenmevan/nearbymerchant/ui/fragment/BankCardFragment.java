/*
 * Shows the current payout bank card and the state of any change request, and starts the change
 * flow. presenter.init drives all rendering through the view callbacks: card details, empty and
 * error panels, audit title and step list, and the change button. The change button and audit
 * block only become visible when ApkUtil.isPackageMain is true for this context. Tapping change
 * goes to the presenter, which can call showConfirmDialog; confirming logs an event and opens the
 * validate-user activity. onNewIntent runs init again to refresh.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeValidateUserActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.BankCardView;
import in.fenmevan.nearbymerchant.widget.BankCardChangeValidateStepView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class BankCardFragment extends BaseFragment<BankCardPresenter> implements BankCardView {

    public BankCardFragment() {
    }

    @BindView(R.id.sdv_bank_icon)
    public SimpleDraweeView sdvBankIcon;
    @BindView(R.id.tv_bankcard_bankname)
    public BoldTextView tvBankName;
    @BindView(R.id.bankcard_tv_username)
    public TextView tvUserName;
    @BindView(R.id.tv_bankcard_cardnum)
    public TextView tvCardNum;
    @BindView(R.id.btn_bank_card_change)
    public Button btnBankCardChange;
    @BindView(R.id.scroll_bank_info)
    public ScrollView scrollBankInfo;
    @BindView(R.id.bankcard_v_item)
    public RelativeLayout bankcardVItem;

    @BindView(R.id.common_v_empty)
    public LinearLayout vEmpty;
    @BindView(R.id.common_tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.common_v_error)
    public LinearLayout vError;

    @BindView(R.id.layout_bank_card_content)
    public View vBankCardContent;
    @BindView(R.id.tv_audit_title)
    public BoldTextView tvAuditTitle;
    @BindView(R.id.tv_audit_sub_title)
    public TextView tvSubTitle;
    @BindView(R.id.sv_step)
    public BankCardChangeValidateStepView svStepView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        presenter.init();

        // The same check is repeated in showChangeButton and showAuditLayout, so presenter calls
        // cannot make these views visible when it is false.
        if (ApkUtil.isPackageMain(getContext())) {
            btnBankCardChange.setVisibility(View.VISIBLE);
        } else {
            btnBankCardChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_bank_card_change)
    public void changeBankCard() {
        presenter.changeCardInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
    }

    /**
     * Re-running init re-renders every section from the presenter's data.
     */
    public void onNewIntent() {
        presenter.init();
    }

    @Override
    public void showBankCardInfo(BankCardModel data) {
        // The card panel replaces the error panel; the empty view is left alone, since callers
        // manage it through showEmptyView and hideEmptyView.
        scrollBankInfo.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);

        // An empty icon URL keeps the current image instead of parsing an empty Uri.
        if (!TextUtils.isEmpty(data.getBankIconUrl())) {
            sdvBankIcon.setImageURI(Uri.parse(data.getBankIconUrl()));
        }
        tvBankName.setText(data.getBankName());
        tvUserName.setText(data.getUserName());
        tvCardNum.setText(data.getCardNum());

    }

    @Override
    public void showAuditLayout(BankCardModel data) {
        // When the check fails nothing changes, so the block keeps whatever visibility it already
        // had.
        if (ApkUtil.isPackageMain(getContext())) {
            vBankCardContent.setVisibility(View.VISIBLE);
            tvAuditTitle.setText(data.getAuditTitle());
            tvSubTitle.setText(data.getAnditSubTitle());
        }
    }

    @Override
    public void hideAuditLayout() {
        vBankCardContent.setVisibility(View.GONE);
    }

    @Override
    public void showAuditList(BankCardModel data) {
        svStepView.setVisibility(View.VISIBLE);
        svStepView.initView(data);
    }

    @Override
    public void hideAuditList() {
        svStepView.setVisibility(View.GONE);
    }

    @Override
    public void showChangeButton(String tip) {
        // Null guards let the presenter call this after the bindings are gone.
        if (btnBankCardChange != null) {
            if (ApkUtil.isPackageMain(getContext())) {
                btnBankCardChange.setText(tip);
                btnBankCardChange.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideChangeButton() {
        if (btnBankCardChange != null) {
            btnBankCardChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConfirmDialog(String tip) {
        // An empty tip gives a null message; otherwise the tip is parsed as HTML, so its tags
        // render as formatting.
        Spanned msg = null;
        if (!TextUtils.isEmpty(tip)) {
            msg = Html.fromHtml(tip);
        }
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(getString(R.string.bank_card_account_change_tip))
                .setMsg(msg)
                .setConfirmBtnText(getString(R.string.common_known_and_continue))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(() -> {
                    openChangeValidateUser();
                }).build(getActivity()).show();
    }

    @Override
    public void showRemitBackIcon() {
        if (tvAuditTitle != null) {
            Drawable drawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.bank_card_waring, null);
                tvAuditTitle.setCompoundDrawables(getResources().getDrawable(R.drawable.bank_card_waring, null)
                        , null, null, null);
            } else {
                drawable = getResources().getDrawable(R.drawable.bank_card_waring);
            }

            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
            // 20 dp square converted to pixels.
            drawable.setBounds(0, 0, ScreenUtil.dip2px(getContext(), 20),
                    ScreenUtil.dip2px(getContext(), 20));
            tvAuditTitle.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void hideRemitBackIcon() {
        if (tvAuditTitle != null) {
            tvAuditTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void showError(String msg) {
        // After the base handling, the error panel replaces the card panel.
        super.showError(msg);
        scrollBankInfo.setVisibility(View.GONE);
        vError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.bankcard_list_no_data));
        }
    }

    @Override
    public void hideEmptyView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.GONE);
        }
    }

    public final void openChangeValidateUser() {
        // The event is logged before navigation, even if the host cannot start the activity.
        NearStatistic.onSdkEvent(getContext(), "BANKCARD_NOTES_NEXT");
        NearInteraction nearInteraction = null;
        // A host that is not a NearInteraction leaves nearInteraction null, and nothing opens.
        if (getActivity() instanceof NearInteraction) {
            nearInteraction = ((NearInteraction) getActivity());
        }
        if (nearInteraction != null) {
            nearInteraction.startNearActivity(MyBankCardChangeValidateUserActivity.getCallIntent(),
                    MyBankCardChangeValidateUserActivity.class);
        }
    }
}
