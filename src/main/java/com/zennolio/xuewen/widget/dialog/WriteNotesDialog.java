/*
 * A note editor that slides in from the bottom and fills the display. The constructors only store
 * the title, the right-hand button text and the canOnClick flag. onCreate builds the views, and
 * three checkboxes then act as one single-choice group that sets type to "0", "1" or "2". Tapping
 * the right toolbar text sends the typed text and the current type to the AddNoteLinsnter, but
 * only if the text is not blank. showdialog clears the text before showing, and dismissDialogs,
 * also used by the close button, hides the dialog when its Activity is still alive.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;

public class WriteNotesDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView tvToolbarCenterLeft;
    TextView tvToolbarCenterTitle;
    TextView tvToolbarCenterRight;
    TextView tvToolbarCenterRight2;
    EditText etContent;
    CheckBox checkbox1;
    CheckBox checkbox2;
    CheckBox checkbox3;
    String title;
    String rightText;
    LinearLayout ll;
    View toolbarBottomDivideLine;
    /**
     * Starts at "2" to match checkbox3, which init checks by default.
     */
    String type = "2";
    AddNoteLinsnter addNoteLinsnter;
    /**
     * When true, the second checkbox is disabled; the shorter constructors leave it false.
     */
    boolean canOnClick;

    /**
     * Instantiates a new Write notes dialog.
     *
     * @param context the context
     */
    public WriteNotesDialog(Context context) {
        super(context, R.style.dialogOptions);
        this.context = context;
    }

    /**
     * Instantiates a new Write notes dialog.
     *
     * @param context   the context
     * @param title     the title
     * @param rightText the right text
     */
    public WriteNotesDialog(Context context, String title, String rightText) {
        super(context, R.style.dialogOptions);
        this.context = context;
        this.title = title;
        this.rightText = rightText;

    }

    /**
     * Instantiates a new Write notes dialog.
     *
     * @param context   the context
     * @param title     the title
     * @param rightText the right text
     * @param canOnClick the can on click
     */
    public WriteNotesDialog(Context context, String title, String rightText,boolean canOnClick) {
        super(context, R.style.dialogOptions);
        this.context = context;
        this.title = title;
        this.rightText = rightText;
        this.canOnClick = canOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate on its first show, so every view field stays null until then.
        init();
    }

    /**
     * Init.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_write_comment, null);
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        tvToolbarCenterLeft = (TextView) view.findViewById(R.id.tv_toolbar_center_left);
        tvToolbarCenterTitle = (TextView) view.findViewById(R.id.tv_toolbar_center_title);
        tvToolbarCenterRight = (TextView) view.findViewById(R.id.tv_toolbar_center_right);
        tvToolbarCenterRight2 = (TextView) view.findViewById(R.id.tv_toolbar_center_right2);
        etContent = (EditText) view.findViewById(R.id.et_content);
        checkbox1 = (CheckBox) view.findViewById(R.id.checkbox1);
        checkbox2 = (CheckBox) view.findViewById(R.id.checkbox2);
        checkbox3 = (CheckBox) view.findViewById(R.id.checkbox3);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        toolbarBottomDivideLine = view.findViewById(R.id.toolbar_bottom_divide_line);
        ll.setVisibility(View.VISIBLE);
        toolbarBottomDivideLine.setVisibility(View.VISIBLE);
        tvToolbarCenterRight2.setOnClickListener(this);
        checkbox1.setOnClickListener(this);
        checkbox2.setOnClickListener(this);
        checkbox3.setOnClickListener(this);
        // setChecked does not fire the click listener, so type must already hold "2" to stay in
        // step with this box.
        checkbox3.setChecked(true);

        etContent.setHint("请输入笔记内容");
        final Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Anchored to the bottom and sized to the full display width and height, with bottom
        // padding equal to the status bar height.
        attrs.gravity = Gravity.BOTTOM;
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        attrs.width = display.widthPixels;
        attrs.height = display.heightPixels;
        view.setPadding(0, 0, 0, DensityUtils.getStatusHeight(context));
        window.setWindowAnimations(R.style.dialog_bottom_anim);
        window.setAttributes(attrs);

        // If canOnClick is false, checkbox2 is enabled with gray_6 text. If it is true, checkbox2
        // is disabled with gray_cc text; a disabled box gets no clicks, so type "1" cannot be
        // picked.
        if (!canOnClick){
            checkbox2.setEnabled(true);
            checkbox2.setTextColor(UIUtils.getColor(R.color.font_gray_6));
        }else {
            checkbox2.setEnabled(false);
            checkbox2.setTextColor(UIUtils.getColor(R.color.font_gray_cc));

        }
        if (tvToolbarCenterLeft != null) {
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing goes through dismissDialogs, so the showing and Activity checks
                    // apply.
                    dismissDialogs();
                }
            });
        }
        if (tvToolbarCenterTitle != null) {
            tvToolbarCenterTitle.setText(title);
            if (toolbarBottomDivideLine != null) {
                // The divider colour is set only when the title view exists.
                toolbarBottomDivideLine.setBackgroundColor(UIUtils.getColor(R.color.color_dddddd));
            }
        }

        if (tvToolbarCenterRight2 != null) {
            tvToolbarCenterRight2.setTextColor(UIUtils.getColor(R.color.selector_color_blue));
            tvToolbarCenterRight2.setText(rightText);
            tvToolbarCenterRight2.setVisibility(View.VISIBLE);
        }
        if (tvToolbarCenterLeft != null) {
            // Gives the left toolbar text the close icon through UIUtils and 15 dp of left
            // padding.
            UIUtils.setTextViewDrawable(context, tvToolbarCenterLeft, R.mipmap.comment_ico_close, 0, R.string.null_text, "left");
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setPadding(UIUtils.dp2px(15), 0, 0, 0);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox1:
                // Android toggles a CheckBox before its click listener runs; checkbox() then
                // forces the clicked box back to checked, so tapping a box that is already
                // selected does not clear it.
                checkbox(checkbox1);
                break;
            case R.id.checkbox2:
                checkbox(checkbox2);
                break;
            case R.id.checkbox3:
                checkbox(checkbox3);
                break;
            case R.id.tv_toolbar_center_right2:

                if (etContent == null) {
                    return;
                }
                // The trimmed check rejects input that is only whitespace, such as "   ", and
                // shows a toast instead of saving.
                if (TextUtils.isEmpty(etContent.getText().toString())
                        || TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.show("请输入笔记内容！");
                    return;
                }
                if (addNoteLinsnter != null) {
                    // The text is passed untrimmed and the dialog stays open; closing it is up to
                    // the listener.
                    addNoteLinsnter.addnote(etContent.getText().toString(), type);
                }
                break;

        }
    }

    /**
     * Keeps exactly one box checked and sets type to match it: checkbox1 gives "0", checkbox2
     * gives "1", checkbox3 gives "2".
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

    /**
     * Gets add note linsnter.
     *
     * @return the add note linsnter
     */
    public AddNoteLinsnter getAddNoteLinsnter() {
        return addNoteLinsnter;
    }

    /**
     * Sets add note linsnter.
     *
     * @param addNoteLinsnter the add note linsnter
     * @return the add note linsnter
     */
    public WriteNotesDialog setAddNoteLinsnter(AddNoteLinsnter addNoteLinsnter) {
        // Returns this so calls can be chained.
        this.addNoteLinsnter = addNoteLinsnter;
        return this;
    }

    /**
     * The interface Add note linsnter.
     */
    public interface AddNoteLinsnter {
        /**
         * Addnote.
         *
         * @param content the content
         * @param type    the type
         */
        void addnote(String content, String type);
    }

    /**
     * Showdialog.
     */
    public void showdialog() {
        // Exceptions thrown while showing are logged rather than rethrown.
        try {
            if (context != null && context instanceof Activity
                    && !((Activity) context).isFinishing()) {
                // Clears the previous note so each showing starts empty. On the first show
                // onCreate has not run yet, so etContent is null and nothing is cleared. The
                // checkbox choice and type are not reset.
                if (etContent != null) {
                    etContent.setText("");
                }
                show();
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }
    }

    /**
     * Dismiss dialog.
     */
    public void dismissDialogs() {
        try {
            // Dismisses only while showing and only when the context is an Activity that is not
            // finishing.
            if (isShowing() && context != null && context instanceof Activity
                    && !((Activity) context).isFinishing()) {
                dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }
    }
}
