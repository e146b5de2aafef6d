/*
 * Binds the special-sale list screen's header, action and content views from the inflated layout
 * onto the fragment's fields, and routes taps on four of those views to the fragment's click
 * methods. The constructor first lets the base list binding attach the shared list views, then
 * does its own lookups on the UI thread. unbind reverses this: it clears the fragment's fields,
 * removes the listeners and then hands off to the base unbind. It may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

public class SpecialSaleListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; a null value marks this binding as already cleared.
     */
    public SpecialSaleListFragment target;

    /**
     * These views are kept only so unbind can remove the click listeners set on them.
     */
    public View tvExchangeView;
    public View ivQuestionView;
    public View tvCreateView;
    public View ivBackView;

    @UiThread
    public SpecialSaleListFragment_ViewBinding(final SpecialSaleListFragment target, View source) {
        // The base binding attaches the list views shared by all list fragments before this class
        // looks up its own.
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing from source or the view has the wrong
        // type; the quoted text only names the field in that error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.list_v_header, "field 'headerView'", NotifyListHeaderView.class);

        View view;
        // The tv_right view is both stored as tvExchange and given a click listener, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvExchange' and method 'clickExchange'");
        target.tvExchange = Utils.castView(view, R.id.tv_right, "field 'tvExchange'", TextView.class);
        tvExchangeView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a quick double tap calls clickExchange once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExchange();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'clickQuestion'");
        target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
        ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.list_tv_create, "field 'tvCreate' and method 'clickCreate'");
        target.tvCreate = Utils.castView(view, R.id.list_tv_create, "field 'tvCreate'", TextView.class);
        tvCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCreate();
            }
        });
        // The progress and content containers are bound as plain View, with no cast and no
        // listener.
        target.vProgress = Utils.findRequiredView(source, R.id.specialsale_v_progress, "field 'vProgress'");
        target.vContent = Utils.findRequiredView(source, R.id.specialsale_v_content, "field 'vContent'");


        // The back icon gets no field on the fragment; it is looked up only to attach clickBack,
        // and the reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        SpecialSaleListFragment target = this.target;
        // A second unbind call throws here instead of failing later on the nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerView = null;
        target.tvExchange = null;
        target.ivQuestion = null;
        target.tvCreate = null;
        target.vProgress = null;
        target.vContent = null;

        // The listeners are removed because each anonymous listener captures the fragment and
        // would keep it reachable through the views.
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
        tvCreateView.setOnClickListener(null);
        tvCreateView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
