/*
 * Shows a single-choice list of environments, one row per bean written as name, two spaces, then
 * url. The row whose name equals the stored selection starts checked. Tapping a row saves that
 * bean's name in the private http_environment preferences, calls the listener and dismisses the
 * dialog. The list has no adapter until injectData is called, so call it before show; it returns
 * the dialog for chaining.
 */
package com.zensavan.httpenvironment.environment;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试包的接口环境切换：列出各环境，选中后记住所选环境（下次启动由 getCurrentEnvironment 读出）并回调
 */
public class EnvironmentDialog extends Dialog {

    private static final String SP_NAME = "http_environment";
    private static final String KEY_CURRENT = "current_environment";

    public interface OnEnvironmentSelectListener {
        void onSelect(EnvironmentBean environmentBean);
    }

    private final ListView listView;

    public EnvironmentDialog(Context context) {
        super(context);
        setTitle("切换环境");
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setContentView(listView);
    }

    public EnvironmentDialog injectData(List<EnvironmentBean> environments, OnEnvironmentSelectListener listener) {
        List<String> names = new ArrayList<>();
        String current = getCurrentEnvironment(getContext());
        for (int i = 0; i < environments.size(); i++) {
            names.add(environments.get(i).name + "  " + environments.get(i).url);
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < environments.size(); i++) {
            // Matching is by name only; in single-choice mode each setItemChecked clears the
            // previous check, so if several beans share the stored name only the last one stays
            // checked.
            if (environments.get(i).name.equals(current)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EnvironmentBean bean = environments.get(position);
            // apply writes to disk in the background, but the in-memory preferences update at
            // once, so getCurrentEnvironment called right afterwards already sees the new name.
            getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CURRENT, bean.name).apply();
            if (listener != null) {
                listener.onSelect(bean);
            }
            dismiss();
        });
        return this;
    }

    /**
     * 上次选中的环境名，未选过时为 ""
     */
    public static String getCurrentEnvironment(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_CURRENT, "");
    }
}
