/*
 * Exercises the grab center, where offers from the server's orders list fill one tab per work
 * type, and the offer detail and success screens that follow a grab. grabCenter logs in and opens
 * the center, and tab, tabList and rows reach a tab's list through the fragment the pager adapter
 * tagged for that position. pullTab drives the list's pull layout either to reload or to load the
 * next page. Tests edit server.state directly to shape what the server returns, and read it back
 * to check what a grab or an ignore recorded.
 */
package com.elvalix.nurse.android.aunt.view.order.grab;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailActivity;
import com.elvalix.nurse.android.aunt.view.order.grab.center.GrabOrderActivity;
import com.elvalix.nurse.android.aunt.view.order.grab.detail.GrabOrderDetailActivity;
import com.elvalix.nurse.android.aunt.view.order.grab.success.GrabOrderSuccessActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GrabTest extends AppDriver {

    /**
     * Returns only once the first tab holds ten rows, its first page, so every test starts from a
     * loaded list.
     */
    private GrabOrderActivity grabCenter() {
        click(logIn(), R.id.activity_first_enterGrabIV);
        GrabOrderActivity grab = next(GrabOrderActivity.class);
        waitFor("the first tab", () -> rows(grab, 0) == 10);
        return grab;
    }

    /**
     * The tag follows the "android:switcher:<pager id>:<position>" names FragmentPagerAdapter
     * gives its fragments; a tab never built has no fragment, and one that left the pager's kept
     * range has no view, and both give null.
     */
    private static View tab(GrabOrderActivity grab, int position) {
        Fragment fragment = grab.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_grab_order_viewPager + ":" + position);
        return fragment == null ? null : fragment.getView();
    }

    private static RecyclerView tabList(GrabOrderActivity grab, int position) {
        return (RecyclerView) tab(grab, position).findViewById(R.id.fragment_grab_order_list_recyclerView);
    }

    /**
     * -1 for a tab without a view lets waitFor conditions stay false while the tab is still being
     * built, instead of throwing.
     */
    private static int rows(GrabOrderActivity grab, int position) {
        return tab(grab, position) == null ? -1 : rows(tabList(grab, position));
    }

    /**
     * A positive distance pulls down at the top to reload page one; a negative one pulls up, which
     * needs the last row on screen first, so with ten rows the list scrolls to position 9 before
     * the pull.
     */
    private static void pullTab(GrabOrderActivity grab, int distance) {
        View layout = tab(grab, 0).findViewById(R.id.fragment_grab_order_list_pullToRefreshLayout);
        if (distance < 0) {
            tabList(grab, 0).scrollToPosition(rows(grab, 0) - 1);
            idle();
        }
        pull(layout, distance);
    }

    private GrabOrderDetailActivity offer(GrabOrderActivity grab, int position) {
        row(tabList(grab, 0), position).performClick();
        GrabOrderDetailActivity detail = next(GrabOrderDetailActivity.class);
        waitFor("the offer", () -> texts(detail.findViewById(R.id.activity_grab_order_detail_scrollView)).size() > 3);
        return detail;
    }

    /**
     * Returns the live node, so a test can change an order before a request or read what a request
     * wrote; an unknown id fails with that id as the message.
     */
    private ObjectNode order(String orderId) {
        for (JsonNode order : server.state.withArray("orders")) {
            if (order.path("orderId").asText().equals(orderId)) {
                return (ObjectNode) order;
            }
        }
        throw new AssertionError(orderId);
    }

    @Test
    public void theGrabCenterHasATabPerWorkTypeWithPagedOffersAndAnEmptyTabShowsTheEmptyLayout() {
        // Removing every order of type 3 leaves one tab with nothing to list; the end of the test
        // expects that tab, position 2, to show its empty layout.
        Iterator<JsonNode> orders = server.state.withArray("orders").elements();
        while (orders.hasNext()) {
            if (orders.next().path("ordersType").asInt() == 3) {
                orders.remove();
            }
        }
        GrabOrderActivity grab = grabCenter();
        TabLayout tabs = (TabLayout) grab.findViewById(R.id.activity_grab_order_tabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("育婴保姆", tabs.getTabAt(3).getText().toString());
        List<String> first = texts(row(tabList(grab, 0), 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("钟点工", "北京市北京市朝阳区望京街道...", "NO2026002030")));
        // The pager also builds the page next to the shown one, so the second tab loads without
        // being selected.
        waitFor("the second tab", () -> rows(grab, 1) == 1);

        // The first tab is expected to hold eleven offers: the pull-up fetches the second page and
        // adds one row to the ten.
        pullTab(grab, -1500);
        waitFor("the second page", () -> rows(grab, 0) == 11);
        // Cleared so the toast read next can only come from the second pull-up, which finds no
        // further page.
        ShadowToast.reset();
        pullTab(grab, -1500);
        assertEquals("已经到底了哦～～", ShadowToast.getTextOfLatestToast());
        tabList(grab, 0).scrollToPosition(0);
        idle();
        pullTab(grab, 1500);
        waitFor("page one again", () -> rows(grab, 0) == 10);

        ((ViewPager) grab.findViewById(R.id.activity_grab_order_viewPager)).setCurrentItem(2);
        waitFor("the third tab", () -> tab(grab, 2) != null
                && tab(grab, 2).findViewById(R.id.fragment_grab_order_list_noDataLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedOrOfflineLoadEndsThePullAndTheNextPageIsAskedAgain() throws IOException {
        GrabOrderActivity grab = grabCenter();
        // Stopping the server makes the reload fail; the toast was reset first, so the awaited
        // text comes from that failure.
        server.stop();
        ShadowToast.reset();
        pullTab(grab, 1500);
        waitFor("the failure", () -> "网络获取失败".equals(ShadowToast.getTextOfLatestToast()));
        // The field is reassigned because the stopped instance cannot serve; later reads of
        // server.state use the new one.
        server = StubServer.start();
        // The offline load-more fails; the next pull-up must still fetch page two, so eleven rows
        // show that the failed page was asked for again and not skipped.
        offline(() -> pullTab(grab, -1500));
        pullTab(grab, -1500);
        waitFor("the second page", () -> rows(grab, 0) == 11);
    }

    @Test
    public void aReloadAnsweredAfterItsTabWasLeftIsDroppedAndTheTabLoadsAgainOnReturn() {
        GrabOrderActivity grab = grabCenter();
        ViewPager pager = (ViewPager) grab.findViewById(R.id.activity_grab_order_viewPager);
        // the server answers nothing until the first tab's view is gone
        synchronized (server) {
            pullTab(grab, 1500);
            // Jumping straight to the fourth tab without scrolling puts the first tab outside the
            // pager's kept range, so its view is destroyed while its reload is still unanswered.
            pager.setCurrentItem(3, false);
            idle();
            assertEquals(null, tab(grab, 0));
        }
        // Leaving the synchronized block lets the held reload answer for a view that is gone; the
        // fourth tab must still load its single row.
        waitFor("the fourth tab", () -> rows(grab, 3) == 1);
        pager.setCurrentItem(0, false);
        waitFor("the first tab", () -> rows(grab, 0) == 10);
    }

    @Test
    public void anOffersDetailMasksThePhoneAndAddress() {
        GrabOrderDetailActivity detail = offer(grabCenter(), 0);
        List<String> texts = texts(detail.findViewById(R.id.activity_grab_order_detail_scrollView));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("钟点工", "NO2026002030", "135****5678",
                "北京市北京市朝阳区望京街道...")));
        assertFalse(texts.contains("13512345678"));
    }

    @Test
    public void grabbingAfterTheConfirmationTakesTheOrderOffTheTabAndShowsTheSuccessScreen() {
        GrabOrderActivity grab = grabCenter();
        GrabOrderDetailActivity detail = offer(grab, 0);
        click(detail, R.id.activity_grab_order_detail_grabBtn);
        assertEquals("确定抢单后请及时与雇主电话 联系，并请按照约定时间为客 户提供服务；",
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitForNext(GrabOrderSuccessActivity.class);
        assertEquals("A1001", order("O2030").path("auntId").asText());
        // Checked without waiting: by the time the success screen is open, the grabbed offer is
        // already off the first tab, leaving nine of ten.
        assertEquals(9, rows(grab, 0));
    }

    @Test
    public void aGrabThatLostTheRaceIsRefusedWithTheServersMessage() {
        GrabOrderDetailActivity detail = offer(grabCenter(), 0);
        // Marks the offer as taken by another aunt after the detail opened, so the app still
        // offers the grab and only the server can refuse it.
        order("O2030").put("auntId", "A1003").put("ordersStatus", 1);
        click(detail, R.id.activity_grab_order_detail_grabBtn);
        ShadowToast.reset();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the refusal", () -> "手慢了，该订单已被抢走".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, so the success screen never opened.
        assertEquals(null, started());
    }

    @Test
    public void ignoringAnOfferClosesItAndItDoesNotComeBack() {
        GrabOrderActivity grab = grabCenter();
        GrabOrderDetailActivity detail = offer(grab, 0);
        click(detail, R.id.activity_grab_order_detail_ignoreBtn);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the offer to close", detail::isDestroyed);
        // The ignored offer leaves the list at once; the reload then fills ten rows from the
        // remaining offers, none of them the ignored one.
        assertEquals(9, rows(grab, 0));
        pullTab(grab, 1500);
        waitFor("the reload", () -> rows(grab, 0) == 10);
        assertFalse(texts(row(tabList(grab, 0), 0)).contains("NO2026002030"));
        // The server records the ignoring aunt in the order's ignoredBy array; A1001 is the id the
        // test expects for the logged-in aunt.
        assertEquals("A1001", order("O2030").path("ignoredBy").get(0).asText());
    }

    @Test
    public void theSuccessScreenShowsTheCustomerDialsAndOpensTheOrder() {
        GrabOrderDetailActivity detail = offer(grabCenter(), 0);
        click(detail, R.id.activity_grab_order_detail_grabBtn);
        answer(DialogInterface.BUTTON_POSITIVE);
        GrabOrderSuccessActivity success = waitForNext(GrabOrderSuccessActivity.class);
        // Unlike the detail screen, the success screen shows the phone and the full address
        // unmasked.
        waitFor("the order", () -> texts(success.getWindow().getDecorView()).containsAll(Arrays.asList(
                "13512345678", "北京市北京市朝阳区望京街道望京西园三区3号楼1单元502", "请尽快与客户联系")));
        click(success, R.id.activity_grab_order_success_contactCustomerBtn);
        Intent dial = started();
        assertEquals("tel:13512345678", dial.getDataString());
        click(success, R.id.activity_grab_order_success_orderDetailBtn);
        OrderDetailActivity order = next(OrderDetailActivity.class);
        waitFor("the card", () -> texts(order.findViewById(R.id.activity_order_detail_layout)).contains("已接单"));
    }
}
