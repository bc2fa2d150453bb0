/*
 * Maps numeric order type and status codes to display texts and drawables by indexing parallel
 * arrays. It also handles the server's session-expired code by logging out and reopening the login
 * screen. Every lookup goes through known, so a null or out-of-range code gives an empty string or
 * icon 0 instead of an exception. Types count from 1 and statuses from 0, which the first argument
 * of text and known encodes.
 */
package com.elvalix.nurse.android.aunt.util;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;

/**
 * 订单类型、状态的显示文字和图标，以及服务器返回码的处理
 */
public class OrderDisplayUtils {

    /**
     * 登录失效（阿姨ID无效）的返回码
     */
    private static final String SESSION_EXPIRED_CODE = "10002";

    // 订单类型：1钟点工 2长期护理 3住家保姆 4育婴保姆 5养老保姆 6月嫂
    private static final String[] TYPE_NAMES = {"钟点工", "长期护理", "住家保姆", "育婴保姆", "养老保姆", "月嫂"};
    /**
     * Must keep the same length and order as TYPE_NAMES, since both arrays are indexed by type
     * minus one.
     */
    private static final int[] TYPE_ICONS = {R.drawable.order_type_temp, R.drawable.order_type_long, R.drawable.order_type_nanny,
            R.drawable.order_type_baby, R.drawable.order_type_care_old, R.drawable.order_type_month};

    // 订单状态：0待抢单 1已接单 2服务中 3已完成 4已取消
    private static final String[] STATUS_NAMES = {"待抢单", "已接单", "服务中", "已完成", "已取消"};
    private static final String[] TIMED_STATUS_TEXTS = {"待抢单", "待服务", "服务中", "已完成", "已取消"};
    private static final String[] DAILY_STATUS_TEXTS = {"待抢单", "待客服处理", "服务中", "已完成", "已取消"};
    /**
     * Parallel to the three status text arrays; all of them are indexed directly by the status
     * code.
     */
    private static final int[] STATUS_ICONS = {R.drawable.order_status_waiting, R.drawable.order_status_accepted,
            R.drawable.order_status_serving, R.drawable.order_status_finished, R.drawable.order_status_cancelled};

    public static boolean isSessionExpired(String code) {
        return SESSION_EXPIRED_CODE.equals(code);
    }

    /**
     * 登录失效：提示，退出登录，清空页面栈并打开登录页
     */
    public static void handleSessionExpired(String code) {
        CommonTools.showToast("登录已失效，请重新登录");
        UserSession.getInstance().logout();
        // Logout runs first, so the stored user is already gone when the login screen is
        // requested.
        ActivityManager.builder().setTargetClass(LoginActivity.class).setClearTask(true).start();
    }

    public static String getTypeName(Integer ordersType) {
        return text(TYPE_NAMES, ordersType, 1);
    }

    public static int getTypeIcon(Integer ordersType) {
        // Type 1 reads TYPE_ICONS[0]; type 7 or null fails known and gives 0, which is no
        // drawable.
        return known(ordersType, 1, TYPE_ICONS.length) ? TYPE_ICONS[ordersType - 1] : 0;
    }

    public static String getStatusName(Integer ordersStatus) {
        return text(STATUS_NAMES, ordersStatus, 0);
    }

    /**
     * @return 钟点工订单在订单列表中的状态文字
     */
    public static String getTimedOrderStatusText(Integer ordersStatus) {
        return text(TIMED_STATUS_TEXTS, ordersStatus, 0);
    }

    /**
     * @return 其他类型订单在订单列表中的状态文字
     */
    public static String getDailyOrderStatusText(Integer ordersStatus) {
        return text(DAILY_STATUS_TEXTS, ordersStatus, 0);
    }

    public static int getStatusIcon(Integer ordersStatus) {
        return known(ordersStatus, 0, STATUS_ICONS.length) ? STATUS_ICONS[ordersStatus] : 0;
    }

    private static String text(String[] texts, Integer value, int first) {
        // Type 6 with first 1 passes known (6 - 1 = 5 < 6) and reads texts[5]. Status 5 with first
        // 0 fails (5 < 5 is false) and gives "".
        return known(value, first, texts.length) ? texts[value - first] : "";
    }

    /**
     * @return 取值是否在 first 起的 count 个取值之内
     */
    private static boolean known(Integer value, int first, int count) {
        // value >= first is tested before the subtraction, so value - first is never negative when
        // it is compared with count.
        return value != null && value >= first && value - first < count;
    }
}
