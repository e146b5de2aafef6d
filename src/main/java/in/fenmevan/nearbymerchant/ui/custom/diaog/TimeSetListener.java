package in.fenmevan.nearbymerchant.ui.custom.diaog;

/**
 * Hears the time range chosen in a time dialog, or that it was cancelled.
 */
public interface TimeSetListener {

    void onSetTime(int startHour, int startMinute, int endHour, int endMinute);

    void onCancel();
}
