/*
 * Links Xiaomi push to the app by registering and unregistering with MiPushClient and turning
 * incoming payloads into app actions. Registration results and received messages are posted as
 * sticky EventBus events, so a subscriber that registers later still gets the latest one. A
 * clicked notification opens the message detail screen through ARouter instead. Both message paths
 * read optTypeCode and description from the payload JSON, then parse description into a
 * MessageBean with getObject.
 */
package com.zensavan.lib_push;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zensavan.common.eventbus.EventReceiveMessage;
import com.zensavan.common.eventbus.EventRegisterPush;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.utils.JsonUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;

public class PushHelp {
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    private static final String TAG = "MiPush";

    public static void init(Context context) {
//设置小米推送
        MiPushClient.registerPush(context, APP_ID, APP_KEY);
    }

    /**
     * 取消推送
     */
    public static void unregister(Context context) {
        MiPushClient.unregisterPush(context);
    }
    /**
     * 接收到注册推送消息,通过EventBus发送粘性事件
     */
    public static void receivedPushRegister(Context context, String message) {
        EventBus.getDefault().postSticky(new EventRegisterPush(message));
    }

    /**
     * 接收到推送消息(解析) 接收到消息,通过EventBus传输发送
     * 解析推送消息
     * 1. 解析成功 通过EventBus发送粘性事件
     * 2. 解析失败 不作任何操作
     */
    public static void receivedMsgPush(Context context, String message) {
        // Only an optTypeCode equal to "1000", the same value passed to JsonUtils as the third
        // argument, leads to parsing; any other code is ignored.
        String optTypeCode = JsonUtils.getString(message, "optTypeCode", "1000");
        String description = JsonUtils.getString(message, "description", "");
        if ("1000".equals(optTypeCode)) {
            MessageBean messageBean = PushHelp.getObject(description, MessageBean.class);
            // getObject returns null when parsing throws JSONException, so a malformed description
            // posts nothing.
            if (null != messageBean) {
                EventBus.getDefault().postSticky(new EventReceiveMessage(messageBean));
            }
        }
    }

    /**
     * 接收到推送消息(解析) 点击通知栏信息
     * <p>
     * 解析推送消息
     * 1. 解析成功 跳转消息详情
     * 2. 解析失败 不作任何操作
     */
    public static void clickMsgPush(Context context, String message) {
        String optTypeCode = JsonUtils.getString(message, "optTypeCode", "1000");
        String description = JsonUtils.getString(message, "description", "");
        if ("1000".equals(optTypeCode)) {
            MessageBean messageBean = PushHelp.getObject(description, MessageBean.class);
            if (null != messageBean) {
                // Opens the detail route with the parsed bean under the "data" key; the receiving
                // activity must use the same path and key.
                ARouter
                    .getInstance()
                    .build("/home/MessageDetailActivity")
                    .withParcelable("data", messageBean)
                    .navigation();
            }
        }
    }

    /**
     * 全局转换json字符串为对象
     *
     * @param json  json
     * @param clazz 对象模型
     * @param <T>   范型
     * @return 结果,解析失败时为null
     */
    public static <T> T getObject(String json, Class<T> clazz) {
        T model = null;
        try {
            // Only JSONException is caught; its stack trace is printed and null is returned.
            model = JSON.parseObject(json, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

}
