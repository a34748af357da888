package com.zennolio.xuewen.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.zennolio.xuewen.widget.dialog.CopyDialog;

/**
 * 复制数据工具
 */

public class CopyTextUtils {
    private static CopyTextUtils ourInstance;

    public static CopyTextUtils getInstance() {
        if (ourInstance == null)
            ourInstance = new CopyTextUtils();
        return ourInstance;
    }

    /**
     * 复制数据
     * @param context
     * @param text
     */
    public void copyText(final Context context, final String text) {
        // Null or empty text shows no dialog.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CopyDialog copyDialog = new CopyDialog(context, "", "");
        // The text is copied only when the user confirms in the dialog. Each call creates a new
        // dialog.
        copyDialog.setUpComtirfLinstener(new CopyDialog.UpComtirfLinstener() {
            @Override
            public void comtirf() {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText(text);
                }
            }
        });
        copyDialog.showdialog();

    }
}
