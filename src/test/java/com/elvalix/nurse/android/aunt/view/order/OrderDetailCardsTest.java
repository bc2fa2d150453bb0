/*
 * Runs one test per seeded order, named by its order id, checking that the detail screen shows the
 * card for that order's type. Each row pairs an order id with texts that must all appear in the
 * card. These include the type, status and price, the customer's full phone and address, and for
 * the cancelled order who cancelled it and why. The test logs in, starts the detail directly by id
 * and waits until the card holds every expected text.
 */
package com.elvalix.nurse.android.aunt.view.order;

import android.view.View;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The detail screen picks the card for the order's type, with the customer's full phone and address. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OrderDetailCardsTest extends AppDriver {
    private final String orderId;
    private final List<String> shown;

    public OrderDetailCardsTest(String orderId, String[] shown) {
        this.orderId = orderId;
        // Wrapping the array as a list lets containsAll check all the expected texts against the
        // card at once.
        this.shown = Arrays.asList(shown);
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> orders() {
        return Arrays.asList(new Object[][]{
                {"O2000", new String[]{"钟点工", "已完成", "45.00元/小时", "13512345678", "北京市北京市朝阳区望京街道望京西园三区3号楼1单元502", "135.00元"}},
                {"O2001", new String[]{"长期护理", "已接单", "5000.00元", "13687654321", "北京市北京市海淀区中关村街道中关村南大街5号院2号楼801", "陈先生"}},
                {"O2002", new String[]{"住家保姆", "服务中", "5500.00元", "13911112222", "北京市北京市东城区东四街道东四十条12号"}},
                {"O2003", new String[]{"育婴保姆", "已完成", "6000.00元", "13512345678"}},
                {"O2004", new String[]{"养老保姆", "已取消", "6500.00元", "13687654321", "用户", "行程有变"}},
                {"O2005", new String[]{"月嫂", "已接单", "7000.00元", "13911112222"}}});
    }

    @Test
    public void theCardForTheOrdersTypeShowsItsFullDetail() {
        logIn();
        OrderDetailActivity.start(orderId);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        View card = detail.findViewById(R.id.activity_order_detail_layout);
        waitFor("the card", () -> texts(card).containsAll(shown));
    }
}
