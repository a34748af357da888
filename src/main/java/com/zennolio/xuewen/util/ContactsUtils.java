/*
 * Reads the phone's contacts with their phone numbers and hands them, letter-tagged and sorted, to
 * a registered listener. getPermissionss asks for the contact and account permissions first; a
 * grant starts rxGetdata, while a refusal or error shows a dialog whose confirm button asks again,
 * and after repeated errors the activity is closed. rxGetdata queries the contacts provider on an
 * IO thread, making one extra query per contact for its numbers, then tags and sorts the list and
 * delivers it on the main thread, keeping the last non-empty result in a static field.
 */
package com.zennolio.xuewen.util;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.view.contacts.PinyinComparator;
import com.base.xuewen.view.contacts.PinyinUtils;
import com.base.xuewen.view.contacts.SortModel;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.common.BaseDisposableObserver;
import com.zennolio.xuewen.widget.dialog.SupplyDialog;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取手机联系人
 */
public class ContactsUtils {

    /**
     * Outer contacts cursor, assigned on the IO thread for each load and closed after the list is
     * emitted.
     */
    private Cursor cursor;
    private static ContactsUtils ourInstance;

    private ContactsUtils() {
    }

    public static ContactsUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new ContactsUtils();
        }
        return ourInstance;
    }

    /**
     * Last non-empty contacts list delivered by rxGetdata; being static, it is shared by every
     * caller and replaced by setListSortModel or the next non-empty load.
     */
    public static List<SortModel> listSortModel;

    public List<SortModel> getListSortModel() {
        return listSortModel;
    }

    public void setListSortModel(List<SortModel> listSortModel) {
        this.listSortModel = listSortModel;
    }

    /**
     * Counts error rounds and is reset to 0 once permission is granted. Errors seen at counts 0
     * and 1 show the dialog and raise the count, so the third error in a row, seen at count 2,
     * shows the toast and finishes the activity.
     */
    int permissionRequestCount = 0;

    /**
     * 获取权限
     *
     * @param pBaseActivity
     */
    public ContactsUtils getPermissionss(BaseActivity pBaseActivity) {
        new RxPermissions(pBaseActivity)
                .request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
                .subscribe(new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A true value starts the load; a false one shows the dialog without
                        // touching the error count.
                        if (aBoolean) {
                            permissionRequestCount = 0;
                            rxGetdata(pBaseActivity);
                        } else {
                            requestPermission(pBaseActivity);
                        }
                    }

                    @Override
                    public void onMyError(int code, String messsage) {
                        super.onMyError(code, messsage);
                        if (permissionRequestCount >= 2) {
                            ToastUtil.show("您拒绝了手机权限");
                            pBaseActivity.finish();
                        } else {
                            requestPermission(pBaseActivity);
                            permissionRequestCount++;
                        }
                    }
                });

        return this;
    }

    /**
     * 权限对话框
     */
    private void requestPermission(final BaseActivity activity) {
        // Confirming the dialog calls getPermissionss again, which starts a new permission request
        // and subscription each time.
        new SupplyDialog(activity, "抱歉!您必须给予手机权限才能进行更多操作哟！", "提示", "确定")
                .setUpComtirfLinstener(new SupplyDialog.UpComtirfLinstener() {
                    @Override
                    public void comtirf() {
                        getPermissionss(activity);
                    }
                })
                .showdialog();
    }

    /**
     * 获取联系人
     *
     * @param pBaseActivity
     */
    public ContactsUtils rxGetdata(final BaseActivity pBaseActivity) {
        // Each load fills a new list of its own, so every load starts from nothing and earlier
        // results are left as they were.
        final List<SortModel> list = new ArrayList<>();
        pBaseActivity.showLoading("正在加载联系人");
        // bindOnDestroy further down ties this load to the activity, so the chain is disposed when
        // that activity is destroyed.
        Observable
                .create(new ObservableOnSubscribe<List<SortModel>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<SortModel>> e) throws Exception {

                        //读取通讯录的全部联系人
                        Uri uri = ContactsContract.Contacts.CONTENT_URI;

                        //columns表示要查询的列数，这里我们要查询联系人的Id和显示名字
                        String[] columns = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
                        // Only the id and display name are queried, so columns 0 and 1 read below
                        // are the id and the name.
                        cursor = pBaseActivity.getContentResolver().query(uri, columns, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                Long contactsId = cursor.getLong(0);
                                String name = cursor.getString(1);
                                //通过联系人的Id去拿具体联系人的号码
                                columns = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                                SortModel sortModel = new SortModel().setId(contactsId + "").setName(name);
                                // Numbers are looked up per contact by matching CONTACT_ID to the
                                // id read from the outer cursor.
                                Cursor cursor1 = pBaseActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactsId, null, null);
                                try {
                                    // A contact is added only when this query returns at least one
                                    // number, so contacts without a number never reach the list;
                                    // several numbers for one person all go into its phone list.
                                    if (cursor1 != null && cursor1.moveToFirst()) {
                                        List<String> strings = new ArrayList<>();
                                        do {
                                            String mobile = cursor1.getString(0);//一个人能有多个号码
                                            strings.add(mobile);
                                        } while (cursor1.moveToNext());
                                        sortModel.setListPhone(strings);
                                        list.add(sortModel);
                                    }
                                } finally {
                                    // The number cursor is closed in finally on every round,
                                    // whether or not the contact was added.
                                    if (cursor1 != null) {
                                        cursor1.close();
                                    }
                                }
                            } while (cursor.moveToNext());
                            // filledData tags each entry with its index letter before the list is
                            // sorted with mComparator; both steps work in place on the same list.
                            filledData(list);
                            // 根据a-z进行排序源数据
                            Collections.sort(list, mComparator);
                            e.onNext(list);
                        } else {
                            // If the contacts query finds nothing, the new empty list is
                            // emitted, and the listener then receives null.
                            e.onNext(list);
                        }
                        // The outer cursor is closed only after the list has been emitted.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                })
                .compose(RxLifecycle.with(pBaseActivity).<List<SortModel>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDisposableObserver<List<SortModel>>() {
                    @Override
                    public void onNext(List<SortModel> listSortModel) {
                        super.onNext(listSortModel);
                        // A non-empty list replaces the static copy and goes to the listener; an
                        // empty one leaves the static copy as it was.
                        if (listSortModel != null && listSortModel.size() > 0) {
                            ContactsUtils.listSortModel = listSortModel;
                            if (contactsListener != null)
                                contactsListener.getSucess(listSortModel);
                        } else {
                            if (contactsListener != null)
                                contactsListener.getSucess(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String messsage) {
                        super.onMyError(code, messsage);
                        if (contactsListener != null)
                            contactsListener.error(messsage);
                    }
                });

        return this;
    }

    /**
     * 为ListView填充数据java类
     *
     * @param date
     * @return
     */
    private List<SortModel> filledData(List<SortModel> date) {

        // Tags every entry in place and returns the same list. The first pinyin character is
        // upper-cased and kept as the letter only if it is A to Z: a pinyin starting with "l"
        // gives "L", one starting with "3" gives "#".
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = date.get(i);
            String pingYin = PinyinUtils.getPingYin(sortModel.getName());
            //汉字转换成拼音
            String sortString = pingYin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
        }
        return date;
    }

    /**
     * Ordering applied once the letters are filled in; the listener receives the list in this
     * order.
     */
    private PinyinComparator mComparator = new PinyinComparator();

    /**
     * 回调
     */
    public ContactsListener contactsListener;

    /**
     * Returns this so the listener can be set in the same chain as getPermissionss or rxGetdata.
     */
    public ContactsUtils setContactsListener(ContactsListener contactsListener) {
        this.contactsListener = contactsListener;
        return this;
    }

    /**
     * getSucess receives the sorted list, or null when no contact with a number was found; error
     * receives the message from a failed load.
     */
    public interface ContactsListener {
        void getSucess(List<SortModel> sortModelList);

        void error(String text);
    }
}
