/*
 * Connects the fragment's widget fields and handlers to its inflated layout, and undoes that in
 * unbind. The constructor looks up each view by id through ButterKnife's Utils, which fails with
 * the given description if a required view is missing or has the wrong type. It assigns each view
 * to the fragment's public field and attaches listeners that forward to the fragment's click and
 * focus methods. Each view that gets a listener is also kept in a field here, so that unbind can
 * detach it. unbind clears the fragment's fields and these references.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class ActivityEditFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    public ActivityEditFragment target;

    /**
     * Kept only so that unbind can remove the listeners attached in the constructor.
     */
    public View viewTimePick;
    public View viewSetFoodType;
    public View viewFoodQuantity;
    public View viewConfirm;
    public View viewCheapPriceForm;

    @UiThread
    public ActivityEditFragment_ViewBinding(final ActivityEditFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, before its reference is
        // stored in one of the fields above.
        View view;
        target.etFoodCheapPrice = Utils.findRequiredViewAsType(source, R.id.et_food_cheap_price, "field 'etFoodCheapPrice'", EditText.class);
        // The description text only appears in the error thrown if the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.rl_set_food_type, "field 'rlSetFoodType' and method 'onSetFoodType'");
        target.rlSetFoodType = Utils.castView(view, R.id.rl_set_food_type, "field 'rlSetFoodType'", RelativeLayout.class);
        viewSetFoodType = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one
        // tap opens one food-type dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetFoodType();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_food_quantity, "field 'etFoodQuantity' and method 'onFoodQuantityFocusChange'");
        target.etFoodQuantity = Utils.castView(view, R.id.et_food_quantity, "field 'etFoodQuantity'", EditText.class);
        viewFoodQuantity = view;
        // Forwards both focus gain and loss; the fragment acts only on gain.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFoodQuantityFocusChange(hasFocus);
            }
        });
        target.tvSaleTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_start, "field 'tvSaleTimeStart'", TextView.class);
        target.tvSaleTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_end, "field 'tvSaleTimeEnd'", TextView.class);
        // The confirm button's listener runs the whole validation path in activityEditConfirm.
        view = Utils.findRequiredView(source, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm' and method 'activityEditConfirm'");
        target.tvAddfoodConfirm = Utils.castView(view, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.activityEditConfirm();
            }
        });
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.et_food_name, "field 'tvFoodName'", EditText.class);
        target.tvActivityFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_food_price, "field 'tvActivityFoodPrice'", EditText.class);
        target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
        target.tvAtag = Utils.findRequiredViewAsType(source, R.id.tv_aTag, "field 'tvAtag'", TextView.class);
        target.rlDailyAvailableCount = Utils.findRequiredViewAsType(source, R.id.rl_daily_available_count, "field 'rlDailyAvailableCount'", RelativeLayout.class);
        target.rlDailyAvailableHint = Utils.findRequiredViewAsType(source, R.id.rl_daily_available_hint, "field 'rlDailyAvailableHint'", RelativeLayout.class);
        target.switchQuantity = Utils.findRequiredViewAsType(source, R.id.switch_quantity, "field 'switchQuantity'", Switch.class);
        target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        // This row has no field on the fragment, only a click method, so the view is kept here
        // alone.
        view = Utils.findRequiredView(source, R.id.rl_time_pick, "method 'onPickAvailableTime'");
        viewTimePick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickAvailableTime();
            }
        });
        // The price row's click clears and focuses the price field through
        // onCheapPriceLayoutFocusChange.
        view = Utils.findRequiredView(source, R.id.rl_cheap_price_form, "method 'onCheapPriceLayoutFocusChange'");
        viewCheapPriceForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheapPriceLayoutFocusChange();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        ActivityEditFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the widget fields so the fragment holds no references to the views after
        // unbinding.
        target.etFoodCheapPrice = null;
        target.rlSetFoodType = null;
        target.etFoodQuantity = null;
        target.tvSaleTimeStart = null;
        target.tvSaleTimeEnd = null;
        target.tvAddfoodConfirm = null;
        target.tvFoodName = null;
        target.tvActivityFoodPrice = null;
        target.tvFoodPrice = null;
        target.tvAtag = null;
        target.rlDailyAvailableCount = null;
        target.rlDailyAvailableHint = null;
        target.switchQuantity = null;
        target.tvMoneySymbol = null;

        // The anonymous listeners capture the fragment, so each is removed before its view
        // reference is dropped.
        viewSetFoodType.setOnClickListener(null);
        viewSetFoodType = null;
        viewFoodQuantity.setOnFocusChangeListener(null);
        viewFoodQuantity = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewTimePick.setOnClickListener(null);
        viewTimePick = null;
        viewCheapPriceForm.setOnClickListener(null);
        viewCheapPriceForm = null;
    }
}
