/*
 * Sets up a RefreshRecyclerView with a page size of 10, an RPAdapter of strings and an empty view,
 * then drives it only through finishRefresh and finishLoadmore while counting load-more requests.
 * Scrolling is done by laying the view out at 480x400, scrolling the inner RecyclerView far down
 * and idling the main looper so posted callbacks run. The checks run in order on one list, so each
 * step depends on the state the previous one left behind.
 */
package com.dranotia.refreshrecycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sunshine.adapterlibrary.adapter.RPAdapter;
import com.zensavan.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paged list the message screen uses: a refresh replaces the rows, scrolling to the end asks
 * for the next page and appends it, a short page ends the loading, an empty answer shows the empty
 * view and a failed first load the retry text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RefreshRecyclerViewTest {

    @Test
    public void pagesAppendUntilAShortPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RPAdapter<String> adapter = new RPAdapter<String>(activity)
                .layout(android.R.layout.simple_list_item_1)
                .bindPositionData((holder, item, position) -> ((TextView) holder.getItemView()).setText(item));
        // A one-element array so the lambda can increment a counter it captures.
        int[] loads = new int[1];
        RefreshRecyclerView list = new RefreshRecyclerView(activity);
        list.setPageCount(10).setAdapter(adapter).setEnabledRefresh(true).setEnabledLoadmore(true)
                .setEnabledShowEmpty(true).setEnabledShowFailure(true)
                .setLayoutEmpty(new SimpleEmptyView(activity).setLabelText("暂无消息"))
                .setOnLoadmoreListener(() -> loads[0]++);
        activity.setContentView(list);
        RecyclerView recycler = find(list, RecyclerView.class);

        // A first page of 10 equals the page count, so the list expects more pages.
        list.finishRefresh(items(0, 10), true);
        layout(list);
        assertEquals(10, adapter.getItemCount());

        scrollToEnd(recycler, list);
        // Reaching the end after a full page calls the listener once.
        assertEquals("a full page asks for the next", 1, loads[0]);
        // Three items are fewer than the page count of 10, which marks the end of the data.
        list.finishLoadmore(items(10, 3), true);
        assertEquals(13, adapter.getItemCount());

        // A second scroll to the end must not call the load-more listener again.
        scrollToEnd(recycler, list);
        assertEquals("after a short page nothing more is asked", 1, loads[0]);

        // An empty successful refresh clears every row and shows the empty view's label.
        list.finishRefresh(Collections.emptyList(), true);
        assertEquals(0, adapter.getItemCount());
        assertTrue(shows(list, "暂无消息"));

        // A null list with false marks a failed refresh, which must show the retry text.
        list.finishRefresh(null, false);
        assertTrue(shows(list, "加载失败，点击重试"));
    }

    private static List<String> items(int from, int count) {
        List<String> items = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            items.add("消息" + i);
        }
        return items;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollToEnd(RecyclerView recycler, View root) {
        layout(root);
        // 5000 pixels is far beyond the 400-pixel viewport, and scrollBy stops at the end of the
        // content.
        recycler.scrollBy(0, 5_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only if a TextView with exactly this text is visible and every view on the path down to
     * it is visible too. A hidden parent hides its whole subtree.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same depth-first search: the first view of the type, the root included, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
