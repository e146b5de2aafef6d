/*
 * Success screen that shows a transaction's money line, channel, time and trade id as
 * TradePresenter pushes them through the TradeView callbacks. The transaction is packed into the
 * arguments under the transaction key, initView attaches this fragment to the presenter, and
 * Complete is handed to the presenter's onClickBack.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.R2;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.openapi.CyraBexTradeManager;
import com.cyrabex.qtsdk.ui.QFBaseFragment;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class TransSuccessFragment extends QFBaseFragment<TradePresenter> implements TradeView {

  @BindView(R2.id.tv_trans_money)
  public QFBaseTextView tvTransMoney;
  @BindView(R2.id.tv_trans_channel)
  public QFBaseTextView tvTransChannel;
  @BindView(R2.id.tv_trans_time)
  public QFBaseTextView tvTransTime;
  @BindView(R2.id.tv_trans_id)
  public QFBaseTextView tvTransId;

  public static TransSuccessFragment newInstance(Transaction transaction) {
    TransSuccessFragment fragment = new TransSuccessFragment();
    Bundle bundle = new Bundle();
    // Transaction must be Parcelable for putParcelable; the key matches the one
    // OctopusPayPresenter uses for its result extra.
    bundle.putParcelable("transaction", transaction);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.qf_trans_success, container, false);
  }

  @Override
  public TradePresenter createPresenter() {
    return new TradePresenter(getContext(), CyraBexTradeManager.getInstance(getContext()).getQFApi());
  }

  @Override
  public void initView(Toolbar toolbar) {
    mPresenter.setView(this);

    toolbar.setTitle(getString(R.string.qf_trans_result));
    // No navigation icon is shown in the toolbar on this screen.
    toolbar.setNavigationIcon(null);
  }

  @Override
  public void showTime(String time) {
    tvTransTime.setText(time);
  }

  @Override
  public void showSubtitle(String subtitle) {
    // The subtitle goes into the money text view, not into a separate subtitle view.
    tvTransMoney.setText(subtitle);
  }

  @Override
  public void showChannelName(String channelName) {
    tvTransChannel.setText(channelName);
  }

  @Override
  public void showTradeId(String ordNo) {
    tvTransId.setText(ordNo);
  }

  @OnClick(R2.id.btn_complete)
  public void onClickCompleteBtn() {
    // Finishing is left to the presenter; this fragment sets no result itself.
    mPresenter.onClickBack();
  }
}
