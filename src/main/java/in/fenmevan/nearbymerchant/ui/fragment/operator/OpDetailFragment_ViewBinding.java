/*
 * Connects OpDetailFragment's view fields to the views inside an inflated layout, and sends taps
 * on the save button to its onClickSaveBtn handler. The constructor does every lookup and sets the
 * listener once, against the given root view. unbind reverses this: it clears each field the
 * constructor set and detaches the listener, and it may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

/**
 * Holds the bound fragment and the save button view, because unbind needs both after the
 * constructor has returned. A null target marks the bindings as already cleared.
 */
public class OpDetailFragment_ViewBinding implements Unbinder {
    public OpDetailFragment target;

    public View viewBtnSave;

    @UiThread
    public OpDetailFragment_ViewBinding(final OpDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the layout lacks the
        // id or the view has another type, so the layout and the fields must be changed together.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
        target.viewOpName = Utils.findRequiredViewAsType(source, R.id.view_op_name, "field 'viewOpName'", CommonItemView.class);
        target.viewOpMobile = Utils.findRequiredViewAsType(source, R.id.view_op_mobile, "field 'viewOpMobile'", CommonItemView.class);
        target.viewOpMainMobile = Utils.findRequiredViewAsType(source, R.id.view_op_main_mobile, "field 'viewOpMainMobile'", CommonItemView.class);
        target.viewOpSerialNum = Utils.findRequiredViewAsType(source, R.id.view_op_serial_num, "field 'viewOpSerialNum'", CommonItemView.class);
        target.viewOpPassword = Utils.findRequiredViewAsType(source, R.id.view_op_password, "field 'viewOpPassword'", CommonItemView.class);
        target.viewOpStatus = Utils.findRequiredViewAsType(source, R.id.view_op_status, "field 'viewOpStatus'", CommonItemView.class);
        // The save button is looked up once and used twice: it is cast into the btnSave field and
        // kept in viewBtnSave so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSaveBtn'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewBtnSave = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a double tap triggers one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSaveBtn();
            }
        });
        target.viewRemotePay = Utils.findRequiredViewAsType(source, R.id.view_op_remotepay, "field 'viewRemotePay'", MeTabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpDetailFragment target = this.target;
        // A second unbind fails at once rather than clearing fields on a fragment that has already
        // been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBar = null;
        target.viewOpName = null;
        target.viewOpMobile = null;
        target.viewOpMainMobile = null;
        target.viewOpSerialNum = null;
        target.viewOpPassword = null;
        target.viewOpStatus = null;
        target.btnSave = null;
        target.viewRemotePay = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment, so
        // the view no longer holds on to it.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
