/*
 * Null-safe string helpers for emptiness checks, defaults, numeric parsing, comparing and
 * formatting, joining, HTML and ellipsizing. The class shares its name with
 * android.text.TextUtils, so ellipsizeStr uses the platform class by its full name.
 */
package com.zensavan.basic.utils;

import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 字符串工具
 */
public class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null 或去掉首尾空白后为空
     */
    public static boolean trimIsEmpty(String str) {
        // trim removes all characters up to U+0020, so " \t" counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * null 转为 ""
     */
    public static String checkString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 为空时用 defaultStr
     */
    public static String checkString(String str, String defaultStr) {
        // Only null or "" is replaced, so " " is returned unchanged.
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * 按数值比较：str 大于 target 时为 true，任一不是数字时为 false
     */
    public static boolean compareTo(String str, String target) {
        try {
            // Compares numeric value, not scale: "1.0" against "1" gives false, and " 12 " against
            // "9" gives true. A null or non-numeric side is caught and gives false.
            return new BigDecimal(str.trim()).compareTo(new BigDecimal(target.trim())) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 保留两位小数，如 "12.5" 为 "12.50"；不是数字时原样返回
     */
    public static String doubleFormat(String str) {
        if (trimIsEmpty(str)) {
            // Blank input is returned unchanged, including its whitespace.
            return str;
        }
        try {
            // DecimalFormat rounds HALF_EVEN, so "1.005" becomes "1.00" and "1.015" becomes
            // "1.02".
            return new DecimalFormat("0.00").format(new BigDecimal(str.trim()));
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * 转 int：整数或小数（取整数部分）都可，否则为 defaultValue
     */
    public static int parseStrToInt(String str, int defaultValue) {
        if (trimIsEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                // The fallback truncates toward zero: "12.9" gives 12, "-3.7" gives -3 and "1e3"
                // gives 1000. Out-of-range values saturate, so "3000000000" gives
                // Integer.MAX_VALUE.
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e1) {
                return defaultValue;
            }
        }
    }

    /**
     * 按十进制整数转 int，否则为 defaultValue
     */
    public static int parseStrToInt10(String str, int defaultValue) {
        if (trimIsEmpty(str)) {
            return defaultValue;
        }
        try {
            // Unlike parseStrToInt there is no decimal fallback, so "12.9" gives defaultValue;
            // "+5" is accepted.
            return Integer.parseInt(str.trim(), 10);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 转 long，不是数字时为 0
     */
    public static long parseToLong(String str) {
        if (trimIsEmpty(str)) {
            return 0;
        }
        try {
            // Decimals and out-of-range values also give 0, so a 0 result cannot be told apart
            // from "0".
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 用 separator 连接各项，prefix 不为空时放在最前，如 ["a","b"] 与 "," 为 "a,b"
     */
    public static String joinToString(List<String> list, String prefix, String separator) {
        // A null prefix is skipped and a null list leaves only the prefix. For example, prefix
        // "?", ["a","b"] and "&" give "?a&b". StringBuilder appends a null item or separator as
        // "null".
        StringBuilder builder = new StringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    builder.append(separator);
                }
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }

    /**
     * html 文本（font、br 等标签）
     */
    public static Spanned richText(String html) {
        // Null becomes "" before HtmlCompat sees it.
        return HtmlCompat.fromHtml(checkString(html), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * 把文字限制在 maxLines 行、每行 width 像素内，超出部分以省略号结尾
     */
    public static void ellipsizeStr(TextView textView, String str, int maxLines, int width, int fontSize) {
        // Treats the text as one line with a budget of width × maxLines pixels, measured with the
        // view's current paint. For example, 2 lines of 300 px allow 600 px before the trailing
        // ellipsis. The text size must already be set on the view.
        CharSequence text = android.text.TextUtils.ellipsize(checkString(str), textView.getPaint(),
                (float) width * maxLines, android.text.TextUtils.TruncateAt.END);
        textView.setMaxLines(maxLines);
        textView.setText(text);
    }
}
