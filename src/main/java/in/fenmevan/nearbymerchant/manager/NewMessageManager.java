package in.fenmevan.nearbymerchant.manager;

/**
 * Holds the unread counts of the message centre: system messages and data (trade statistics)
 * messages, and the type of the last push message the user tapped, so that the message tab opens
 * the matching list.
 */
public class NewMessageManager {

    /** Push type of data messages; every other type is a system message. */
    public static final int TYPE_DATA_MSG = 10;

    private static final NewMessageManager INSTANCE = new NewMessageManager();

    private int newSystemMsgCount;
    private int newDataMsgCount;
    private int clickPushMsgType = -1;

    public static NewMessageManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getTotalNewMsgCount() {
        return newSystemMsgCount + newDataMsgCount;
    }

    public synchronized int getNewSystemMsgCount() {
        return newSystemMsgCount;
    }

    public synchronized void setNewSystemMsgCount(int count) {
        newSystemMsgCount = Math.max(0, count);
    }

    public synchronized int getNewDataMsgCount() {
        return newDataMsgCount;
    }

    public synchronized void setNewDataMsgCount(int count) {
        newDataMsgCount = Math.max(0, count);
    }

    public synchronized void newSystemMsgCountAddOne() {
        newSystemMsgCount++;
    }

    public synchronized void newDataMsgCountAddOne() {
        newDataMsgCount++;
    }

    public synchronized void newSystemMsgCountDecrement() {
        if (newSystemMsgCount > 0) {
            newSystemMsgCount--;
        }
    }

    public synchronized void newDataMsgCountDecrement() {
        if (newDataMsgCount > 0) {
            newDataMsgCount--;
        }
    }

    /** The push type tapped last, or -1; reading it clears it. */
    public synchronized int takeClickPushMsgType() {
        int type = clickPushMsgType;
        clickPushMsgType = -1;
        return type;
    }

    public synchronized void setClickPushMsgType(int type) {
        clickPushMsgType = type;
    }
}
