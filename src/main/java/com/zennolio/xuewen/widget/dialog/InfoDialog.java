/*
 * A centered notice dialog on BaseDialog that fills a title, a CSSTextView body and a button label
 * from its constructor strings. The button area rl closes the dialog and then calls the optional
 * UpComtirfLinstener. The close icon iv_close only closes the dialog and is hidden during setup.
 * buttonGone and the click handling depend on initViewEvent having run, because the views are
 * found there.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.xuewen.view.dialog.BaseDialog;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

public class InfoDialog extends BaseDialog implements View.OnClickListener {

    String content;
    String tv_update;
    String title;
    RelativeLayout buttonLinear;
    ImageView closeImageView;
    Context context;


    public InfoDialog(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    public InfoDialog(Context context, String content, String title) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    public InfoDialog(Context context, String content, String title, String tv_update) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.tv_update = tv_update;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_auth;
    }

    @Override
    protected void initViewEvent(ViewGroup viewGroup) {
        // The local tv_update view shadows the field of the same name, so the field is read as
        // this.tv_update below.
        CSSTextView textView = viewGroup.findViewById(R.id.tv_view);
        TextView textViewTitle = viewGroup.findViewById(R.id.tv_title);
        TextView tv_update = viewGroup.findViewById(R.id.tv_update);
        buttonLinear = viewGroup.findViewById(R.id.rl);
        closeImageView = viewGroup.findViewById(R.id.iv_close);
        // Hidden at setup; its listener only closes the dialog and does not fire the callback.
        closeImageView.setVisibility(View.GONE);
        viewGroup.findViewById(R.id.rl).setOnClickListener(this);
        viewGroup.findViewById(R.id.iv_close).setOnClickListener(this);
        // Each text is set only when its string is non-empty, so with the one-argument constructor
        // the layout keeps its own title and button label.
        if (!TextUtils.isEmpty(title)) {
            textViewTitle.setText(title);
        }
        if (!TextUtils.isEmpty(this.tv_update)) {
            tv_update.setText(this.tv_update);
        }
        if(!TextUtils.isEmpty(content)){
            textView.setText(content);
        }

    }

    /**
     * buttonLinear is assigned only in initViewEvent, so calling this before that throws
     * NullPointerException.
     */
    public void buttonGone() {
        buttonLinear.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                dimissDialog();
                break;
            case R.id.rl:
                // Closes first, then fires the callback, which runs even when dimissDialog skips
                // the dismissal because the context is not a live Activity.
                dimissDialog();
                if (upComtirfLinstener != null) {
                    upComtirfLinstener.comtirf();
                }
                break;
        }
    }


    UpComtirfLinstener upComtirfLinstener;

    public InfoDialog setUpComtirfLinstener(UpComtirfLinstener upComtirfLinstener) {
        this.upComtirfLinstener = upComtirfLinstener;
        return this;
    }

    public interface UpComtirfLinstener {
        void comtirf();
    }

    /**
     * Dismisses only a showing dialog whose context is a non-finishing Activity; exceptions from
     * dismiss() are logged and swallowed.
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

    /**
     * Refuses to show when the context is not an Activity, the Activity is finishing or the dialog
     * is already up.
     */
    public void showdialog() {

        if (context != null && context instanceof Activity && !((Activity) context).isFinishing() && !isShowing()) {
            show();
        }
    }

    @Override
    public double getDefaultWidth() {
        // Wider than CopyDialog, which returns 0.45.
        return 0.75;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

}
