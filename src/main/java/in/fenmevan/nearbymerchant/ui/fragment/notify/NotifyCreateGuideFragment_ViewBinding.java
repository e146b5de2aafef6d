/*
 * Connects NotifyCreateGuideFragment to its inflated layout. The constructor looks up four views
 * by id, fills the tvTry field and attaches click listeners that call the fragment's click
 * methods, and unbind undoes all of this. The clicked views are kept in fields so unbind can
 * detach their listeners, and target is kept so unbind can clear the fragment's field.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class NotifyCreateGuideFragment_ViewBinding implements Unbinder {

    public NotifyCreateGuideFragment target;

    public View viewFreeTry;

    public View viewPurchase;

    public View viewOtherCase;

    public View viewBack;

    @UiThread
    public NotifyCreateGuideFragment_ViewBinding(final NotifyCreateGuideFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field and method in that error. The free-trial view is both the tvTry field and the
        // clickFreeTry target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.guide_tv_free_try, "field 'tvTry' and method 'clickFreeTry'");
        target.tvTry = Utils.castView(view, R.id.guide_tv_free_try, "field 'tvTry'", TextView.class);
        viewFreeTry = view;
        // The debouncing listener drops a click that comes right after an earlier debounced click,
        // so a quick double tap calls clickFreeTry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFreeTry();
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_tv_purchase, "method 'clickPurchase'");
        viewPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPurchase();
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_tv_other_case, "method 'clickOtherCase'");
        viewOtherCase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOtherCase();
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_ll_back, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyCreateGuideFragment target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer holds the fragment.
        this.target = null;

        target.tvTry = null;

        // Removing each listener drops the anonymous class's reference to the fragment, and
        // nulling the field releases the view.
        viewFreeTry.setOnClickListener(null);
        viewFreeTry = null;
        viewPurchase.setOnClickListener(null);
        viewPurchase = null;
        viewOtherCase.setOnClickListener(null);
        viewOtherCase = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
