/*
 * Recharge screen: it shows the gold balance, a three-column grid of six preset amounts with 10
 * preselected, and a free-text amount field. A preset tap and typing into an empty field cancel
 * each other's selection, kept in step through the shared list, the data field and the inputEmpty
 * flag. The pay button builds a PayRequest from a valid typed amount, falling back to the last
 * tapped preset, and shows a reused PayDialog. A SuccessEvent from the event bus finishes this
 * screen on success and opens PaySuccessActivity in either case.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MoneyTextAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.PayMoneyData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.common.param.SuccessEvent;
import com.zennolio.xuewen.common.request.PayRequest;
import com.zennolio.xuewen.util.NumBerUtils;
import com.zennolio.xuewen.wxapi.PayDialog;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyPackageActivityNew extends BaseActivity {


    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.input_money)
    EditText inputMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_money_package2;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Returning true opts this screen into event-bus delivery, which eventBus below depends on.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread; the event is forwarded under the key "Success" whether or not
     * payment succeeded, so PaySuccessActivity has to read the outcome from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(SuccessEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                //支付成功则结束当前页
                if (!isFinishing()) {
                    finish();
                }
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("Success", event);
            switchToActivity(PaySuccessActivity.class, bundle);
        }
    }

    /**
     * Backing list for the adapter; the selection loops below walk it to clear every preset's
     * flag.
     */
    List<PayMoneyData> list = new ArrayList<>();

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("我的钱包");
        setLeftIconVisble();
        setRightText2("明细", R.color.black_333333);
        User user = DbUtil.getUser();
        if (user != null) {
            tvM.setText(user.getGold() == null ? "0" : user.getGold());
        }
        // data starts on the 10 preset, so pressing pay without touching anything charges 10.
        data = new PayMoneyData().setSelete(true).setMoney(10);
        list.add(data);
        list.add(new PayMoneyData().setMoney(50));
        list.add(new PayMoneyData().setMoney(100));
        list.add(new PayMoneyData().setMoney(500));
        list.add(new PayMoneyData().setMoney(1000));
        list.add(new PayMoneyData().setMoney(5000));
        adapter = new MoneyTextAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first and then setting the tapped one leaves exactly one
                // preset selected.
                for (PayMoneyData data : list
                ) {
                    data.setSelete(false);
                }
                data = MyMoneyPackageActivityNew.this.adapter.getData().get(position);
                if (data != null) {
                    data.setSelete(true);
                }
                // Emptying the field fires afterTextChanged, which sets inputEmpty back to true
                // and hides the delete icon.
                inputMoney.setText("");
                inputMoney.setCursorVisible(false);
                MyMoneyPackageActivityNew.this.adapter.notifyDataSetChanged();
            }
        });
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only on the empty-to-non-empty transition, so presets are deselected once
                // per typing session rather than on every keystroke; data still points at the last
                // preset.
                if (inputEmpty && !TextUtils.isEmpty(s)) {
                    inputEmpty = false;
                    for (PayMoneyData data : list
                    ) {
                        data.setSelete(false);
                    }
                    MyMoneyPackageActivityNew.this.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks emptiness for onTextChanged and shows the delete icon only while there is
                // text.
                if (TextUtils.isEmpty(s.toString())) {
                    inputEmpty = true;
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    MoneyTextAdapter adapter;
    /**
     * True while the amount field is empty; reset in afterTextChanged and cleared on the first
     * typed character.
     */
    boolean inputEmpty = true;
    private PayMoneyData data;

    @OnClick({R.id.btn_pay, R.id.tv_toolbar_center_right2, R.id.input_money, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                PayRequest payRequest = new PayRequest();
                // The preset amount is the default and is replaced only by non-empty numeric
                // input; for example, preset 50 with input "200" sends "200", input "0" or "60000"
                // shows a toast and sends nothing, and non-numeric input falls back to "50".
                payRequest.setTotal_fee("" + data.getMoney());
                if (!TextUtils.isEmpty(inputMoney.getText().toString()) && NumBerUtils.isNumer(inputMoney.getText().toString())) {
                    if (Long.valueOf(inputMoney.getText().toString()) == 0) {
                        ToastUtil.show("充值金额不能为零");
                        return;
                    }
                    if (Long.valueOf(inputMoney.getText().toString()) > 50000) {
                        ToastUtil.show("充值金额不能超过5万");
                        return;
                    }
                    payRequest.setTotal_fee(inputMoney.getText().toString());
                }
                // The dialog is created once and reused; each click gives it the fresh request.
                if (null == payDialog) {
                    payDialog = new PayDialog(MyMoneyPackageActivityNew.this);
                }
                payDialog.setPayRequest(payRequest);
                payDialog.showPayDialog();
                break;
            case R.id.tv_toolbar_center_right2:
                switchToActivity(MoneyBusinessActivity.class);
                break;
            case R.id.input_money:
                // Brings back the cursor that a preset tap hid.
                inputMoney.setCursorVisible(true);
                break;
            case R.id.iv_delete:
                inputMoney.setText("");
                iv_delete.setVisibility(View.INVISIBLE);
                break;

        }

    }
}
