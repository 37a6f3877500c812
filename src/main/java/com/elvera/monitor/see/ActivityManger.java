/*
 * Keeps a static list of live activities in creation order and remembers the last resumed one as
 * the top. onResumed re-adds an activity missing from the list and makes it the top. onDestroyed
 * removes an activity, and if it was the top, falls back to the last remaining entry. That entry
 * is the most recently added, which may not be the most recently resumed.
 */
package com.elvera.monitor.see;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity（由 See.init 注册的生命周期回调维护），最后一个为栈顶
 */
public class ActivityManger {

    private static final List<Activity> sActivities = new ArrayList<>();
    private static Activity sTopActivity;

    static void onCreated(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    static void onResumed(Activity activity) {
        onCreated(activity);
        sTopActivity = activity;
    }

    static void onDestroyed(Activity activity) {
        sActivities.remove(activity);
        if (sTopActivity == activity) {
            sTopActivity = sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
        }
    }

    public static List<Activity> getActivitys() {
        // Returns a copy, so callers can iterate over it while lifecycle callbacks change the
        // list.
        return new ArrayList<>(sActivities);
    }

    public static Activity getTopActivity() {
        return sTopActivity;
    }

    /**
     * 栈顶 Activity 中已添加的 Fragment（含子 Fragment）
     */
    public static List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (sTopActivity instanceof FragmentActivity) {
            addFragments(((FragmentActivity) sTopActivity).getSupportFragmentManager().getFragments(), fragments);
        }
        return fragments;
    }

    private static void addFragments(List<Fragment> from, List<Fragment> to) {
        for (Fragment fragment : from) {
            to.add(fragment);
            // Only fragments that are added have their child managers searched. A fragment that is
            // not added is still listed, but its children are not.
            if (fragment.isAdded()) {
                addFragments(fragment.getChildFragmentManager().getFragments(), to);
            }
        }
    }
}
