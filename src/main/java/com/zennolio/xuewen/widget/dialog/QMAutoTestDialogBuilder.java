/*
 * Builds a QMUI auto-resizing dialog for writing a post. It has a toolbar with a close action on
 * the left and a "发表" action on the right, a row of three checkboxes that act as a single choice,
 * and a large edit box. Tapping "发表" passes the edit text and the chosen type ("0", "1" or "2") to
 * actionListener. The toolbar and the checkbox row are built only when a title is set. type starts
 * at "0", which matches checkbox1 being checked at first.
 */
package com.zennolio.xuewen.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;

public class QMAutoTestDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
    private EditText mEditText;
    private String type = "0";
    private Context mContext;
    View view = null;
    private CheckBox checkbox1,checkbox2,checkbox3;

    public QMAutoTestDialogBuilder(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    int getBottomHeigth() {
        // A bottom height of 87 dp is subtracted when the edit box is sized in onBuildContent.
        return DensityUtils.dp2px(87);
    }

    @Override
    protected View onCreateTitle(final QMUIDialog dialog, ViewGroup parent) {
        View titleView = null;
        // Without a title, this returns null, so there is neither a close action nor a publish
        // action.
        if (hasTitle()) {
            titleView = mInflater.inflate(R.layout.toolbar_center_title, null);
            TextView tv_leaf = titleView.findViewById(R.id.tv_toolbar_center_left);
            TextView tv_title = titleView.findViewById(R.id.tv_toolbar_center_title);
            TextView tv_right = titleView.findViewById(R.id.tv_toolbar_center_right2);
            View view= titleView.findViewById(R.id.toolbar_bottom_divide_line);
            tv_leaf.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            view.setBackgroundColor(UIUtils.getColor(R.color.line_color));
            tv_title.setText(mTitle);
            tv_right.setText("发表");
            tv_right.setTextColor(UIUtils.getColor(R.color.black_333333));
            tv_leaf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping does nothing until onBuildContent has set mEditText or while no
                    // listener is set. The dialog is not closed after publishing.
                    if (mEditText != null && actionListener != null) {
                        actionListener.onClick(mEditText.getText().toString(),type);
                    }
                }
            });
        }
        return titleView;
    }

    @Override
    protected View onCreateHandlerBar(QMUIDialog dialog, ViewGroup parent) {
        if (hasTitle()) {
              // The result goes into the view field; without a title the method returns that field
              // as it stands, which is null on the first build.
              view= mInflater.inflate(R.layout.cb_layout, null);
            checkbox1 = (CheckBox) view.findViewById(R.id.checkbox1);
            checkbox2 = (CheckBox) view.findViewById(R.id.checkbox2);
            checkbox3 = (CheckBox) view.findViewById(R.id.checkbox3);
            checkbox1.setChecked(true);
            checkbox1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkbox(checkbox1);
                }
            });
            checkbox2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkbox(checkbox2);
                }
            });
            checkbox3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkbox(checkbox3);
                }
            });
        }
        return view;
    }

    // 单选：只保留被点击的选项，并记录对应类型
    private void checkbox(CheckBox checkbox) {
        // Matching is by object identity. The clicked box is set checked again, so tapping the box
        // that is already checked keeps it selected. For example, tapping checkbox2 unchecks 1 and
        // 3 and sets type to "1".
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

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
        View contentview = mInflater.inflate(R.layout.layout_edit, null);
        mEditText = contentview.findViewById(R.id.et_content);
        // Height is the display height minus 87 dp minus 100 px. A 1920 px display at density 3
        // gives 1920 - 261 - 100 = 1559.
        mEditText.setHeight(DensityUtils.getDisplayHeight(mContext) - getBottomHeigth() - 100);
        return contentview;
    }
}
