/*
 * Screen where the user enters a real name and an Alipay account and submits them through a
 * presenter. The button handler checks the name first and then the account, and it calls the
 * presenter's getList only when both are non-empty. The presenter answers through onSuccess or
 * onError, and both show a dialog via showInfoDialog.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.mvp.contract.BindAliContract;
import com.zennolio.xuewen.mvp.presenter.BindAliPresenter;
import com.zennolio.xuewen.widget.dialog.SimpleInfoDialog;

public class BindAlipayActivity extends BaseActivity<BindAliContract.Presenter> implements BindAliContract.View {

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.tb_btn)
    TextView button;
    @BindView(R.id.et_phone)
    EditText edittext;
    @BindView(R.id.et_name)
    EditText nameEdit;



    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("绑定支付宝");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so whitespace-only text counts as empty; for example, "
                // " becomes "" and only triggers the toast.
                String ali = edittext.getText().toString().trim();
                String name = nameEdit.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtil.show("请输入真实姓名");
                }else if(ali.isEmpty()){
                    ToastUtil.show("请输入支付宝账号");
                }else {
                    getPresenter().getList(ali,name);
                }

            }
        });
    }


    @Override
    protected View getTargetView() {
        return root;
    }

    @Override
    public BindAliContract.Presenter newPresenter() {
        return new BindAliPresenter(this, this);
    }

    @Override
    public void onSuccess() {
        // Passes true so that closing the dialog also finishes the activity after a successful
        // bind.
        showInfoDialog("绑定成功",true);
    }

    @Override
    public void onError(String error) {
        showInfoDialog(error,false);
    }

    /**
     * When finishOnClose is true (success), closing the dialog also finishes the activity. When
     * it is false, the screen stays open so the user can try again.
     */
    private void showInfoDialog(String message,boolean finishOnClose) {
        SimpleInfoDialog dialog = new SimpleInfoDialog(this, message, new SimpleInfoDialog.ClickListener() {
            @Override
            public void onClilck() {
                // This toast appears on every close, whether the bind succeeded or failed.
                ToastUtil.show("取消");
                if(finishOnClose){
                    finish();
                }

            }
        });
        dialog.show();
    }
}
