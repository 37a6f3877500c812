/*
 * Scrollable page that inflates the request layout into itself. bindData fills in the method,
 * request time, headers and parameters from a LogBean. A null log leaves the previous values in
 * place.
 */
package com.elvera.monitor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvera.monitor.R;
import com.elvera.monitor.see.LogBean;

/**
 * 日志详情的请求页
 */
public class RequestView extends ScrollView {

    private final TextView tvMethod;
    private final TextView tvTime;
    private final TextView tvHeader;
    private final TextView tvParams;

    public RequestView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.see_view_request, this, true);
        tvMethod = findViewById(R.id.see_request_method);
        tvTime = findViewById(R.id.see_request_time);
        tvHeader = findViewById(R.id.see_request_header);
        tvParams = findViewById(R.id.see_request_params);
    }

    public void bindData(LogBean logBean) {
        if (logBean == null) {
            return;
        }
        tvMethod.setText(text(logBean.getMethod()));
        // getRequestTime always returns a formatted string, so this row is never empty.
        tvTime.setText(logBean.getRequestTime());
        tvHeader.setText(text(logBean.getHeader()));
        // 有解密参数时显示解密后的参数
        String params = logBean.getDecryptParams() != null ? logBean.getDecryptParams() : logBean.getParams();
        tvParams.setText(text(params));
    }

    /**
     * Turns null fields into an empty string before they are shown.
     */
    private static String text(String value) {
        return value != null ? value : "";
    }
}
