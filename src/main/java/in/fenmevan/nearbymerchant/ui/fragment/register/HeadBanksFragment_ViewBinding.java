/*
 * Binds the four views HeadBanksFragment declares with @BindView and routes clicks on the advice
 * row to onClickBankAdvice through a debouncing listener. The advice row is looked up once and
 * serves both as the llAdviceBankInfo field and as the click source. adviceBankInfoView keeps that
 * view so unbind can remove the listener. unbind clears the fragment's fields and the listener,
 * and throws if called a second time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BladeView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

public class HeadBanksFragment_ViewBinding implements Unbinder {
  public HeadBanksFragment target;

  public View adviceBankInfoView;

  @UiThread
  public HeadBanksFragment_ViewBinding(final HeadBanksFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", PinnedHeaderListView.class);
    target.mLetterListView = Utils.findRequiredViewAsType(source, R.id.mLetterListView, "field 'mLetterListView'", BladeView.class);
    target.tvAdviceBank = Utils.findRequiredViewAsType(source, R.id.tv_advice_bank, "field 'tvAdviceBank'", BoldTextView.class);
    // findRequiredView throws when the id is absent, so the layout must contain
    // ll_advice_bank_info.
    view = Utils.findRequiredView(source, R.id.ll_advice_bank_info, "field 'llAdviceBankInfo' and method 'onClickBankAdvice'");
    target.llAdviceBankInfo = Utils.castView(view, R.id.ll_advice_bank_info, "field 'llAdviceBankInfo'", LinearLayout.class);
    adviceBankInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBankAdvice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadBanksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLetterListView = null;
    target.tvAdviceBank = null;
    target.llAdviceBankInfo = null;

    // Removing the listener releases the anonymous class that captures target.
    adviceBankInfoView.setOnClickListener(null);
    adviceBankInfoView = null;
  }
}
