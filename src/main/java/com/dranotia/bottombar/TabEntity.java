/*
 * Describes one bottom-navigation tab: its label, the text colour and icon resource for the
 * unselected and the selected state, and the Fragment the tab shows. The getters return the stored
 * values unchanged, so callers choose the normal or selected colour and icon themselves from the
 * tab's state. Only showPoint and newsCount are not final, and they start at false and zero.
 */
package com.dranotia.bottombar;

import androidx.fragment.app.Fragment;

/**
 * 底部导航的一项：文字、两种状态的文字颜色和图标、对应的 Fragment，以及红点和消息数
 */
public class TabEntity {

    private final String text;
    private final int normalTextColor;
    private final int selectedTextColor;
    private final int normalIconId;
    private final int selectIconId;
    /**
     * Stored as given, so getFragment returns this same instance for the whole life of the tab.
     */
    private final Fragment fragment;
    private boolean showPoint;
    private int newsCount;

    /**
     * @param normalTextColor   未选中的文字颜色值
     * @param selectedTextColor 选中的文字颜色值
     * @param normalIconId      未选中的图标资源
     * @param selectIconId      选中的图标资源
     */
    public TabEntity(String text, int normalTextColor, int selectedTextColor, int normalIconId,
                     int selectIconId, Fragment fragment) {
        this.text = text;
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.normalIconId = normalIconId;
        this.selectIconId = selectIconId;
        this.fragment = fragment;
    }

    public String getText() {
        return text;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getNormalIconId() {
        return normalIconId;
    }

    public int getSelectIconId() {
        return selectIconId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public int getNewsCount() {
        return newsCount;
    }
}
