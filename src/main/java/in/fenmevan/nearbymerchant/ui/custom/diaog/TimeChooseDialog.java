/*
 * Start/end time picker with four number wheels (start hour, start minute, end hour, end minute)
 * and OK and cancel buttons. onCreate sets the layout and widens the window to full width. It then
 * calls setupPickers, which finds the wheels, applies bounds and initial values from the fields,
 * and registers this dialog as formatter and button handler. OK copies the four wheel values into
 * the fields and passes them to TimeSetListener.onSetTime; cancel calls onCancel, and both dismiss
 * first. setCurrentTime needs the pickers, so it works only after onCreate has run.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CustomNumberPicker;

public class TimeChooseDialog  extends Dialog implements View.OnClickListener,
        NumberPicker.Formatter, NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener{
    public static final String[] DISPLAYED_VALUES = new String[]{"00", "30"};
    /**
     * Hours are used as the picker bounds, minutes as the initial minute values. The 0..22 hours
     * and 0..59 minutes apply only through the two-argument constructor. Builder-made dialogs use
     * the Builder's values.
     */
    public int startHour = 0, startMinute = 0, endHour = 22, endMinute = 59;

    /**
     * Assigned in setupPickers; they stay null until onCreate has run.
     */
    public CustomNumberPicker startHourPicker,startMinutePicker,endMinutePicker,endHourPicker;
    public TextView cancelButton,okButton;

    /**
     * 初始化起止时间选择器及按钮
     */
    public final void setupPickers(){

        // The lookups need the layout already set, so setupPickers must follow setContentView.
        endHourPicker = (CustomNumberPicker) findViewById(R.id.number_end_hour);
        endMinutePicker = (CustomNumberPicker) findViewById(R.id.number_end_minute);
        startHourPicker = (CustomNumberPicker) findViewById(R.id.number_start_hour);
        startMinutePicker = (CustomNumberPicker) findViewById(R.id.number_start_minute);

        //禁止子控件获取焦点 NumberPicker.FOCUS_BLOCK_DESCENDANTS
        endHourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endMinutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        startHourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        startMinutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        startHourPicker.setDviderColor(R.color.palette_orange);
        startMinutePicker.setDviderColor(R.color.palette_orange);
        endHourPicker.setDviderColor(R.color.palette_orange);
        endMinutePicker.setDviderColor(R.color.palette_orange);

        // This dialog's format pads single digits, so the wheels show 00..09 instead of 0..9.
        startHourPicker.setFormatter(this);
        startMinutePicker.setFormatter(this);
        endHourPicker.setFormatter(this);
        endMinutePicker.setFormatter(this);

        // 设置最大值 最小值
        startHourPicker.setMinValue(startHour);
        // Both hour wheels share the startHour..endHour range. Example: setStartTime(9, 0) and
        // setEndTime(18, 30) give hours 9..18, with the start showing 9:00 and the end 18:30.
        startHourPicker.setMaxValue(endHour);
        startHourPicker.setValue(startHour);
        // The registered change handlers are empty, so moving the start hour does not narrow the
        // end hour's range or enforce start before end.
        startHourPicker.setOnValueChangedListener(TimeChooseDialog::onStartHourChanged);
        // The minute wheels always span 0..59; NumberPicker clamps an initial minute outside that
        // range into it.
        startMinutePicker.setMinValue(0);
        startMinutePicker.setMaxValue(59);
        startMinutePicker.setValue(startMinute);

        endHourPicker.setMinValue(startHour);
        endHourPicker.setMaxValue(endHour);
        endHourPicker.setValue(endHour);
        endHourPicker.setOnValueChangedListener(TimeChooseDialog::onEndHourChanged);

        endMinutePicker.setMinValue(0);
        endMinutePicker.setMaxValue(59);
        endMinutePicker.setValue(endMinute);
        okButton     = (TextView) this.findViewById(R.id.mytimedialog_bt_ok);
        cancelButton = (TextView) this.findViewById(R.id.mytimedialog_bt_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    public static void onStartHourChanged(NumberPicker picker, int oldVal, int newVal){
    }

    public static void onEndHourChanged(NumberPicker picker, int oldVal, int newVal){
    }

    @Override
    public void onClick(View v) {
        // Any click other than OK, which in practice means cancel, takes the cancel path.
        if (v == okButton){
            // 确定
            this.dismiss();
            // The wheel values are written back to the fields after dismiss, so the fields hold
            // the confirmed times for later reads.
            startHour = startHourPicker.getValue();
            startMinute = startMinutePicker.getValue();
            endHour = endHourPicker.getValue();
            endMinute = endMinutePicker.getValue();
            // listener is called without a null check, so the dialog must be given a non-null
            // TimeSetListener.
            listener.onSetTime(startHour, startMinute, endHour, endMinute);
        }else {
            // 取消
            this.dismiss();
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: layout first, then window width, then pickers, because setupPickers looks
        // up views in this layout.
        this.setContentView(R.layout.layout_time_dialog);
        Window window = this.getWindow();
        // Only the width is widened to the full screen; the height stays as the layout defines it.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        setupPickers();
    }

    public TimeSetListener listener;
    /**
     * Uses the default dialog theme and the field defaults, 0:00 to 22:59.
     */
    public TimeChooseDialog(Context context, TimeSetListener listener) {
        super(context);
        this.listener = listener;
    }
    /**
     * The Builder uses this constructor, which applies the publish_dialog theme.
     */
    public TimeChooseDialog(Context context, int startHour, int startMinute, int endHour, int endMinute, TimeSetListener listener){
        super(context, R.style.publish_dialog);
        this.listener = listener;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public static class Builder{
        /**
         * Builder fields default to 0, so leaving the end time unset passes endHour 0 and
         * endMinute 0.
         */
        public int startHour;
        public int startMinute;
        public int endHour;
        public int endMinute;

        public Builder setStartTime(int hour, int minute) {
            this.startHour = hour;
            this.startMinute = minute;
            return this;
        }

        public Builder setEndTime(int hour, int minute) {
            this.endHour = hour;
            this.endMinute = minute;
            return this;
        }

        public Dialog build(Context context, TimeSetListener listener){
            return new TimeChooseDialog(context, startHour, startMinute, endHour, endMinute, listener);
        }
    }
    /**
     * Values go straight to the wheels and leave the fields untouched; the pickers exist only
     * after onCreate, and NumberPicker clamps values outside a wheel's range.
     */
    public void setCurrentTime(int startHour,int startMinute ,int endHour,int endMinute){
        startHourPicker.setValue(startHour);
        startMinutePicker.setValue(startMinute);
        endHourPicker.setValue(endHour);
        endMinutePicker.setValue(endMinute);
    }


    @Override
    public String format(int value) {
        // Example: 7 gives "07", 30 gives "30".
        String tmpStr = String.valueOf(value);
        return value < 10 ? "0" + tmpStr : tmpStr;
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    public static Builder builder(){
        return new Builder();
    }
}
