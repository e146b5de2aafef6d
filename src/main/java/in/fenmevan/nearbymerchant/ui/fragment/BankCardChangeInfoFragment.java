/*
 * Collects the details for a new payout account (bank name, city or area, and optionally a
 * picture) and hands each user action to the injected presenter. The presenter answers through the
 * view methods here to render choices and report success. getInstance packs the arguments into a
 * Bundle, and onActivityCreated passes that Bundle unchanged to presenter.init. Before init runs,
 * the presenter is given the view and the upload widget. On success the screen disables Next,
 * shows a toast, and after two seconds moves to the bank card activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.WheelDialog;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.view.BankCardChangeInfoView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BankCardChangeInfoFragment extends BaseFragment<BankCardChangeInfoPresenter> implements BankCardChangeInfoView {

    public static final String PARAMETER_ACCOUNT_TYPE = "PARAMETER_ACCOUNT_TYPE";
    public static final String PARAMETER_UPLOAD_PIC = "PARAMETER_UPLOAD_PIC";
    public static final String PARAMETER_ACCOUNT_BANK_CARD_USER = "PARAMETER_ACCOUNT_BANK_CARD_USER";
    public static final String PARAMETER_ACCOUNT_BANK_CARD_NUMBER = "PARAMETER_ACCOUNT_BANK_CARD_NUMBER";

    /**
     * Storing the arguments in the fragment's Bundle lets them survive fragment recreation; they
     * reach the presenter whole through getArguments(). initView later treats accountType 1 and 2
     * differently, and any other value keeps the layout defaults.
     */
    public static BankCardChangeInfoFragment getInstance(boolean isUploadPic, int accountType,
                                                         String bankCardUser, String bankCardNumber) {
        BankCardChangeInfoFragment fragment = new BankCardChangeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAMETER_UPLOAD_PIC, isUploadPic);
        bundle.putInt(PARAMETER_ACCOUNT_TYPE, accountType);
        bundle.putString(PARAMETER_ACCOUNT_BANK_CARD_USER, bankCardUser);
        bundle.putString(PARAMETER_ACCOUNT_BANK_CARD_NUMBER, bankCardNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rl_bankcard_area)
    public View layoutBankCardArea;
    @BindView(R.id.rl_bank_open_choose)
    public View layoutBankCardChoose;
    @BindView(R.id.layout_upload_image)
    public View layoutUploadImage;
    @BindView(R.id.tv_bankcard_area)
    public TextView tvBankCardArea;
    @BindView(R.id.tv_bank_name)
    public TextView tvBankName;
    @BindView(R.id.tv_upload_image_title)
    public TextView tvUplaodImageTitle;

    @BindView(R.id.upload_image_bank_card)
    public CommonUploadImageView cuivUploadImageView;
    @BindView(R.id.btn_next)
    public TextView tvNext;

    /**
     * Held so onDestroyView can release the bindings; null means nothing is bound or the bindings
     * are already released.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card_change_info, container, false);
        // Until this runs, every annotated view field is null and no click handler is attached.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the presenter gets the view and the upload widget first, so init can
        // already render into both.
        presenter.setView(this);
        cuivUploadImageView.setTag("openlicence");
        presenter.setUploadImageView(cuivUploadImageView);
        presenter.init(getArguments());
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setVisibility(View.VISIBLE);
        appBar.setTitle(R.string.bank_card_input_cash_account_info);
        appBar.setShowLeft(true);
        appBar.setShowRight(true);

        appBar.setLeftNavigation(
                R.drawable.btn_back_orange,
                v -> onBackClick(v)
        );

        appBar.setRightNavigation(
                R.drawable.ic_question_orange,
                v -> openHelpPage(v)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after the first unbind keeps a repeated onDestroyView from calling
        // unbind again, which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onActivityCreated first uses presenter.
        getComponent(UserComponent.class).inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the presenter, whatever its requestCode.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void renderBankName(final String name) {
        // The null check covers callbacks that arrive after the bindings are released; an empty
        // name leaves the previous text shown.
        if (tvBankName != null && !TextUtils.isEmpty(name)) {
            tvBankName.setText(name);
        }
    }

    @Override
    public void renderCityName(final String city) {
        // Same rule as renderBankName: a null view or an empty city changes nothing.
        if (tvBankCardArea != null && !TextUtils.isEmpty(city)) {
            tvBankCardArea.setText(city);
        }
    }

    @Override
    public void initView(boolean isUploadPic, int accountType) {
        // Type 1 gets the card-front prompt and placeholder, type 2 the account-licence ones.
        // Visibility of the upload section depends only on isUploadPic, whatever the type.
        if (accountType == 1) {
            tvUplaodImageTitle.setText(getString(R.string.bank_card_upload_card_font_pic));
            cuivUploadImageView.setPlaceHolderImage(R.drawable.bank_card_upload_default);
        } else if (accountType == 2) {
            tvUplaodImageTitle.setText(getString(R.string.bank_card_upload_bank_account_license));
            cuivUploadImageView.setPlaceHolderImage(R.drawable.bank_card_company_upload_default);
        }
        if (isUploadPic) {
            layoutUploadImage.setVisibility(View.VISIBLE);
        } else {
            layoutUploadImage.setVisibility(View.GONE);
        }
    }

    /**
     * These click handlers only forward to the presenter; the binding wraps them in a debouncing
     * listener.
     */
    @OnClick(R.id.rl_bank_open_choose)
    public void onLayoutBankChooseClick() {
        presenter.clickChooseBank();
    }

    @OnClick(R.id.rl_bankcard_area)
    public void onLayoutAreaClick() {
        presenter.clickChooseCity();
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        presenter.post();
    }

    private void onBackClick(View view) {
        finishActivity();
    }

    public final void finishActivity() {
        getActivity().finish();
    }

    /**
     * The host activity is cast to NearInteraction without a check, so a host that does not
     * implement it throws ClassCastException.
     */
    private void openHelpPage(View view) {
        ((NearInteraction) getActivity()).startNearActivity(
                WebActivity.getIntent(getContext(), "https://help.example/bank-qa.html", "",  false)
        );
    }

    @Override
    public void showWheelChooseDialog(Map<String, List<String>> map) {
        // Map keys form the first wheel and each list the second. Confirm passes both indices to
        // presenter.chooseArea, so picking the second group's first entry calls chooseArea(1, 0);
        // cancel does nothing.
        DialogFactory.getWheelDialogBuilder().setListener(new WheelDialog.ClickListener() {
            @Override
            public void onConfirm(View view, int groupPosition, int childPosition) {
                Timber.v("onConfirm() called with: view = [" + view + "], groupPosition = [" + groupPosition
                        + "], childPosition = [" + childPosition + "]");
                presenter.chooseArea(groupPosition, childPosition);
            }

            @Override
            public void onCancel(View view) {
            }
        }).setData(map).build(getActivity()).show();
    }

    @Override
    public void postChangeInfoSuccess(String successMessage) {
        // Disabling Next stops a second post while the two-second delay runs.
        tvNext.setClickable(false);
        ToastUtil.showLong(getActivity(), successMessage);
        // The Runnable is posted on a view's handler and runs on the main thread 2000 ms later.
        tvBankName.postDelayed(() -> {
            openMyBankCard();
        }, 2000);
    }


    private void openMyBankCard() {
        // A host that is not an Interaction makes this a no-op. The flags ask Android to reuse an
        // existing MyBankCardActivity and close the screens above it, rather than stacking a new
        // copy.
        if (getActivity() instanceof Interaction) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Interaction) getActivity()).startNearActivity(intent, MyBankCardActivity.class);
        }
    }
}
