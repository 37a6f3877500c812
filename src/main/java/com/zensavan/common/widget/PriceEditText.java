/*
 * An EditText that keeps typed text a valid price. Each constructor attaches a PriceWatcher, which
 * after every edit calls limitNumberCount with 11 integer digits and 2 decimals. That method
 * either accepts the text or rewrites it with setText, which fires the watcher again, so the text
 * is rechecked until it passes or is empty.
 */
package com.zensavan.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 价格输入框
 * 【 最多只能输入11位正整数，2位小数。 】
 */
public class PriceEditText extends AppCompatEditText {

    private PriceWatcher priceWatcher;

    public PriceEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * attrs is not read; each constructor just installs the one watcher.
     */
    private void initView(Context context, AttributeSet attrs) {
        priceWatcher = new PriceWatcher();
        addTextChangedListener(priceWatcher);
    }

    private class PriceWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            limitNumberCount(PriceEditText.this, s.toString(), 11, 2);
        }
    }

    /**
     * 限制输入框能输入的数字位数
     *
     * @param editText                   输入框
     * @param inputString                输入的内容
     * @param wholeNumberCountAndPointNum 输入框内最多允许输入的数字位数（包括小数点），例 11
     * @param decimalNum                 最多允许输入的小数位数，例 4
     * @return 是否需要追加内容
     */
    public static boolean limitNumberCount(EditText editText, String inputString, int wholeNumberCountAndPointNum, int decimalNum) {
        if (inputString.length() == 0) {
            return true;
        }
        // A leading point becomes "0." with the cursor after it, and anything after the point is
        // dropped, so ".5" becomes "0.".
        if (inputString.charAt(0) == '.') {
            editText.setText("0.");
            editText.setSelection(2);
            return false;
        }
        // With 11 and 2 this accepts "0", "0." up to "0.dd", or 1 to 11 digits not starting with 0
        // plus an optional point and up to 2 decimals; "00", "-1" and "1.234" fail.
        String patternStr = "^([0]|0\\.\\d{0," + decimalNum + "}|[1-9]\\d{0," + (wholeNumberCountAndPointNum - 1) + "}(\\.\\d{0," + decimalNum + "})?)$";
        Pattern pDecimalNumber = Pattern.compile(patternStr);
        Matcher matcher = pDecimalNumber.matcher(inputString);
        if (!matcher.matches()) {
            // A failing edit loses the character just before the cursor, usually the one just
            // typed. A cursor at 0 or past the end counts as the end, so sel is at least 1 and sel
            // - 1 is never negative; typing 5 after "0" gives "05" with sel 2, which becomes "0".
            int sel = editText.getSelectionStart();
            if (sel <= 0 || sel > inputString.length()) {
                sel = inputString.length();
            }
            editText.setText(inputString.substring(0, sel - 1) + inputString.substring(sel));
            editText.setSelection(Math.min(sel - 1, editText.getText().length()));
            return false;
        } else {
            return true;
        }

    }

    /**
     * 限制输入框能输入的数字位数
     *
     * @param editText                   输入框
     * @param wholeNumberCountAndPointNum 输入框内最多允许输入的数字位数（包括小数点），例 11
     * @param decimalNum                 最多允许输入的小数位数，例 4
     * @return 是否需要追加内容
     */
    public static boolean limitNumberCountFromEnd(EditText editText, int wholeNumberCountAndPointNum, int decimalNum) {
        // Unlike limitNumberCount, this reads and trims the field's own text and, on failure,
        // drops the last character and moves the cursor to the end, so "12.345" becomes "12.34".
        String inputString = editText.getText().toString().trim();
        if (inputString.length() == 0) {
            return true;
        }
        if (inputString.charAt(0) == '.') {
            editText.setText("0.");
            editText.setSelection(2);
            return false;
        }
        String patternStr = "^([0]|0\\.\\d{0," + decimalNum + "}|[1-9]\\d{0," + (wholeNumberCountAndPointNum - 1) + "}(\\.\\d{0," + decimalNum + "})?)$";
        Pattern pDecimalNumber = Pattern.compile(patternStr);
        Matcher matcher = pDecimalNumber.matcher(inputString);
        if (!matcher.matches()) {
            editText.setText(inputString.substring(0, inputString.length() - 1));
            editText.setSelection(editText.getText().length());
            return false;
        } else {
            return true;
        }

    }
}
