/*
 * Binds note rows and wires the gestures on each one. Each row shows the course name, the creation
 * date formatted yyyy-MM-dd, and the note text in an ExpandableTextView. A long press on the row
 * or on the text opens a copy dialog when the swipe menu is closed. A click on the right-hand
 * swipe action sends the note id to the DeleteLinsenter. Expand and shrink callbacks store each
 * text view's state in a map keyed by layout position, which convert reads back when a recycled
 * view is rebound, and deleteId shifts those keys so they stay aligned after a removal.
 */
package com.zennolio.xuewen.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.base.xuewen.utils.LogUtils;
import com.base.xuewen.view.State;
import com.base.xuewen.view.SwipeMenuLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.dialog.CopyDialog;
import com.zennolio.xuewen.widget.textView.ExpandableTextView;

import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<NoteData, BaseViewHolder> implements ExpandableTextView.OnExpandListener{
    /**
     * 保存 RecyclerView 中 ExpandableTextView 位置和展开状态的映射关系，
     * 重新绑定数据时用来恢复当前位置是展开还是收起状态，
     * *注意*，此Map一定要放在 convert（）包含的方法之外。
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<Integer>();
     Activity activity;
     List<NoteData> list;
     DeleteLinsenter deleteLinsenter;
     /**
      * Shared by all rows. It is reset to 0 on every bind and later overwritten with a text view's
      * width by a posted runnable.
      */
     private int etvWidth;
     /**
      * Created on the first copy request and reused afterwards. Each copyText call replaces its
      * confirm and dismiss listeners with ones bound to the latest text and swipe layout.
      */
     CopyDialog copyDialog;
     OnLongLinsenter onLongLinsenter;

    public NoteAdapter(List<NoteData> list) {
        super(R.layout.item_note,list);
    }

    public NoteAdapter(List<NoteData> list,Activity activity) {
        super(R.layout.item_note,list);
        this.list = list;
        this.activity = activity;
    }

    /**
     * Does nothing when the text is empty or the activity is null. Confirming the dialog puts the
     * text on the system clipboard. The dialog opens only when the swipe layout reports islling()
     * false, but the listeners are replaced either way.
     */
    public void copyText(final String text,final Activity activity,final SwipeMenuLayout swipeMenuLayout){
        if (!TextUtils.isEmpty(text)&&activity!=null){
            if (copyDialog==null){
                copyDialog = new CopyDialog(activity,"","");
            }
            copyDialog.setUpComtirfLinstener(new CopyDialog.UpComtirfLinstener() {
                @Override
                public void comtirf() {
                    //复制
                    ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                }
            });
            if (!swipeMenuLayout.islling()){
                // Swiping stays off while the dialog is up; the dismiss listener below turns it
                // back on.
                swipeMenuLayout.setCanSwipeng(false);
                copyDialog.showdialog();
            }
            LogUtils.e("----islling------"+ swipeMenuLayout.islling());
            copyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!copyDialog.isShowing()){
                        swipeMenuLayout.setCanSwipeng(true);
                    }
                }
            });
        }

    }

    @Override
    protected void convert(final BaseViewHolder helper,final NoteData item) {
        helper.setText(R.id.tv_tips,item.getCourse_name());
        helper.setText(R.id.tv_note_time,DateUtils.transferLongToDate("yyyy-MM-dd",Long.valueOf(item.getCreate_time())));
        final ExpandableTextView tv_title = helper.getView(R.id.tv_title);
        // The posted runnable runs only after convert returns, so the width passed to
        // updateForRecyclerView below is the 0 set here.
        etvWidth = 0;
        tv_title.post(new Runnable() {
            @Override
            public void run() {
                etvWidth = tv_title.getWidth();
            }
        });
        // The tag is the layout position at bind time. onExpand and onShrink use it as the map
        // key, and the text long-press handler compares it with the current position.
        tv_title.setTag(helper.getLayoutPosition());
        tv_title.setExpandListener(this);
        // Null means this position has never reported an expand or shrink, so the text is bound
        // with state 0.
        Integer savedState = mPositionsAndStates.get(helper.getLayoutPosition());
        if(!TextUtils.isEmpty(item.getNotes_content())){
            tv_title.updateForRecyclerView(item.getNotes_content(),etvWidth, savedState == null?0:savedState);
            LogUtil.e("-------etvWidth-----"+etvWidth+"------getLayoutPosition------"+helper.getLayoutPosition());
        } else {
            tv_title.setText("");
        }
        LinearLayout contentLayout = helper.getView(R.id.content);
        contentLayout.setTag(helper.getLayoutPosition());
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SwipeMenuLayout swipeLayout =  helper.getView(R.id.es);
                // Copy is offered only while the swipe menu is closed. On an open row the long
                // press still returns true, which consumes the event without doing anything.
                if (swipeLayout.getResult() == State.CLOSE){
                    LogUtil.e("-----onLongClick-------");
                    copyText(item.getNotes_content(),activity,swipeLayout);
                }
                return true;
            }
        });
        tv_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Proceeds only if the row still sits at the position this bind wrote into the
                // tag.
                if ((int) (v.getTag()) == helper.getLayoutPosition()){
                    SwipeMenuLayout swipeLayout =  helper.getView(R.id.es);
                    if (swipeLayout.getResult() == State.CLOSE){
                        LogUtil.e("-----onLongClick-------");
                        copyText(item.getNotes_content(),activity,swipeLayout);
                    }
                }

                return true;
            }
        });
        LinearLayout rightLayout = helper.getView(R.id.right);
        rightLayout.setTag(item.getId());
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag and this listener are both set on every bind, so the ids match when they
                // come from the same bind. The swipe menu is reset before the listener is told, so
                // the row is not left open.
                if (((int) (v.getTag())) == item.getId()){
                    LogUtil.e("-------deleteId---"+item.getId());
                    ((SwipeMenuLayout) helper.getView(R.id.es)).resetStatus();
                    if (deleteLinsenter!=null){
                        deleteLinsenter.delete(item.getId()+"");
                    }
                }
            }
        });
    }

    /**
     * Removes items whose id, as a string, equals noteId, then redraws the whole list. Null
     * entries are skipped; exceptions are logged and swallowed.
     */
    public void deleteId(String noteId){
        try {
            for (int i = 0; i < getData().size(); i++) {
                NoteData data = getData().get(i);
                if (data != null) {
                    if (noteId.equals((data.getId()+""))){
                        // Map keys are layout positions, which count header views, so the header
                        // count is added to the list index. The state is shifted before the item
                        // leaves the list.
                        removeExpandState(i + getHeaderLayoutCount());
                        getData().remove(data);
                        // Steps back so the element that slid into index i is checked too, which
                        // means every item with a matching id is removed. A null noteId throws
                        // inside the try and is only logged.
                        i--;
                    }
                }
            }
            notifyDataSetChanged();
        }catch (Exception e){
            LogUtil.e("------"+e.toString());
        }

    }

    /**
     * Rebuilds the map without the given position: lower keys stay, higher keys move down by one,
     * and the key equal to position is dropped. For example, keys {2, 5} with position 3 become
     * {2, 4}, and with position 5 they become {2}.
     */
    private void removeExpandState(int position) {
        SparseArray<Integer> shifted = new SparseArray<Integer>();
        for (int k = 0; k < mPositionsAndStates.size(); k++) {
            int key = mPositionsAndStates.keyAt(k);
            if (key < position) {
                shifted.put(key, mPositionsAndStates.valueAt(k));
            } else if (key > position) {
                shifted.put(key - 1, mPositionsAndStates.valueAt(k));
            }
        }
        mPositionsAndStates = shifted;
    }

    public DeleteLinsenter getDeleteLinsenter() {
        return deleteLinsenter;
    }

    public interface DeleteLinsenter {
         void delete(String id);
    }

    /**
     * 记录 ExpandableTextView 的展开、收起状态。
     * @param view
     */
    @Override
    public void onExpand(ExpandableTextView view) {
        // Ignores views without an Integer tag. Otherwise it records the view's current expand
        // state under its bound position, and onShrink below does the same.
        Object tag = view.getTag();
        if(tag != null && tag instanceof Integer) {
            LogUtil.e("--onExpand---"+tag);
            mPositionsAndStates.put((int) tag, view.getExpandState());
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        Object tag = view.getTag();
        if(tag != null && tag instanceof Integer) {
            LogUtil.e("-onShrink----"+tag);
            mPositionsAndStates.put((int) tag, view.getExpandState());
        }
    }

    public NoteAdapter setDeleteLinsenter(DeleteLinsenter deleteLinsenter) {
        this.deleteLinsenter = deleteLinsenter;
        return this;
    }

    public NoteAdapter setOnLongLinsenter(OnLongLinsenter onLongLinsenter) {
        this.onLongLinsenter = onLongLinsenter;
        return this;
    }

    public OnLongLinsenter getOnLongLinsenter() {
        return onLongLinsenter;
    }

    public interface OnLongLinsenter{
        public void onLong(String content);
    }
}
