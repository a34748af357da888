/*
 * Centered confirm-or-cancel dialog built from the dialog_retry_view layout, 0.75 by its default
 * width value. The content, title and both button labels replace the layout's text only when they
 * are non-empty. Each tap on the ok or cancel container first dismisses the dialog, then calls
 * comtirf or canlef on the listener if one is set. Showing and dismissing are guarded by the state
 * of the Activity.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.xuewen.view.dialog.BaseDialog;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;

public class RetryViewDialog extends BaseDialog implements View.OnClickListener{
    Context context;
    String  content,title,tv_ok,tv_no;

    public RetryViewDialog(Context context, String content, String title, String tv_ok, String tv_no) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.tv_ok = tv_ok;
        this.tv_no = tv_no;
    }

    /**
     * This constructor leaves the button labels null, so TextUtils.isEmpty keeps the layout's own
     * button text.
     */
    public RetryViewDialog(Context context, String content, String title ) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
    }



    protected void initViewEvent(ViewGroup parentView) {
        TextView view = (TextView) parentView.findViewById(R.id.tv_view);
        TextView tv_title = (TextView) parentView.findViewById(R.id.tv_title);
        TextView ok = (TextView) parentView.findViewById(R.id.tv_ok);
        TextView no = (TextView) parentView.findViewById(R.id.tv_no);
        // The clicks are bound to the rl_ok and rl_no containers rather than to the text views, so
        // the whole area around each label responds.
        parentView.findViewById(R.id.rl_ok).setOnClickListener(this);
        parentView.findViewById(R.id.rl_no).setOnClickListener(this);
        // TextUtils.isEmpty treats both null and "" as absent, so either one keeps the layout's
        // default text.
        if(!TextUtils.isEmpty(content)){
            view.setText(content);
        }
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if(!TextUtils.isEmpty(tv_ok)){
            ok.setText(tv_ok);
        }
        if(!TextUtils.isEmpty(tv_no)){
            no.setText(tv_no);
        }



    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_ok:
                // The dialog is dismissed before the callback runs, and a missing listener makes
                // the tap simply close the dialog.
                dimissDialog();
                if (upComtirfLinstener!=null){
                    upComtirfLinstener.comtirf();
                }
                break;
            case R.id.rl_no:
                dimissDialog();
                if (upComtirfLinstener!=null){
                    upComtirfLinstener.canlef();
                }
                break;
        }
    }

    public  RetryViewDialog setUpComtirfLinstener(UpComtirfLinstener comtirfLinstener){
        this.upComtirfLinstener = comtirfLinstener;
        return this;

    }
    UpComtirfLinstener upComtirfLinstener;
    /**
     * Acts only while the context is a non-finishing Activity and the dialog is showing.
     * Exceptions from dismiss are logged and not rethrown.
     */
    public  void  dimissDialog(){
        try {
            if(context!=null && context instanceof Activity){
                if(!((Activity) context).isFinishing()){
                    if(isShowing()){
                        dismiss();
                    }
                }
            }
        }catch (Exception e){
            LogUtil.e("-----"+e.toString());

        }

    }
    /**
     * Does nothing for a context that is not an Activity, or for a finishing one, and never calls
     * show() twice on a dialog that is already visible.
     */
    public  void  showdialog(){
        if(context!=null && context instanceof Activity){
            if(!((Activity) context).isFinishing()){
                if(!isShowing()){
                    show();
                }
            }
        }

    }
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_retry_view;
    }



    @Override
    public double getDefaultWidth() {
        return 0.75;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface UpComtirfLinstener {
        void comtirf();
        void canlef();
    }
}
