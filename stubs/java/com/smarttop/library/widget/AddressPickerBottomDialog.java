// Stand-in for the address chooser com.smarttop.library, which no registry serves: a bottom dialog
// listing province, city, area and street from the API's getDicByCode, handing the choice on.
package com.smarttop.library.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.bean.City;
import com.zensavan.common.model.bean.County;
import com.zensavan.common.model.bean.HTDCommonDict;
import com.zensavan.common.model.bean.Province;
import com.zensavan.common.model.bean.Street;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Levels 0 to 3 are province, city, area and street. Each level lists the children of the one
 * chosen above it (getDicByCode with {"parentCode": code}; the provinces with no parentCode). A
 * level whose flag is false (setFlagChangeable) keeps its preset choice; the first changeable level
 * opens. Choosing a street, or an entry with no children, ends the choice.
 */
public class AddressPickerBottomDialog extends Dialog {
    private static final String[] TAB_TAGS = {"tab_province", "tab_city", "tab_area", "tab_street"};
    private static final int COLOR_CURRENT = 0xFFFF6A00;
    private static final int COLOR_TEXT = 0xFF333333;

    private final HTDCommonDict[] selections = new HTDCommonDict[4];
    private final boolean[] changeable = {true, true, true, true};
    private final TextView[] tabs = new TextView[4];
    private final List<HTDCommonDict> entries = new ArrayList<>();
    private final ArrayAdapter<HTDCommonDict> adapter;
    private final ListView listView;
    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogDismissListener dialogDismissListener;
    private int level = -1;
    private Disposable loading;

    public AddressPickerBottomDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(activity);
        title.setText("所在地区");
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTag("close");
        close.setTextColor(0xFF999999);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            if (dialogDismissListener != null) {
                dialogDismissListener.dialogDismiss();
            } else {
                dismiss();
            }
        });
        header.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        header.addView(close);
        root.addView(header);

        LinearLayout tabRow = new LinearLayout(activity);
        for (int i = 0; i < 4; i++) {
            final int index = i;
            TextView tab = new TextView(activity);
            tab.setTag(TAB_TAGS[i]);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(v -> {
                if (changeable[index]) {
                    openLevel(index);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab);
        }
        root.addView(tabRow);

        adapter = new ArrayAdapter<HTDCommonDict>(activity, android.R.layout.simple_list_item_1, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                HTDCommonDict entry = getItem(position);
                view.setText(entry.name);
                HTDCommonDict chosen = selections[level];
                view.setTextColor(chosen != null && TextUtils.equals(chosen.code, entry.code) ? COLOR_CURRENT : COLOR_TEXT);
                return view;
            }
        };
        listView = new ListView(activity);
        listView.setTag("list");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(entries.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(-1, dp(320)));
        setContentView(root);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setDialogDismissListener(OnDialogDismissListener listener) {
        this.dialogDismissListener = listener;
    }

    /** Presets the four levels, as chosen before. */
    public void setDisplaySelectorArea(HTDCommonDict province, HTDCommonDict city, HTDCommonDict area, HTDCommonDict street) {
        selections[0] = province;
        selections[1] = city;
        selections[2] = area;
        selections[3] = street;
    }

    /** Whether each level may be chosen again. */
    public void setFlagChangeable(boolean province, boolean city, boolean area, boolean street) {
        changeable[0] = province;
        changeable[1] = city;
        changeable[2] = area;
        changeable[3] = street;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (level < 0) {
            int first = 0;
            while (first < 3 && !changeable[first]) {
                first++;
            }
            openLevel(first);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loading != null) {
            loading.dispose();
        }
    }

    private void openLevel(int index) {
        if (index > 0 && selections[index - 1] == null) {
            return;
        }
        level = index;
        entries.clear();
        adapter.notifyDataSetChanged();
        updateTabs();
        Map<String, String> params = new HashMap<>();
        if (index > 0) {
            params.put("parentCode", selections[index - 1].code);
        }
        if (loading != null) {
            loading.dispose();
        }
        loading = DataSource.get().htdApiService().getDicByCode(params)
                .compose(HtdResponseTransformer.<BaseAppEntity<List<HTDCommonDict>>>handleHtdResult(false, null))
                .subscribe(entity -> {
                    List<HTDCommonDict> data = entity.getData();
                    if (data == null || data.isEmpty()) {
                        // Nothing below the level above: the choice ends there.
                        if (index > 0) {
                            finishChoice();
                        }
                        return;
                    }
                    entries.addAll(data);
                    adapter.notifyDataSetChanged();
                }, throwable -> Toast.makeText(getContext(),
                        TextUtils.isEmpty(throwable.getMessage()) ? "获取地区失败" : throwable.getMessage(),
                        Toast.LENGTH_SHORT).show());
    }

    private void choose(HTDCommonDict entry) {
        selections[level] = entry;
        for (int i = level + 1; i < 4; i++) {
            selections[i] = null;
        }
        if (level == 3) {
            finishChoice();
        } else {
            openLevel(level + 1);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < 4; i++) {
            TextView tab = tabs[i];
            boolean shown = selections[i] != null || i == level;
            tab.setVisibility(shown ? View.VISIBLE : View.GONE);
            tab.setText(selections[i] != null ? selections[i].name : "请选择");
            tab.setTextColor(i == level ? COLOR_CURRENT : COLOR_TEXT);
        }
    }

    private void finishChoice() {
        updateTabs();
        if (onAddressSelectedListener == null) {
            return;
        }
        Province province = new Province();
        City city = new City();
        County county = new County();
        Street street = new Street();
        province.code = code(0);
        province.name = name(0);
        province.id = id(0);
        city.code = code(1);
        city.name = name(1);
        city.id = id(1);
        county.code = code(2);
        county.name = name(2);
        county.id = id(2);
        street.code = code(3);
        street.name = name(3);
        street.id = id(3);
        onAddressSelectedListener.onAddressSelected(province, city, county, street);
    }

    private String code(int index) {
        return selections[index] == null ? null : selections[index].code;
    }

    private String name(int index) {
        return selections[index] == null ? null : selections[index].name;
    }

    private int id(int index) {
        String code = code(index);
        try {
            return code == null ? 0 : Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(Province province, City city, County county, Street street);
    }

    public interface OnDialogDismissListener {
        void dialogDismiss();
    }
}
