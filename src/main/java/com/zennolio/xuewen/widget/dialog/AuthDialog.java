/*
 * Shows a centered dialog whose message embeds the given content, with 0.75 returned as its
 * default width. Constructors only store strings; initViewEvent copies them into the dialog_auth
 * views. A tap on the rl view dismisses the dialog and then calls the registered
 * UpComtirfLinstener, while the close icon only dismisses it. showdialog and dimissDialog act only
 * when the context is an Activity that is not finishing.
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
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

public class AuthDialog extends BaseDialog implements View.OnClickListener {

    Context context;
    String content;
    String title;
    String tv_update;
    UpComtirfLinstener upComtirfLinstener;

    public AuthDialog(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        // Only this constructor turns off dismissal by an outside tap; the other two leave the
        // base dialog's setting untouched.
        this.setCanceledOnTouchOutside(false);
    }

    public AuthDialog(Context context, String content, String title) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    public AuthDialog(Context context, String content, String title, String tv_update) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.tv_update = tv_update;
    }

    @Override
    protected void initViewEvent(ViewGroup rootView) {
        CSSTextView msgView = rootView.findViewById(R.id.tv_view);
        TextView titleView = rootView.findViewById(R.id.tv_title);
        TextView updateView = rootView.findViewById(R.id.tv_update);
        rootView.findViewById(R.id.rl).setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        // A null or empty title or update string leaves whatever text the layout already holds in
        // that view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(tv_update)) {
            updateView.setText(tv_update);
        }
        // With empty content the message view is left as laid out; otherwise content is placed
        // inside the fixed sentence, and the same string goes to setTextArrColor with the
        // color_F82020 resource.
        if (!TextUtils.isEmpty(content)) {
            msgView.setText("恭喜您获得了\n" + content + "考试资格立即前往，获取您的岗位资格认证吧！");
            msgView.setTextArrColor(content, context.getResources().getColor(R.color.color_F82020));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_auth;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public double getDefaultWidth() {
        return 0.75D;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dimissDialog();
                break;
            case R.id.rl:
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing; without a listener the tap only closes it.
                dimissDialog();
                if (upComtirfLinstener != null) {
                    upComtirfLinstener.comtirf();
                }
                break;
        }
    }

    public AuthDialog setUpComtirfLinstener(UpComtirfLinstener upComtirfLinstener) {
        this.upComtirfLinstener = upComtirfLinstener;
        return this;
    }

    public interface UpComtirfLinstener {
        void comtirf();
    }


    /**
     * dismiss dialog
     */
    public void dimissDialog() {
        // Dismisses only when the context is a non-finishing Activity and the dialog is showing;
        // any exception from dismiss is logged instead of thrown.
        try {
            if (context != null && context instanceof Activity &&
                    !((Activity) context).isFinishing() && isShowing()) {
                this.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }

    }

    /**
     * show dialog
     */
    public void showdialog() {
        // Uses the same Activity check as dimissDialog but requires the dialog to be hidden, so
        // repeated calls show it only once.
        if (context != null && context instanceof Activity &&
                !((Activity) context).isFinishing() && !isShowing()) {
            this.show();
        }
    }
}
