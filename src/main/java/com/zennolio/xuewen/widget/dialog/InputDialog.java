/*
 * Shows a text-entry dialog. Constructor arguments supply its hint, its "content:" label, its
 * title and any prefilled text. Tapping the rl view closes the dialog and passes the typed text
 * and the caller's type tag to a registered listener. onCreate inflates the layout, sets the
 * window width and then binds the views, so inputView and tv_tips are set only after the dialog
 * has been created. showdialog and dimissDialog act only when the context is an Activity that is
 * not finishing.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;

public class InputDialog extends Dialog implements View.OnClickListener {

    private ViewGroup mContentView;
    Context context;
    String content;
    TextView tv_tips;
    String title;
    String tv_update;
    String type;
    UpComtirfLinstener upComtirfLinstener;
    private EditText inputView;

    public interface UpComtirfLinstener {
        void comtirf(String content, String type);
    }

    public InputDialog(Context context, String content, String title) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    /**
     * This constructor applies the input_dialog style. It keeps tv_update as prefilled text and
     * type as a tag that is echoed back in the callback; the three-argument constructor uses the
     * default theme and leaves both null.
     */
    public InputDialog(Context context, String content, String title, String tv_update, String type) {
        super(context, R.style.input_dialog);
        this.context = context;
        this.content = content;
        this.title = title;
        this.tv_update = tv_update;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局
        mContentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(getContentViewId(), null);
        setContentView(mContentView);
        setCanceledOnTouchOutside(true);//点击外部可取消
        bottom();
        initViewEvent(mContentView);
    }

    //宽度设为屏幕宽度的3/4
    protected void bottom() {
        Window dialogWindow = this.getWindow();
        this.setCancelable(true);//back键退出
        // Width is 75% of the display width in pixels: a 1080 px display gives (int) 810.0 = 810.
        // The attributes object is changed in place, without a setAttributes call.
        dialogWindow.getAttributes().width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
    }

    /**
     * dialog蒙版内部控件
     *
     * @param contentView
     */
    private void initViewEvent(ViewGroup contentView) {
        inputView = contentView.findViewById(R.id.tv_view);
        tv_tips = contentView.findViewById(R.id.tv_tips);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_update = contentView.findViewById(R.id.tv_update);
        View rl = contentView.findViewById(R.id.rl);
        rl.setOnClickListener(this);
        // The same content string serves as both the input hint and the label text, so "Name"
        // shows the hint "Name" and the label "Name:".
        if (!TextUtils.isEmpty(content)) {
            inputView.setHint(content);
            tv_tips.setText(content+":");
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(this.tv_update)) {
            inputView.setText(this.tv_update);
            // The cursor goes to the end of the prefilled text; for "abc" that is index 3.
            inputView.setSelection(this.tv_update.length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                // The dialog is dismissed before the listener runs, but inputView still holds the
                // typed text when it is read for the callback.
                dimissDialog();
                // The listener is optional; with none set, the tap only closes the dialog.
                if (upComtirfLinstener != null)
                    upComtirfLinstener.comtirf(inputView.getText().toString(), this.type);
                break;
        }
    }

    public InputDialog setUpComtirfLinstener(UpComtirfLinstener upComtirfLinstener) {
        this.upComtirfLinstener = upComtirfLinstener;
        return this;
    }

    /**
     * 隐藏
     */
    public void dimissDialog() {
        // Any exception thrown while dismissing is logged and swallowed, so a late call does not
        // crash the caller.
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
        // With a non-Activity context, such as an application context, nothing is shown.
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                if (!isShowing()) {
                    show();
                }
            }
        }
    }

    /**
     * 返回弹窗的xml布局
     */
    private int getContentViewId() {
        return R.layout.dialog_input_tips;
    }
}
