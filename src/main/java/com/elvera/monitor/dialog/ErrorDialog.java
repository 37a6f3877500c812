/*
 * Shows the details of a failed request: its URL, a message and the exception's stack trace.
 * bindData copies these from a LogBean into the three text views. show sets the window to 85% of
 * the screen width.
 */
package com.elvera.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvera.monitor.R;
import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.utils.Utils;

/**
 * 异常日志详情：地址、异常信息和堆栈
 */
public class ErrorDialog extends Dialog {

    private final TextView tvUrl;
    private final TextView tvMessage;
    private final TextView tvStack;

    public ErrorDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.see_dialog_error);
        tvUrl = findViewById(R.id.see_error_url);
        tvMessage = findViewById(R.id.see_error_message);
        tvStack = findViewById(R.id.see_error_stack);
        findViewById(R.id.see_error_close).setOnClickListener(v -> dismiss());
    }

    public void bindData(LogBean logBean) {
        tvUrl.setText(logBean.getUrl() != null ? logBean.getUrl() : "");
        Throwable exception = logBean.getException();
        String message = logBean.getMessage();
        // When the log has no message, falls back to the exception's toString, which gives its
        // class name and message. Null values in any of the three fields show as empty strings.
        if (message == null && exception != null) {
            message = exception.toString();
        }
        tvMessage.setText(message != null ? message : "");
        // Log.getStackTraceString renders the throwable's full trace, including its cause chain.
        tvStack.setText(exception != null ? Log.getStackTraceString(exception) : "");
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (Utils.getScreenWidth(getContext()) * 0.85);
        getWindow().setAttributes(lp);
    }
}
