/*
 * Routes touches on a text view's links. On a press or release it maps the touch point to a
 * character offset, then selects or fires the first ClickableSpan at that offset and flags a
 * CSSTextView that a span was hit. Touches that miss a link, and every other action, go to
 * LinkMovementMethod. One shared instance comes from getInstance.
 */
package com.zennolio.xuewen.widget.cssmytextview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is removed and scroll is added so the point is in layout coordinates; e.g. a
            // touch at x=50 with 16px total left padding and scrollX 0 gives x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            // When spans overlap at the offset only the first returned one is used: a release
            // calls its onClick, and a press selects its full range.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                if (widget instanceof CSSTextView)
                {
                    ((CSSTextView) widget).isClickSpan = true;
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
                super.onTouchEvent(widget, buffer, event);
                return false;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new CustomLinkMovementMethod();

        return sInstance;
    }
}
