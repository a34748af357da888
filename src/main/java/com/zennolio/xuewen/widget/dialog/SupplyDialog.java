/*
 * Centered single-action notice built from the dialog_plan_tips layout, 0.75 by its default width
 * value. The content, title and button label replace the layout's text only when non-empty. A tap
 * on the rl container dismisses the dialog and then calls comtirf if a listener is set. Showing
 * and dismissing happen only for an Activity context that is not finishing.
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

public class SupplyDialog extends BaseDialog implements View.OnClickListener{
    Context context;
    String  content,title,tv_update;

    public SupplyDialog(Context context,String content ,String title, String tv_update) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.tv_update = tv_update;
    }

    /**
     * Leaves tv_update null, so the button keeps the label from the layout.
     */
    public SupplyDialog(Context context, String content, String title ) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_plan_tips;
    }
    @Override
    protected void initViewEvent(ViewGroup parentView) {
        TextView view = (TextView) parentView.findViewById(R.id.tv_view);
        TextView tv_title = (TextView) parentView.findViewById(R.id.tv_title);
        TextView ok = (TextView) parentView.findViewById(R.id.tv_update);
        // The whole rl container handles the click, not just the tv_update label inside it.
        parentView.findViewById(R.id.rl).setOnClickListener(this);
        if(!TextUtils.isEmpty(content)){
            view.setText(content);
        }
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if(!TextUtils.isEmpty(tv_update)){
            ok.setText(tv_update);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl:
                // The dialog is dismissed first, and with no listener set, the tap only closes it.
                dimissDialog();
                if (upComtirfLinstener!=null){
                    upComtirfLinstener.comtirf();
                }
                break;
        }
    }

    public SupplyDialog setUpComtirfLinstener(UpComtirfLinstener comtirfLinstener){
        this.upComtirfLinstener = comtirfLinstener;
        return this;
    }
    UpComtirfLinstener upComtirfLinstener;
    /**
     * Skips dismissal for a finishing or non-Activity context, or for a dialog that is not
     * showing; any exception is logged and swallowed.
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
     * Shows the dialog only when the context is a live Activity and the dialog is not already
     * showing.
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
    public double getDefaultWidth() {
        return 0.75;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface UpComtirfLinstener {
        void comtirf();
    }
}
