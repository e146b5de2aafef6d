package in.fenmevan.nearbymerchant.data.entity.manage;

import java.util.List;

/**
 * The hours take-out offers may run: available_time = [start, end], "HH:mm".
 */
public class ActivityAvailableTime {

    private List<String> available_time;

    public List<String> getAvailable_time() {
        return available_time;
    }
}
