/*
 * A TextView that keeps the full text in mOrigText and shows either that text or a truncated copy
 * through super.setText, ending it with a clickable hint whose span calls toggle(). setText,
 * setMaxLines, toggle and the wait for the first layout all lead to render(). render() measures
 * with a StaticLayout at the view's width, or at a width given beforehand, minus padding. maxLines
 * becomes the collapsed line count and never reaches TextView itself. onTouchEvent routes taps on
 * the hint to the span.
 */
package com.zennolio.xuewen.widget.textView;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 可展开的文字：超过行数时收起为若干行并在末尾加“...展开”，点“展开”显示全文并在末尾加“收起”。
 * 列表里用 updateForRecyclerView 传入宽度和该行记住的状态。
 */
public class ExpandableTextView extends TextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final String ELLIPSIS = "...";
    private static final String TO_EXPAND = "展开";
    private static final String TO_SHRINK = "  收起";

    /**
     * Stays false while the superclass constructor runs, which can already call the overridden
     * setText and setMaxLines; until it is set, neither of them renders.
     */
    private boolean ready;
    private CharSequence mOrigText;
    private int mCurrState;
    private int mMaxLinesOnShrink;
    private int mFutureTextViewWidth;
    private boolean waitingLayout;
    private OnExpandListener mOnExpandListener;

    private final ClickableSpan toggleSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            toggle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#476eff"));
            ds.setUnderlineText(false);
        }
    };

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps a positive value that the superclass constructor passed through setMaxLines;
        // otherwise the view collapses to three lines.
        if (mMaxLinesOnShrink <= 0) mMaxLinesOnShrink = 3;
        mOrigText = getText();
        ready = true;
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    public int getExpandState() {
        return mCurrState;
    }

    /**
     * 收起时显示的行数。
     */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLinesOnShrink = maxLines;
        if (ready) render();
    }

    /**
     * @param futureTextViewWidth 还没布局时按这个宽度计算，0 表示等布局后再算
     * @param expandState         STATE_SHRINK 或 STATE_EXPAND
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        // Width and state are set before setText, so the render it triggers lays out at the row's
        // width and in the row's remembered state.
        mFutureTextViewWidth = futureTextViewWidth;
        mCurrState = expandState;
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!ready) {
            super.setText(text, type);
            return;
        }
        mOrigText = text == null ? "" : text;
        render();
    }

    private void toggle() {
        mCurrState = mCurrState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
        render();
        if (mOnExpandListener != null) {
            if (mCurrState == STATE_EXPAND) mOnExpandListener.onExpand(this);
            else mOnExpandListener.onShrink(this);
        }
    }

    private int layoutWidth() {
        // A given future width wins over the measured one: 720 with 16 px padding on each side
        // yields 688. With neither width set, the result is zero or less.
        int width = mFutureTextViewWidth > 0 ? mFutureTextViewWidth : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    @SuppressWarnings("deprecation")
    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void render() {
        CharSequence text = mOrigText == null ? "" : mOrigText;
        int width = layoutWidth();
        // The view is not laid out yet, so it shows the full text for now and renders again after
        // layout.
        if (width <= 0) {
            super.setText(text, BufferType.NORMAL);
            waitLayout();
            return;
        }
        StaticLayout full = layout(text, width);
        // Text that fits in the collapsed line count gets no hint, whichever state is set.
        if (full.getLineCount() <= mMaxLinesOnShrink) {
            super.setText(text, BufferType.NORMAL);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String hint;
        if (mCurrState == STATE_EXPAND) {
            sb.append(text);
            hint = TO_SHRINK;
        } else {
            // Starts at the end of the last allowed line and drops one character at a time until
            // the text plus "...展开" fits. For example, with three lines ending at offset 120, the
            // check moves to 119, 118 and so on while the hint still wraps onto a fourth line. If
            // even the bare hint does not fit, end reaches 0.
            int end = full.getLineEnd(mMaxLinesOnShrink - 1);
            CharSequence tail = ELLIPSIS + TO_EXPAND;
            while (end > 0) {
                SpannableStringBuilder test = new SpannableStringBuilder(text.subSequence(0, end)).append(tail);
                if (layout(test, width).getLineCount() <= mMaxLinesOnShrink) break;
                end--;
            }
            // 收起时去掉截断处的换行，免得“展开”落到下一行
            while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) end--;
            sb.append(text.subSequence(0, end)).append(ELLIPSIS);
            hint = TO_EXPAND;
        }
        int start = sb.length();
        sb.append(hint);
        // The span skips the hint's leading spaces: for "  收起" it starts 2 characters in, so only
        // 收起 is clickable, while 展开 is covered whole.
        sb.setSpan(toggleSpan, start + (hint.length() - hint.trim().length()), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(sb, BufferType.SPANNABLE);
    }

    private void waitLayout() {
        // Stops a second listener from being registered while one is still pending.
        if (waitingLayout) return;
        waitingLayout = true;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                waitingLayout = false;
                // The listener removes itself at the first layout; if the width is still not
                // positive then, nothing renders until render is next called from elsewhere.
                if (layoutWidth() > 0) render();
            }
        });
    }

    /**
     * 点到“展开/收起”只切换，不当作整个 View 的点击。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && getText() instanceof Spanned && getLayout() != null) {
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
            // The x check drops taps to the right of a line's end, where the nearest offset could
            // still touch a hint that sits at that end.
            if (spans.length > 0 && x <= layout.getLineRight(line)) {
                // DOWN is consumed so that the UP also comes here, and the span fires only on UP.
                // Returning true keeps the tap away from the view's own click handling.
                if (action == MotionEvent.ACTION_UP) spans[0].onClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
