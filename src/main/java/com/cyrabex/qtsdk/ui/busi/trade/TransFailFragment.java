/*
 * Failure screen that shows the reason passed in its arguments. On Complete it closes the activity
 * with RESULT_OK and the same reason as the error_msg extra. It has no presenter, since
 * createPresenter returns null.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.app.Activity;
import android.content.Intent;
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
import com.cyrabex.qtsdk.core.util.StringUtils2;
import com.cyrabex.qtsdk.ui.QFBaseFragment;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class TransFailFragment extends QFBaseFragment {

  @BindView(R2.id.tv_failed_reason)
  public QFBaseTextView tvFailedReason;

  /**
   * Set only in initView; it stays null if there are no arguments, and then Complete sends a null
   * error_msg.
   */
  private String failedReason = null;

  public static TransFailFragment newInstance(String failedMsg) {

    TransFailFragment f = new TransFailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("arg_failed_reason", failedMsg);
    f.setArguments(bundle);

    return f;
  }

  @Override
  public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.qf_trans_failed, container, false);
  }

  @Override
  public QFBasePresenter<?> createPresenter() {
    return null;
  }

  @Override
  public void initView(Toolbar toolbar) {
    toolbar.setTitle(getString(R.string.qf_pay_result));
    toolbar.setNavigationIcon(null);

    Bundle bundle = getArguments();
    if (null != bundle) {
      failedReason = bundle.getString("arg_failed_reason");
      // An empty reason leaves the layout's default text in place but is still sent on Complete.
      if (!StringUtils2.isEmpty(failedReason)) {
        tvFailedReason.setText(failedReason);
      }
    }
  }

  @OnClick(R2.id.btn_complete)
  public void onClickCompleteBtn() {
    Intent intent = new Intent();
    intent.putExtra("error_msg", failedReason);
    // RESULT_OK matches the error result of OctopusPayPresenter, so the caller reads error_msg to
    // see the failure.
    finishActivityWithResult(Activity.RESULT_OK, intent);
  }
}
