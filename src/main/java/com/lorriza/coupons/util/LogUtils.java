/*
 * Gates every call to the Logger library behind one static flag, so nothing is logged until
 * logInit has set it to true. logInit configures Logger on each call, and each wrapper checks the
 * flag before delegating, so Logger never formats the message while the flag is false.
 */
package com.lorriza.coupons.util;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class LogUtils {
    //判断是否输出log

    public static boolean DEBUG_ENABLE;

    /**
     * With open true, Logger prints two stack frames at full level under the tag DebugLog;
     * otherwise its level is NONE, so Logger drops output even when called directly.
     */
    public static void logInit(boolean open) {
        DEBUG_ENABLE = open;
        //打印日志的时候默认使用这里面的tag，也可以在打印日志的时候指定tag为某个字符串，那么就会单独指定这个字符串为tag
        if (DEBUG_ENABLE) {
            Logger.init("DebugLog")
                    .methodCount(2)
                    .hideThreadInfo()//隐藏线程信息
                    .logLevel(LogLevel.FULL)
                    .methodOffset(0);

        } else {
            //显示3个方法的调用顺序
            //不显示线程信息
            //不显示log
            //使用默认tag

            Logger.init()
                    .methodCount(3)
                    .hideThreadInfo()
                    .logLevel(LogLevel.NONE)
                    .methodOffset(2);
        }
    }

    /**
     * The tag applies to this one message; later calls use the default tag again.
     */
    public static void logd(String tag, String msg) {
        if (DEBUG_ENABLE) {
            Logger.t(tag).d(msg);
        }
    }

    public static void logd(String msg) {
        if (DEBUG_ENABLE) {
            Logger.d(msg);
        }
    }

    public static void loge(Throwable throwable, String message, Object... args) {
        if (DEBUG_ENABLE) {
            Logger.e(throwable, message, args);
        }
    }

    public static void loge(String msg, Object... args) {
        if (DEBUG_ENABLE) {
            Logger.e(msg, args);
        }
    }

    public static void logi(String msg, Object... args) {
        if (DEBUG_ENABLE) {
            Logger.i(msg, args);
        }
    }

    public static void logv(String msg, Object... args) {
        if (DEBUG_ENABLE) {
            Logger.v(msg, args);
        }
    }

    public static void logw(String msg, Object... args) {
        if (DEBUG_ENABLE) {
            Logger.w(msg, args);
        }
    }

    public static void logwtf(String msg, Object... args) {
        if (DEBUG_ENABLE) {
            Logger.wtf(msg, args);
        }
    }

    public static void logjson(String msg) {
        if (DEBUG_ENABLE) {
            Logger.json(msg);
        }
    }

    public static void logxml(String msg) {
        if (DEBUG_ENABLE) {
            Logger.xml(msg);
        }
    }
}
