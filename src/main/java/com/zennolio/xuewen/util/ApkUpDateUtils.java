/*
 * Checks the server for a newer app version and leads the user through the update. cheakUpDate
 * requests version info, and on a successful response with data it calls cheakUpDateDialog. That
 * method fills an UpDateDialog with a title and release notes, and when is_force is 1 it makes the
 * dialog non-cancelable. Confirm dismisses the dialog and, if the download binder exists and a URL
 * is present, calls download, which checks the URL, deletes any earlier file of the same name and
 * starts the download. In forced mode the cancel button opens a second confirm dialog through tips
 * instead of closing; the dialog is kept in a field so tips can close it.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.base.xuewen.utils.FileUtils;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.FilesBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.callback.DialogRetrofitCallBack;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.widget.dialog.DialogUtils;
import com.zennolio.xuewen.widget.dialog.UpDateDialog;

import java.io.File;

/**
 * 描述：app更新封装
 */
public class ApkUpDateUtils {

    /**
     * Created lazily by getInstance on first use and shared afterwards.
     */
    private static ApkUpDateUtils ourInstance;

    public static ApkUpDateUtils getInstance() {
        if (null == ourInstance) {
            ourInstance = new ApkUpDateUtils();
        }
        return ourInstance;
    }

    /**
     * 检查apk是否需要升级，有新版本则弹出更新对话框
     */
    public void cheakUpDate(final Context context, boolean dialog) {
        // The request carries headers from GetHeaderUtils, and the reply is handled asynchronously
        // in onResponses.
        ApiService.appApi()
                  .getAppUpdataVersion(GetHeaderUtils.getRetrofitHeader())
                  .enqueue(new DialogRetrofitCallBack<BaseDataResponse<AppUpdataVersion>>(dialog) {
                      @Override
                      public void onResponses(BaseDataResponse<AppUpdataVersion> response, int code) {
                          super.onResponses(response, code);
                          // A missing, failed or data-less response ends quietly, so no dialog
                          // appears.
                          if (response == null || !response.isSuccess() || response.getData() == null) {
                              return;
                          }
                          AppUpdataVersion data = response.getData();
                          // Only is_force equal to 1 counts as forced; any other value, e.g. 0 or
                          // 2, gives an optional update.
                          cheakUpDateDialog(context, (1 == data.getIs_force()) ? true : false, data);
                      }
                  });
    }

    /**
     * Holds the most recently built dialog; each cheakUpDateDialog call replaces it, and tips
     * reads it to dismiss it.
     */
    private UpDateDialog upDateDialog;

    /**
     * 是否更新弹出框
     *
     * @param is_force         是否强制更新
     */
    public void cheakUpDateDialog(final Context context, final boolean is_force, final AppUpdataVersion appUpdataVersion) {
        upDateDialog = new UpDateDialog(context);
        upDateDialog.setTitle("是否更新到v" + appUpdataVersion.getVersionCode() + "版本？");
        String information = appUpdataVersion.getInformation();
        // "<brt>" marks line breaks in the notes; e.g. "a<brt>b" becomes "a\nb\n", with a newline
        // after every part, including the last.
        if (information != null && information.contains("<brt>")) {
            StringBuilder stringBuilder = new StringBuilder();
            String[] mList = information.split("<brt>");
            for (String s : mList) {
                stringBuilder.append(s).append("\n");
            }
            upDateDialog.setContent(stringBuilder.toString());
        } else {
            // Null notes fall back to a default text; notes without the marker are shown as they
            // are.
            upDateDialog.setContent(information == null ? "优化性能" : information);
        }
        if (is_force) {
            // In forced mode, outside touches and the back key cannot close the dialog, so only
            // its buttons act.
            upDateDialog.setCanceledOnTouchOutside(false);
            upDateDialog.setCancelable(false);
        }

        upDateDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_force) {
                    //强制更新则再次提示下载
                    tips(context, appUpdataVersion);
                } else {
                    upDateDialog.dismiss();
                }
            }
        });

        upDateDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭对话框
                upDateDialog.dismiss();
                //下载服务不可用则不处理
                if (BaseApp.getDownloadBinder() == null) {
                    return;
                }
                if (TextUtils.isEmpty(appUpdataVersion.getVersion_url())) {
                    ToastUtil.show("apk下载地址不存在");
                } else {
                    //下载
                    download(appUpdataVersion);
                }

            }
        });
        upDateDialog.show();
    }

    /**
     * Uses the download binder without a null check, so both callers check getDownloadBinder
     * first.
     */
    private void download(AppUpdataVersion appUpdataVersion) {
        String apkurl = appUpdataVersion.getVersion_url();
        if (apkurl == null || !apkurl.contains("http")) {
            LogUtil.e("下载地址异常");
            ToastUtil.show("下载地址格式不正确，请稍后再试！");
            return;
        }
        // The file name comes from the version code, e.g. 25 gives "xuewen_v25.apk"; an old file
        // of that name is deleted first, and carriage returns and line feeds are stripped from the
        // URL before the download starts.
        String name = "xuewen_v" + appUpdataVersion.getVersionCode() + ".apk";
        //删除缓存文件夹里面的apk
        deleteFile(FileUtils.getDownPath() + "/" + name);
        //开始下载
        BaseApp.getDownloadBinder().startDownload(new FilesBean().setName(name), apkurl.replaceAll("\r|\n", ""));
    }

    private void tips(Context context, final AppUpdataVersion appUpdataVersion) {
        // Shows the server's tips text, or a default when it is empty; confirming downloads when
        // the binder exists and then closes the update dialog if it is still showing, and no
        // listener is set for the other button.
        DialogUtils.getConfirmDialog(context, TextUtils.isEmpty(appUpdataVersion.getTips()) ? "新版本需要更新之后才可以获得更多功能，继续下载？" : appUpdataVersion.getTips(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //下载服务不可用则不处理
                        if (BaseApp.getDownloadBinder() != null) {
                            download(appUpdataVersion);
                        }
                        if (upDateDialog != null && upDateDialog.isShowing()) {
                            upDateDialog.dismiss();
                        }
                    }
                },
                null

        ).show();
    }

    /**
     * 删除单个文件
     *
     */
    private void deleteFile(String path) {
        try {
            File file = new File(path);
            // Only an existing regular file is deleted; a missing path or a directory is just
            // logged.
            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    LogUtil.e("删除单个文件" + path + "成功！");
                } else {
                    LogUtil.e("删除单个文件" + path + "失败！");
                }
            } else {
                LogUtil.e("删除单个文件失败：" + path + "不存在！");
            }
        } catch (Exception e) {
            // Any exception is caught and logged, so a failed delete never stops the download that
            // follows.
            LogUtil.e("------------" + e.toString());
        }
    }
}
