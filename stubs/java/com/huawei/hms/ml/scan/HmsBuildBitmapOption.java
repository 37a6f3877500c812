// Stand-in for Huawei HMS Scan Kit's HmsBuildBitmapOption (com.huawei.hms:scan, served by no
// registry): how a generated code picture looks (its quiet-zone margin, in modules).
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public final int margin;

    private HmsBuildBitmapOption(int margin) {
        this.margin = margin;
    }

    public static class Creator {
        private int margin = 1;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(margin);
        }
    }
}
