/*
 * Keeps a process-wide list of live BaseActivity instances and starts activities through a fluent
 * builder. The builder can reuse an existing screen, clear older screens and choose an enter/exit
 * animation. BaseActivity adds itself to the list in onCreate and removes itself in onDestroy, so
 * the last element is the most recently created activity still alive, and it serves as the
 * launching context. With reuse, ActivityStarter finishes everything above a matching activity and
 * hands it the new extras. Otherwise it builds an Intent, starts it from the top activity or the
 * application context, and then optionally finishes all older entries.
 */
package com.elvalix.nurse.android.aunt.view.manager;

import android.content.Intent;
import android.os.Bundle;

import com.elvalix.nurse.android.aunt.BaseApplication;
import com.elvalix.nurse.android.aunt.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.Map;

/**
 * Activity栈管理工具
 */
public class ActivityManager {
    public static final String TAG = "ActivityManager";

    /**
     * Source-retention marker for the TRANSITION_* ints accepted by setTransitionType; it places
     * no check on the value, and a value outside 0 to 5 falls to the default branch in start, so
     * no animation override is applied.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransitionType {}

    // 动画类型
    public static final int TRANSITION_RIGHT = 0;           // 右移
    public static final int TRANSITION_SCALE = 1;           // 叠加
    public static final int TRANSITION_FADE = 2;            // 渐显
    public static final int TRANSITION_SCALE_TRANSLATE = 3; // 叠加+右移
    public static final int TRANSITION_ZOOM = 4;            // 放大
    public static final int TRANSITION_BOTTOM = 5;          // 底部进入

    // Activity栈
    private final static LinkedList<BaseActivity> activityStack = new LinkedList<>();

    // 单例模式
    private static volatile ActivityManager instance = null;
    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }
    private ActivityManager() {}

    /**
     * 将activity添加到栈
     *
     * @param activity Activity对象
     */
    public synchronized void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除activity
     *
     * @param activity Activity对象
     */
   public synchronized void removeActivity(BaseActivity activity) {
       activityStack.remove(activity);
   }

    /**
     * 判断栈是否为空
     *
     * @return true-栈为空或size=0
     */
    private boolean isStackEmpty() {
        return activityStack == null || activityStack.size() == 0;
    }

    /**
     * 关闭Activity栈顶Activity
     */
    public synchronized void finishTopActivity() {
        // Leaves the last remaining activity alone: with a size of 1 nothing happens, while with 3
        // the top one is removed from the list at once and then finished, so its later onDestroy
        // removal finds nothing to remove.
        if (!activityStack.isEmpty() && activityStack.size() > 1) {
            activityStack.removeLast().finish();
        }
    }

    /**
     * 从Activity栈中查找指定Activity
     *
     * @param activityClass   Activity Class
     * @return  Activity对象或null
     */
    public synchronized BaseActivity findActivity(Class activityClass) {
        // Scans from the oldest entry upward and returns the first whose exact runtime class
        // equals the argument; subclasses do not match, and with two instances of one class the
        // older one is returned.
        BaseActivity matchedActivity = null;
        if (!isStackEmpty()) {
            for (BaseActivity activity : activityStack) {
                if (activity.getClass().equals(activityClass)) {
                    matchedActivity = activity;
                    break;
                }
            }
        }
        return matchedActivity;
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        // Calls finish on each entry without removing it; entries leave later as each onDestroy
        // calls removeActivity, so the list is not changed during this loop.
        for (BaseActivity activity : activityStack) {
            activity.finish();
        }
    }

    /**
     * Returns the live shared list itself, so callers read and can modify the same state the
     * manager uses.
     */
    public LinkedList<BaseActivity> getActivityStack() {
        return activityStack;
    }

    /**
     * 获取构造器
     *
     * @return  Builder
     */
    public static ActivityStarter builder() {
        // Each call makes a fresh starter with default settings: no reuse, no task clearing,
        // right-slide transition, no extras.
        return new ActivityStarter(ActivityManager.getInstance());
    }

    /**
     * 配置Activity启动的构造器
     */
    public static class ActivityStarter {
        ActivityManager activityManager;
        boolean reuseExisting = false;                      // 是否复用，如果Activity栈存在同类Activity，则关闭其上的其他Activity，并且更新Extras
        boolean clearTask = false;                          // 是否在启动后关闭栈中原有的所有Activity
        int transitionType = TRANSITION_RIGHT;
        Class targetClass;
        Bundle extras;

        public ActivityStarter(ActivityManager activityManager) {
            this.activityManager = activityManager;
        }

