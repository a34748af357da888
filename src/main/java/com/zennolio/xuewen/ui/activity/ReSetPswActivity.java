/*
 * Lets the user set a new password, either as a password reset or as the last step of
 * registration, after a phone number and SMS code were supplied by the launching screen.
 * initViewsAndEvents reads sms, phone and an optional "register" key from the extras and, in
 * register mode, switches the title, button text and hint. Both EditTexts report to
 * afterTextChanged, which enables the submit button only while both fields hold text. onClick
 * validates the two entries in order and hands a RegisterRequest to the presenter, which answers
 * through error or success.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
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
import com.zennolio.xuewen.common.request.RegisterRequest;
import com.zennolio.xuewen.mvp.contract.ChangePswContract;
import com.zennolio.xuewen.mvp.presenter.ChangePswPresenter;
import com.zennolio.xuewen.util.StringBufferUtils;

/*
* 重置密码 / 注册
* */
public class ReSetPswActivity extends BaseActivity<ChangePswContract.Presenter> implements TextWatcher, ChangePswContract.View {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.tv_use_radio)
    TextView tvUseRadio;
    @BindView(R.id.tv_register)
    TextView tvRegister;


    /**
     * Empty defaults let the TextUtils checks in onClick run even without extras; a missing extras
     * key turns them into null, which TextUtils.isEmpty also treats as empty.
     */
    String sms="", phone="";


    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("重置密码");
        setLeftIconVisble();
        name.addTextChangedListener(this);
        password.addTextChangedListener(this);

        // sms, phone and the register mode are read only from the extras; without them
        // sms and phone keep their empty defaults.
        if (extras!=null){
            sms =extras.getString("sms") ;
            phone =extras.getString("phone") ;

            if (extras.getString("register") != null) {
                setCenterTitle("注册");
                tvRegister.setText("注册");
                // In register mode the first field asks for a new password; the second stays the
                // confirmation field.
                name.setHint("创建密码");
            }
        }
    }


    @Override
    public ChangePswContract.Presenter newPresenter() {
        return new ChangePswPresenter(this, this);
    }

    @OnClick({R.id.tv_register})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_register) {
            // Rejects both an empty field and one holding only whitespace, such as "   ".
            if (TextUtils.isEmpty(name.getText().toString()) || TextUtils.isEmpty(name.getText().toString().trim())) {
                ToastUtil.show("请输入密码");
                return;
            }
            // An invalid password stops here without a toast from this method.
            if (!StringBufferUtils.isValid(name.getText().toString()))
                return;
            // Only lengths 6 through 12 inclusive, as measured by StringBufferUtils.getLength,
            // pass; for example 5 or 13 is rejected.
            if (StringBufferUtils.getLength(name.getText().toString()) < 6 || StringBufferUtils.getLength(name.getText().toString()) > 12) {
                ToastUtil.show("密码长度应大于6位并小于12位");
                return;
            }

            // The confirmation is checked only after the first password has passed every rule
            // above.
            if (TextUtils.isEmpty(password.getText().toString()) || TextUtils.isEmpty(password.getText().toString().trim())) {
                ToastUtil.show("请再次输入密码");
                return;
            }
            // The comparison is exact and untrimmed, so "abc123" and "abc123 " count as different.
            if (!name.getText().toString().equals(password.getText().toString())) {
                ToastUtil.show("前后输入密码不一致");
                return;
            }
            // The request goes out if at least one of sms and phone is non-empty; when both are
            // empty it returns silently.
            if (TextUtils.isEmpty(sms) && TextUtils.isEmpty(phone)){
                return;
            }

            // Here the mode is read from the launching intent's extras again; no
            // "register" key means a password reset.
            if (getIntent().getExtras().getString("register") == null) {
                getPresenter().reSetPsdData(new RegisterRequest().setPhone(phone)
                        .setPassword(name.getText().toString()).setCode(sms));
            } else {
                getPresenter().register(new RegisterRequest().setPhone(phone)
                        .setPassword(name.getText().toString()).setCode(sms));
            }
        }

    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_resetpsd;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The enabled state follows every edit in either field; whitespace counts as text here, so
        // onClick's trim checks still apply.
        if (TextUtils.isEmpty(name.getText().toString())||TextUtils.isEmpty(password.getText().toString())){
            tvRegister.setEnabled(false);
        }else {
            tvRegister.setEnabled(true);
        }
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void success(String msg) {
        ToastUtil.show(msg);
        // Only the exact message "注册成功" selects event 14; any other success message sends 12.
        if (msg.equals("注册成功") && name!=null ){
            sendEventBus(14);
        }else {
            sendEventBus(12);

        }
        // The screen closes after every success, whichever event was sent.
        finish();
    }
}
