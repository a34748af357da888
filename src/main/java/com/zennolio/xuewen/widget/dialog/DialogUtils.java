package com.zennolio.xuewen.widget.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The plain confirm and wait dialogs; callers show them.
 */
public class DialogUtils {

    /**
     * A message with 确定 and 取消; a null listener just closes the dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClick,
                                                       DialogInterface.OnClickListener onCancelClick) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClick)
                .setNegativeButton("取消", onCancelClick);
    }

    public static ProgressDialog getWaitDialog(Context context, String message) {
        return new CustomProgressDialog(context, message);
    }
}
