/*
 * Scrollable page that inflates the response layout into itself. bindData shows a LogBean's status
 * code, duration, media type, traffic size and body. Calling it with null keeps the previous
 * contents.
 */
package com.elvera.monitor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvera.monitor.R;
import com.elvera.monitor.see.LogBean;

/**
 * 日志详情的响应页
 */
public class ResponseView extends ScrollView {

    private final TextView tvStatus;
    private final TextView tvTook;
    private final TextView tvType;
    private final TextView tvSize;
    private final TextView tvBody;

    public ResponseView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.see_view_response, this, true);
        tvStatus = findViewById(R.id.see_response_status);
        tvTook = findViewById(R.id.see_response_took);
        tvType = findViewById(R.id.see_response_type);
        tvSize = findViewById(R.id.see_response_size);
        tvBody = findViewById(R.id.see_response_body);
    }

    public void bindData(LogBean logBean) {
        if (logBean == null) {
            return;
        }
        tvStatus.setText(text(logBean.getStatusCode()));
        // tookTime is a primitive long, so an unset value shows as "0 ms" rather than an empty
        // row.
        tvTook.setText(logBean.getTookTime() + " ms");
        tvType.setText(text(logBean.getResponseMediaType()));
        tvSize.setText(text(logBean.getTrafficSize()));
        tvBody.setText(text(logBean.getResponseBody()));
    }

    /**
     * Null strings become empty ones; the duration row does not go through this helper.
     */
    private static String text(String value) {
        return value != null ? value : "";
    }
}
