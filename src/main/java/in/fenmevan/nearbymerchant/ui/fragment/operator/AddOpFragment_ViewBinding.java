/*
 * Connects an AddOpFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields, and puts a debounced click listener on the save button
 * that calls onClickSaveBtn. unbind undoes this by nulling the fragment's fields and the button's
 * listener. The target field also serves as a flag, so a second unbind throws.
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

public class AddOpFragment_ViewBinding implements Unbinder {
    public AddOpFragment target;

    /**
     * Kept apart from target.btnSave so that unbind can still remove the listener after the
     * fragment's field is nulled.
     */
    public View viewBtnSave;

    @UiThread
    public AddOpFragment_ViewBinding(final AddOpFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or has another type; the quoted text
        // names the field in that error.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
        target.viewOpName = Utils.findRequiredViewAsType(source, R.id.view_op_name, "field 'viewOpName'", CommonItemView.class);
        target.viewOpMobile = Utils.findRequiredViewAsType(source, R.id.view_op_mobile, "field 'viewOpMobile'", CommonItemView.class);
        target.viewOpMainMobile = Utils.findRequiredViewAsType(source, R.id.view_op_main_mobile, "field 'viewOpMainMobile'", CommonItemView.class);
        target.viewOpSerialNum = Utils.findRequiredViewAsType(source, R.id.view_op_serial_num, "field 'viewOpSerialNum'", CommonItemView.class);
        target.viewOpPassword = Utils.findRequiredViewAsType(source, R.id.view_op_password, "field 'viewOpPassword'", CommonItemView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSaveBtn'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewBtnSave = view;
        // DebouncingOnClickListener ignores quick repeat taps that arrive before the previous
        // click has been handled, so a burst of taps does not run a save for each tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSaveBtn();
            }
        });
        target.errorView = Utils.findRequiredView(source, R.id.common_v_error, "field 'errorView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOpFragment target = this.target;
        // target is nulled just below, so any repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBar = null;
        target.viewOpName = null;
        target.viewOpMobile = null;
        target.viewOpMainMobile = null;
        target.viewOpSerialNum = null;
        target.viewOpPassword = null;
        target.btnSave = null;
        target.errorView = null;

        // Clearing the listener drops the button's reference to the anonymous listener, which
        // captures target.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
