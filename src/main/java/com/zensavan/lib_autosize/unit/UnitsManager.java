/*
 * Holds which unit families AutoSize rewrites: dp and sp, both on by default, and at most one
 * sub-unit, none by default. The setters return this for chaining.
 */
package com.zensavan.lib_autosize.unit;

/**
 * 哪些单位随屏幕宽度（或高度）适配：dp、sp，以及一个副单位（pt、in、mm）
 */
public class UnitsManager {

    private boolean isSupportDP = true;
    private boolean isSupportSP = true;
    private Subunits mSupportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        isSupportDP = supportDP;
        return this;
    }

    public boolean isSupportDP() {
        return isSupportDP;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        isSupportSP = supportSP;
        return this;
    }

    public boolean isSupportSP() {
        return isSupportSP;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        // null is stored as NONE, so getSupportSubunits never returns null and AutoSize's switch
        // on it cannot throw.
        mSupportSubunits = supportSubunits == null ? Subunits.NONE : supportSubunits;
        return this;
    }

    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }
}
