/*
 * One screen writes either a course comment or a note; the mode is picked by whether the "Name"
 * extra is non-empty. Comment mode sends the trimmed text with course_id to the presenter's
 * publishComment. Note mode shows three checkboxes that behave as a single choice, mapping to note
 * status "0", "1" or "2". It then passes a NoteRequest serialised to JSON with Gson to the
 * presenter's add. The presenter reports back through success/error and
 * addNoteSucess/addNoteError. Only success() posts a refresh event and closes the screen.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.common.request.NoteRequest;
import com.zennolio.xuewen.mvp.contract.WriteCommentContract;
import com.zennolio.xuewen.mvp.presenter.WriteCommentPresenter;
import com.zennolio.xuewen.util.LogUtil;

public class WriteCommentActivity extends BaseActivity<WriteCommentContract.Presenter> implements WriteCommentContract.View {

    private String course_id;
    private String comment;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;

    @BindView(R.id.ll)
    LinearLayout ll;

    private String courseName;


    @Override
    public WriteCommentContract.Presenter newPresenter() {
        return new WriteCommentPresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("写评论");
        setRightText2("发表", R.color.selector_color_blue);
        setLeftIconVisble3(R.mipmap.comment_ico_close);
        // course_id and courseName are read only from the extras. Without them
        // both stay null and the screen stays in comment mode.
        if (extras != null) {
            course_id = extras.getString("key_id");
            courseName = extras.getString("Name");
            LogUtil.e("传递过来的lable_id=" + courseName + "-----------course_id=" + course_id);
            if (!TextUtils.isEmpty(courseName)){
                setCenterTitle("写笔记");
                et_content.setHint("请输入笔记内容");
                // Note mode shows the status checkboxes with the third one checked, which matches
                // the default status "2".
                ll.setVisibility(View.VISIBLE);
                checkbox3.setChecked(true);
            }

        }
    }

    /**
     * The note status sent with a note. It starts at "2" and changes only through checkbox(), so
     * it always matches the single checked box.
     */
    String noteStatus="2";
    @OnClick({R.id.tv_toolbar_center_right2, R.id.checkbox1,R.id.checkbox2,R.id.checkbox3 })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_center_right2:
                // The text is trimmed before the empty check, so a blank or whitespace-only entry
                // shows a toast and nothing is sent.
                comment = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    if (!TextUtils.isEmpty(courseName)){
                        ToastUtil.show("请输入笔记内容");
                    }else{
                        ToastUtil.show("请输入评论内容");
                    }
                    return;
                }
                // The check uses the same non-empty courseName test as the mode setup, so the
                // request type matches the title and hint shown.
                if(TextUtils.isEmpty(courseName)) {
                    getPresenter().publishComment(course_id, comment);
                }else{
                    NoteRequest request = new NoteRequest();
                    request.setCourse_id(course_id);
                    request.setCourse_name(courseName);
                    request.setNotes_content(comment);
                    request.setStatus(noteStatus);
                    // The whole note, including course name and status, travels as one JSON
                    // string, not as separate arguments.
                    getPresenter().add(new Gson().toJson(request));
                }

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
        }
    }

    /**
     * Makes the three boxes act as radio buttons and records the status. A CheckBox toggles itself
     * before onClick runs, so tapping the already checked box would uncheck it; this re-checks it.
     * For example, tapping checkbox1 sets status "0" and clears the other two.
     */
    private void checkbox(CheckBox checkbox){
        if (checkbox1==checkbox) {
            checkbox1.setChecked(true);
            noteStatus="0";
            checkbox2.setChecked(false);
            checkbox3.setChecked(false);
        }else if(checkbox2==checkbox){
            checkbox1.setChecked(false);
            checkbox2.setChecked(true);
            checkbox3.setChecked(false);
            noteStatus="1";
        }else if(checkbox3==checkbox){
            checkbox1.setChecked(false);
            checkbox2.setChecked(false);
            checkbox3.setChecked(true);
            noteStatus="2";
        }
    }


    /**
     * Shows the presenter's error text after the base handling; the screen stays open so the user
     * can retry.
     */
    @Override
    public void error(String errorMsg) {
        super.error(errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling has finished the activity, replacing its exit
        // animation.
        overridePendingTransition(0, R.anim.a3);

    }

    @Override
    public void success(String successMsg) {
        super.success(successMsg);
        ToastUtil.show(successMsg);
        // Which refresh event is posted depends on courseName being non-null, so listeners know
        // whether a note or a comment was added.
        if (courseName!=null){
            sendEventBus("key_refresh_add");
        }else{
            sendEventBus("key_refresh_comment");
        }


        // Unlike addNoteSucess below, which only shows the message, this path also closes the
        // screen.
        finish();
        overridePendingTransition(0, R.anim.a3);

    }

    @Override
    public void addNoteSucess(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void addNoteError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }


    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_write_comment;
    }
}
