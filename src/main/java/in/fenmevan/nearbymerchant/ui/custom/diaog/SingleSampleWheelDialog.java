/*
 * Bottom-anchored single-choice picker: a WheelPicker shows a list of strings with a hint text and
 * cancel and confirm buttons. The Builder collects the message, listener, data and starting index
 * and passes them to the constructor, which clamps the index to the list size. onCreate inflates
 * the layout, stretches the window over the screen with bottom gravity, fills the wheel and wires
 * the clicks. Confirm reports the wheel's current position; confirm, cancel and a tap on the
 * surrounding root area all close the dialog.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSampleWheelDialog extends Dialog {

    /**
     * Set through sanityChecks; for a non-empty list it ends in 0..size-1, while for an empty list
     * it becomes 0 or -1 depending on the input.
     */
    public int selectedIndex;
    public String message;
    public ClickListener listener;
    /**
     * Used in onCreate to get the LayoutInflater; the Builder passes the Activity here.
     */
    public Context mContext;
    public List<String> data;

    public interface ClickListener{
        void onCancel(View view);
        void onConfirm(View view, int index);
    }

    public SingleSampleWheelDialog(Context context,
                                    String message,
                                    ClickListener listener,
                                    List<String> data,
                                    int selectedIndex){
        super(context, R.style.wheel_dialog);
        this.message = message;
        mContext = context;
        this.listener = listener;
        this.data = data;
        sanityChecks(selectedIndex);
    }

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder{
        public String message = "";
        public ClickListener listener;
        /**
         * Starts as an empty list, so build without setData gives a wheel with no items.
         */
        public List<String> data = new ArrayList<>();
        /**
         * -1 means no choice was given; sanityChecks turns it into 0, the first item.
         */
        public int selectedIndex = -1;

        public Builder setMsg(String msg){
            this.message = msg;
            return this;
        }

        public Builder setListener(ClickListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setData(List<String> data){
            this.data = data;
            return this;
        }

        public Builder setSelectedIndex(int idx){
            this.selectedIndex = idx;
            return this;
        }

        public SingleSampleWheelDialog build(Activity activity){
            return new SingleSampleWheelDialog(activity, message, listener, data, selectedIndex);
        }
    }

    /**
     * Clamps the selected index into the range of the data list.
     */
    public final void sanityChecks(int index){
        selectedIndex = index;
        // Example with 3 items: -1 becomes 0, 5 becomes 2, 1 stays 1. With an empty list, a
        // negative index gives 0 and any other gives -1.
        if(selectedIndex < 0){
            selectedIndex = 0;
        }else if(selectedIndex >= data.size()){
            selectedIndex = data.size() - 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(null != window)
            window.requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.layout_single_wheel_dialog, null);
            setContentView(view);
            if (null != window) {
                // Zero decor padding plus MATCH_PARENT width and height make the layout fill the
                // window, so the root view acts as a tappable backdrop around the content.
                window.getDecorView().setPadding(0,0,0,0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }

            View contentView = view.findViewById(R.id.layout_content);
            View rootView = view.findViewById(R.id.layout_root);
            // Even a null listener marks the content view clickable, so taps inside it are
            // consumed and do not reach the root's dismiss handler.
            contentView.setOnClickListener(null);
            rootView.setOnClickListener(this::onRootClick);
            final TextView tvMsg = view.findViewById(R.id.tv_wheel_hint);
            tvMsg.setText(message);
            final WheelPicker wheelPicker = view.findViewById(R.id.wheelPicker);
            wheelPicker.setData(data);
            // Applies the clamped index from the constructor.
            wheelPicker.setSelectedItemPosition(selectedIndex);
            TextView cancelBtn = view.findViewById(R.id.tv_wheel_cancel);
            cancelBtn.setOnClickListener(this::onCancelClick);
            rootView.setOnClickListener(this::onRootDismissClick);
            contentView.setOnClickListener(null);
            final TextView confirmBtn = view.findViewById(R.id.tv_wheel_confirm);
            // The lambda captures the wheel so the handler can read its position at click time.
            confirmBtn.setOnClickListener(v -> onConfirmClick(wheelPicker, v));
        }
    }

    private void onRootClick(View view){
        dismiss();
    }

    private void onRootDismissClick(View view){
        dismiss();
    }

    /**
     * Reports the wheel's current position, not the starting index, and then dismisses whether or
     * not a listener exists.
     */
    private void onConfirmClick(WheelPicker wheelPicker, View view){
        if (listener != null) {
            listener.onConfirm(view, wheelPicker.getCurrentItemPosition());
        }
        dismiss();
    }

    /**
     * Notifies the optional listener, then always closes.
     */
    private void onCancelClick(View view){
        if (listener != null) {
            listener.onCancel(view);
        }
        dismiss();
    }

}
