/*
 * Custom view that draws a rounded horizontal progress bar with a bold percentage label at the end
 * of the filled part. Colours, text size and maximum come from XML attributes, read once at
 * construction. onMeasure caches the bar size in pixels. setProgress stores a clamped value and
 * schedules a redraw. onDraw turns that value into a fill width through getProgressY and places
 * the label just inside the fill's right end.
 */
package com.zensavan.appupdatelib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.zensavan.appupdatelib.R;

/**
 * 水平进度条
 */
public class HorizontalProgressBar extends View {

    private final static String TAG = "HorizontalProgressBar";

    private int mProgressRight;
    private int mValueLeftY;
    private int mValueRightY;
    /**
     * 进度条背景色
     */
    private int mBarBgColor;
    /**
     * 进度条颜色
     */
    private int mBarColor;
    /**
     * 进度值颜色
     */
    private int mValueColor;

    /**
     * 进度数值大小
     */
    private int mValueSize;

    /**
     * 进度条最大值
     */
    private int mMaxValue;

    /**
     * 笔
     */
    private Paint mPaint = null;

    /**
     * 笔
     */
    private Paint mPaintProgress = null;

    /**
     * 文字的区域
     */
    private Rect mTextBound;

    private Path mPath;

    /**
     * 当前值
     */
    private int mValue = 0;

    private int mBarWidth;
    private int mBarHeight;

    private Context mContext;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before getAttrs, because dp2pxInt reads the display density through
        // mContext.
        this.mContext = context;
        //初始化画笔和矩形
        init();
        //获取自定义属性
        getAttrs(context, attrs);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        // Every attribute has a fallback default. The text size attribute is an integer dp value
        // converted to pixels, so the default 11 at density 2.0 becomes 22 px.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.htdAttrHorizontalProgressBar);
        mBarBgColor = ta.getInt(R.styleable.htdAttrHorizontalProgressBar_bg_color2, Color.parseColor("#f1f5f6"));
        mBarColor = ta.getInt(R.styleable.htdAttrHorizontalProgressBar_progress_color2, Color.parseColor("#f79000"));
        mValueColor = ta.getInt(R.styleable.htdAttrHorizontalProgressBar_value_color2, Color.parseColor("#ffffff"));
        mValueSize = dp2pxInt(ta.getInt(R.styleable.htdAttrHorizontalProgressBar_value_size2, 11));
        mMaxValue = ta.getInt(R.styleable.htdAttrHorizontalProgressBar_max_value2, 100);
        ta.recycle();
    }

    /**
     * 初始化画笔和文字对应的矩形
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextBound = new Rect();
        mPath = new Path();
        mValueLeftY = 0;
        mProgressRight = 0;
    }

    /**
     * 获取文字的宽度
     *
     * @param value
     * @return
     */
    private Rect getTextWidth(int value) {
        //1.获取显示字符串
        String text = value + "%";
        //2.测绘文本区域
        mPaint.getTextBounds(text, 0, text.length(), mTextBound);

        // The shared mTextBound is returned, so each call overwrites the previous result. Its size
        // depends on the paint's current text size and typeface, which onDraw sets before
        // measuring.
        return mTextBound;
    }

    /**
     * Any mode other than EXACTLY, such as wrap_content, falls back to the full screen size rather
     * than a content size. The cached mBarWidth and mBarHeight are what onDraw and getProgressY
     * use.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//测量控件的高度/宽度
        int wMode = MeasureSpec.getMode(widthMeasureSpec);//宽度模式
        int hMode = MeasureSpec.getMode(heightMeasureSpec);//高度模式
        int wSize = MeasureSpec.getSize(widthMeasureSpec);//宽度结果
        int hSize = MeasureSpec.getSize(heightMeasureSpec);//高度结果

        if (wMode == MeasureSpec.EXACTLY) {//如果指定了宽取指定的宽度值
            mBarWidth = wSize;
        } else {//否则取屏幕宽度
            mBarWidth = getDisplayMetrics().widthPixels;
        }

        if (hMode == MeasureSpec.EXACTLY) {//如果指定了高度取指定的高度值
            mBarHeight = hSize;
        } else {//否则取屏幕高度
            mBarHeight = getDisplayMetrics().heightPixels;
        }
        setMeasuredDimension(
                mBarWidth,
                mBarHeight//视图尺寸
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画进度条背景
        mPaint.setColor(mBarBgColor);
        mPaint.setStyle(Paint.Style.FILL);//填充
        RectF rectF = new RectF(
                0, 0, mBarWidth, mBarHeight
        );
        // Fixed radius in raw pixels, not scaled by density.
        int r = 36;
        canvas.drawRoundRect(rectF, r, r, mPaint);//圆角矩形

        //画进度条
        LinearGradient linearGradient = new LinearGradient(
                0, 0,
                mBarWidth, 0,
                mBarColor, mBarColor,
                Shader.TileMode.CLAMP
        );
        // Both gradient stops use mBarColor, so the fill is a solid colour.
        mPaintProgress.setShader(linearGradient);
        // For example, value 30 with max 100 on a 600 px bar gives a fill 180 px wide.
        int progressY = getProgressY(mValue);
        rectF = new RectF(
                0, 0, progressY, mBarHeight
        );
        canvas.drawRoundRect(rectF, r, r, mPaintProgress);//圆角矩形

        //画进度值
        mPaint.setColor(mValueColor);
        mPaint.setTextSize(mValueSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);//设置文本字体加粗
        // Integer percentage of the maximum. For example, value 50 with max 200 gives 25.
        int percent = mValue * 100 / mMaxValue;
        String progress = percent + "%";
        //水平方向
        int x = progressY - 12 - getTextWidth(percent).width();
        x = x < 0 ? 0 : x;

        // The y value is the text baseline, so adding half the text height to the vertical centre
        // centres the label.
        canvas.drawText(
                progress,//绘制的文本
                x,//起始x坐标
                mBarHeight / 2 + (getTextWidth(percent).height() / 2),//起始y坐标(注意：y代表基线)
                mPaint //使用的画笔
        );
    }

    /**
     * 计算获取进度值对应的 进度条宽度
     *
     * @param value
     * @return
     */
    private int getProgressY(int value) {
        // Multiplying before dividing keeps integer precision: 7 * 600 / 100 = 42, whereas 7 / 100
        // * 600 would give 0.
        int result = value * mBarWidth / mMaxValue;//100%
        return result;
    }

    /**
     * 设置进度
     *
     * @param value 不小于0或者不大于maxValue
     */
    public synchronized void setProgress(int value) {
        // Negative values throw. Values above the maximum are clamped to it. postInvalidate lets
        // this be called from a non-UI thread, such as a download thread.
        if (value < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        if (value <= mMaxValue) {
            mValue = value;
            postInvalidate();//绘制视图
        }
    }

    /**
     * Builds fresh metrics from the default display on each call; onMeasure uses them only as its
     * fallback size.
     */
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * 把dp值转为px值
     */
    public int dp2pxInt(float p) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 11 dp at density
        // 1.5 gives 16.5 + 0.5, which becomes 17.
        return (int) (p * scale + 0.5f);
    }

    /**
     * Does not trigger a redraw, so the new colour appears only on the next draw.
     */
    public void setmBarColor(int mBarColor) {
        this.mBarColor = mBarColor;
    }
}
