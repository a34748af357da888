/*
 * Shows the user's notes as expandable text rows inside a swipe menu layout, with long-press to
 * copy and a swipe-revealed delete button. The base expandable adapter handles collapsing and
 * expanding, using the text, ids, labels and four-line limit supplied by the overrides below.
 * Deleting is split in two: the row's button only reports the id to a DeleteLinsenter set by the
 * caller, and the caller later removes the note with deleteId. Copying goes through one lazily
 * created CopyDialog shared by all rows, whose listeners are replaced on each long-press.
 */
package com.zennolio.xuewen.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.base.xuewen.view.State;
import com.base.xuewen.view.SwipeMenuLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.dialog.CopyDialog;

import java.util.List;

public class MyNotesTextAdapter extends BaseExpandableTextAdapter<NoteData> {
    CopyDialog copyDialog;
    DeleteLinsenter deleteLinsenter;
    Activity activity;

    public MyNotesTextAdapter(List<NoteData> data, Activity activity) {
        super(R.layout.item_note, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NoteData item) {
        // super.convert runs first so the base class binds the expandable content text and its
        // toggle before the course name and date are filled in.
        super.convert(helper, item);
        helper.setText(R.id.tv_tips, item.getCourse_name());
        helper.setText(R.id.tv_note_time, DateUtils.transferLongToDate("yyyy-MM-dd", Long.valueOf(item.getCreate_time())));
        final LinearLayout itemContent = helper.getView(R.id.content);
        itemContent.setTag(helper.getLayoutPosition());
        itemContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SwipeMenuLayout mLayout = (SwipeMenuLayout) helper.getView(R.id.es);
                // Copy is offered only while the swipe menu is closed, so a long press on a row
                // with its delete button showing does nothing. Returning true consumes the press
                // either way.
                if (mLayout.getResult() == State.CLOSE) {
                    copyText(item.getNotes_content(), activity,mLayout);
                }
                return true;
            }
        });
        final LinearLayout delete = helper.getView(R.id.right);
        delete.setTag(item.getId());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is reset to closed before the listener is told. The listener gets
                // the id as a string, which is the form deleteId expects.
                if ((int) v.getTag() == item.getId()) {
                    LogUtil.e("-------deleteId---" + item.getId());
                    SwipeMenuLayout mLayout = (SwipeMenuLayout) helper.getView(R.id.es);
                    mLayout.resetStatus();
                    if (deleteLinsenter != null) deleteLinsenter.delete("" + item.getId());
                }
            }
        });
    }

    /**
     * The confirm callback writes the text to the system clipboard. Swiping is disabled on the row
     * while the dialog is up, and the dismiss listener turns it back on. If the row is still
     * scrolling (islling) the dialog is not shown, but both listeners are still replaced.
     */
    public void copyText(String text, Activity activity,SwipeMenuLayout swipeMenuLayout) {
        if (TextUtils.isEmpty(text) || activity == null) return;
        if (copyDialog == null) {
            copyDialog = new CopyDialog(activity, "", "");
        }
        copyDialog.setUpComtirfLinstener(new CopyDialog.UpComtirfLinstener() {
            @Override
            public void comtirf() {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(text);
            }
        });
        if(!swipeMenuLayout.islling()) {
       copyDialog.showdialog();
        swipeMenuLayout.setCanSwipeng(false);
        }
        copyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(!copyDialog.isShowing())
                swipeMenuLayout.setCanSwipeng(true);
            }
        });
    }

    @Override
    protected String getItemDataId(NoteData itemData) {
        return "" + itemData.getId();
    }

    @Override
    protected String getContentText(NoteData itemData) {
        return itemData.getNotes_content();
    }

    /**
     * Removes every note whose id, as a string, equals the given id. After a removal i steps back,
     * so the element shifted into that slot is checked too and duplicates are all dropped. A null
     * id throws inside the try and is only logged, and then no refresh happens.
     */
    public void deleteId(String id) {
        try {
            for (int i = 0; i < getData().size(); i++) {
                NoteData noteData = getData().get(i);
                if (noteData != null)
                    if (id.equals("" + noteData.getId())) {
                        getData().remove(noteData);
                        i--;
                    }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("------" + e.toString());
        }
    }

    public DeleteLinsenter getDeleteLinsenter() {
        return deleteLinsenter;
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public MyNotesTextAdapter setDeleteLinsenter(DeleteLinsenter deleteLinsenter) {
        this.deleteLinsenter = deleteLinsenter;
        return this;
    }

    @Override protected String getCollapseText() {
        return "收起";
    }

    @Override
    protected String getExpandText() {
        return "全文";
    }

    @Override
    protected int getExpandableTextViewId() {
        return R.id.tv_content;
    }

    @Override
    protected int getMaxLineCount() {
        // A collapsed note shows at most 4 lines before the expand trigger applies.
        return 4;
    }

    @Override
    protected int getTriggerViewId() {
        return R.id.tv_expand_or_collapse;
    }

    public interface DeleteLinsenter {
        void delete(String id);
    }
}
