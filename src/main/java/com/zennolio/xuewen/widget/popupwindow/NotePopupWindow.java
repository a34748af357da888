/*
 * Lets the user pick one of three note types from a small popup anchored to a view. Clicking any
 * checkbox checks it, unchecks the other two, records its type ("0", "1" or "2") and its label,
 * then closes the popup. The dismiss listener set in the constructor undoes the dimming applied by
 * show and passes the recorded title and type to AddNoteLinsnter. Because init preselects
 * checkbox1, closing without a click reports type "0" and the first label.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.luck.picture.lib.tools.ScreenUtils;

public class NotePopupWindow extends PopupWindow implements Animation.AnimationListener {
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;

    Activity mContext;
    View windowContentViewRoot;
    AddNoteLinsnter addNoteLinsnter;

    /**
     * The first checkbox overwrites both defaults during construction.
     */
    String title = "";
    String type = "1";
    public NotePopupWindow(Activity context) {
        this.mContext = context;
        windowContentViewRoot = LayoutInflater.from(context).inflate(R.layout.note_checkbox__layout, null);
        // Binding must come before init, because init reads the checkboxes.
        ButterKnife.bind(this, windowContentViewRoot);
        init(windowContentViewRoot);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.8 alpha set by show, so the activity is no longer dimmed.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
                if(addNoteLinsnter!=null){

                    // Fires on every dismissal, including outside touches, so the host always gets
                    // the current choice.
                    addNoteLinsnter.addnote(title,type);
                }
            }
        });
    }

    private void init(View view) {
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setContentView(view);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.scalePopupAnimationDown);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Sets the initial choice to type "0".
        checkbox(checkbox1);

    }

    @OnClick({R.id.checkbox1, R.id.checkbox2, R.id.checkbox3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox1:
                checkbox(checkbox1);
                break;
            case R.id.checkbox2:
                checkbox(checkbox2);
                break;
            case R.id.checkbox3:
                checkbox(checkbox3);
                break;

        }
        // Any checkbox click ends the selection.
        dismissPop();
    }

    /**
     * Keeps exactly one box checked; a view that is none of the three changes nothing.
     */
    private void  checkbox(CheckBox checkBox){
        if(checkbox1==checkBox){
            checkbox1.setChecked(true);
            type="0";
            title=checkbox1.getText().toString();
            checkbox2.setChecked(false);
            checkbox3.setChecked(false);
        }else if(checkbox2==checkBox){
            checkbox1.setChecked(false);
            checkbox2.setChecked(true);
            checkbox3.setChecked(false);
            type="1";
            title=checkbox2.getText().toString();
        }else if(checkbox3==checkBox) {
            checkbox1.setChecked(false);
            checkbox2.setChecked(false);
            checkbox3.setChecked(true);
            type="2";
            title=checkbox3.getText().toString();
        }

    }
    /**
     * 需要跳转的界面
     */
    public void switchToActivity(Class<?> T) {
        // Starts the given activity class from the popup's activity.
        Intent i = new Intent(mContext, T);
        mContext.startActivity(i);
    }



    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    public void dismissPop() {

        try {
            // Skips dismissal when the activity is finishing or the popup is not showing;
            // exceptions are printed and swallowed.
            if (mContext != null && !mContext.isFinishing() && this.isShowing()) {
                this.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 计算弹出窗口的显示位置
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Right-aligns the content and flips it above the anchor when it does not fit below.
        // Example: screen height 1920, anchor top 1700, anchor height 100 and content height 300
        // leave 120 below, so y = 1700 - 300 = 1400.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());

        // Zero specs mean UNSPECIFIED, so the content reports its natural size.
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();

        boolean isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight < contentViewHeight;
        if (isNeedShowUp) {// 需要向上展示
            windowPos[0] = screenWidth - contentViewWidth;
            windowPos[1] = anchorLoc[1] - contentViewHeight;
        } else {// 向下展示
            windowPos[0] = screenWidth - contentViewWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }


    public NotePopupWindow show(View view) {

        // Dims the activity window; the dismiss listener restores alpha to 1.
        final WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.8f;
        mContext.getWindow().setAttributes(lp);

        //根据箭头的位置设置弹窗的展示位置
        showAsDropDown(view, -60, 0);
        // Returns this so calls can be chained.
        return this;
    }



    public AddNoteLinsnter getAddNoteLinsnter() {
        return addNoteLinsnter;
    }

    public NotePopupWindow setAddNoteLinsnter(AddNoteLinsnter addNoteLinsnter) {
        this.addNoteLinsnter = addNoteLinsnter;
        return this;
    }

    /**
     * Receives the chosen label and type code when the popup closes.
     */
    public interface AddNoteLinsnter {

        public void addnote(String  title,String type);

    }

}
