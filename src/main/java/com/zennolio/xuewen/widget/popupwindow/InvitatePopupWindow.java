/*
 * A popup that shows fixed invitation rules and a caller-supplied label while dimming the host
 * activity's window. The constructor inflates the layout, fills both text views, and makes the
 * popup focusable and outside-touchable on a transparent background. Both show overrides drop the
 * window alpha to 0.3 before showing. The dismiss listener puts it back to 1 however the popup is
 * closed, whether by the close text, an outside touch or back.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennolio.xuewen.R;

/**
 * 邀请弹窗
 */
public class InvitatePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private View mContentView;
    TextView textView, textClose;
    TextView mIvGender;
    String text = "1.\t邀请对象仅限于未注册学问网的新用户；\n" +
            "2.\t新用户通过邀请链接注册后可获得一张100元奖学金，购买课程可用，有效期30天；\n" +
            "3.\t新用户注册成功后，邀请人即可获得一张30元奖学金，购买课程可用，有效期30天；\n" +
            "4.\t在参与活动过程中，如发现违规行为（违规行为包括但不限于恶意批量注册、无效手机、虚假信息等）学问网将封停账号，并撤销获得的相关赠品。";

    /**
     * The gender argument is shown unchanged in mIvGender. mActivity must stay usable for the
     * popup's whole life, because both dimming and restoring change its window attributes.
     */
    public InvitatePopupWindow(Activity mActivity, String gender) {
        this.mActivity = mActivity;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_invitate_popup_window, null);
        this.setContentView(mContentView);
        textView = (TextView) mContentView.findViewById(R.id.mTvContent);
        textClose = (TextView) mContentView.findViewById(R.id.tv_close);
        mIvGender = (TextView)  mContentView.findViewById(R.id.mIvGender);

        mIvGender.setText(gender);
        textClose.setOnClickListener(this);

        textView.setText(text);

        //设置弹窗外可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        //设置背景为空（透明）
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        this.setAnimationStyle(R.style.common_dialog2);
        // Brightness is restored here rather than in onClick so that every way of dismissing
        // undims the activity, not just the close text.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

    }

    /**
     * Changing the alpha on the attributes object has no effect until it is written back with
     * setAttributes.
     */
    private void lighton() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * Uses the same read-modify-write as lighton, but with 0.3 so the activity shows faintly
     * behind the popup.
     */
    private void lightoff() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The activity is dimmed before the popup appears, so the popup itself is not drawn under
        // the dimmed alpha change.
        lightoff();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightoff();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View view) {
        // Only textClose registers this listener, so the check just keeps other views from closing
        // the popup.
        if (view == textClose) {
            this.dismiss();
        }
    }
}
