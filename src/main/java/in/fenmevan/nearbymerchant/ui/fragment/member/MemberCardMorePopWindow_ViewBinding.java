/*
 * Connects the pop-up menu's three text views to the fields of a MemberCardMorePopWindow and sends
 * a tap on each to the matching click method. Each id is looked up once, cast into its field, kept
 * in a view* field and given a DebouncingOnClickListener. unbind nulls the fields, removes the
 * listeners and may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberCardMorePopWindow_ViewBinding implements Unbinder {
  /**
   * Menu being bound. Nulling it in unbind is what marks the binding as cleared.
   */
  public MemberCardMorePopWindow target;

  public View viewTvQuestion;

  public View viewTvTeach;

  public View viewTvActHistory;

  /**
   * Throws IllegalStateException if any of the three ids is missing from source or is not a
   * TextView.
   */
  @UiThread
  public MemberCardMorePopWindow_ViewBinding(final MemberCardMorePopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'clickCommonQuestion'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommonQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teach, "field 'tvTeach' and method 'clickCardTeach'");
    target.tvTeach = Utils.castView(view, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    viewTvTeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCardTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_act_history, "field 'tvActHistory' and method 'clickActHistory'");
    target.tvActHistory = Utils.castView(view, R.id.tv_act_history, "field 'tvActHistory'", TextView.class);
    viewTvActHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickActHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardMorePopWindow target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvTeach = null;
    target.tvActHistory = null;

    // Removing the listeners stops the views from keeping the menu reachable through the anonymous
    // listeners.
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
    viewTvTeach.setOnClickListener(null);
    viewTvTeach = null;
    viewTvActHistory.setOnClickListener(null);
    viewTvActHistory = null;
  }
}
