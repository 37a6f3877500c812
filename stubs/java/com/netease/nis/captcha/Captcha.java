// Stand-in for the NetEase captcha (com.netease.nis.captcha), served by no registry: a check a person
// solves on screen; here validate() passes at once, as a user who solved it, with a fresh token.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Captcha {

    /** Told the outcome of a check, on the main thread. */
    public interface CaptchaListener {
        void onValidate(String result, String validate, String msg);

        void onError(int code, String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptchaListener listener;

    public Captcha(CaptchaListener listener) {
        this.listener = listener;
    }

    /** Shows the check; the stand-in's user solves it right away. */
    public void validate() {
        handler.post(() -> {
            if (listener != null) {
                listener.onValidate("true", UUID.randomUUID().toString().replace("-", ""), "");
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
