/*
 * Centered two-button dialog, 0.75 by its default width value, built from the dialog_red_envelope
 * layout. Optional left and right labels replace the layout's text. After the views are bound,
 * setData picks the background style. Tapping either button first dismisses the dialog and then
 * calls the matching ConfirmListener method. Showing and dismissing only happen while the context
 * is an Activity that is not finishing.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.xuewen.view.dialog.BaseDialog;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;

public class RedEnvelopeDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    ConfirmListener confirmListener;
    public TextView tv_right, tv_left;
    public LinearLayout ll_layout;
    public String mLeftText, mRightText;
    /**
     * 0 unless it is passed in or set through setData. Only 1 and 2 change the look, and any other
     * value leaves the layout as it is.
     */
    private int mType;

    /**
     * Call this only after initViewEvent has bound ll_layout and tv_left, because initView uses
     * them without a null check.
     */
    public void setData(int type) {
        this.mType = type;
        initView();
    }


    public RedEnvelopeDialog(Context context, String mLeftText, String mRightText, int type) {
        super(context);
        this.context = context;
        this.mLeftText = mLeftText;
        this.mRightText = mRightText;
        this.mType = type;
        setCanceledOnTouchOutside(false);
    }

    /**
     * This constructor leaves both labels null and the type 0, so the layout's own text and
     * background are used.
     */
    public RedEnvelopeDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    protected void initViewEvent(ViewGroup parentView) {
        tv_left = parentView.findViewById(R.id.tv_left);
        tv_right = parentView.findViewById(R.id.tv_right);
        ll_layout = parentView.findViewById(R.id.ll_layout);
        // A null label keeps the layout's text, but an empty string still replaces it.
        if (mLeftText != null) {
            tv_left.setText(mLeftText);
        }
        if (mRightText != null) {
            tv_right.setText(mRightText);
        }
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

    }

    private void initView() {
        if (1 == mType) {
            ll_layout.setBackgroundResource(R.drawable.red_background_invate);
        } else if (2 == mType) {
            tv_left.setVisibility(View.VISIBLE);
            ll_layout.setBackgroundResource(R.drawable.red_background_one);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_left:
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does so over a closed one.
                dismissDialog();
                if (confirmListener != null) {
                    confirmListener.left();
                }
                break;
            case R.id.tv_right:
                dismissDialog();
                if (confirmListener != null) {
                    confirmListener.right();
                }
                break;

        }
    }

    public RedEnvelopeDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Does nothing unless the context is a non-finishing Activity and the dialog is showing. Any
     * exception from dismiss is logged and swallowed, and the dialog is returned for chaining.
     */
    public RedEnvelopeDialog dismissDialog() {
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
        return this;

    }

    /**
     * Shows the dialog only for a non-finishing Activity context, and only if it is not already
     * showing, so repeated calls do not stack.
     */
    public RedEnvelopeDialog showDialog() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                if (!isShowing()) {
                    show();
                }
            }
        }
        return this;

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_red_envelope;
    }


    @Override
    public double getDefaultWidth() {
        return 0.75;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    public interface ConfirmListener {
        void left();

        void right();

    }
}
