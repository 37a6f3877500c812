// Stand-in for Tencent LiteAV's TXCloudVideoView (not served by any registry): a plain FrameLayout
// where the camera preview or the played stream would be drawn.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the SDK's debug overlay would be shown over the video. */
    public void showLog(boolean show) {
    }

    public void onDestroy() {
    }
}
