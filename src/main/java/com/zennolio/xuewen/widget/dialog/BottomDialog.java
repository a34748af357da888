/*
 * Bottom-anchored confirm sheet with a description text, an OK button and a Cancel button. Every
 * constructor runs init, which inflates the layout and wires both buttons, so the setters work
 * right after construction. OK dismisses the sheet and then calls the registered OnClickListener;
 * Cancel, an outside tap or back only dismiss it.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennolio.xuewen.R;

public class BottomDialog extends Dialog implements View.OnClickListener {

    private TextView tv_desc, tv_ok, tv_cancel;

    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public BottomDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // A zero y offset and zero decor padding keep the sheet on the bottom edge; it spans the
        // full width and takes its height from the content.
        params.y = 0;
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_bottom_dialog, null);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.setContentView(view);
    }

    /**
     * Overloads Dialog's own title setters rather than overriding them, and writes into the
     * description view; a String argument selects this version.
     */
    public void setTitle(String title) {
        tv_desc.setText(title);
    }

    public void setTitleColor(int color) {
        tv_desc.setTextColor(color);
    }

    /**
     * Takes a drawable or color resource id for the OK button's background, not a color value.
     */
    public void setBgColor(int img) {
        tv_ok.setBackgroundResource(img);
    }

    public void setOkTitle(String ok_title) {
        tv_ok.setText(ok_title);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_ok:
                // Dismissal comes before the callback, so the listener runs with the sheet already
                // closing; with no listener OK behaves like Cancel.
                dismiss();
                if (mListener != null)
                    mListener.onSureClick(view);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * Skips show when the sheet is already visible; it does not check the state of the owning
     * Activity.
     */
    public void showdialog() {
        if (!isShowing()) {
            this.show();
        }
    }

    OnClickListener mListener;

    public BottomDialog setOnClickListener(OnClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public interface OnClickListener {
        void onSureClick(View view);
    }
}
