/*
 * Tracks open activities in one static stack so they can be finished singly, by class, or all at
 * once. The singleton instance only exposes methods that work on that shared stack.
 */
package in.fenmevan.nearbymerchant.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {
    /**
     * 单例
     */
    public static volatile AppManager instance;
    public static Stack<Activity> activityStack = new Stack<>();

    /**
     *结束掉所有的activity
     */
    public static void finishAllActivity() {
        // Size is read once; clear afterwards empties the stack even of entries that were skipped
        // because they were null.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 单实例 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        // Finishes the most recently added activity. The stack must not be empty, since
        // Stack.lastElement throws NoSuchElementException then.
        Activity activity = activityStack.lastElement();
        popActivity(activity);
        activity.finish();
    }

    public void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null) return;
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                popActivity(activity);
                activity.finish();
                // Removal shifts later entries down one slot, so the index steps back to check the
                // element that moved into it; two matches at 0 and 1 are therefore both finished.
                i--;
            }
        }
    }
}
