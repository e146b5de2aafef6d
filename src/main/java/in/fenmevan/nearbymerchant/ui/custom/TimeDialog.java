/*
 * Lets the user pick a start and an end time in half-hour steps, each as an hour picker plus a
 * minute picker offering only "00" and "30". The four time fields first serve as the allowed
 * range: both hour pickers span startHour..endHour, and configureMinutePicker narrows a minute
 * picker when its hour sits on a range edge. The pickers are only looked up when onCreate runs
 * initViews, so setCurrentTime needs the dialog created first. OK reads the pickers, overwrites
 * the four fields with the chosen times and hands them to the listener, while cancel calls
 * onCancel.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class TimeDialog extends Dialog implements View.OnClickListener, NumberPicker.Formatter,
        NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener
{
    public TimeSetListener listener;
    public NumberPicker startHourPicker;
    public NumberPicker startMinutePicker;
    public NumberPicker endHourPicker;
    public NumberPicker endMinutePicker;
    public TextView okButton;
    public TextView cancelButton;
    /**
     * Minute pickers store an index into this array, so value 0 stands for 0 minutes and value 1
     * for 30.
     */
    public static final String[] DISPLAYED_VALUES = {"00", "30"};
    /**
     * The defaults give a whole-day range of 0:00 to 23:59; after OK these fields hold the chosen
     * times, which then also act as the bounds for later configureMinutePicker and setCurrentTime
     * calls.
     */
    public int startHour = 0;
    public int startMinute = 0;
    public int endHour = 23;
    public int endMinute = 59;

    public TimeDialog(Context context, TimeSetListener listener)
    {
        super(context);
        this.listener = listener;
    }

    public TimeDialog(Context context, int startHour, int startMinute, int endHour, int endMinute, TimeSetListener listener)
    {
        super(context);
        this.listener = listener;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_time_dialog);
        initViews();
    }

    /**
     * Called when an hour picker changes; it ignores oldVal and newVal and re-limits the paired
     * minute picker from picker.getValue().
     */
    private void updateStartMinutePicker(NumberPicker picker, int oldVal, int newVal)
    {
        configureMinutePicker(startMinutePicker, picker.getValue());
    }

    private void updateEndMinutePicker(NumberPicker picker, int oldVal, int newVal)
    {
        configureMinutePicker(endMinutePicker, picker.getValue());
    }

    public final void initViews()
    {
        endHourPicker = findViewById(R.id.number_end_hour);
        endMinutePicker = findViewById(R.id.number_end_minute);
        startHourPicker = findViewById(R.id.number_start_hour);
        startMinutePicker = findViewById(R.id.number_start_minute);
        startHourPicker.setMinValue(startHour);
        startHourPicker.setMaxValue(endHour);
        startHourPicker.setValue(startHour);
        startHourPicker.setWrapSelectorWheel(false);
        startHourPicker.setOnValueChangedListener(this::updateStartMinutePicker);
        startMinutePicker.setMinValue(0);
        startMinutePicker.setMaxValue(DISPLAYED_VALUES.length - 1);
        startMinutePicker.setDisplayedValues(DISPLAYED_VALUES);
        startMinutePicker.setValue(0);
        // Runs after the full two-entry array is set, so an edge hour can shrink the choices; with
        // a range of 9:30 to 18:00, hour 9 keeps only "30".
        configureMinutePicker(startMinutePicker, startHour);

        endHourPicker.setMinValue(startHour);
        endHourPicker.setMaxValue(endHour);
        endHourPicker.setValue(endHour);
        endHourPicker.setWrapSelectorWheel(false);
        endHourPicker.setOnValueChangedListener(this::updateEndMinutePicker);
        endMinutePicker.setMinValue(0);
        endMinutePicker.setMaxValue(DISPLAYED_VALUES.length - 1);
        endMinutePicker.setDisplayedValues(DISPLAYED_VALUES);
        endMinutePicker.setValue(0);
        configureMinutePicker(endMinutePicker, endHour);

        okButton = findViewById(R.id.mytimedialog_bt_ok);
        cancelButton = findViewById(R.id.mytimedialog_bt_cancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * With endHour 18 and endMinute 0, hour 18 allows only "00"; with startHour 9 and startMinute
     * 30, hour 9 allows only "30"; any other hour gets both, and the end check wins when both
     * match.
     */
    public final void configureMinutePicker(NumberPicker numberPicker, int hour)
    {
        //闭环处理
        try
        {
            if (hour == endHour && endMinute == 0)
            {
                // NumberPicker rejects a displayed-values array shorter than its range, so the
                // range is cut to one slot before the one-entry array is set, while the else
                // branch sets the two-entry array before widening the maximum to 1.
                numberPicker.setMaxValue(0);
                numberPicker.setMinValue(0);
                numberPicker.setDisplayedValues(new String[]{"00"});
            }
            else if (hour == startHour && startMinute == 30)
            {
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(0);
                numberPicker.setDisplayedValues(new String[]{"30"});
            }
            else
            {
                numberPicker.setDisplayedValues(DISPLAYED_VALUES);
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(1);
            }
        }
        catch (Exception e)
        {
            // On any exception the picker falls back to the full 00/30 choice.
            numberPicker.setDisplayedValues(DISPLAYED_VALUES);
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(1);
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState)
    {

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {

    }

    /**
     * Pads single digits with a zero, so 7 becomes "07" and 12 stays "12".
     */
    @Override
    public String format(int value)
    {
        String tmpStr = String.valueOf(value);
        if (value < 10)
        {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            if (view == okButton)
            {
                dismiss();
                startHour = startHourPicker.getValue();
                // The minute comes from the shown label rather than the index: value 0 reads "30"
                // when only "30" is shown, so parsing the label gives 0 or 30 in either layout.
                startMinute = Integer.parseInt(startMinutePicker.getDisplayedValues()[startMinutePicker.getValue()]);
                endHour = endHourPicker.getValue();
                endMinute = Integer.parseInt(endMinutePicker.getDisplayedValues()[endMinutePicker.getValue()]);
                listener.onSetTime(startHour, startMinute, endHour, endMinute);
            }
            else
            {
                dismiss();
                listener.onCancel();
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
    }

    public void setCurrentTime(int startHour, int startMinute, int endHour, int endMinute)
    {
        // Only hours strictly inside the current range are accepted; with a range of 8..20, a
        // startHour of 8 or 20 falls to the else branch, which selects the range edge and sets no
        // minute.
        if (startHour < this.endHour && startHour > this.startHour)
        {
            startHourPicker.setValue(startHour);
            configureMinutePicker(startMinutePicker, startHour);
            startMinutePicker.setValue(startMinute);
        }
        else
        {
            startHourPicker.setValue(this.startHour);
            configureMinutePicker(startMinutePicker, this.startHour);
        }
        // Same strict test for the end time, falling back to the range's end hour.
        if (endHour > this.startHour && endHour < this.endHour)
        {
            endHourPicker.setValue(endHour);
            configureMinutePicker(endMinutePicker, endHour);
            endMinutePicker.setValue(endMinute);
        }
        else
        {
            endHourPicker.setValue(this.endHour);
            configureMinutePicker(endMinutePicker, this.endHour);
        }
    }

    /**
     * Gets the chosen times as 24-hour hours and 0 or 30 minutes, or word that the dialog was
     * cancelled.
     */
    public interface TimeSetListener
    {
        void onSetTime(int startHour, int startMinute, int endHour, int endMinute);

        void onCancel();
    }
}
