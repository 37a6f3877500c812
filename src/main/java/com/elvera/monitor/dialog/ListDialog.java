/*
 * Shows a list of plain strings in a dialog, optionally topped by header views that cannot be
 * selected. addData and clear change the backing list and then notify the adapter. The adapter is
 * attached to the ListView only on the first show, so headers should be added before then.
 */
package com.elvera.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.elvera.monitor.R;
import com.elvera.monitor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本列表对话框，可加表头
 */
public class ListDialog extends Dialog {

    private final List<String> data = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final ListView listView;

    public ListDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.see_dialog_list);
        listView = findViewById(R.id.see_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
        findViewById(R.id.see_list_close).setOnClickListener(v -> dismiss());
    }

    public void addHeaderView(View view) {
        // With null data and isSelectable false, the header does not respond to item clicks.
        // Headers still count in click positions, so the listener's position is offset by the
        // number of headers.
        listView.addHeaderView(view, null, false);
    }

    public void addData(String item) {
        data.add(item);
        adapter.notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void show() {
        // 表头须在 setAdapter 之前加入（4.4 以下）
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
        super.show();
        // Resized after super.show() so the window exists; the width becomes 85% of the screen
        // width in pixels.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (Utils.getScreenWidth(getContext()) * 0.85);
        getWindow().setAttributes(lp);
    }
}
