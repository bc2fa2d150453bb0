/*
 * Covers the order list and the order detail against orders held in server.state. orderList logs
 * in, opens the list and waits for its first ten rows. pullUp scrolls to the last shown row before
 * pulling up, so the pull asks for the next page. The tests page through twelve orders, reload,
 * empty the list and load a page after an offline failure. They also open details for a type
 * without a card and from a screen that is alone on the stack.
 */
package com.elvalix.nurse.android.aunt.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.location.CustomerLocationMapActivity;
import com.elvalix.nurse.android.aunt.view.order.center.OrderCenterActivity;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppDriver {

    private OrderCenterActivity orderList() {
        click(logIn(), R.id.activity_first_myOrderLayout);
        OrderCenterActivity orders = next(OrderCenterActivity.class);
        waitFor("the first page", () -> rows(list(orders)) == 10);
        return orders;
    }

    private static RecyclerView list(OrderCenterActivity orders) {
        return (RecyclerView) orders.findViewById(R.id.activity_order_center_recyclerView);
    }

    private static void pullUp(OrderCenterActivity orders) {
        list(orders).scrollToPosition(rows(list(orders)) - 1);
        idle();
        pull(orders, R.id.activity_order_center_pullToRefresh, -1500);
    }

    @Test
    public void theListShowsEachOrdersTypeStatusDateAndAddressAndATapOpensItsDetail() {
        OrderCenterActivity orders = orderList();
        View first = row(list(orders), 0);
        List<String> texts = texts(first);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("月嫂", "已完成", "12月12日", "NO2026002011",
                "北京市北京市东城区东四街道东四十条12号")));
        // A created-from resource id of 0 would mean the icon was not set from a resource, so both
        // checks show the type and status icons were chosen.
        assertNotEquals(0, shadowOf(((ImageView) first.findViewById(R.id.view_order_center_list_item_typeIV)).getDrawable())
                .getCreatedFromResId());
        assertNotEquals(0, shadowOf(((ImageView) first.findViewById(R.id.view_order_center_list_item_stateIV)).getDrawable())
                .getCreatedFromResId());
        // Row 4 is an hourly order, whose date also carries the start time.
        List<String> hourly = texts(row(list(orders), 4));
        assertTrue(hourly.toString(), hourly.containsAll(Arrays.asList("钟点工", "已取消", "12月08日  09:00")));

        row(list(orders), 0).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("the card", () -> texts(detail.findViewById(R.id.activity_order_detail_layout)).contains("NO2026002011"));
    }

    @Test
    public void pagingStopsAtTheLastPageReloadsPageOneAndAnEmptyFirstPageShowsTheEmptyLayout() {
        OrderCenterActivity orders = orderList();
        pullUp(orders);
        waitFor("the second page", () -> rows(list(orders)) == 12);
        ShadowToast.reset();
        pullUp(orders);
        // With all 12 orders shown, the next pull up shows the end toast instead of adding rows.
        assertEquals("已经到底了哦 ～～", ShadowToast.getTextOfLatestToast());
        list(orders).scrollToPosition(0);
        idle();
        pull(orders, R.id.activity_order_center_pullToRefresh, 1500);
        waitFor("page one again", () -> rows(list(orders)) == 10);

        // Orders of A1001 are removed from the state so that the next reload finds none and must
        // show the empty layout.
        Iterator<JsonNode> all = server.state.withArray("orders").elements();
        while (all.hasNext()) {
            if (all.next().path("auntId").asText().equals("A1001")) {
                all.remove();
            }
        }
        pull(orders, R.id.activity_order_center_pullToRefresh, 1500);
        waitFor("the empty layout", () -> orders.findViewById(R.id.activity_order_center_noMsgLayuot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPageThatCouldNotLoadOfflineEndsThePullAndLoadsOnTheNextPull() {
        OrderCenterActivity orders = orderList();
        // The first pull up fails offline; the second must still request page two, whose last row
        // is order NO2026002000.
        offline(() -> pullUp(orders));
        pullUp(orders);
        waitFor("the second page", () -> rows(list(orders)) == 12);
        assertTrue(texts(row(list(orders), 11)).contains("NO2026002000"));
    }

    @Test
    public void anOrderOfATypeWithoutACardOpensAnEmptyDetail() {
        logIn();
        for (JsonNode order : server.state.withArray("orders")) {
            if (order.path("orderId").asText().equals("O2000")) {
                ((ObjectNode) order).put("ordersType", 7);
            }
        }
        OrderDetailActivity.start("O2000");
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("the answer", () -> !waiting(detail.getWindow().getDecorView()));
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.activity_order_detail_layout)).getChildCount());
    }

    @Test
    public void anHourlyOrdersMapIconShowsTheCustomersPlaceAndBackFromALoneDetailOpensHome() {
        logIn();
        OrderDetailActivity.start("O2000");
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The address icon exists only once the hourly card is in place, so its presence means the
        // answer has arrived.
        waitFor("the card", () -> detail.findViewById(R.id.view_order_detail_temp_worker_addressIV) != null);
        click(detail, R.id.view_order_detail_temp_worker_addressIV);
        CustomerLocationMapActivity map = next(CustomerLocationMapActivity.class);
        // The map view's description carries the customer's latitude and longitude to six
        // decimals.
        assertEquals("39.990000, 116.470000",
                map.findViewById(R.id.activity_customer_location_map_mapView).getContentDescription().toString());

        // The stack is copied before the loop because finishing screens can change it. Every
        // screen but the detail is finished, so back from the lone detail must open the home
        // screen.
        for (android.app.Activity screen : new java.util.ArrayList<>(
                com.elvalix.nurse.android.aunt.view.manager.ActivityManager.getInstance().getActivityStack())) {
            if (screen != detail) {
                screen.finish();
            }
        }
        idle();
        detail.onBackPressed();
        next(FirstActivity.class);
    }
}
