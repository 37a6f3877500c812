/*
 * Drives MessageFragment inside a bare Robolectric activity against the API server started in
 * setUp, and checks its list, unread dots, search total and failure view. Each test logs in to one
 * org through MsgApi, shows the fragment with show(), then polls with MsgApi.await, because the
 * app's requests answer off the main thread. Unread counts reach the test only as
 * EventMessageNewCount posts on the default EventBus, which onCount gathers into counts. So setUp
 * registers this object before any fragment is shown, and tearDown unregisters it before the
 * server stops. find and findText walk the view tree depth-first and return the first match.
 */
package com.zensavan.qianchengboss.module_main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.eventbus.EventMessageNewCount;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.qianchengboss.module_main.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The message tab: pages of messages, the unread count, a message opened and read, read all, no messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageFragmentTest {

    /**
     * Started for each test in setUp and handed to AppWithApi.stop in tearDown; the failure test
     * also stops it before the fragment loads.
     */
    private ApiServer api;
    /**
     * Every unread count posted while this test is registered, in arrival order. Steps clear it
     * first so that contains() only sees that step's posts: cleared before switchTab, a 5 must
     * come from the re-shown tab.
     */
    private final List<Integer> counts = new ArrayList<>();

    /**
     * No thread mode is given, so EventBus calls this on whichever thread posts the count.
     */
    @Subscribe
    public void onCount(EventMessageNewCount event) {
        counts.add(event.count);
    }

    @Before
    public void setUp() throws Exception {
        api = MsgApi.start();
        // Registered before show() so the count posted when the list first loads is not missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is a process-wide singleton, so without this the finished test instance
        // would keep receiving counts in later tests.
        EventBus.getDefault().unregister(this);
        AppWithApi.stop(api);
    }

    private MessageFragment show() {
        // setup() takes the host through create, start and resume, so the fragment added next
        // reaches the resumed state at once.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        // commitNow runs the transaction synchronously, so getView() is non-null as soon as show()
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The tab hidden and shown again, as MainActivity switches tabs. */
    private static void switchTab(MessageFragment fragment) {
        // Two separately committed transactions, so the fragment sees its hidden flag go true and
        // then false; the tests rely on the re-show posting a fresh unread count.
        fragment.getParentFragmentManager().beginTransaction().hide(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Pre-order: the view itself is tested before its children, so this works whether rv_data
        // is the RecyclerView or a layout that wraps one.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree has the type; callers dereference the result at once,
        // so a missing view fails the test with a NullPointerException.
        return null;
    }

    private static String text(View row, int id) {
        // Throws if the row has no view with this id or the view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesOfMessagesOpenedReadAndAllRead() {
        // With this account and org the test expects 15 rows on the first page, 18 in all, and 6
        // unread.
        MsgApi.login("13800000002", "123456", "O2002");
        MessageFragment fragment = show();
        View rvData = fragment.getView().findViewById(R.id.rv_data);
        RecyclerView list = find(rvData, RecyclerView.class);
        // Both must hold in the same poll: the first page of 15 rows and a posted count of 6.
        MsgApi.await(() -> list.getAdapter().getItemCount() == 15 && counts.contains(6));

        // the second page joins the first when the list is drawn to its end
        MsgApi.drag(list, -list.getHeight() * 40);
        // Dragging up by 40 list heights goes well past the end of 15 rows; 18 means 3 more rows
        // were appended.
        MsgApi.await(() -> list.getAdapter().getItemCount() == 18);

        // the newest message, unread, opens its detail, which shows its text and marks it read
        list.scrollToPosition(0);
        // scrollToPosition only requests a layout, so the holder for row 0 exists only after the
        // looper has run it.
        MsgApi.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("交易消息", text(row, R.id.tv_msg_type));
        assertEquals("您有一笔新订单 SO30001 待处理。", text(row, R.id.tv_msg_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_label_notread).getVisibility());
        // The dot is awaited below before the detail activity is ever built, so the click on the
        // row clears it by itself.
        row.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read once here
        // and reused to build the detail.
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        MsgApi.await(() -> list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.view_label_notread).getVisibility() == View.GONE);

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get();
        assertEquals("新订单提醒", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
        // The time line is a fixed source label and a full-width colon, then createUserTime as the
        // server stores it for MSG2101, so no timestamp is hard-coded here.
        assertEquals("订单中心-交易：" + api.state().message("MSG2101").getString("createUserTime"),
                ((TextView) detail.findViewById(R.id.tv_msg_time)).getText().toString());
        WebView web = find(detail.findViewById(R.id.ll_web), WebView.class);
        // The message text reaches the WebView through loadDataWithBaseURL, whose last call the
        // shadow records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("您有一笔新订单 SO30001 待处理。"));
        // Read from the server's own record, so this passes only once a mark-read request for
        // MSG2101 has reached it.
        MsgApi.await(() -> api.state().message("MSG2101").getIntValue("isRead") == 1);

        // back on the tab (MainActivity shows it again), the count is one lower
        counts.clear();
        // The re-shown tab posts a fresh count: 6 unread minus the one just opened gives 5.
        switchTab(fragment);
        MsgApi.await(() -> counts.contains(5));

        // read all: every row loses its unread dot, and the stand-in counts none
        fragment.getView().findViewById(R.id.right_layout).performClick();
        // Only rows attached to the list are checked, and an empty list would pass the loop
        // trivially, so at least one child is also required.
        MsgApi.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.view_label_notread).getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
            return list.getChildCount() > 0;
        });
        // Cleared so that the 0 awaited next can only come from the tab shown again after read
        // all.
        counts.clear();
        switchTab(fragment);
        MsgApi.await(() -> counts.contains(0));
    }

    @Test
    public void anOrgWithoutMessagesShowsTheEmptyView() {
        // This org has no messages, so the first count posted is 0.
        MsgApi.login("13800000004", "123456", "O2003");
        MessageFragment fragment = show();
        MsgApi.await(() -> counts.contains(0));
        View rvData = fragment.getView().findViewById(R.id.rv_data);
        // The empty text is searched for inside rv_data's subtree, and awaited because it appears
        // only after the list answer arrives.
        MsgApi.await(() -> findText(rvData, "暂无消息") != null);
        assertEquals(0, find(rvData, RecyclerView.class).getAdapter().getItemCount());
        // isShown also requires every ancestor to be visible, which a plain visibility check would
        // not.
        assertTrue(findText(rvData, "暂无消息").isShown());
    }

    @Test
    public void aSearchListsTheMatchingMessagesAndTheirTotal() {
        MsgApi.login("13800000002", "123456", "O2002");
        MessageFragment fragment = show();
        RecyclerView list = find(fragment.getView().findViewById(R.id.rv_data), RecyclerView.class);
        MsgApi.await(() -> list.getAdapter().getItemCount() == 15);

        ((TextView) fragment.getView().findViewById(R.id.et_search)).setText("退款");
        TextView total = fragment.getView().findViewById(R.id.tv_search_total);
        // Only the text is set and nothing is submitted, so typing alone must start the search;
        // the total line has to be shown along with the 2 matches.
        MsgApi.await(() -> list.getAdapter().getItemCount() == 2 && total.isShown());
        // The label repeats the match count, 2.
        assertEquals("查询结果: 2条", total.getText().toString());
    }

    @Test
    public void aListTheServerCannotGiveShowsTheFailureView() {
        MsgApi.login("13800000002", "123456", "O2002");
        // Stopped after login but before show(), so every request the fragment makes fails.
        api.stop();
        MessageFragment fragment = show();
        View rvData = fragment.getView().findViewById(R.id.rv_data);
        MsgApi.await(() -> findText(rvData, "加载失败，点击重试") != null && findText(rvData, "加载失败，点击重试").isShown());
        assertEquals(0, find(rvData, RecyclerView.class).getAdapter().getItemCount());
        // When the list request fails, no unread count is posted at all.
        assertTrue(counts.isEmpty());
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
