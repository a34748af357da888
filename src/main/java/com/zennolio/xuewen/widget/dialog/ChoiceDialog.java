/*
 * A centered single-choice dialog that lists ImgModel items in a RecyclerView above a cancel row,
 * and hands the tapped item to an OnItemChildClickListener before closing. The views are built in
 * onCreate on the first show, so the list must come through the constructor. The listener is read
 * at tap time, so it can be set any time before a tap. Closing goes through dimissDialog, which
 * acts only when the context is a live Activity.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ChioceAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

public class ChoiceDialog extends Dialog implements View.OnClickListener {
    private Context context;
    RecyclerView recyclerView;
    ChioceAdapter chioceAdapter;
    TextView textCanle;
    List<ImgModel> list;
    private OnItemChildClickListener mClickListener;


    public ChoiceDialog(Context context) {
        super(context, R.style.common_dialog2);
        this.context = context;
    }

    /**
     * The same list object is handed to the adapter in init() and indexed on each tap.
     */
    public ChoiceDialog(Context context, List<ImgModel> list) {
        super(context, R.style.common_dialog2);
        this.context = context;
        this.list = list;
    }


    /**
     * onCreate runs on the first show(), so the views and the window width are set up then, not in
     * the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_chioce, null);
        // The feature must be requested before setContentView, or the framework throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(v);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        textCanle = (TextView) v.findViewById(R.id.item_2);
        textCanle.setOnClickListener(this);
        // Without a list no adapter is attached, and the dialog shows only the cancel row.
        if (list != null) {
            chioceAdapter = new ChioceAdapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(chioceAdapter);
            chioceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions at or past the end of the list are ignored.
                    if (position >= list.size()) {
                        return;
                    }
                    ImgModel model = list.get(position);
                    // With no listener set, a tap does nothing and the dialog stays open.
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemClick(model);
                        dimissDialog();
                    }
                }
            });
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 70% of the screen width in pixels, truncated: 1080 px gives 756.
        lp.width = (int) (d.widthPixels * 0.7); // 宽度设置为屏幕的0.7
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The cancel row closes the dialog in its case. The call after the switch runs for every
        // click and does nothing once the dialog is no longer showing.
        switch (v.getId()) {
            case R.id.item_2:
                if (context != null
                        && context instanceof Activity
                        && !((Activity) context).isFinishing()
                        && isShowing()) {
                    dimissDialog();
                }
                break;
        }
        dimissDialog();

    }

    /**
     * Dismisses only when context is an Activity that is not finishing and the dialog is showing,
     * so with any other context the dialog never closes here; exceptions from dismiss() are logged
     * and swallowed.
     */
    public void dimissDialog() {
        try {
            if (context != null
                    && context instanceof Activity
                    && !((Activity) context).isFinishing()
                    && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }
    }

    /**
     * Unlike dimissDialog, this does not check whether the Activity is finishing.
     */
    public void showdialog() {

        if (context != null
                && context instanceof Activity
                && !isShowing()) {

            show();
        }
    }

    /**
     * Built with the one-argument constructor, so no list or listener is set and the shown dialog
     * offers only the cancel row.
     */
    public static ChoiceDialog show(BaseActivity activity) {
        ChoiceDialog dialog = new ChoiceDialog(activity);
        dialog.show();
        return dialog;
    }



    public interface OnItemChildClickListener {

        void onItemClick(ImgModel bean);

    }

    OnItemChildClickListener onItemChildClickListener;

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public ChoiceDialog setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
        return this;
    }
}
