/*
 * Centered one-button notice built from the dialog_simple_info layout, showing the given text or
 * the layout's default when the text is empty. Its button calls the listener and then dismisses
 * the dialog.
 */
package com.zennolio.xuewen.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.xuewen.view.dialog.BaseDialog;
import com.zennolio.xuewen.R;

public class SimpleInfoDialog extends BaseDialog {
    Context context;
    String content;
    public ClickListener clickListener;

    /**
     * @param clickListener 点击事件接口
     */
    public SimpleInfoDialog(Context context, String content, ClickListener clickListener) {
        super(context);
        this.context = context;
        this.content = content;
        this.clickListener = clickListener;
    }

    protected void initViewEvent(ViewGroup parentView) {
        TextView view = (TextView) parentView.findViewById(R.id.tv_content);
        TextView tv_confirm = (TextView) parentView.findViewById(R.id.button);
        if (!TextUtils.isEmpty(content))
            view.setText(content);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so if it throws, the dialog stays open.
                clickListener.onClilck();
                dismiss();
            }
        });
    }

    protected int getContentViewId() {
        return R.layout.dialog_simple_info;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface ClickListener {
        void onClilck();
    }
}
