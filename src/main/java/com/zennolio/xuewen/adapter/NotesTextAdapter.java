/*
 * Binds the same note rows using a plain TextView and a separate expand/collapse label, capping
 * long notes at four lines. Fold state is cached in mTextStates, keyed by the note id as a string.
 * On the first bind of a note, a one-shot pre-draw listener measures the real line count and
 * stores either not-overflowing or collapsed. Later binds apply the cached state without
 * measuring, and clicking the label flips between collapsed and expanded. A long press on the row
 * opens the copy dialog, the right swipe action reports the id to the DeleteLinsenter, and
 * setNewData clears the cache.
 */
package com.zennolio.xuewen.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotesTextAdapter extends BaseQuickAdapter<NoteData, BaseViewHolder> {

    /**
     * These are the values stored in mTextStates. A missing key means the note has not been
     * measured yet.
     */
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;

    private int mMaxLineCount = 4;
    private String mTextExpand = "全文";
    private String mTextCollapse = "收起";
    /**
     * Keyed by id rather than by position, so a state stays with its note when rows shift after a
     * deletion.
     */
    private Map<String, Integer> mTextStates;

     Activity activity;
     DeleteLinsenter deleteLinsenter;
     CopyDialog copyDialog;

    public NotesTextAdapter(List<NoteData> list) {
        super(R.layout.item_comment_exp, list);
        mTextStates = new HashMap<>();
    }

    public NotesTextAdapter(List<NoteData> list,Activity activity) {
        super(R.layout.item_note,list);
        this.activity = activity;
        mTextStates = new HashMap<>();
    }

    /**
     * Ignores empty text or a null activity. The single dialog is reused, with its confirm and
     * dismiss listeners rebound on each call; confirming copies the text to the clipboard.
     */
    public void copyText(final String text, final Activity activity, final SwipeMenuLayout swipeMenuLayout){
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
            // While the swipe layout reports islling() no dialog appears. Otherwise swiping is off
            // while the dialog is open, and the dismiss listener turns it back on.
            if (!swipeMenuLayout.islling()){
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
    protected void convert(final BaseViewHolder helper, final NoteData item) {

        // This string is the cache key. The toggle click below reads the same key back.
        final String dataId = item.getId() + "";
        Integer state = mTextStates.get(dataId);
        helper.setText(R.id.tv_tips,item.getCourse_name());
        helper.setText(R.id.tv_note_time,DateUtils.transferLongToDate("yyyy-MM-dd",Long.valueOf(item.getCreate_time())));
        final TextView tv_content = helper.getView(R.id.tv_content);
        final TextView tv_expand_or_collapse = helper.getView(R.id.tv_expand_or_collapse);


        //长按复制
        final LinearLayout contentLayout = helper.getView(R.id.content);
        contentLayout.setTag(helper.getLayoutPosition());
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SwipeMenuLayout swipeLayout =  helper.getView(R.id.es);
                if (swipeLayout.getResult() == State.CLOSE){
                    LogUtil.e("-----onLongClick-------");
                    copyText(item.getNotes_content(),activity,swipeLayout);
                }
                return true;
            }
        });
        LinearLayout rightLayout = helper.getView(R.id.right);
        // The id is stored as the tag, and the click handler acts only when the tag and the item
        // come from the same bind.
        rightLayout.setTag(item.getId());
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((int) (v.getTag())) == item.getId()){
                    LogUtil.e("-------deleteId---"+item.getId());
                    ((SwipeMenuLayout) helper.getView(R.id.es)).resetStatus();
                    if (deleteLinsenter!=null){
                        deleteLinsenter.delete(item.getId()+"");
                    }
                }
            }
        });

        //状态刷新
        if (state == null) {
            // Example: the limit is lifted and the text set below, then this listener reads the
            // laid-out line count. Six lines exceed mMaxLineCount of 4, so the view is capped at 4
            // lines, the label shows 全文 and COLLAPSED is stored. Three lines hide the label and
            // store NOT_OVERFLOW.
            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the measurement runs for this one draw only. Returning true
                    // lets the frame draw with the new limits.
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    //超过最大行数时收起
                    if (tv_content.getLineCount() > mMaxLineCount) {
                        //设置收起状态
                        tv_content.setMaxLines(mMaxLineCount);
                        tv_expand_or_collapse.setVisibility(View.VISIBLE);
                        tv_expand_or_collapse.setText(mTextExpand);
                        mTextStates.put(dataId, STATE_COLLAPSED);
                    } else {
                        //不超过最大行数
                        tv_expand_or_collapse.setVisibility(View.GONE);
                        mTextStates.put(dataId, STATE_NOT_OVERFLOW);
                    }
                    return true;
                }
            });
            //先不限制行数，以便测量实际行数
            tv_content.setMaxLines(Integer.MAX_VALUE);
            if (!TextUtils.isEmpty(item.getNotes_content())) {
                tv_content.setText(item.getNotes_content());
            } else {
                tv_content.setText("");
            }
        } else {
            // Cached path: only the line limit and the label are set, with no measurement. In the
            // NOT_OVERFLOW case the label is simply hidden.
            switch (state) {
                //不超过最大行数
                case STATE_NOT_OVERFLOW:
                    tv_expand_or_collapse.setVisibility(View.GONE);
                    break;
                //收起状态
                case STATE_COLLAPSED:
                    tv_content.setMaxLines(mMaxLineCount);
                    tv_expand_or_collapse.setVisibility(View.VISIBLE);
                    tv_expand_or_collapse.setText(mTextExpand);
                    break;
                //展开状态
                case STATE_EXPANDED:
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_expand_or_collapse.setVisibility(View.VISIBLE);
                    tv_expand_or_collapse.setText(mTextCollapse);
                    break;
            }
            if (!TextUtils.isEmpty(item.getNotes_content())) {
                tv_content.setText(item.getNotes_content());
            } else {
                tv_content.setText("");
            }
        }
        tv_expand_or_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cache at click time rather than the state captured at bind, so
                // repeated clicks alternate. COLLAPSED lifts the limit and shows 收起, and EXPANDED
                // restores four lines and shows 全文.
                Integer state = mTextStates.get(dataId);
                if (state == STATE_COLLAPSED) {
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_expand_or_collapse.setText(mTextCollapse);
                    mTextStates.put(dataId, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    tv_content.setMaxLines(mMaxLineCount);
                    tv_expand_or_collapse.setText(mTextExpand);
                    mTextStates.put(dataId, STATE_COLLAPSED);
                }
            }
        });

    }

    @Override
    public void setNewData(@Nullable List<NoteData> data) {
        super.setNewData(data);
        // Cleared after the base class takes the new list, so every note is measured again,
        // including one whose id was seen before.
        mTextStates.clear();
    }

    public NotesTextAdapter setDeleteLinsenter(DeleteLinsenter deleteLinsenter) {
        this.deleteLinsenter = deleteLinsenter;
        return this;
    }

    public interface DeleteLinsenter {
        void delete(String id);
    }

    public DeleteLinsenter getDeleteLinsenter() {
        return deleteLinsenter;
    }

    /**
     * Removes items whose id string equals noteId, then redraws the whole list. Exceptions are
     * logged and swallowed.
     */
    public void deleteId(String noteId){
        // After a removal it steps back so the next element is not skipped. A null noteId throws
        // inside the try and is only logged.
        try {
            for (int i = 0; i < getData().size(); i++) {
                NoteData data = getData().get(i);
                if (data != null) {
                    if (noteId.equals((data.getId()+""))){
                        getData().remove(data);
                        i--;
                    }
                }
            }
            notifyDataSetChanged();
        }catch (Exception e){
            LogUtil.e("------"+e.toString());
        }

    }

}
