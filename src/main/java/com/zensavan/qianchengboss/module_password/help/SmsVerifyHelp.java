/*
 * Runs a captcha check before an SMS code is sent. showVerify builds a Captcha whose listener
 * turns every outcome into one of two callbacks. It then starts the check at once and returns the
 * instance.
 */
package com.zensavan.qianchengboss.module_password.help;

import android.app.Activity;

import com.zensavan.basic.utils.TextUtils;
import com.netease.nis.captcha.Captcha;

/**
 * 发送短信验证码前的安全验证：弹出验证码，通过后把 validate 交给调用方随手机号一起提交
 */
public class SmsVerifyHelp {

    public interface CallbackListener {
        void onSuccess(String validate);

        void onFailure(String errorCode, String msg);
    }

    private SmsVerifyHelp() {
    }

    /**
     * 创建并弹出安全验证；返回的 Captcha 可再次 validate()，页面销毁时 destroy()
     */
    public static Captcha showVerify(Activity activity, CallbackListener listener) {
        Captcha captcha = new Captcha(new Captcha.CaptchaListener() {
            @Override
            public void onValidate(String result, String validate, String msg) {
                // Success depends only on a non-empty validate string. When validate is empty, the
                // result string is passed on as the error code, together with msg.
                if (TextUtils.isNotEmpty(validate)) {
                    listener.onSuccess(validate);
                } else {
                    listener.onFailure(result, msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onFailure(String.valueOf(code), msg);
            }
        });
        // validate() runs before the return, so the caller gets a check that is already on screen.
        captcha.validate();
        return captcha;
    }
}
