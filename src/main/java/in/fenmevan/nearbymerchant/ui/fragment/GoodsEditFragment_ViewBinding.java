/*
 * Connects GoodsEditFragment's view fields and handlers to its inflated layout, and undoes this on
 * unbind. The constructor looks up each required id, casts the view to the field's type and
 * assigns it. It then attaches a focus listener to the price field and debounced click listeners
 * to the confirm button and the description row. Those three views are also kept here so that
 * unbind can remove their listeners once it has cleared the fragment's fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;

public class GoodsEditFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public GoodsEditFragment target;

    /**
     * Views whose listeners must be removed in unbind.
     */
    public View priceFocusView;
    public View confirmView;
    public View descriptionView;

    @UiThread
    public GoodsEditFragment_ViewBinding(final GoodsEditFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain every one of these ids.
        target.llPohtoGallery = Utils.findRequiredViewAsType(source, R.id.ll_pohto_gallery, "field 'llPohtoGallery'", LinearLayout.class);
        target.tvUploadPicNum = Utils.findRequiredViewAsType(source, R.id.tv_upload_pic_num, "field 'tvUploadPicNum'", TextView.class);
        target.etFoodName = Utils.findRequiredViewAsType(source, R.id.et_food_name, "field 'etFoodName'", EditText.class);
        // The price field serves as both a field and a focus target, so one lookup is reused for
        // the cast and for the listener.
        View view = Utils.findRequiredView(source, R.id.et_food_price, "field 'etFoodPrice' and method 'onFoodPriceFocusChange'");
        target.etFoodPrice = Utils.castView(view, R.id.et_food_price, "field 'etFoodPrice'", EditText.class);
        priceFocusView = view;
        // Focus changes are not debounced: every gain or loss passes hasFocus straight through.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFoodPriceFocusChange(hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm' and method 'onAddFoodConfrimClick'");
        target.tvAddfoodConfirm = Utils.castView(view, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm'", TextView.class);
        confirmView = view;
        // Debounced, so a quick repeat tap does not call confirm a second time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddFoodConfrimClick();
            }
        });
        target.ivUpload1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_1, "field 'ivUpload1'", CommonUploadImageView.class);
        target.ivUpload2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_2, "field 'ivUpload2'", CommonUploadImageView.class);
        target.ivUpload3 = Utils.findRequiredViewAsType(source, R.id.iv_upload_3, "field 'ivUpload3'", CommonUploadImageView.class);
        target.ivUpload4 = Utils.findRequiredViewAsType(source, R.id.iv_upload_4, "field 'ivUpload4'", CommonUploadImageView.class);
        // The fifth upload view is bound to the ivAddPicBtn field.
        target.ivAddPicBtn = Utils.findRequiredViewAsType(source, R.id.iv_upload_5, "field 'ivAddPicBtn'", CommonUploadImageView.class);
        target.tvEditDescription = Utils.findRequiredViewAsType(source, R.id.tv_edit_description, "field 'tvEditDescription'", TextView.class);
        target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        // The description row has no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.rl_decription, "method 'onDescribeClick'");
        descriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDescribeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsEditFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llPohtoGallery = null;
        target.tvUploadPicNum = null;
        target.etFoodName = null;
        target.etFoodPrice = null;
        target.tvAddfoodConfirm = null;
        target.ivUpload1 = null;
        target.ivUpload2 = null;
        target.ivUpload3 = null;
        target.ivUpload4 = null;
        target.ivAddPicBtn = null;
        target.tvEditDescription = null;
        target.tvMoneySymbol = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        priceFocusView.setOnFocusChangeListener(null);
        priceFocusView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        descriptionView.setOnClickListener(null);
        descriptionView = null;
    }
}
