/*
 * Shows a popup with a title, body text and a close button. Tapping close dismisses it and then
 * runs an optional listener that takes no arguments. It overrides BaseDialog's hooks for layout,
 * width value and gravity. initViewEvent receives the inflated content view and binds the text and
 * the click handler. showdialog and dimissDialog act only for an Activity context that is not
 * finishing.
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

public class InvitateDialog extends BaseDialog implements View.OnClickListener {

    Context context;
    String content;
    String title;
    String tv_update;
    UpComtirfLinstener upComtirfLinstener;

    public interface UpComtirfLinstener {
        void comtirf();
    }

    /**
     * Argument order differs between the constructors: this one takes title before content, while
     * the four-argument one takes content before title.
     */
    public InvitateDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    public InvitateDialog(Context context, String content, String title, String tv_update) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.tv_update = tv_update;
    }

    /**
     * dialog蒙版内部控件
     *
     * @param contentView
     */
    @Override
    protected void initViewEvent(ViewGroup contentView) {
        TextView tv_content = contentView.findViewById(R.id.mTvContent);
        TextView tv_close = contentView.findViewById(R.id.tv_close);
        // The title is written into the view with id mIvGender.
        TextView tv_title = contentView.findViewById(R.id.mIvGender);
        tv_close.setOnClickListener(this);
        // Content is set even when it is null or empty, so the body view always receives the
        // constructor value.
        tv_content.setText(content);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Closing happens first and the callback runs after it, so the listener sees the
                // dialog already hidden.
                dimissDialog();
                if (upComtirfLinstener != null)
                    upComtirfLinstener.comtirf();
                break;
        }
    }

    public InvitateDialog setUpComtirfLinstener(UpComtirfLinstener upComtirfLinstener) {
        this.upComtirfLinstener = upComtirfLinstener;
        return this;
    }

    /**
     * 隐藏
     */
    public void dimissDialog() {
        // Errors from dismiss are logged rather than rethrown.
        try {
            if (context != null && context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }
    }

    /**
     * 显示
     */
    public void showdialog() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                if (!isShowing()) {
                    show();
                }
            }
        }
    }

    @Override
    public double getDefaultWidth() {
        // Supplies 0.77 to BaseDialog as the default width value.
        return 0.77;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 返回弹窗的xml布局
     */
    @Override
    protected int getContentViewId() {
        return R.layout.layout_invitate_popup_window;
    }
}
