/*
 * Shows a dialog listing the device's brand, model, manufacturer, Android release and API level,
 * and primary ABI. It also lists the screen size and density and the app's package name, version
 * name and version code. Each value becomes one selectable text row appended to the layout's
 * container, so it can be copied. show widens the window to 85% of the screen width.
 */
package com.elvera.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.monitor.R;
import com.elvera.monitor.utils.Utils;

import java.util.Locale;

/**
 * 本机设备信息
 */
public class DeviceInfoDialog extends Dialog {

    public DeviceInfoDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.see_dialog_device_info);
        LinearLayout container = findViewById(R.id.see_device_info);
        findViewById(R.id.see_device_close).setOnClickListener(v -> dismiss());

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        addRow(container, "品牌", Build.BRAND);
        addRow(container, "型号", Build.MODEL);
        addRow(container, "厂商", Build.MANUFACTURER);
        addRow(container, "系统版本", "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        // SUPPORTED_ABIS lists ABIs in order of preference, so entry 0 is the primary one. An
        // empty array gives an empty value.
        addRow(container, "CPU架构", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        addRow(container, "屏幕分辨率", metrics.widthPixels + "x" + metrics.heightPixels);
        // Locale.US keeps the decimal separator a dot; density 2.75 at 440dpi prints "2.75
        // (440dpi)".
        addRow(container, "屏幕密度", String.format(Locale.US, "%.2f (%ddpi)", metrics.density, metrics.densityDpi));
        addRow(container, "包名", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            addRow(container, "版本名", info.versionName);
            addRow(container, "版本号", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // 本应用的包信息总是存在
        }
    }

    private void addRow(LinearLayout container, String name, String value) {
        TextView row = new TextView(getContext());
        int padding = Utils.dpToPx(getContext(), 6);
        row.setPadding(0, padding, 0, padding);
        row.setTextColor(Color.BLACK);
        row.setTextIsSelectable(true);
        // A null value, such as a missing versionName, shows as nothing after the label.
        row.setText(name + "：" + (value != null ? value : ""));
        container.addView(row);
    }

    @Override
    public void show() {
        super.show();
        // The window is resized after super.show(), once it exists. For example, a 1080px-wide
        // screen gives a 918px-wide dialog.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (Utils.getScreenWidth(getContext()) * 0.85);
        getWindow().setAttributes(lp);
    }
}
