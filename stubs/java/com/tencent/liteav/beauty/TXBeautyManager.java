// Stand-in for Tencent LiteAV's TXBeautyManager (not served by any registry): no image filter runs;
// it keeps the style and levels a beauty panel sets.
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;

    public void setBeautyStyle(int style) {
        this.beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        this.beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        this.whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        this.ruddyLevel = level;
    }

    public int getBeautyStyle() {
        return beautyStyle;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getWhitenessLevel() {
        return whitenessLevel;
    }

    public float getRuddyLevel() {
        return ruddyLevel;
    }
}
