/*
 * Keeps a process-wide list of Activity objects behind a lazily created singleton. getInstance is
 * synchronized on the class, while push and remove work on the list directly.
 */
package com.jaltevex.mengyy.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static ActivityStack instance = null;
    private List<Activity> activities = new ArrayList<>();

    public synchronized static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;

    }

    public void push(Activity activity) {
        // Duplicates are allowed: pushing the same activity twice stores it twice, and one remove
        // call then drops only the first occurrence.
        activities.add(activity);
    }

    public void remove(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
