/*
 * Previews a member right before it is created by handing its logo, title and content to an
 * embedded web page. newInstance stores a MemberRightCreateEntity as a Parcelable argument.
 * onActivityCreated links the presenter and passes it those arguments, and the presenter answers
 * through renderPreData. The first render adds a WebLogicFragment into fl_web_container; later
 * renders reuse it and reload it with new JSON. The create button asks the presenter to confirm
 * creation.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightPreView;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberRightPreFragment extends BaseFragment<MemberRightPrePresenter> implements MemberRightPreView {

    /**
     * Bundle key under which newInstance stores the entity; the presenter receives the whole
     * arguments bundle.
     */
    public static final String ARG_ACT_DATA = "act_data";

    /**
     * Null until a renderPreData call finds a preview URL; from then on it is reused for every
     * refresh.
     */
    public WebLogicFragment webFragment;

    public static MemberRightPreFragment newInstance(MemberRightCreateEntity memberRightCreateEntity) {
        MemberRightPreFragment fragment = new MemberRightPreFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ACT_DATA, memberRightCreateEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter comes from the activity's ManageComponent; it is linked to this view
        // later, in onActivityCreated.
        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_pre, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appbar) {
        super.onInitAppBar(appbar);
        // Uses the shared app bar, with an orange back arrow that finishes the whole activity, no
        // right-side item, and the preview title.
        setHasAppBar(true);
        appbar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            finishActivity(v);
        });
        appbar.setShowRight(false);
        appbar.setTitle(getString(R.string.preview));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        // setView runs first, so the presenter already has a view when it receives the arguments.
        presenter.initArgs(getArguments());
    }

    private void finishActivity(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.pre_btn_create)
    public void clickCreate() {
        presenter.confirmCreate();
    }

    @Override
    public void renderPreData(String imgUrl, String title, String context) {
        try {
            // The page input: ret is always "OK", and logo, name and content carry the three
            // values passed in.
            JSONObject data = new JSONObject();
            data.put("ret", "OK");
            data.put("logo", imgUrl);
            data.put("name", title);
            data.put("content", context);
            // With the web fragment already present, only its params change and the current page
            // reloads, so no second child fragment is added.
            if (webFragment != null) {
                webFragment.setJsonParams(data);
                webFragment.reloadCurWebView();
            } else {
                // The preview URL is the webURL extra of the intent HybridUtil builds for the
                // "member_right_preview" key; if that intent is null, nothing is shown.
                Intent intent = HybridUtil.getIntentByKey(getContext(), "member_right_preview", "", true);
                if (intent != null) {
                    String url = intent.getStringExtra("webURL");
                    webFragment = WebLogicFragment.createFragment(url, "", data, false);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_web_container, webFragment).commit();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
