/*
 * Shows the outcome of a collection payment on a screen the user cannot back out of. newInstance
 * stores the trade model in the arguments. onAttach injects the presenter and hands it this view.
 * After the layout is inflated and its fields bound, onActivityCreated resets the app bar and
 * passes the arguments to the presenter. The presenter then fills the screen through the setter
 * methods.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class CollectionResultFragment extends BaseFragment<CollectionResultPresenter> implements CollectionResultView {

    /**
     * Argument key that newInstance writes and CollectionResultPresenter.init reads the trade
     * model back from.
     */
    public static final String ARG_COLLECTION_RESULT_MODEL = "collection_result_model";

    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_fail_reason)
    public TextView tvFailReason;
    @BindView(R.id.tv_actual_pay)
    public TextView tvActualPay;
    @BindView(R.id.tv_confirm_code)
    public TextView tvConfirmCode;
    @BindView(R.id.ll_confirm_code)
    public LinearLayout llConfirmCode;
    @BindView(R.id.iv_barcode)
    public ImageView ivBarcode;
    @BindView(R.id.iv_result)
    public ImageView ivResult;

    /**
     * Build the fragment through this method; init calls getParcelable on getArguments(), so a
     * fragment with no arguments would fail there.
     */
    public static CollectionResultFragment newInstance(TradeBaseModel data) {
        CollectionResultFragment fragment = new CollectionResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COLLECTION_RESULT_MODEL, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTitle(String shopName) {
        appBar.setTitle(shopName);
    }

    @Override
    public void setTransAmt(String amtStr) {
        tvActualPay.setText(amtStr);
    }

    @Override
    public void setTransResultIcon(Drawable drawable) {
        ivResult.setImageDrawable(drawable);
    }

    @Override
    public void setTransResultTip(String resultTip) {
        tvResult.setText(resultTip);
    }

    @Override
    public void setTransFailReason(String failReason) {
        // The failure row is made visible here, and nothing in this class hides it again, so it
        // should be called only for failed trades.
        tvFailReason.setVisibility(View.VISIBLE);
        tvFailReason.setText(failReason);
    }

    @Override
    public void setConfirmCode(String confirmCode) {
        // Like the failure reason, the confirmation row is only ever switched on.
        llConfirmCode.setVisibility(View.VISIBLE);
        tvConfirmCode.setText(confirmCode);
    }

    @Override
    public void setBarCode(Bitmap bitmap) {
        ivBarcode.setVisibility(View.VISIBLE);
        ivBarcode.setImageBitmap(bitmap);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_result, container, false);
        // Binding must happen before presenter.init runs, because every setter writes to these
        // bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // presenter.init is called here rather than in onCreateView so that the inflated views and
        // the app bar both exist first. The default title set here is replaced when init calls
        // setTitle with the shop name.
        super.onActivityCreated(savedInstanceState);
        appBar.setShowLeft(false);
        appBar.setTitle(getString(R.string.trade_result));

        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((PayComponent) getComponent(PayComponent.class)).inject(this);
        presenter.setView(this);
    }

    /**
     * Returning true consumes the back key. The screen closes when the presenter finishes the
     * activity.
     */
    @Override
    public boolean onFragmentBackPressed() {
        // 不允许返回
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
