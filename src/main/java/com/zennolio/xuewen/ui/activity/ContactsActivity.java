/*
 * Lists the phone's contacts with letter headers, a side index bar and a search box, and sends an
 * invitation SMS to one contact or to several selected ones. Rows come from the list cached in
 * ContactsUtils or, if that is empty, from an asynchronous load. A long press turns on the
 * adapter's checkbox mode, where taps toggle rows and getContactsDataList rebuilds the shared
 * phone field; outside that mode a tap opens a confirm dialog that sets phone to one number. The
 * send button and that dialog build the SMS from phone and content.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.SimpleDividerItemDecoration;
import com.base.xuewen.view.contacts.PinyinComparator;
import com.base.xuewen.view.contacts.PinyinUtils;
import com.base.xuewen.view.contacts.SideBar;
import com.base.xuewen.view.contacts.SortModel;
import com.base.xuewen.view.contacts.TitleItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ContactsDataListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.util.ContactsUtils;
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.widget.ClearEditText;
import com.zennolio.xuewen.widget.dialog.PhoneDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own side-bar listener, search text watcher and item long-click listener, so the
 * callbacks further down are registered with this.
 */
public class ContactsActivity extends BaseActivity  implements SideBar.OnTouchingLetterChangedListener, TextWatcher,  BaseQuickAdapter.OnItemChildLongClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ed_search)
    ClearEditText edSearch;
    @BindView(R.id.school_friend_dialog)
    TextView schoolFriendDialog;

    @BindView(R.id.tv_toolbar_center_left)
    TextView tvToolbarCenterLeft;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvToolbarCenterTitle;
    @BindView(R.id.tv_toolbar_center_right)
    TextView tvToolbarCenterRight;

    @BindView(R.id.r_top)
    RelativeLayout rTop;
    @BindView(R.id.ll_search)
    LinearLayout mSearchLayout;
    @BindView(R.id.contacts_sidrbar)
    SideBar mSideBar;

    @BindView(R.id.home)
    RelativeLayout home;
    @BindView(R.id.l_send)
    LinearLayout lSend;

    private TransitionSet mSet;
    /**
     * Holds the rows on screen; whether its checkbox mode is on decides what a tap, the back key
     * and the left toolbar button do.
     */
    ContactsDataListAdapter adapter;
    /**
     * 电话信息数据集合
     */
    List<SortModel> list = new ArrayList<>();
    /**
     * 字符拼音比较器
     */
    private PinyinComparator mComparator;

    private LinearLayoutManager manager;
    /**
     * 标题分割线
     */
    private TitleItemDecoration mDecoration;

    /**
     * Created on the first single-contact tap and reused afterwards; its confirm listener is
     * replaced each time it is shown.
     */
    PhoneDialog phoneDialog;

    /**
     * Recipient string for the SMS: one number after a single-contact tap, or a semicolon-joined
     * list from getContactsDataList in checkbox mode. Both paths overwrite it, so the last of
     * these actions decides who is messaged.
     */
    String phone = "";
    String content="" ;

    /**
     * Hands BaseActivity the root layout of this screen.
     */
    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {

        // content stays empty unless the extras hold key_id. When it is empty, the SMS body
        // uses the registration link built from the current user's phone.
        if (extras != null &&  extras.getString("key_id")!=null) {
            content = extras.getString("key_id");
        }
        //初始化字符比较器
        mComparator = new PinyinComparator();
        // The adapter starts on the empty list; the real rows arrive later through setNewData, and
        // list is reassigned to the loaded data.
        adapter = new ContactsDataListAdapter(list);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        setRecyclerView(recyclerView);
        //    初始化外部联动Sidebar
        mSideBar.setTextView(schoolFriendDialog);
        //点击索引栏item更新adapter
       mSideBar.setOnTouchingLetterChangedListener(this);
        //设置搜索输入监听
        edSearch.addTextChangedListener(this);
        adapter.setOnItemChildLongClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position is no longer inside the adapter's rows.
                if (position >= ContactsActivity.this.adapter.getItemCount()) {
                    return;
                }
                SortModel sortModel=ContactsActivity.this.adapter.getItem(position);
                if(sortModel ==null){
                    return;
                }
                // In checkbox mode a tap toggles the row's selection; otherwise it opens the
                // single-contact share dialog.
                if(sortModel.isShowCheckbox()){
                    //判断是否是被选中
                    if(sortModel.isCheckbox()){
                        sortModel.setCheckbox(false);
                    }else{
                        sortModel.setCheckbox(true);
                    }
                    ContactsActivity.this.adapter.notifyDataSetChanged();
                    // Recomputes phone and the send bar from the whole adapter data, not just the
                    // tapped row.
                    getContactsDataList(ContactsActivity.this.adapter.getData());
                }else{
                    showContactsDialogs(sortModel);
                }
            }
        });
        // Reuses the contacts already held by ContactsUtils when there are any, clearing leftover
        // selection and checkbox flags so this screen opens with nothing selected.
        if(ContactsUtils.getInstance().getListSortModel() !=null &&  ContactsUtils.getInstance().getListSortModel().size()>0){
            this.list = ContactsUtils.getInstance().getListSortModel();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheckbox(false).setShowCheckbox(false);
            }
            //设置标题分割
            mDecoration = new TitleItemDecoration(ContactsActivity.this, list);
            recyclerView.addItemDecoration(mDecoration);
            //添加分割线
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContactsActivity.this, LinearLayoutManager.VERTICAL));
            adapter.setNewData(list);
        }else{
            // Otherwise asks ContactsUtils for the permission and the contacts; the listener
            // installs the loaded rows with the same two decorations, or shows the empty state
            // when the result is null or empty or an error is reported.
            ContactsUtils.getInstance().getPermissionss(this).setContactsListener(new ContactsUtils.ContactsListener() {
                @Override
                public void getSucess(List<SortModel> sortModelList) {
                    if(sortModelList!=null &&  sortModelList.size()>0){
                        hideLoading();
                        ContactsActivity.this.list = sortModelList;
                        mDecoration = new TitleItemDecoration(ContactsActivity.this, list);
                        recyclerView.addItemDecoration(mDecoration);
                        //添加分割线
                        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContactsActivity.this, LinearLayoutManager.VERTICAL));
                        adapter.setNewData(sortModelList);
                    }else{
                        showEmpty("暂无联系人信息",null);
                    }
                }

                @Override
                public void error(String message) {
                    showEmpty("暂无联系人信息",null);
                }
            });
        }
    }

    boolean hasCheckedContact;

    /**
     * Walks the adapter data and joins the first number of every checked contact that has numbers
     * into phone, separated by semicolons; hasCheckedContact then shows or hides the send bar. For
     * three rows where rows 0 and 2 are checked with numbers A and C, phone becomes "A;C", because
     * no separator follows the last row. The passed list is returned unchanged.
     */
    private   List<SortModel> getContactsDataList(List<SortModel> mlist) {
        phone = "";
        hasCheckedContact = false;
        // Outside checkbox mode nothing is collected, so phone stays empty and the send bar is
        // hidden.
        if(adapter.isShowCheckBox()){
            for (int i=0;i< adapter.getData().size();i++){
                SortModel item =adapter.getData().get(i);
                if (item.isCheckbox() && item.getListPhone()!=null && item.getListPhone().size()>0) {
                    hasCheckedContact = true;
                    if(i+1 == adapter.getData().size()){
                        phone =phone+ item.getListPhone().get(0);
                    }else{
                        phone =phone+ item.getListPhone().get(0)+";";
                    }

                }
            }
        }
        if(hasCheckedContact){
            lSend.setVisibility(View.VISIBLE);
        }else{
            lSend.setVisibility(View.GONE);
        }

        return mlist;
    }


    @Override
    public int getContentViewId() {
        return R.layout.layout_contacts_list;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }
    @Override
    public void setPresenter(Object presenter) {

    }
    @OnClick({R.id.tv_toolbar_center_left, R.id.tv_toolbar_center_right,R.id.l_send })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_center_left:
                // The left button first leaves checkbox mode and hides the send bar; only when no
                // selection is in progress does it close the activity.
                if(adapter.isShowCheckBox()){
                    adapter.changData(false);
                    lSend.setVisibility(View.GONE);
                }else{
                    finish();
                }
                break;
            case R.id.tv_toolbar_center_right:
                // The right button's text doubles as the search state: expand sets it to the
                // cancel label and reduce clears it, so a match means the search box is open and
                // should close, hiding the keyboard and restoring the full list.
                if("取消".equals(tvToolbarCenterRight.getText().toString())){
                    KeyBoardUtils.hideSoftInput(this, edSearch);
                    filterData("");
                    reduce();
                }else{
                    expand();
                    KeyBoardUtils.showSoftInput(this, edSearch);
                }
                break;
            case R.id.l_send:
                // Refuses to send when no recipient was gathered, for example when the checked
                // contacts have no numbers.
                if( TextUtils.isEmpty(phone)){
                    ToastUtil.show("请选择要分享的人");
                    return;
                }
                // The SMS body is the fixed invitation text followed by content, or, when content
                // is empty, the registration link carrying the current user's phone.
                ShareUtils.getInstance().sendSms(this, phone,"千名权威专家让您工作更出色生活更精彩，注册送百元奖学金！"+
                        (TextUtils.isEmpty(content)?"http://m.share-site.example/share/register?mobile="+ DbUtil.getUser().getPhone():content));
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in checkbox mode only leaves that mode; returning false without calling super keeps
        // the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter.isShowCheckBox()) {
            adapter.changData(false);
            lSend.setVisibility(View.GONE);
            return false;
        }
        // 拦截事件交给super处理
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        //根据输入的内容过滤数据
        filterData(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    /**
     * 根据输入内容对list集合进行过滤
     *
     * @param mFilterString 过滤关键字
     */
    private void filterData(String mFilterString) {
        List<SortModel> filterDateList = new ArrayList<>();
        // Always filters from the full list held by ContactsUtils rather than from the rows on
        // screen, so a shorter or longer query starts from the same source. If that list is null
        // or empty the adapter keeps what it shows.
        list = ContactsUtils.getInstance().getListSortModel();

        if (list == null || list.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(mFilterString)) {
            // An empty query shows the whole cached list; it is sorted in place, so the list held
            // by ContactsUtils is reordered too.
            filterDateList = list;
            //排序
            Collections.sort(filterDateList, mComparator);
            adapter.setNewData(filterDateList);
            LogUtil.e("------list----------"+list.size());
        } else {
            //清空原来数据
            filterDateList.clear();
            //更具输入的内容进行过滤
            for (SortModel model : list) {
                String name = model.getName();
                // A contact matches when its name contains the query, or when the string
                // PinyinUtils.getFirstSpell returns for the name starts with the query as typed,
                // lower-cased or upper-cased. If that string were "ZS", the queries "z", "Z" and
                // "zs" would all match.
                if (name.contains(mFilterString) || PinyinUtils.getFirstSpell(name).startsWith(mFilterString)
                        || PinyinUtils.getFirstSpell(name).
                        toLowerCase().startsWith(mFilterString)
                        || PinyinUtils.getFirstSpell(name).
                        toUpperCase().startsWith(mFilterString)) {
                    filterDateList.add(model);
                }
            }
            LogUtil.e("------filterDateList----------"+filterDateList.size());
            //根据a-z进行排序
            Collections.sort(filterDateList, mComparator);
            adapter.setNewData(filterDateList);
        }
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.rl:
                // Long pressing a row's R.id.rl child switches the adapter into checkbox mode;
                // returning false leaves the event unconsumed.
                this.adapter.changData(true);
                break;
        }
        return false;
    }

    /**
     * 分享dialog
     */
    private void showContactsDialogs(SortModel sortModel) {
        if(sortModel !=null ){
            if(phoneDialog == null){
                phoneDialog = new PhoneDialog(context);
            }
            String sharContent="分享学问app给"+sortModel.getName();
            phone = "";
            if( sortModel.getListPhone()!=null && sortModel.getListPhone().size()>0){
                // A contact with no numbers leaves phone empty.
                phone = sortModel.getListPhone().get(0);
            }
            phoneDialog.setCancelClickEnable();
            // The confirm listener reads phone when pressed, not when the dialog is built, so it
            // sends to whatever phone holds at that moment.
            phoneDialog
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                            if( TextUtils.isEmpty(phone)){
                                ToastUtil.show("请选择要分享的人");
                                return;
                            }
                            ShareUtils.getInstance().sendSms(ContactsActivity.this, phone,"千名权威专家让您工作更出色生活更精彩，注册送百元奖学金！"+
                                    (TextUtils.isEmpty(content)?"http://m.share-site.example/share/register?mobile="+ DbUtil.getUser().getPhone():content));
                        }
                    });
            phoneDialog.setTitle("分享学问app");
            phoneDialog.setContent(sharContent);
            phoneDialog.setConfirmText("确定");
            phoneDialog.show();
        }
    }

    /**
     * Opens the search field: the right button becomes the cancel label with no icon, and the
     * search layout grows to full width with new margins, animated by beginDelayedTransition.
     */
    private void expand() {
        tvToolbarCenterRight.setText("取消");
        mSearchLayout.setVisibility(View.VISIBLE);
        tvToolbarCenterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSearchLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.setMargins(  dip2px(14), dip2px(0), dip2px(10), dip2px(0));
        mSearchLayout.setLayoutParams(params);
        // The new params take effect on the next layout pass, so the transition started here still
        // records the old bounds and animates to the new ones.
        beginDelayedTransition(mSearchLayout);

        edSearch.setPadding(dip2px(10), dip2px(0), dip2px(5), dip2px(0));
    }

    /**
     * Reverses expand: restores the search icon, clears the button text and shrinks the search
     * layout to zero width, which hides it while its margins remain.
     */
    private void reduce() {
        tvToolbarCenterRight.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.search), null, null, null);
        tvToolbarCenterRight.setText("");

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSearchLayout.getLayoutParams();
        params.width = dip2px(0);
        params.setMargins( dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        mSearchLayout.setLayoutParams(params);
        beginDelayedTransition(mSearchLayout);
    }

    void beginDelayedTransition(ViewGroup view) {
        //动画
        mSet = new AutoTransition();
        // Each call builds a new 300 ms AutoTransition scoped to the given view group.
        mSet.setDuration(300);
        TransitionManager.beginDelayedTransition(view, mSet);
    }


    /**
     * Converts density-independent pixels to pixels, adding 0.5 before truncating so the result
     * rounds to the nearest pixel; at density 1.5, 3 dp gives 4.5 + 0.5 = 5 px and 14 dp gives
     * 21.5, truncated to 21 px.
     */
    private int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
