/*
 * Collects a trace number for a card trade adjustment and hands it to the presenter when the
 * confirm button is tapped. In onAttach the fragment is injected through PayComponent and
 * registers itself with the presenter, so the presenter has its view before any layout exists.
 * onCreateView inflates the layout and binds the trace-number row and the confirm button.
 * onDestroyView releases those bindings.
 */
package in.fenmevan.nearbymerchant.trade.fragment.card;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeAdjustPresenter;
import in.fenmevan.nearbymerchant.trade.view.CardTradeAdjustView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class CardTradeAdjustFragment extends BaseFragment<CardTradeAdjustPresenter> implements CardTradeAdjustView {


    @BindView(R.id.civ_trace_no)
    public CommonItemView civTraceNo;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it and
     * sets it to null, so a later onDestroyView without a new bind does nothing.
     */
    private Unbinder unbinder;


    public static CardTradeAdjustFragment newInstance() {

        return new CardTradeAdjustFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before setView so that the presenter supplied by the component is in
        // place when this view is handed to it.
        getComponent(PayComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_trade_adjust, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }


    @OnClick(R.id.btn_confirm)
    public void onClickConfirmBtn() {
        // Sends the text of the row's right-hand edit field exactly as typed, including an empty
        // string; any checking of the trace number happens in the presenter.
        presenter.confirmAdjust(civTraceNo.getRightEtView().getText().toString());
    }
}
