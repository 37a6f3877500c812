/*
 * Provides a text span that draws an arbitrary View inline in a TextView, plus helpers for dp
 * conversion and for rendering a View to a Bitmap. TagSpan measures its view once when built and
 * reserves that width plus a margin in the line. On every draw it snapshots the view with
 * view2Bitmap.
 */
package com.zensavan.zt_livecast.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

public class TextSpanUtils {

    public static class TagSpan extends ReplacementSpan {
        protected final int mWidth;
        protected final View view;
        protected final int marginEnd = dp2px(5);

        public TagSpan(String text, View view, TextView textView) {
            this.view = view;
            // Text is applied before measuring so the width fits it. A null textView or empty text
            // keeps whatever the view already shows.
            if (!TextUtils.isEmpty(text) && textView != null) {
                textView.setText(text);
            }
            // UNSPECIFIED lets the view take its natural size, because a span has no parent to
            // constrain it.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mWidth = view.getMeasuredWidth();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves the measured width plus a 5dp gap. fm is left untouched, so the line height
            // still comes from the text.
            return mWidth + marginEnd;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            paint.setAntiAlias(true);
            // y + ascent puts the bitmap's top at the top of the glyphs on this baseline; a new
            // bitmap is made on each draw.
            canvas.drawBitmap(view2Bitmap(view), x, y + paint.ascent(), paint);
        }
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds half up: 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, which is cast to 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static Bitmap view2Bitmap(final View view) {
        if (view == null) return null;
        // The cache flags are saved here and restored at the end, so the snapshot leaves the
        // view's own caching setting unchanged.
        boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (null != drawingCache && !drawingCache.isRecycled()) {
            bitmap = Bitmap.createBitmap(drawingCache);
        } else {
            // With no usable cache, the view is laid out at its natural size before the cache is
            // built again.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            Bitmap drawingCache1 = view.getDrawingCache();
            if (null != drawingCache1 && !drawingCache1.isRecycled()) {
                bitmap = Bitmap.createBitmap(drawingCache1);
            } else {
                // As a last resort the view draws directly into the bitmap. RGB_565 has no alpha
                // channel, and a zero measured size makes createBitmap throw.
                bitmap = Bitmap.createBitmap(
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        Bitmap.Config.RGB_565
                );
                view.draw(new Canvas(bitmap));
            }
        }
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        return bitmap;
    }
}
