/*
 * A centered dialog on BaseDialog that fills a title, a body text and a second text line from its
 * constructor strings; the tappable tv_copy view holds the body. Tapping it closes the dialog and
 * then fires the optional UpComtirfLinstener.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.xuewen.view.dialog.BaseDialog;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;

public class CopyDialog extends BaseDialog implements View.OnClickListener {

    String content;
    String tv_update;
    String title;

    Context context;


    public CopyDialog(Context context, String content, String title) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    public CopyDialog(Context context, String content, String title, String tv_update) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.tv_update = tv_update;
    }

    /**
     * The layout must contain tv_copy, tv_title and tv_copy2, or the lookups in initViewEvent
     * return null and the calls on them throw.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_copy;
    }

    @Override
    protected void initViewEvent(ViewGroup viewGroup) {
        TextView textView = viewGroup.findViewById(R.id.tv_copy);
        TextView textViewTitle = viewGroup.findViewById(R.id.tv_title);
        TextView tv_copy2 = viewGroup.findViewById(R.id.tv_copy2);
        textView.setOnClickListener(this);
        // Null or empty strings leave the layout's own text in place, and only tv_copy gets a
        // click listener.
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            textViewTitle.setText(title);
        }
        if (!TextUtils.isEmpty(tv_update)) {
            tv_copy2.setText(tv_update);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_copy:
                // The dialog is closed before the callback, and the callback still runs when
                // dimissDialog skips the dismissal.
                dimissDialog();
                if (upComtirfLinstener != null) {
                    upComtirfLinstener.comtirf();
                }
                break;
        }
    }

    UpComtirfLinstener upComtirfLinstener;

    public CopyDialog setUpComtirfLinstener(UpComtirfLinstener upComtirfLinstener) {
        this.upComtirfLinstener = upComtirfLinstener;
        return this;
    }

    public interface UpComtirfLinstener {
        void comtirf();
    }

    /**
     * Dismisses only a showing dialog whose context is a non-finishing Activity, and logs any
     * exception instead of rethrowing it.
     */
    public void dimissDialog() {
        try {
            if (context != null
                    && context instanceof Activity
                    && !((Activity) context).isFinishing()
                    && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }
    }

    public void showdialog() {

        if (context != null && context instanceof Activity && !((Activity) context).isFinishing() && !isShowing()) {
            show();
        }
    }

    @Override
    public double getDefaultWidth() {
        // Narrower than InfoDialog, which returns 0.75.
        return 0.45;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
