/*
 * Shows one captured network log in a dialog with two swipeable pages, request details and
 * response details, plus the log's URL and path in a header. setLog must be called before the
 * dialog is first shown, because onCreate and the pager's page builder read the log field then; a
 * null log leaves the URL and path views untouched. The two tab labels and the ViewPager keep each
 * other in sync: tapping a label switches the page, and swiping fires onPageSelected, which
 * recolors the labels the same way. onStart then sizes the window relative to the screen.
 */
package com.elvera.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvera.monitor.R;
import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.utils.Utils;
import com.elvera.monitor.view.RequestView;
import com.elvera.monitor.view.ResponseView;

public class LogDetailDialog extends Dialog {
    private TextView mRequestTextView;
    private TextView mResponseTextView;
    private LogBean log;

    public LogDetailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_log_detail);

        ViewPager viewPager = findViewById(R.id.view_pager);
        TextView tvRequest = findViewById(R.id.tv_request);
        TextView tvResponse = findViewById(R.id.tv_response);


        // Tapping a label colors it red and the other black, then jumps the pager; the page
        // listener below repeats the same coloring, so both paths leave the labels consistent.
        tvRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRequest.setTextColor(Color.RED);
                tvResponse.setTextColor(Color.BLACK);
                viewPager.setCurrentItem(0);
            }
        });

        tvResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRequest.setTextColor(Color.BLACK);
                tvResponse.setTextColor(Color.RED);
                viewPager.setCurrentItem(1);
            }
        });


        // Covers swipes, which do not pass through the label click handlers; any position other
        // than 0 is treated as the response page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvRequest.setTextColor(Color.RED);
                    tvResponse.setTextColor(Color.BLACK);
                } else {
                    tvRequest.setTextColor(Color.BLACK);
                    tvResponse.setTextColor(Color.RED);
                }
            }
        });

        // Exactly two pages: position 0 builds a RequestView and position 1 a ResponseView, each
        // bound to the same log.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as its key object.
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "request";
                } else {
                    return "response";
                }
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                if (position == 0) {
                    RequestView requestView = new RequestView(getContext());
                    requestView.bindData(log);
                    container.addView(requestView);
                    return requestView;
                } else {
                    ResponseView responseView = new ResponseView(getContext());
                    responseView.bindData(log);
                    container.addView(responseView);
                    return responseView;
                }
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem added, so a page built again later is
                // a fresh instance bound to the log again.
                container.removeView((View) object);
            }
        });


        TextView tvUrl = findViewById(R.id.tv_url);
        TextView tvPath = findViewById(R.id.tv_path);

        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The header is filled once here; calling setLog after the dialog has been created does
        // not refresh it.
        if (log != null) {
            tvUrl.setText(log.getUrl());
            tvPath.setText(log.getPath());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window takes 90% of screen height and 85% of width, truncated to whole pixels; for a
        // 1080 by 2000 screen that is 918 by 1800.
        layoutParams.height = (int) (Utils.getScreenHeight(getContext()) * 0.9);
        layoutParams.width = (int) (Utils.getScreenWidth(getContext()) * 0.85);
        window.setAttributes(layoutParams);
    }

    public void setLog(LogBean logBean) {
        this.log = logBean;
    }
}
