/*
 * Checks the AppManager singleton's stack as BaseActivity subclasses go through their lifecycles.
 * It opens three pages, destroys the top one, finishes another through finishActivity, opens a
 * fourth and calls appExit. After each step it checks currentActivity and which activities are
 * finishing.
 */
package com.zensavan.common.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zensavan.common.base.BaseActivity;
import com.zensavan.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The activity stack that BaseActivity feeds: the last opened is current, finishActivity and
 * appExit finish what they name, and destroyed activities leave the stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppManagerTest {

    /**
     * An empty BaseActivity subclass, so that the base class's lifecycle is all that touches the
     * stack.
     */
    public static class PageActivity extends BaseActivity {
    }

    @Test
    public void stackFollowsOpenFinishAndExit() {
        AppManager manager = AppManager.getAppManager();
        // The manager is shared across the process, so appExit first empties whatever earlier
        // tests left on it.
        manager.appExit();
        ActivityController<PageActivity> first = Robolectric.buildActivity(PageActivity.class).setup();
        ActivityController<PageActivity> second = Robolectric.buildActivity(PageActivity.class).setup();
        ActivityController<PageActivity> third = Robolectric.buildActivity(PageActivity.class).setup();
        assertSame(third.get(), manager.currentActivity());

        // Destroying the top page removes it, so the one below becomes current.
        third.destroy();
        assertSame("a destroyed activity leaves the stack", second.get(), manager.currentActivity());

        // finishActivity both finishes the page and removes it from the stack.
        manager.finishActivity(second.get());
        assertTrue(second.get().isFinishing());
        assertSame(first.get(), manager.currentActivity());

        ActivityController<PageActivity> fourth = Robolectric.buildActivity(PageActivity.class).setup();
        // appExit finishes every page still on the stack, the first and the fourth, and leaves it
        // empty, so currentActivity returns null.
        manager.appExit();
        for (Activity activity : new Activity[]{first.get(), fourth.get()}) {
            assertTrue(activity.isFinishing());
        }
        assertNull(manager.currentActivity());
    }
}
