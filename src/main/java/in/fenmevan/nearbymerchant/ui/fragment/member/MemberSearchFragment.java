/*
 * Shows a member search box above BaseListFragment's list and opens the soft keyboard on it once
 * the activity is created. onAttach injects the presenter and gives it the hosting activity as its
 * Interaction, so the host must implement that interface. Cancel closes the keyboard before
 * telling the presenter, while clear only empties the text field.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.InputTypeUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.MemberSearchView;

public class MemberSearchFragment extends BaseListFragment<MemberSearchPresenter> implements MemberSearchView ,View.OnTouchListener {

    @BindView(R.id.et_member_search)
    public EditText etMemberSearch;

    public static MemberSearchFragment newInstance() {
        return new MemberSearchFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() != null) {
            UserComponent userComponent = getComponent(UserComponent.class);
            userComponent.inject(this);
            // The cast throws ClassCastException if the host activity does not implement
            // Interaction.
            presenter.setInteraction((Interaction) getActivity());
            presenter.setView(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_search, container, false);
        // The root view consumes every touch, because onTouch returns true, so taps on empty parts
        // of this screen never reach views drawn beneath it.
        view.setOnTouchListener(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    public final void initView() {
        // Focus is requested before the keyboard opens, so typed input lands in etMemberSearch.
        etMemberSearch.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getContext(), etMemberSearch);
    }

    public final void initData() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        // The keyboard is closed first, while the edit text is still attached, and only then is
        // the presenter told about the cancel.
        InputTypeUtil.closeSoftKeyBoard(getContext(), etMemberSearch);
        presenter.clickSearchCancel();
    }

    @OnClick(R.id.iv_clear)
    public void onClickClear() {
        etMemberSearch.setText("");
    }


}
