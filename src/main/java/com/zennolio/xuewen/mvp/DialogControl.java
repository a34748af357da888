/*
 * Dialog controls that BaseView extends: three wait-dialog overloads return a ProgressDialog, and
 * two picture-dialog methods return a PictureDialog.
 */
package com.zennolio.xuewen.mvp;

import android.app.ProgressDialog;

import com.luck.picture.lib.dialog.PictureDialog;

public interface DialogControl {
    ProgressDialog showWaitDialog();

    ProgressDialog showWaitDialog(String messageId);

    ProgressDialog showWaitDialog(int messageId);

    void hideWaitDialog();

    void onWaitDialogDismiss();

    PictureDialog showDialogs();

    PictureDialog getPictureDialog();
}
