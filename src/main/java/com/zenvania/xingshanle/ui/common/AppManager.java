/*
 * Keeps live activities in the order they were added, so the last one, every instance of a class,
 * or all of them can be finished from anywhere. Neither getAppManager nor the list is
 * synchronized, so calls from more than one thread can race.
 */
package com.zenvania.xingshanle.ui.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理，BaseActivity和MainActivity创建时加入、销毁时移除
 */
public class AppManager {

    private static AppManager instance;

    private List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束当前（最后加入的）Activity
     */
    public void finishActivity() {
        if (!mActivities.isEmpty()) {
            // The entry is removed before finish, so the later removeActivity from onDestroy finds
            // nothing and has no effect.
            mActivities.remove(mActivities.size() - 1).finish();
        }
    }

    /**
     * 结束指定类的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because the loop removes from mActivities, which would otherwise throw
        // ConcurrentModificationException. The class must match exactly, so subclasses are
        // skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // finish only schedules destruction, so the removeActivity calls from onDestroy come later
        // and find the list already cleared.
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }
}
