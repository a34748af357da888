/*
 * Edit screen for one user-profile text value, chosen by the title of the UserRequest passed as
 * the "user" extra. It pre-fills the box from the getter that matches the title and keeps a
 * counter showing 20 minus StringBufferUtils.getLength of the current text. Pressing the toolbar's
 * right text returns the edited value through setResult and finishes, but only for the nickname
 * and introduction titles. For the phone and region titles the box is only pre-filled, and
 * pressing done neither returns a value nor closes the screen.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StringBufferUtils;

public class UserResumeActivity extends BaseActivity {

    @BindView(R.id.ed_user_resume)
    EditText edUserResume;
    /**
     * Filled from the "user" extra in initViewsAndEvents; it stays null when the intent has no
     * extras.
     */
    UserRequest params;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    private Handler handler = new Handler();

    @BindView(R.id.tv_num)
    TextView tvNum;

    String str = "";

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setRightText2("完成", R.color.black_333333);
        if (getIntent().getExtras() != null) {
            params = (UserRequest) getIntent().getExtras().getSerializable("user");
            if (params != null) {
                setCenterTitle(params.getTitle());
                // The title text alone chooses which getter pre-fills the box. A title matching
                // none of the four leaves the box empty.
                if("昵称".equals(params.getTitle())){
                    edUserResume.setText(params.getNick_name());
                }else if("个人简介".equals(params.getTitle())){
                    edUserResume.setText(params.getIntroduction());
                }else  if("手机号码".equals(params.getTitle())){
                    edUserResume.setText(params.getPhone());
                }else  if("地区".equals(params.getTitle())){
                    edUserResume.setText(params.getRegion_name());
                }

                if(!TextUtils.isEmpty(edUserResume.getText().toString())){
                    // The counter is set here only when pre-filled text exists. For example, a
                    // getLength of 5 shows "15"; otherwise the counter keeps its layout value
                    // until the first edit.
                    tvNum.setText((20 - StringBufferUtils.getLength(edUserResume.getText().toString()))+"");
                    LogUtil.e("-----------"+StringBufferUtils.getLength(edUserResume.getText().toString()));
                    // The cursor goes to the trimmed length, so for text "ab  " it lands at index
                    // 2, before the trailing spaces.
                    edUserResume.setSelection(edUserResume.getText().toString().trim().length());
                }
            }
        }
        // Recomputes the counter from the box's current text, not from the Editable passed to the
        // watcher, so it shows the latest content when it runs.
        Runnable runnableUi = new Runnable() {
            @Override
            public void run() {
                //更新界面
                tvNum.setText((20 - StringBufferUtils.getLength(edUserResume.getText().toString())) + "");
                LogUtil.e("-----------" + StringBufferUtils.getLength(edUserResume.getText().toString()));
            }
        };
        edUserResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                str = s.toString();
                // The counter update is posted rather than run inline, so it happens after the
                // current edit and its watcher callbacks have finished.
                handler.post(runnableUi);
            }
        });

    }

    @OnClick({R.id.tv_toolbar_center_right2})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_toolbar_center_right2) {
            // The trimmed check also rejects input made only of whitespace; the first check adds
            // nothing beyond it.
            if (TextUtils.isEmpty(edUserResume.getText().toString()) || TextUtils.isEmpty(edUserResume.getText().toString().trim())) {
                ToastUtil.show("请填写相关信息");
            }else{
                if("昵称".equals(params.getTitle())){
                    // Nicknames must pass StringBufferUtils.isChat; if they fail, the toast says
                    // only Chinese characters, letters or digits are allowed. The introduction
                    // branch below does no such check.
                    if(StringBufferUtils.isChat(edUserResume.getText().toString())){
                        Intent intent = new Intent();
                        intent.putExtra("GetNickname",edUserResume.getText().toString());
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        ToastUtil.show("昵称只能由中文、字母或数字，不能包含符号");
                    }
                }else if("个人简介".equals(params.getTitle())){
                    Intent intent = new Intent();
                    intent.putExtra("GetIntroduction",edUserResume.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_resume;
    }
}
