/*
 * Shows a shop notice before it is created, including an example of how members will see it. The
 * notice travels in the fragment arguments under "act_data" as a Parcelable. After the views
 * exist, onActivityCreated passes the bundle to the presenter, which fills the screen through
 * renderPreData and renderPreShow. The confirm button asks the presenter to create it, and the app
 * bar's left navigation finishes the activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeCreateModel;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticePreView;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

import java.util.List;

/**
 * Preview of a shop notice before it is created: its text and times, and how members will see it.
 */
public class ShopNoticePreFragment extends BaseFragment<ShopNoticePrePresenter> implements ShopNoticePreView {

    public TextView tvContent;
    public TextView tvNotifyTime;
    public TextView tvValidTime;
    public NotifyPreviewShowLayout llShowExample;

    /**
     * The entity must be Parcelable to travel in the bundle, which reaches the presenter unchanged
     * in onActivityCreated.
     */
    public static ShopNoticePreFragment newInstance(ShopNoticeCreateEntity previewEntity) {
        ShopNoticePreFragment fragment = new ShopNoticePreFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("act_data", previewEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
        // The host context must implement Interaction, or this cast throws ClassCastException
        // during attach.
        presenter.setListener((Interaction) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_notice_pre, container, false);
        tvContent = (TextView) view.findViewById(R.id.tv_shop_notice_pre_content);
        tvNotifyTime = (TextView) view.findViewById(R.id.tv_shop_notice_pre_notify_time);
        tvValidTime = (TextView) view.findViewById(R.id.tv_shop_notice_pre_valid_time);
        llShowExample = (NotifyPreviewShowLayout) view.findViewById(R.id.ll_shop_notice_pre_show_example);
        // Confirm only calls presenter.createMarket; the fragment never reads its views back, so
        // the data to create comes from the presenter.
        view.findViewById(R.id.btn_shop_notice_pre_confirm).setOnClickListener(v -> presenter.createMarket());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the text views and the example layout exist when the
        // presenter renders into them.
        presenter.initArgs(getArguments());
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.shop_notice_pre_title));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> finishActivity());
    }

    @Override
    public void renderPreData(ShopNoticeCreateModel model) {
        // Each value is shown exactly as the model supplies it; no formatting happens here.
        tvContent.setText(model.getContent());
        tvNotifyTime.setText(model.getNotifyTime());
        tvValidTime.setText(model.getValidTime());
    }

    @Override
    public void renderPreShow(List<NotifyCouponPreEntity.PreShow> preShowList) {
        // The example layout draws the list of member previews itself; this fragment only hands
        // the list over.
        llShowExample.setPreviewData(preShowList);
    }
}
