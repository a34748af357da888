/*
 * Bottom sheet listing ImgModel entries in a vertical RecyclerView. Picking a row passes that
 * entry to an OnItemChildClickListener, marks it selected in the adapter and closes the sheet.
 * Every constructor runs init, which pins the window to the bottom edge at full width. Only the
 * constructor taking a list fills the RecyclerView and stores the context, and showdialog and
 * dimissDialog do nothing while that context is null.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ChioceButtomAdapter;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

public class BottomChioceDialog extends Dialog {

    RecyclerView recyclerView;

    private Context context;
    ChioceButtomAdapter chioceAdapter;

    /**
     * Shared with the adapter and read again on click, so the positions the adapter reports index
     * straight into this list.
     */
    List<ImgModel> list;

    public BottomChioceDialog(Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public BottomChioceDialog(Context context, List<ImgModel> list) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        // The list must be assigned before init runs, because init builds the adapter only when
        // list is non-null.
        this.list = list;
        init(context);
    }

    public BottomChioceDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // A zero y offset and zero decor padding keep the sheet flush with the bottom edge;
        // MATCH_PARENT width and WRAP_CONTENT height make it span the screen and fit its rows.
        params.y = 0;
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_chioce_layout, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        if (list != null) {
            chioceAdapter = new ChioceButtomAdapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(chioceAdapter);

            chioceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores a position past the end, e.g. position 3 with a three-item list
                    // returns without action.
                    if (position >= list.size()) return;
                    ImgModel entity = list.get(position);
                    // Without a registered listener a click does nothing: the adapter selection is
                    // not updated and the sheet stays open.
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemClick(entity);
                        chioceAdapter.setSelectedEntity(entity);
                        dimissDialog();
                    }
                }
            });
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.setContentView(view);
    }

    /**
     * dismiss dialog
     */
    public void dimissDialog() {
        // Dismisses only when the context is a non-finishing Activity and the sheet is showing;
        // exceptions from dismiss are logged.
        try {
            if (context != null && context instanceof Activity &&
                    !((Activity) context).isFinishing() && isShowing()) {
                this.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }

    }

    /**
     * show dialog
     */
    public void showdialog() {
        // Shows only when the context is a non-finishing Activity and the sheet is not already
        // visible.
        if (context != null && context instanceof Activity &&
                !((Activity) context).isFinishing() && !isShowing()) {
            this.show();
        }
    }

    private ChoiceDialog.OnItemChildClickListener mClickListener;

    OnItemChildClickListener onItemChildClickListener;

    public BottomChioceDialog setOnItemChildClickListener(OnItemChildClickListener mListener) {
        this.onItemChildClickListener = mListener;
        return this;
    }

    /**
     * Receives the chosen entry before the adapter's selection changes and before the sheet is
     * dismissed.
     */
    public interface OnItemChildClickListener {
        void onItemClick(ImgModel entry);

    }
}
