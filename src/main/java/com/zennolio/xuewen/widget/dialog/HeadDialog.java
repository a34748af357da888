/*
 * A bottom-anchored action sheet with two option rows and a cancel row, where item_1 is the camera
 * and item_2 is photo picking. The views are inflated in onCreate on the first show. Until then
 * the text and visibility setters return without effect, and only the constructor's texts are
 * applied. A tap on either option reports that row's current label to the
 * OnItemChildClickListener, and every tap closes the sheet.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseFragment;

public class HeadDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private BaseFragment fragment;
    TextView item1, item2, tvCancel;

    public HeadDialog(Context context) {
        super(context, R.style.dialogOptions);
        this.context = context;
    }

    /**
     * photoText labels item_2 (the photo row), cameraText labels item_1 (the camera row).
     */
    public HeadDialog(Context context, String photoText, String cameraText) {
        super(context, R.style.dialogOptions);
        this.context = context;
        this.photoText = photoText;
        this.cameraText = cameraText;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Read once in init(); null or empty values keep the layout's labels.
     */
    String photoText, cameraText;

    public void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        item1 = (TextView) v.findViewById(R.id.item_1);
        item1.setOnClickListener(this);
        item2 = (TextView) v.findViewById(R.id.item_2);
        item2.setOnClickListener(this);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        if (!TextUtils.isEmpty(cameraText)) {
            item1.setText(cameraText);
        }
        if (!TextUtils.isEmpty(photoText)) {
            item2.setText(photoText);
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The window's enter and exit animations come from the dialog_bottom_anim style.
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Each option reports its label as it is shown now, including any change from setPhotoName
        // or setCamareName; with no listener set, the tap only closes the dialog.
        switch (v.getId()) {
            case R.id.item_1:
                if (mClickListener != null) {
                    mClickListener.onCameraClick(item1.getText().toString());
                }
                dismiss();
                break;
            case R.id.item_2:
                if (mClickListener != null) {
                    mClickListener.onPickPhotoClick(item2.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                break;
        }
        // Reached on every click, so the cancel row closes the sheet here; it also runs again
        // after an option's own dismiss().
        dismiss();
    }

    /**
     * item2 is null until onCreate has run, so calling this before the first show changes nothing;
     * it hides or reveals the photo row only once the dialog has been shown.
     */
    public HeadDialog setPhotoHint(boolean isShow) {
        if (item2 != null) {
            if (isShow) {
                item2.setVisibility(View.VISIBLE);
            } else {
                item2.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public HeadDialog setCamareHint(boolean isShow) {
        if (item1 != null) {
            if (isShow) {
                item1.setVisibility(View.VISIBLE);
            } else {
                item1.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Same timing as setPhotoHint: before the first show the name is dropped, and only the
     * constructor's photoText reaches the row.
     */
    public HeadDialog setPhotoName(String str) {
        if (item2 != null) {
            item2.setText(str);
        }
        return this;
    }

    public HeadDialog setCamareName(String str) {
        if (item1 != null) {
            item1.setText(str);
        }
        return this;
    }

    private OnItemChildClickListener mClickListener;

    public HeadDialog setClickListener(OnItemChildClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public interface OnItemChildClickListener {

        void onCameraClick(String text);

        void onPickPhotoClick(String text);
    }

    /**
     * Shows only when the dialog is not already showing, with no check on the context's state.
     */
    public void showdialog() {
        if (!isShowing()) {
            show();
        }
    }

}
