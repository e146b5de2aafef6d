/*
 * Edits the text of a member right, capped at 80 characters, and lists the rules that apply
 * beneath the editor. The fragment can be built empty or with an id and existing content. onAttach
 * injects the presenter and registers this view, and onCreateView binds the layout.
 * onActivityCreated logs a statistics event and passes the arguments to presenter.init. The
 * presenter calls back into setContent and renderRule, clickPreview sends the trimmed text back to
 * it, and the back item ends in presenter.handleBack. onContentTextChanged keeps the
 * remaining-count label current and cuts longer input back to 80.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightCreateView;
import in.fenmevan.nearbymerchant.widget.DraTextView;

import java.util.List;

public class MemberRightCreateFragment extends BaseFragment<MemberRightCreatePresenter> implements MemberRightCreateView {

    @BindView(R.id.create_et_content) public EditText etContent;
    @BindView(R.id.create_tv_limit) public TextView tvContentLimit;
    @BindView(R.id.create_ll_rule) public LinearLayout llRule;

    private Unbinder unbinder;

    /**
     * Argument keys written by newInstance(String, String); the presenter receives the whole
     * Bundle through init.
     */
    public static final String  EXTRA_ID = "id";
    public static final String EXTRA_CONTENT = "content";

    /**
     * Sets no arguments, so getArguments() is null and presenter.init receives null, just as it
     * does from clickErrorView.
     */
    public static MemberRightCreateFragment newInstance() {
        return new MemberRightCreateFragment();
    }

    public static MemberRightCreateFragment newInstance(String id, String content) {
        MemberRightCreateFragment fragment = new MemberRightCreateFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        args.putString(EXTRA_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records one event each time the host activity is created with this fragment, re-creation
        // included.
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_ACTIVITY_CREATE_COUNT");
        etContent.setMaxEms(80);
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        MemberComponent memberComponent = getComponent(MemberComponent.class);
        memberComponent.inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_create, container ,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void clickErrorView() {
        // Re-initialises with null arguments, so an id or content given to newInstance is not
        // passed again on this path.
        presenter.init(null);
    }

    @Override
    public void onDestroyView() {
        // Removes the text watcher and the click listener along with the fields, before the view
        // is torn down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackNavClick(view);
            }
        });

        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.privilege_edit_navi_title));
    }

    @Override
    public void setContent(String content) {
        // Null or empty content leaves whatever the field already holds.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        etContent.setText(content);
        // Puts the cursor after the last character, so typing carries on from the existing text.
        etContent.setSelection(etContent.getText().length());
    }

    @Override
    public void renderRule(List<String> dataList) {
        // Adds one row per string to whatever llRule already holds; nothing is cleared first, so
        // each call adds more rows.
        for (String data : dataList) {
            DraTextView draText = new DraTextView(getContext());
            draText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) draText.getLayoutParams();
            // A 5dp top gap between rows, converted to pixels for the device's density.
            layoutParams.setMargins(0, ScreenUtil.dip2px(getContext(), 5f), 0, 0);
            draText.setLayoutParams(layoutParams);
            draText.setLeftDrawables(ResourceUtil.getDrawable(getResources(), R.drawable.shape_circle_orange_dot5));
            draText.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 8f));
            draText.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
            draText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Each string is parsed as HTML, so tags in it show as formatting rather than as
            // literal text.
            draText.setText(Html.fromHtml(data));
            llRule.addView(draText);
        }
    }

    @OnClick(R.id.create_tv_preview)
    public void clickPreview() {
        // The presenter gets the text without leading or trailing spaces, while the field itself
        // keeps them.
        presenter.clickPreviewBtn(etContent.getText().toString().trim());
    }

    @OnTextChanged(R.id.create_et_content)
    public void onContentTextChanged() {
        String text = etContent.getText().toString();
        // lastNum is how many characters remain out of 80; the label is clamped so it never shows
        // a negative count.
        int lastNum = 80 - text.length();
        tvContentLimit.setText(getString(R.string.common_last_input_num, String.valueOf(lastNum <= 0 ? 0 : lastNum)));
        // Example: pasting text that brings the field to 85 characters gives lastNum -5. The label
        // shows 0, a toast appears, and substring keeps the first 80 characters. setText fires
        // this handler again, which now finds lastNum 0 and stops.
        if (lastNum < 0) {
            showToast(getString(R.string.outreach_act_most_input, String.valueOf(80)));
            text = text.substring(0, text.length()+lastNum);
            etContent.setText(text);
            etContent.setSelection(text.length());
        }
    }

    private void onBackNavClick(View view) {
        presenter.handleBack();
    }
}
