/*
 * Shows the app's fixed service-terms text in a popup and dims the hosting activity while the
 * popup is visible. The constructor inflates the layout, fills its text view with the terms and
 * makes the close icon dismiss the popup. The two show overrides drop the activity window's alpha
 * to 0.3 before showing. The dismiss listener sets it back to 1, so any dismissal (close icon,
 * outside tap, back key) restores full brightness.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennolio.xuewen.R;

public class AppSericePopupWindow extends PopupWindow {

    /**
     * Kept for the popup's lifetime so the show overrides and the dismiss listener can change this
     * activity's window attributes.
     */
    private Activity mActivity;

    private View mContentView;

    TextView textView;
    /**
     * Terms text shown as-is. Its numbered sections are split only by newline characters, and each
     * paragraph starts with an indent of two full-width spaces.
     */
    String text ="1、服务条款的确认和接纳\n" +
            "　　本网站及APP的各项内容和服务的所有权归本公司拥有。用户在接受本服务之前，请务必仔细阅读本条款。用户使用服务，或通过完成注册程序，表示用户接受所有服务条款。　\n" +
            "2、用户同意：\n" +
            "　　(1) 提供及时、详尽及准确的个人资料。\n" +
            "　　(2) 不断更新注册资料、符合及时、详尽、准确的要求。\n" +
            "　　如果用户提供的资料不准确，本网站有结束服务的权利。\n" +
            "　　本网站及APP将不公开用户的姓名、地址、电子邮箱、帐号和电话号码等信息（请阅隐私保护条款）。\n" +
            "　　用户在本网站和APP的任何行为必须遵循：\n" +
            "　　(1) 传输资料时必须符合中国有关法规。\n" +
            "　　(2) 使用信息服务不作非法用途和不道德行为。\n" +
            "　　(3) 不干扰或混乱网络服务。\n" +
            "　　(4) 遵守所有使用服务的网络协议、规定、程序和惯例。用户的行为准则是以因特网法规，政策、程序和惯例为根据的。\n" +
            "3、服务条款的修改\n" +
            "　　本网站及APP有权在必要时修改条款，将会在页面公布。\n" +
            "　　如果不接受所改动的内容，用户可以主动取消自己的会员资格。如果您不取消自己的会员资格，则视为接受服务条款的变动。　\n" +
            "4、 用户的帐号、密码和安全性\n" +
            "　　一旦成功注册成为会员，您将有一个密码和用户名。\n" +
            "　　用户将对用户名和密码的安全负全部责任。另外，每个用户都要对以其用户名进行的所有活动和事件负全责。您可以随时改变您的密码。\n" +
            "　　用户若发现任何非法使用用户帐号或存在安全漏洞的情况，请立即通告本公司。\n" +
            "5、拒绝提供担保\n" +
            "　　用户明确同意使用本公司服务，由用户个人承担风险。\n" +
            "　　本网站及APP不担保服务一定满足用户的要求，也不担保服务不会中断，对服务的及时性、安全性、出错发生都不作担保。\n" +
            "　　用户理解并接受：任何通过服务取得的信息资料的可靠性有用性取决于用户自己的判断，用户自己承担所有风险和责任。\n" +
            "6、有限责任\n" +
            "　　本网站及APP对任何由于使用服务引发的直接、间接、偶然及继起的损害不负责任。\n" +
            "　　这些损害可能来自（包括但不限于）：不正当使用服务，或传送的信息不符合规定等。\n" +
            "7、对用户信息的存储和限制\n" +
            "　　本网站及APP不对用户发布信息的删除或储存失败负责，本公司有判定用户的行为是否符合服务条款的要求和精神的保留权利。如果用户违背了服务条款的规定，有中断对其提供服务的权利。\n" +
            "8、结束服务\n" +
            "　　本网站及APP可随时根据实际情况中断一项或多项服务，不需对任何个人或第三方负责或知会。\n" +
            "　　同时用户若反对任何服务条款的建议或对后来的条款修改有异议，或对服务不满，用户可以行使如下权利：\n" +
            "　　(1) 不再使用本公司的服务。\n" +
            "　　(2) 通知本公司停止对该用户的服务。\n" +
            "9、信息内容的所有权\n" +
            "　　本公司的信息内容包括：文字、软件、声音、相片、录象、图表；以及其它信息，所有这些内容受版权、商标、标签和其它财产所有权法律的保护。\n" +
            "　　用户只能在授权下才能使用这些内容，而不能擅自复制、再造这些内容、或创造与内容有关的派生产品。\n" +
            "10、隐私保护条款\n" +
            "　　本网站及APP将严格保守用户的个人隐私，承诺未经过您的同意不将您的个人信息任意披露。\n" +
            "　　但在以下情形下，我们将无法再提供您前述保证而披露您的相关信息。这些情形包括但不限于：\n" +
            "　　* 为了您的交易顺利完成，我们不得不把您的某些信息，如您的姓名、联系电话、e-mail等提供给相关如物流服务方，以便于他们及时与您取得联系，提供服务。\n" +
            "　　* 当您在本网站的行为违反的服务条款，或可能损害他人权益或导致他人遭受损害，只要我们相信披露您的个人资料是为了辨识、联络或采取法律行动所必要的行动时。\n" +
            "　　* 法律法规所规定的必须披露或公开的个人信息。\n" +
            "　　* 当司法机关或其它有权机关依法执行公务，要求提供特定个人资料时，我们必须给予必要的配合。";

    public AppSericePopupWindow(Activity activity) {
        this.mActivity = activity;

        // WRAP_CONTENT on both sides lets the inflated layout decide the popup size.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // With a null parent, the layout root's own layout_width and layout_height attributes are
        // not applied, so the popup size comes only from the WRAP_CONTENT values set above.
        mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_appserice_popup_window, null);
        this.setContentView(mContentView);

        // The layout must contain a TextView with this id, or the cast or the following setText
        // call fails while the popup is being built.
        textView = (TextView) mContentView.findViewById(R.id.mTvContent);
        textView.setText(text);

        // 设置菜单是否可聚集
        this.setFocusable(true);
        // 设置点击菜单外消失
        this.setOutsideTouchable(true);
        // 设置可触摸
        this.setTouchable(true);
        // 设置透明背景
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        // 设置弹出动画
        this.setAnimationStyle(R.style.dialog_bottom_anim);
        // Every dismissal passes through here, including outside taps and the close icon, so this
        // is the single place where the dimming is undone.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

        // Tapping the close icon only calls dismiss(); brightness is restored by the dismiss
        // listener, not here.
        mIvClose = (ImageView) mContentView.findViewById(R.id.mIvClose);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    private Button mBtnMale;
    private Button mBtnFemale;
    private ImageView mIvClose;
    /**
     * Reads the activity window's current attributes, sets alpha to fully opaque and writes them
     * back so the change takes effect.
     */
    private void lighton() {
        android.view.WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Alpha 0.3 leaves the activity behind the popup at 30% opacity, so the window appears dimmed.
     */
    private void lightoff() {
        android.view.WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivity.getWindow().setAttributes(lp);

    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The window is dimmed before the popup is shown, so the popup appears over an already
        // dimmed activity.
        lightoff();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Matches showAsDropDown. Dimming happens only in these two overrides, while the dismiss
        // listener restores brightness.
        lightoff();
        super.showAtLocation(parent, gravity, x, y);
    }
}
