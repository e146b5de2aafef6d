/*
 * Shows an editor for a trade's memo, limited to 100 characters, and saves it through the
 * presenter together with the trade code and the crypto flag. getInstance packs the code, old memo
 * and flag into the arguments, and onCreate reads them back before the view is built. Saving goes
 * from the save button to presenter.saveMemo, and the presenter reports back through
 * saveMemoSuccess. That method notifies the caller's MemoListener and then closes the page. Every
 * close runs through onFragmentBackPressed, which hides the keyboard and pops the fragment through
 * a Handler after 300 ms.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.trade.presenter.TradeDetailMemoPresenter;
import in.fenmevan.nearbymerchant.trade.view.TradeDetailMemoView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.WordCountEditText;

public class TradeDetailMemoFragment extends BaseFragment<TradeDetailMemoPresenter> implements TradeDetailMemoView {
    public static final String PARAMETER_MEMO = "PARAMETER_MEMO";
    public static final String PARAMETER_CODE = "PARAMETER_CODE";
    private static final String IS_CRYPTO = "isCrypto";
    /**
     * Delay between hiding the keyboard and popping the fragment, used by each postDelayed in
     * onFragmentBackPressed.
     */
    private static final int DELAY_MILLIS_TO_POP_FRAGMENT = 300;
    @BindView(R.id.edit_memo)
    public WordCountEditText editMemo;
    public String      memo;
    public MemoListener listener;
    public Handler      handler;
    public Runnable     backRunnable;
    public String       code;
    public boolean      crypto;
    public NearInteraction interaction;

    /**
     * The memo, code and flag go into the arguments and are read in onCreate. The listener is
     * assigned straight to the new instance's field instead.
     */
    public static TradeDetailMemoFragment getInstance(String code, String previousMemo, boolean isCrypto,
                                                      MemoListener sourceListener) {
        TradeDetailMemoFragment tradeDetailMemoFragment = new TradeDetailMemoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TradeDetailMemoFragment.PARAMETER_MEMO, previousMemo);
        bundle.putString(PARAMETER_CODE, code);
        bundle.putBoolean(IS_CRYPTO, isCrypto);
        tradeDetailMemoFragment.listener = sourceListener;
        tradeDetailMemoFragment.setArguments(bundle);
        return tradeDetailMemoFragment;
    }

    private void popThisFragment() {
        interaction.popFragment();
    }

    private void onBackClicked(View v) {
        onFragmentBackPressed();
    }

    @Override
    public void hideSoftKeyBoard() {
        if (getActivity() != null && editMemo != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), editMemo.getEditor());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is created only here, and onFragmentBackPressed uses it without a null
        // check, so closing relies on this method having run.
        handler = new Handler();
        editMemo.setMaxCount(100);
        editMemo.setText(memo);
        // Puts the cursor after the existing memo, as the length filter left it. This is skipped
        // for a null or empty memo.
        if (!TextUtils.isEmpty(memo)) {
            editMemo.getEditor().setSelection(editMemo.getEditor().length());
        }
        // Records a page-view statistics event each time this method runs.
        NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_DETAIL_REMARK_PAGE");
        showSoftKeyBoard();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come first because it supplies the presenter that setView is called on.
        // The cast requires the host activity to implement NearInteraction, which popThisFragment
        // later uses.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            interaction = (NearInteraction) getActivity();
            presenter.setView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, memo and code stay null and crypto stays false.
        if (bundle != null) {
            memo = bundle.getString(PARAMETER_MEMO);
            code = bundle.getString(PARAMETER_CODE);
            crypto = bundle.getBoolean(IS_CRYPTO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_trade_detail_memo, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending pop so the delayed runnable does not run after the view is gone.
        // hideSoftKeyBoard checks for a missing editor itself.
        hideSoftKeyBoard();
        if (handler != null && backRunnable != null) {
            handler.removeCallbacks(backRunnable);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        hideSoftKeyBoard();
        // pop after a short delay so the soft keyboard can close first
        if (backRunnable != null) {
            // Cancels a pop that is already queued, so two close requests in quick succession,
            // such as a save success followed by a back press, pop only once.
            handler.removeCallbacks(backRunnable);
        }
        backRunnable = () -> popThisFragment();
        handler.postDelayed(backRunnable, DELAY_MILLIS_TO_POP_FRAGMENT);
        // Returning true tells the caller that the back press was handled here.
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The title depends on the memo passed in: a null or empty memo gets the add title, and
        // any other memo gets the edit title.
        if (TextUtils.isEmpty(memo)) {
            appBar.setTitle(R.string.add_note);
        } else {
            appBar.setTitle(R.string.edit_note);
        }
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClicked);
    }

    @OnClick(R.id.btn_save)
    public void saveMemo() {
        String text = editMemo.getText();
        // The text is passed on unchanged, and the presenter decides what to do with it.
        presenter.saveMemo(code, text, crypto);
    }

    @Override
    public void saveMemoSuccess(String memo) {
        // With no listener, the page still closes but nobody receives the new memo.
        if (listener != null) {
            listener.onSaved(memo);
        }
        onFragmentBackPressed();
    }

    @Override
    public void showSoftKeyBoard() {
        editMemo.getEditor().requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), editMemo.getEditor());
    }

    /**
     * Callback that receives the memo text reported by a successful save.
     */
    public abstract static class MemoListener {
        public abstract void onSaved(String memo);
    }
}
