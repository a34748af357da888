/*
 * Shows a full-screen note-writing popup over an activity: the constructor inflates the layout,
 * binds its views through ButterKnife and then sets up the window and toolbar in init. The three
 * checkboxes act as one choice that sets the type string. The publish button passes the typed text
 * and that type to the AddNoteLinsnter set by the caller. The close view and dismissPop close the
 * window only while it shows and the activity is not finishing, and the setters return this so
 * calls can be chained.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;

public class WirteNotePopupWindow extends PopupWindow {

    @BindView(R.id.tv_toolbar_center_left)
    TextView tvToolbarCenterLeft;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvToolbarCenterTitle;
    @BindView(R.id.tv_toolbar_center_right)
    TextView tvToolbarCenterRight;
    @BindView(R.id.tv_toolbar_center_right2)
    TextView tvToolbarCenterRight2;
    @BindView(R.id.ly_toolbar_right)
    LinearLayout lyToolbarRight;
    @BindView(R.id.toolbar_bottom_divide_line)
    View toolbarBottomDivideLine;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.ll)
    LinearLayout ll;
    Activity activity;
    AddNoteLinsnter addNoteLinsnter;
    String title;

    public EditText getEtContent() {
        return etContent;
    }

    public WirteNotePopupWindow setEtContent(EditText etContent) {
        this.etContent = etContent;
        return this;
    }

    public WirteNotePopupWindow(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_write_comment, null);
        // Binding must come before init, which reads the bound views; ButterKnife also attaches
        // its click listeners at this point.
        ButterKnife.bind(this, popupView);
        init(popupView);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    private void init(View view) {
        // Keeps the popup working with the soft keyboard so etContent can take typed input.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.dialog_bottom_anim);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // On API level 19 and below, the content is pushed down by
        // DensityUtils.getStatusHeight(activity) as top padding.
        if (Build.VERSION.SDK_INT <= 19) {
            view.setPadding(0, DensityUtils.getStatusHeight(activity), 0, 0);
        }
        setBackgroundDrawable(dw);
        // Checking checkbox3 at start matches the initial type of "2"; the two must be changed
        // together.
        checkbox3.setChecked(true);
        ll.setVisibility(View.VISIBLE);
        etContent.setHint("请输入笔记内容");
        etContent.setLongClickable(true);
        if (tvToolbarCenterLeft != null) {
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            // Bind ran earlier, so this listener replaces the one ButterKnife set on this view,
            // and a tap calls dismissPop directly rather than through onClick.
            tvToolbarCenterLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPop();
                }
            });
        }
        if (tvToolbarCenterTitle != null) {
            tvToolbarCenterTitle.setText(title);
            if (toolbarBottomDivideLine != null)
                toolbarBottomDivideLine.setBackgroundColor(UIUtils.getColor(R.color.color_dddddd));
        }
        if (tvToolbarCenterRight2 != null) {
            tvToolbarCenterRight2.setText("发表");
            tvToolbarCenterRight2.setVisibility(View.VISIBLE);
        }
        if (tvToolbarCenterLeft != null) {
            UIUtils.setTextViewDrawable(activity, tvToolbarCenterLeft, R.mipmap.comment_ico_close, 0, R.string.null_text, "left");
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setPadding(UIUtils.dp2px(15),0,0,0);
        }
    }


    /**
     * Note type sent with addnote: "0", "1" or "2" for checkbox1, checkbox2 or checkbox3; only
     * checkbox() changes it.
     */
    String type = "2";

    @OnClick({R.id.tv_toolbar_center_left, R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.tv_toolbar_center_right2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_center_left:
                dismissPop();
                break;
            case R.id.checkbox1:
                checkbox(checkbox1);
                break;
            case R.id.checkbox2:
                checkbox(checkbox2);
                break;
            case R.id.checkbox3:
                checkbox(checkbox3);
                break;
            case R.id.tv_toolbar_center_right2:
                // The untrimmed check catches empty text and the trimmed one catches
                // whitespace-only text; for example "  " trims to "", so the toast shows and the
                // listener is not called.
                if (TextUtils.isEmpty(etContent.getText().toString()) || TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.show("请输入笔记内容！");
                    return;
                }
                if (addNoteLinsnter != null) {
                    // The text goes out untrimmed, and this branch does not dismiss the popup.
                    addNoteLinsnter.addnote(etContent.getText().toString(), type);
                }
                break;
        }
    }

    /**
     * Makes the three checkboxes one choice: the clicked box is checked, the other two are cleared
     * and type is set to match. Clicking a box that was already checked leaves it checked instead
     * of toggled off. A box that is none of the three changes nothing.
     */
    private void checkbox(CheckBox checkbox) {
        if (checkbox1 == checkbox) {
            checkbox1.setChecked(true);
            type = "0";
            checkbox2.setChecked(false);
            checkbox3.setChecked(false);
        } else if (checkbox2 == checkbox) {
            checkbox1.setChecked(false);
            checkbox2.setChecked(true);
            checkbox3.setChecked(false);
            type = "1";
        } else if (checkbox3 == checkbox) {
            checkbox1.setChecked(false);
            checkbox2.setChecked(false);
            checkbox3.setChecked(true);
            type = "2";
        }
    }

    public void dismissPop() {
        // isShowing stops a dismiss of a window that is already closed, and the finishing check
        // skips dismiss while the activity is closing.
        if (isShowing() && activity != null && !activity.isFinishing()) {
            dismiss();
        }
    }

    public AddNoteLinsnter getAddNoteLinsnter() {
        return addNoteLinsnter;
    }

    public WirteNotePopupWindow setAddNoteLinsnter(AddNoteLinsnter addNoteLinsnter) {
        this.addNoteLinsnter = addNoteLinsnter;
        return this;
    }

    /**
     * Receives the raw note text and the selected type string when publish is tapped with
     * non-blank text.
     */
    public interface AddNoteLinsnter {
        void addnote(String text, String show_type);
    }
}
