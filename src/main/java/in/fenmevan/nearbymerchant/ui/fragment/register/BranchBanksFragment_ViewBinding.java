/*
 * Binds BranchBanksFragment's list and search field by id, throwing if either is missing from the
 * layout. unbind clears both fields and nulls target, so a second call throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class BranchBanksFragment_ViewBinding implements Unbinder {
  public BranchBanksFragment target;

  @UiThread
  public BranchBanksFragment_ViewBinding(BranchBanksFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchBanksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.et_search_content = null;
  }
}
