/*
 * Screen that shows the POS key, with a button to generate a new one. onAttach injects the
 * presenter and binds it to this view, onViewCreated calls presenter.init, and the presenter
 * pushes the key text back through updatePoskeyView. Generating goes through the presenter, which
 * can request the login password via showValidatePasswordDialog; the typed text is handed back
 * through nextConfirm.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.presenter.PoskeyPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.PoskeyView;

public class PosKeyFragment extends BaseFragment<PoskeyPresenter> implements PoskeyView {

    @BindView(R.id.tv_poskey)
    public TextView tv_poskey;

    @BindView(R.id.btn_generate)
    public Button btn_generate;

    /**
     * Host context saved in onAttach and used later to build the password dialog.
     */
    public Context context;

    public SimpleEditDialog editDialog;

    public PosKeyFragment() {
    }

    public static PosKeyFragment createFragment() {
        return new PosKeyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        getComponent(PayComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pos_key, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Marks this screen as having an app bar before its back button and title are set.
        setHasAppBar(true);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setTitle(getString(R.string.title_pos_key));
    }

    private void onBackClick(View view) {
        presenter.handleBack();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.init();
    }


    @OnClick(R.id.btn_generate)
    public void onClickGenerate(){
        presenter.generateNewKey();
    }

    @Override
    public void showValidatePasswordDialog() {
        // The dialog is built once and reused, so its settings and listener stay those of the
        // first call.
        if (editDialog == null) {
            String hint = getString(R.string.common_please_input_login_password);
            editDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.confirm_close))
                    .setEditHint(hint)
                    .setEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .setContent(getString(R.string.verify_password_message))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog dialog, String content) {
                            // Dismisses first, then hands whatever was typed to the presenter for
                            // verification.
                            dialog.dismiss();
                            presenter.nextConfirm(content);
                        }
                    })
                    .build(context);
        }

        // The dialog is built even when the fragment is detached or not visible, but it is only
        // shown when visible; a request arriving otherwise is dropped.
        if (isDetached() || !isVisible()) {
            return;
        }

        editDialog.show();
    }

    @Override
    public void updatePoskeyView(String poskey) {
        tv_poskey.setText(poskey);
    }

    @Override
    public void hideSoftKeyBoard() {
        super.hideSoftKeyBoard();
    }
}