        /**
         * 设置启动Activity
         *
         * @param targetClass   启动Activity Class
         * @return  this
         */
        public ActivityStarter setTargetClass(Class targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        /**
         * 设置是否复用Activity
         *
         * @param reuseExisting true-复用Activity，如果Activity栈存在同类Activity，则关闭其上其他的Activity，并且更新Extras
         * @return  this
         */
        public ActivityStarter setReuseExisting(boolean reuseExisting) {
            this.reuseExisting = reuseExisting;
            return this;
        }

        /**
         * 设置是否清空任务栈
         *
         * @param clearTask true-启动后关闭栈中原有的所有Activity
         * @return  this
         */
        public ActivityStarter setClearTask(boolean clearTask) {
            this.clearTask = clearTask;
            return this;
        }

        /**
         * 设置Extras
         *
         * @param extras    传递参数
         * @return  this
         */
        public ActivityStarter setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * @param extras    传递参数，整数以外的值按文字传递
         * @return  this
         */
        public ActivityStarter setExtras(Map<String, ?> extras) {
            // Integer values keep their type through putInt; every other value, including Long,
            // Boolean and null, is stored as its String.valueOf text, so a null value becomes
            // "null" and a Long 5 becomes "5". The new Bundle replaces any extras set earlier
            // rather than merging with them.
            Bundle bundle = new Bundle();
            for (Map.Entry<String, ?> entry : extras.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    bundle.putInt(entry.getKey(), (Integer) entry.getValue());
                } else {
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return setExtras(bundle);
        }

        /**
         * 设置进入动画样式
         *
         * @param transitionType    进入动画类型
         * @return  this
         */
        public ActivityStarter setTransitionType(@ActivityManager.TransitionType int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        /**
         * 启动配置的Activity
         */
        public void start() {
            if (targetClass != null) {
                LinkedList<BaseActivity> activityStack = activityManager.getActivityStack();

                // Reuse is tried only when the list has entries; if no activity of the target
                // class is found, control falls through to a normal launch.
                if (reuseExisting && activityStack != null && activityStack.size() > 0) {
                    BaseActivity reuseActivity = activityManager.findActivity(targetClass);             // 待复用的Activity
                    if (reuseActivity != null) {
                        // Walks from the top down, finishing each activity until it reaches the
                        // reused one. Example: with A, B, C, D and target B, it finishes D then C,
                        // stops at B and leaves A untouched. Indices stay valid because finish
                        // does not shrink the list during the loop.
                        for (int i = activityStack.size() - 1; i >= 0; --i) {
                            BaseActivity activity = activityStack.get(i);
                            if (!activity.equals(reuseActivity)) {
                                activity.finish();
                            } else {
                                break;
                            }
                        }
                        // The reused activity receives the new extras directly, possibly null, and
                        // the method returns here, so no transition is played and clearTask is not
                        // applied on this path.
                        reuseActivity.handleArguments(extras);
                        return;
                    }
                }

                Intent intent = new Intent();
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // Launching from the top activity means no NEW_TASK flag is needed and
                // overridePendingTransition can be applied right after startActivity.
                if (activityStack != null && activityStack.size() > 0) {
                    // 如果activity栈不为空，则使用sender的Context
                    BaseActivity sender = activityStack.getLast();    // sender
                    intent.setClass(sender, targetClass);

                    sender.startActivity(intent);

                    // overridePendingTransition must follow startActivity to affect this launch;
                    // each case pairs the entering animation of the new screen with the exiting
                    // one of the sender.
                    switch (transitionType) {
                        // 右移动画
                        case TRANSITION_RIGHT:
                            sender.overridePendingTransition(R.anim.right_enter, R.anim.left_exit);
                            break;
                        // 叠加动画
                        case TRANSITION_SCALE:
                            sender.overridePendingTransition(R.anim.scale_enter, R.anim.scale_exit);
                            break;
                        // 渐显
                        case TRANSITION_FADE:
                            sender.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                            break;
                        // 叠加+右移
                        case TRANSITION_SCALE_TRANSLATE:
                            sender.overridePendingTransition(R.anim.scale_translate_enter, R.anim.scale_exit);
                            break;
                        // 放大动画
                        case TRANSITION_ZOOM:
                            sender.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                            break;
                        // 底部进入动画
                        case TRANSITION_BOTTOM:
                            sender.overridePendingTransition(R.anim.bottom_enter, R.anim.top_exit);
                            break;
                        default:
                            break;
                    }
                } else {
                    // 否则使用全局Context
                    intent.setClass(BaseApplication.getAppContext(), targetClass);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                 // 需要赋予Intent.FLAG_ACTIVITY_NEW_TASK标识
                    BaseApplication.getAppContext().startActivity(intent);
                }
                // The new activity registers itself only in its onCreate, after this returns, so
                // only the activities already on the stack finish here.
                if (clearTask) {
                    activityManager.finishAllActivities();
                }

            }
        }
    }
}
