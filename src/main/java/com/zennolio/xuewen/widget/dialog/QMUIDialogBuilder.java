/*
 * Builds a QMUIDialog whose only content view is a vertical LinearLayout that fills the window. An
 * empty weighted view on top pushes a white wrapper holding the title, content and handler bar
 * down, and a zero-height view follows it. create() assembles this layout, then calls the hooks in
 * a fixed order: onCreateTitle, onCreateContent, onCreateHandlerBar. It appends each non-null view
 * to the wrapper, and calls onAfter only after setContentView. show() is create() followed by
 * showing the result.
 */
package com.zennolio.xuewen.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * QMUIDialog 的构建器：对话框从上到下是顶部留白（点它关闭）、内容框（标题、内容、底部操作栏）
 * 和底部留白（为软键盘让位）。子类给出内容，也可以换掉标题和底部栏。
 */
public abstract class QMUIDialogBuilder {

    protected Context mContext;
    /**
     * These fields stay null until create() runs, and each create() call replaces them with a new
     * dialog and new views, so a builder used twice refers only to the last dialog.
     */
    protected QMUIDialog mDialog;
    protected LayoutInflater mInflater;
    protected String mTitle;
    protected LinearLayout mRootView;
    protected LinearLayout mDialogWrapper;
    protected View mAnchorTopView;
    protected View mAnchorBottomView;

    public QMUIDialogBuilder(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public QMUIDialogBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * A null title and an empty title both count as no title.
     */
    protected boolean hasTitle() {
        return !TextUtils.isEmpty(mTitle);
    }

    public QMUIDialog create() {
        mDialog = new QMUIDialog(mContext);
        mRootView = new LinearLayout(mContext);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mAnchorTopView = new View(mContext);
        // Height 0 with weight 1 makes this view take whatever height the wrapper leaves, which
        // keeps the wrapper at the bottom of the window.
        mRootView.addView(mAnchorTopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mDialogWrapper = new LinearLayout(mContext);
        mDialogWrapper.setOrientation(LinearLayout.VERTICAL);
        mDialogWrapper.setBackgroundColor(Color.WHITE);
        mRootView.addView(mDialogWrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAnchorBottomView = new View(mContext);
        mRootView.addView(mAnchorBottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        View title = onCreateTitle(mDialog, mDialogWrapper);
        if (title != null) mDialogWrapper.addView(title);
        onCreateContent(mDialog, mDialogWrapper);
        View handlerBar = onCreateHandlerBar(mDialog, mDialogWrapper);
        if (handlerBar != null) mDialogWrapper.addView(handlerBar);

        mDialog.setContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onAfter(mDialog, mRootView);
        return mDialog;
    }

    public QMUIDialog show() {
        QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /**
     * 默认标题：居中的一行文字，没有标题时为 null。
     */
    protected View onCreateTitle(QMUIDialog dialog, ViewGroup parent) {
        if (!hasTitle()) return null;
        TextView title = new TextView(mContext);
        title.setText(mTitle);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 12 dp converted to pixels and truncated, so at density 2.75 each side gets 33 px.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        return title;
    }

    /**
     * 把内容加进 parent（纵向 LinearLayout）。
     */
    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent);

    /**
     * 内容下方的操作栏，默认没有。
     */
    protected View onCreateHandlerBar(QMUIDialog dialog, ViewGroup parent) {
        return null;
    }

    /**
     * 对话框内容装好后调用。
     */
    protected void onAfter(QMUIDialog dialog, LinearLayout parent) {
    }
}
