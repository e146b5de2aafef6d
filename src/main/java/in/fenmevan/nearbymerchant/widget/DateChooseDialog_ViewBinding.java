/*
 * Links the three list views and the two action views of DateChooseDialog from the dialog's decor
 * view, and undoes this on unbind. Both action views get debouncing listeners, which call
 * clickBtnOk and clickCustomQuery. The views are kept in fields so that unbind can detach the
 * listeners. DateChooseDialog sets its content in onCreate, so binding must happen after that, or
 * the required lookups throw.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class DateChooseDialog_ViewBinding implements Unbinder {
    public DateChooseDialog target;

    public View viewConfirm;
    public View viewCustomQuery;

    @UiThread
    public DateChooseDialog_ViewBinding(DateChooseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DateChooseDialog_ViewBinding(final DateChooseDialog target, View source) {
        this.target = target;

        View view;
        target.lvYear = Utils.findRequiredViewAsType(source, R.id.date_lv_year, "field 'lvYear'", ListView.class);
        target.lvMonth = Utils.findRequiredViewAsType(source, R.id.date_lv_month, "field 'lvMonth'", ListView.class);
        target.lvDay = Utils.findRequiredViewAsType(source, R.id.date_lv_day, "field 'lvDay'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickBtnOk'");
        viewConfirm = view;
        // The debouncing listener drops further clicks until the main thread runs again, so a
        // double tap confirms only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_query, "method 'clickCustomQuery'");
        viewCustomQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCustomQuery();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DateChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws at the check above rather than detaching the
        // listeners twice.
        this.target = null;

        target.lvYear = null;
        target.lvMonth = null;
        target.lvDay = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCustomQuery.setOnClickListener(null);
        viewCustomQuery = null;

    }
}
