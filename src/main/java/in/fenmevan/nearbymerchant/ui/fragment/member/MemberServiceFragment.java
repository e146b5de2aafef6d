/*
 * Lists member services with their price options and starts payment for the price that is tapped.
 * onActivityCreated asks the presenter for data. renderData inflates one row per service and then
 * one per price into llParent, in the model's order. A price tap sends the goods and price codes
 * to the presenter, which calls back payService to launch PaySdkActivity. The result's syssn extra
 * is then passed to queryService.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberServiceView;

public class MemberServiceFragment extends BaseFragment<MemberServicePresenter> implements MemberServiceView{

    @BindView(R.id.memberservice_ll_parent)
    public LinearLayout llParent;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        UserComponent userComponent = getComponent(UserComponent.class);
        userComponent.inject(this);
        if (activity != null) {
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are ignored and
        // the view gets default params when it is added to the container.
        View view = inflater.inflate(R.layout.fragment_member_service, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.getData();
    }

    @Override
    public void renderData(MemberServiceListModel model) {
        // Rows are appended and never cleared; for example, a second call with 2 services and 3
        // prices adds 5 more rows to those already shown.
        for (MemberServiceListEntity.GoodsBean.ServicesBean servicesBean : model.getServices()) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View item = layoutInflater.inflate(R.layout.fragment_member_service_item, null);
            final SimpleDraweeView svIcon = (SimpleDraweeView) item.findViewById(R.id.memberservice_iv_icon);
            svIcon.setImageURI(Uri.parse(servicesBean.getIcon()));
            ((TextView)item.findViewById(R.id.memberservice_tv_title)).setText(servicesBean.getTitle());
            ((TextView)item.findViewById(R.id.memberservice_tv_content)).setText(servicesBean.getContent());
            llParent.addView(item);
        }
        for (final MemberServiceListEntity.GoodsBean.PriceBean priceBean : model.getPrices()) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View item = layoutInflater.inflate(R.layout.fragment_member_service_priceitem, null);
            final TextView price = (TextView) item.findViewById(R.id.memberservice_tv_price);
            // The row shows only the amount, formatted by MoneyUtil from the unit price using the
            // application context.
            price.setText(MoneyUtil.convertFromUnitPrice(priceBean.getAmt(), getContext().getApplicationContext()));
            // Each price row captures its own priceBean, so a tap identifies the chosen price,
            // while the goods code comes from the model that all rows share.
            item.setOnClickListener(v -> onPriceItemClick(model, priceBean, v));
            llParent.addView(item);
        }
    }

    private void onPriceItemClick(MemberServiceListModel model, MemberServiceListEntity.GoodsBean.PriceBean priceBean, View v) {
        // The tapped view is not used; only the model's goods code and the row's price code reach
        // the presenter.
        presenter.openService(model.getGoodsCode(), priceBean.getCode());
    }

    @Override
    public void payService(String goodsCode, String priceCode) {
        // Started for a result so that onActivityResult can read the payment's serial number.
        startActivityForResult(PaySdkActivity.getCallingIntent(getContext(), goodsCode, priceCode), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent leads to queryService with its syssn extra, and the result and
        // request codes are not checked; a result without an intent skips the query.
        if (data !=null ) {
            String syssn = data.getStringExtra("syssn");
            presenter.queryService(syssn);
        }
    }
}
