/*
 * Shows a full-screen, bottom-aligned two-level picker. The map's keys fill the first wheel, and
 * the list stored under the selected key fills the second. The Builder only gathers the message,
 * listener and data; views are inflated and wired in onCreate, so the data must be final before
 * the dialog is shown. Confirm reports both wheel positions to the listener and cancel reports the
 * tapped view; each then dismisses, as does a tap on the background outside the content area.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WheelDialog extends Dialog{

    public Context mContext;
    public String msg = "";
    public ClickListener listener;
    public Map<String, List<String>> data;

    public WheelDialog(Context context,String msg,ClickListener listener,Map<String, List<String>> data) {
        super(context, R.style.wheel_dialog);
        this.msg=msg;
        this.mContext = context;
        this.listener=listener;
        this.data=data;
    }

    public static Builder builder(){
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Window features must be requested before setContentView, so this call has to come first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_wheel_dialog, null);
        setContentView(v);
        // Removing the decor padding and matching the parent in both directions lets layout_root
        // cover the whole screen, so taps outside the content reach its listener.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        View contentView = v.findViewById(R.id.layout_content);
        View layoutRoot = v.findViewById(R.id.layout_root);
        // Setting any click listener, even null, makes the view clickable, so taps on the content
        // are consumed and do not fall through to layout_root and dismiss the dialog.
        contentView.setOnClickListener(null);
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackgroundClick(view);
            }
        });
        TextView wheelHint = v.findViewById(R.id.tv_wheel_hint);
        wheelHint.setText(msg);

        // The first wheel's order is the map's key iteration order, which a HashMap does not fix.
        // The map must hold at least one key: with an empty map, get(0) throws.
        List<String> dataL = new ArrayList<>(data.keySet());
        WheelPicker firstPick =(WheelPicker) v.findViewById(R.id.wheelPicker_first_level);
        final WheelPicker secondPick =(WheelPicker) v.findViewById(R.id.wheelPicker_second_level);
        //手动设值
        firstPick.setData(dataL);
        firstPick.setSelectedItemPosition(0);
        // Second wheel starts with the list of the first key, matching position 0 selected above.
        secondPick.setData(data.get(dataL.get(0)));
        firstPick.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Here data is the selected key passed in by the picker, which shadows the field,
                // hence the explicit outer reference.
                secondPick.setData(WheelDialog.this.data.get(data));
            }
        });
        TextView btnCancel = v.findViewById(R.id.tv_wheel_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onCancel(view);
                }
                dismiss();
            }
        });
        TextView btnConfirm = v.findViewById(R.id.tv_wheel_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // Reports indices only: with keys [A, B] and B mapped to [x, y, z], choosing B
                    // then z gives (1, 2), and the caller maps them back through the same key
                    // order.
                    listener.onConfirm(view,firstPick.getCurrentItemPosition(),secondPick.getCurrentItemPosition());
                }
                dismiss();
            }
        });

    }

    private void onBackgroundClick(View view){
        dismiss();
    }

    public static class Builder{
        public ClickListener listener;
        public String msg = "";
        public Map<String, List<String>> data = new HashMap<>();

        public Builder setListener(ClickListener listener){
            this.listener=listener;
            return this;
        }

        public Builder setMsg(String msg){
            this.msg=msg;
            return this;
        }

        public Builder setData(Map<String, List<String>> data){
            this.data=data;
            return this;
        }

        /**
         * Takes an Activity, since a dialog window needs an activity context to be shown.
         */
        public WheelDialog build(Activity activity){
            return new WheelDialog(activity,msg,listener,data);
        }
    }

    public interface ClickListener{
        void onConfirm(View view,int firstIndex,int secondIndex);
        void onCancel(View view);
    }
}
