/*
 * Runs a once-a-second countdown on a TextView through a main-looper Handler: start disables the
 * view, saves its text and runs tick, tick writes the formatted seconds and reposts itself, and
 * stop restores the text and re-enables the view. The remaining seconds and the active instance
 * are static, so they are shared by every CountDown. Starting one instance cancels the pending
 * tick of whichever instance ran before.
 */
package com.zennolio.xuewen.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：每秒按 format 显示剩余秒数并禁用按钮，结束或 stop 后恢复原文字。
 */
public class CountDown {

    /**
     * 剩余秒数；静态保存，页面重开时可接着倒数。
     */
    public static int remindSecon = 0;
    /**
     * 正在倒数的那一个；新页面开始倒数时旧页面的停下，秒数只扣一次。
     */
    private static CountDown current;

    private final TextView textView;
    private final String format;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Text captured at the first start, written back by stop.
     */
    private CharSequence normalText;
    /**
     * Tells start whether normalText is already saved, and tells stop whether there is text to
     * restore.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, starting at 60 shows 60 down to 1, one value per second; the tick that
            // then finds 0 calls stop.
            if (remindSecon <= 0) {
                stop();
                return;
            }
            textView.setText(String.format(format, remindSecon));
            // Decremented after display, so the shown value is the one about to run out.
            remindSecon--;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * @param format 含一个 %s，如 "重获验证码%ss"
     */
    public CountDown(TextView textView, String format, int seconds) {
        this.textView = textView;
        this.format = format;
        // Writes the shared static, so building a new instance resets the count for every
        // instance.
        remindSecon = seconds;
    }

    public void setRemindSecondTemp(int seconds) {
        remindSecon = seconds;
    }

    public void start() {
        // Cancels only the previous instance's pending tick and running flag; its text and enabled
        // state are left as they are.
        if (current != null && current != this) {
            current.handler.removeCallbacks(current.tick);
            current.running = false;
        }
        current = this;
        // Drops any queued tick so a repeated start does not run two chains that each subtract a
        // second.
        handler.removeCallbacks(tick);
        // On a second start while running, the view already shows a countdown value, so the saved
        // original text is kept.
        if (!running) normalText = textView.getText();
        running = true;
        textView.setEnabled(false);
        // Runs the first tick at once, so the first number appears without a one-second delay.
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
        // Zeroes the shared count so a later tick or another instance does not resume it.
        remindSecon = 0;
        if (running) textView.setText(normalText);
        running = false;
        textView.setEnabled(true);
        // Clears the shared reference only if it still points here, leaving a newer instance
        // registered.
        if (current == this) current = null;
    }
}
