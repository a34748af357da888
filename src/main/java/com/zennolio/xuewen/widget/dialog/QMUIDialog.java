/*
 * Shows a bottom-anchored dialog that spans the full width and full screen height on a white
 * background, and can be cancelled by back or by an outside touch. The nested abstract builder
 * wraps subclass content in a ScrollView. It makes the top and bottom anchor views dismiss the
 * dialog. A global layout listener then keeps resizing the scroll area to fit the visible window
 * frame. It shrinks the area by the inset when that inset changes, and caps it when the content
 * grows close to the available height.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.base.xuewen.utils.DensityUtils;
import com.zennolio.xuewen.R;

public class QMUIDialog extends Dialog{

    protected Context mContext;

    public QMUIDialog(Context context) {
        this(context, R.style.QMUI_Dialog);
    }

    /**
     * init() runs before mContext is assigned; this is harmless because init only sets the cancel
     * flags, and mContext is first read later in onCreate.
     */
    public QMUIDialog(Context context, int theme) {
        super(context, theme);
        this.init();
        this.mContext = context;
    }

    private void init() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initDialogWidth();
    }

    /**
     * Runs from onCreate, so the window exists by then; if getWindow() still returns null, the
     * attributes are left untouched.
     */
    private void initDialogWidth() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;


        // Setting the height to the full screen height together with bottom gravity makes the
        // window fill the screen from the bottom edge up, rather than wrapping its content.
        lp.height = DensityUtils.getScreenHeight(mContext);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }





    /**
     * Subclasses supply the content through onBuildContent and the pixel height through
     * getBottomHeigth. The scroll view is created in onCreateContent, and the listeners that read
     * it are bound afterwards in onAfter.
     */
    public abstract static class AutoResizeDialogBuilder extends QMUIDialogBuilder {
        private ScrollView mScrollerView;
        /**
         * Last inset measured below the visible frame. Its starting value of 0 means "no inset",
         * so a first layout without a keyboard takes the unchanged-inset branch.
         */
        private int mAnchorHeight = 0;
        private int mScreenHeight = 0;
        /**
         * Scroll height to restore when the inset returns to 0. Under WRAP_CONTENT it only grows,
         * keeping the tallest measured height seen so far.
         */
        private int mScrollHeight = 0;

        public ActionListener getActionListener() {
            return actionListener;
        }

        public void setActionListener(ActionListener actionListener) {
            this.actionListener = actionListener;
        }

        /**
         * Callback that reports two strings. The builder only stores it, and subclasses read it
         * through the accessors above.
         */
        ActionListener actionListener;


        public AutoResizeDialogBuilder(Context context) {
            super(context);
        }

        protected void onCreateContent(final QMUIDialog dialog, ViewGroup parent) {
            this.mScrollerView = new ScrollView(this.mContext);
            // The height comes from onGetScrollHeight(), which is WRAP_CONTENT by default.
            this.mScrollerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.onGetScrollHeight()));
            // The built view becomes the scroll view's only child, which the layout listener later
            // reaches as getChildAt(0) when it moves focus into the content.
            this.mScrollerView.addView(this.onBuildContent(dialog, this.mScrollerView));
            parent.addView(this.mScrollerView);
        }

        public abstract View onBuildContent(QMUIDialog dialog, ScrollView scrollView);

        /**
         * Return WRAP_CONTENT to let the content size itself. Any other value is used as a
         * fixed pixel height, here and on every resize.
         */
        public int onGetScrollHeight() {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        protected void onAfter(final QMUIDialog dialog, LinearLayout parent) {
            super.onAfter(dialog, parent);
            // Events are bound only after the base setup, because the listeners use the inherited
            // anchor, root, dialog and wrapper views, and mScrollerView from onCreateContent.
            this.bindEvent();
        }

        private void bindEvent() {
            // Tapping either the top or the bottom anchor view dismisses the dialog.
            this.mAnchorTopView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AutoResizeDialogBuilder.this.mDialog.dismiss();
                }
            });

            this.mAnchorBottomView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AutoResizeDialogBuilder.this.mDialog.dismiss();
                }
            });

            // Resize the scroll area when the soft keyboard changes the visible frame
            this.mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    View decorView = AutoResizeDialogBuilder.this.mDialog.getWindow().getDecorView();
                    Rect localRect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(localRect);
                    AutoResizeDialogBuilder.this.mScreenHeight = DensityUtils.getScreenHeight(AutoResizeDialogBuilder.this.mContext);
                    // The inset is the part of the screen below the visible frame. For example,
                    // with a screen height of 1920 and a frame bottom of 1100, the inset is 820;
                    // when the keyboard closes, the bottom returns to 1920 and the inset becomes
                    // 0.
                    int anchorHeight = AutoResizeDialogBuilder.this.mScreenHeight - localRect.bottom;
                    LinearLayout.LayoutParams scrollerFLp;
                    // The inset changed, so the bottom anchor takes the inset height. For example,
                    // with a measured height of 1000 under WRAP_CONTENT and an inset of 820, the
                    // scroll area becomes 180; when the inset returns to 0, it goes back to 1000.
                    if (anchorHeight != AutoResizeDialogBuilder.this.mAnchorHeight) {
                        AutoResizeDialogBuilder.this.mAnchorHeight = anchorHeight;
                        scrollerFLp = (LinearLayout.LayoutParams) AutoResizeDialogBuilder.this.mAnchorBottomView.getLayoutParams();
                        scrollerFLp.height = AutoResizeDialogBuilder.this.mAnchorHeight;
                        AutoResizeDialogBuilder.this.mAnchorBottomView.setLayoutParams(scrollerFLp);
                        scrollerFLp = (LinearLayout.LayoutParams) AutoResizeDialogBuilder.this.mScrollerView.getLayoutParams();
                        if (AutoResizeDialogBuilder.this.onGetScrollHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            AutoResizeDialogBuilder.this.mScrollHeight = Math.max(AutoResizeDialogBuilder.this.mScrollHeight, AutoResizeDialogBuilder.this.mScrollerView.getMeasuredHeight());
                        } else {
                            AutoResizeDialogBuilder.this.mScrollHeight = AutoResizeDialogBuilder.this.onGetScrollHeight();
                        }

                        if (AutoResizeDialogBuilder.this.mAnchorHeight == 0) {
                            scrollerFLp.height = AutoResizeDialogBuilder.this.mScrollHeight;
                        } else {
                            // Focus moves to the content so it stays reachable while the scroll
                            // area is shrunk by the inset.
                            AutoResizeDialogBuilder.this.mScrollerView.getChildAt(0).requestFocus();
                            scrollerFLp.height = AutoResizeDialogBuilder.this.mScrollHeight - AutoResizeDialogBuilder.this.mAnchorHeight;
                        }

                        AutoResizeDialogBuilder.this.mScrollerView.setLayoutParams(scrollerFLp);
                    } else {
                        // The inset is unchanged, so only the growth of the content is checked.
                        // For example, with a screen of 1920, margins of 40 and 40, and a frame
                        // top of 60, the available height is 1780. A measured height of 1500 is at
                        // least 0.8 × 1780 = 1424, so the height is capped at 1780 minus
                        // getBottomHeigth().
                        scrollerFLp = (LinearLayout.LayoutParams) AutoResizeDialogBuilder.this.mDialogWrapper.getLayoutParams();
                        int availableHeight = AutoResizeDialogBuilder.this.mScreenHeight - scrollerFLp.bottomMargin - scrollerFLp.topMargin - localRect.top;
                        if ((double) AutoResizeDialogBuilder.this.mScrollerView.getMeasuredHeight() >= (double) availableHeight * 0.8D) {
                            AutoResizeDialogBuilder.this.mScrollHeight = availableHeight - getBottomHeigth();
                            LinearLayout.LayoutParams scrollerFLp1 = (LinearLayout.LayoutParams) AutoResizeDialogBuilder.this.mScrollerView.getLayoutParams();
                            scrollerFLp1.height = AutoResizeDialogBuilder.this.mScrollHeight;
                            AutoResizeDialogBuilder.this.mScrollerView.setLayoutParams(scrollerFLp1);
                        }
                    }

                }
            });
        }



        /**
         * Pixel height subtracted from the available height when the layout listener caps the
         * scroll area.
         */
        abstract int getBottomHeigth();

        public interface ActionListener {
            void onClick(String first, String second);
        }
    }
}
