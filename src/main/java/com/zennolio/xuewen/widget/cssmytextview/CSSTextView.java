/*
 * TextView that styles every occurrence of a substring in its current text with a colour and/or sp
 * size. setSpans rebuilds a SpannableString from the text, so spans from earlier calls remain. It
 * also works with isClickSpan: a tap on a clickable span suppresses the whole-view click in
 * performClick.
 */
package com.zennolio.xuewen.widget.cssmytextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可给文字中的某一段单独设颜色、字号的 TextView：在当前文字里找到每处该片段并加样式，
 * 多次调用的样式叠加。
 */
public class CSSTextView extends TextView {

    /**
     * CustomLinkMovementMethod 在点中可点击片段时置 true。
     */
    public boolean isClickSpan;

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param size 字号，单位 sp
     */
    public void setTextArrSize(String part, int size) {
        setSpans(part, null, size);
    }

    public void setTextArrColor(String part, int color) {
        setSpans(part, color, 0);
    }

    public void setTextArrColorSize(String part, int color, int size) {
        setSpans(part, color, size);
    }

    /**
     * A null color means no colour span and a size of 0 or less means no size span.
     */
    private void setSpans(String part, Integer color, int size) {
        CharSequence text = getText();
        // An empty part would match at every index, so it returns early.
        if (TextUtils.isEmpty(part) || TextUtils.isEmpty(text)) return;
        // Built from the current text, which keeps spans already on it.
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        int start = plain.indexOf(part);
        while (start >= 0) {
            int end = start + part.length();
            if (color != null) spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second argument makes the size count in sp rather than px.
            if (size > 0) spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from the end of the match finds non-overlapping matches: "aa" in "aaa" is
            // styled only at index 0.
            start = plain.indexOf(part, end);
        }
        setText(spannable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset at each new press, so a span tap does not block later plain taps.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) isClickSpan = false;
        return super.onTouchEvent(event);
    }

    /**
     * 点中可点击片段时只由片段处理，不再当作整个 View 的点击。
     */
    @Override
    public boolean performClick() {
        // A span tap returns false and skips the view's own click listener.
        return !isClickSpan && super.performClick();
    }
}
