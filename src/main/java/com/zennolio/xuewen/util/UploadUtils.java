/*
 * Uploads local image files to one object storage bucket with the Alibaba Cloud OSS SDK, using
 * temporary STS credentials cached in the app preferences. It reports the outcome through one
 * UploadProgressCallback via a Handler. getMyOss refreshes the four credential preferences from
 * the app API when the stored Expiration is missing, unparsable or past. upload and
 * uploadRxHeadImg read those preferences and build an OSSClient. They show a progress dialog when
 * given an Activity and finish by sending message 1 (error) or message 2 (complete, with the
 * generated object keys). The key list, the last error text, the last task, the context and the
 * dialog live on a lazily created singleton, so every caller shares and overwrites them.
 */
package com.zennolio.xuewen.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.base.xuewen.net.util.NetWorkUtils;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.OssBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.callback.DialogRetrofitCallBack;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.luck.picture.lib.dialog.PictureDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {
    private static final String bucketName = "xuewenweb-oss";
    private static UploadUtils uploadUtils;
    private OSSAsyncTask task;
    private Context context;
    private PictureDialog compressDialog;

    /**
     * The endpoint can be overridden with the system property xuewen.oss_endpoint; otherwise the
     * built-in default region endpoint is used.
     */
    private static String endPonint = System.getProperty("xuewen.oss_endpoint", "https://oss-cn-shenzhen.aliyuncs.com");
    private ClientConfiguration conf;

    /**
     * The one configuration built here is reused by every OSSClient that upload and
     * uploadRxHeadImg create.
     */
    private UploadUtils() {
        if (conf == null) {
            conf = new ClientConfiguration();
        }
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
    }

    /**
     * Lazily creates the singleton without locking. The handler field is built with it, so
     * messages run on the looper of the thread that made the first call.
     */
    public static UploadUtils getInstance() {
        if (uploadUtils == null) {
            uploadUtils = new UploadUtils();
        }
        return uploadUtils;
    }

    /**
     * Holds the object keys of the current upload in input order. It is cleared at the start of
     * each upload and handed to onUploadComplete.
     */
    private ArrayList<String> list = new ArrayList<>();
    private String error = "";

    //上传
    public UploadUtils upload(Context mcontext, List<String> paths) {
        // Stored so that dismissCompressDialog, which runs later from the handler, can tell
        // whether the dialog's Activity is still alive.
        context = mcontext;
        /***
         * 从本地存储中获取图片上传需要的凭证
         * */
        String id = (String) BaseApp.preferenceManager.getParam(mcontext, "accessKeyId", "");
        String password = (String) BaseApp.preferenceManager.getParam(mcontext, "accessKeySecret", "");
        final String token = (String) BaseApp.preferenceManager.getParam(mcontext, "SecurityToken", "");
        // Missing credentials end the call with only a log line: no dialog is shown and no
        // callback is made. Callers are expected to have run getMyOss earlier.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(token) || conf == null) {
            LogUtil.e("----accessKeyId为空-----");
            return this;
        }
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(id, password, token);
        // A new client is built on every call, using the credentials read just above.
        OSSClient oss = new OSSClient(mcontext.getApplicationContext(), endPonint, credentialProvider, conf);


        // Cleared before the emptiness check, so an empty request also leaves the list empty.
        list.clear();
        // An empty path list uploads nothing: no dialog is shown and no callback is made.
        if (paths.isEmpty()) {
            return this;
        }
        // The dialog appears only when mcontext is an Activity that is not finishing.
        showCompressDialog(mcontext);
        //检查网络状态
        if (!NetWorkUtils.isNetworkConnected(mcontext)) {
            error = "暂无可用网络,请稍后再试";
            dismissCompressDialog();
            if (uploadProgressCallback != null) {
                uploadProgressCallback.onUploadError(error);
            }
            return this;
        }

        // Success callbacks arrive on SDK threads, so the count is atomic. Message 2 is sent only
        // when it reaches paths.size(); with 3 paths, the third success sends it. Each failure
        // sends its own message 1, so onUploadError can fire once per failed file, and complete
        // then never fires.
        final AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < paths.size(); i++) {
            /***
             * 对象名称：按日期分目录，以时间戳命名
             * */
            final String objectKey = "uploads/" + DateUtils.formatNowDate(new Date()) + "/"
                    + System.currentTimeMillis() + "_" + i + ".jpg";
            // The key is added before its upload finishes, so the completed list follows the order
            // of paths, not the order of completion.
            list.add(objectKey);

            // Each iteration overwrites task, so only the last file's task is kept for the cancel
            // check in the handler.
            task = oss.asyncPutObject(new PutObjectRequest(bucketName, objectKey, paths.get(i)),
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            if (done.incrementAndGet() == paths.size()) {
                                handler.sendEmptyMessage(2);
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                            // A ConnectException as the cause of a client error selects the
                            // connection message; every other failure, including service errors,
                            // gets the generic upload message.
                            if (clientException != null && clientException.getCause() instanceof ConnectException) {
                                error = "连接失败,请稍后再试";
                            } else {
                                error = "上传失败,请稍后再试";
                            }
                            handler.sendEmptyMessage(1);
                        }
                    });
        }
        return this;
    }

    //上传
    public UploadUtils uploadRxHeadImg(Context mcontext, String url) {
        context = mcontext;
        /***
         * 从本地存储中获取图片上传需要的凭证
         * */
        String id = (String) BaseApp.preferenceManager.getParam(mcontext, "accessKeyId", "");
        // Unlike upload, a missing secret or token falls back to a non-empty value here, so only a
        // missing accessKeyId ends the call at the check below.
        String password = (String) BaseApp.preferenceManager.getParam(mcontext, "accessKeySecret", "v");
        final String token = (String) BaseApp.preferenceManager.getParam(mcontext, "SecurityToken", "t");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(token) || conf == null) {
            LogUtil.e("----accessKeyId为空-----");
            return this;
        }
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(id, password, token);
        final OSSClient ossClient = new OSSClient(mcontext.getApplicationContext(),
                endPonint, credentialProvider, conf);

        /***
         * 对象名称：按日期分目录，以时间戳命名
         * */
        String objectKey = "uploads/" + DateUtils.formatNowDate(new Date()) + "/"
                + System.currentTimeMillis() + ".jpg";

        PutObjectRequest putRequest = new PutObjectRequest(bucketName, objectKey, url);
        list.clear();
        // The dialog is shown before the network check and is dismissed again if there is no
        // network.
        showCompressDialog(mcontext);
        list.add(objectKey);
        //检查网络状态
        if (!NetWorkUtils.isNetworkConnected(mcontext)) {
            error = "暂无可用网络,请稍后再试";
            dismissCompressDialog();
            if (uploadProgressCallback != null) {
                uploadProgressCallback.onUploadError(error);
            }
            return this;
        }
        // putObject blocks, so it runs on the io scheduler. No observeOn is applied, so the
        // observer below also runs there, and the handler moves the outcome onto its looper. A
        // null result emits nothing, so neither message is sent.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                PutObjectResult putObjectResult = ossClient.putObject(putRequest);
                if (putObjectResult != null) {
                    e.onNext("---完成---");
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        LogUtil.e(s);
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by putObject arrive here; a ConnectException cause
                        // picks the connection message, and anything else picks the generic one.
                        if (e.getCause() instanceof ConnectException) {
                            error = "连接失败,请稍后再试";
                        } else {
                            error = "上传失败,请稍后再试";
                        }
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("完成");
                    }
                });
        return this;
    }

    /**
     * 网络获取
     */
    public void getMyOss(final Context context) {
        String time = (String) BaseApp.preferenceManager.getParam(context, "Expiration", "");
        this.context = context;
        // Nothing is fetched while the stored credentials are still valid.
        boolean isExpiration = isExpiration(time);
        if (isExpiration) {
            LogUtil.e("----过期了------去获取credentialsBean-");
            ApiService.appApi().getOssBean(GetHeaderUtils.getRetrofitHeader()).
                    enqueue(new DialogRetrofitCallBack<BaseDataResponse<OssBean>>(false) {
                        @Override
                        public void onResponses(BaseDataResponse<OssBean> response, int where) {
                            super.onResponses(response, where);
                            // A null, unsuccessful or empty response returns without writing
                            // anything, so the previously stored credentials stay in place.
                            if (response == null || !response.isSuccess()) {
                                return;
                            }
                            if (response.getData() == null) {
                                return;
                            }
                            OssBean ossBeanResponse = response.getData();
                            if (ossBeanResponse.getCredentials() == null) {
                                return;
                            }
                            final OssBean.CredentialsBean credentialsBean = ossBeanResponse.getCredentials();

                            // These four keys are the ones upload and uploadRxHeadImg read. The
                            // request is asynchronous, so an upload started right after getMyOss
                            // can still see the old values.
                            BaseApp.preferenceManager.setParam(context, "accessKeyId", credentialsBean.getAccessKeyId());
                            BaseApp.preferenceManager.setParam(context, "accessKeySecret", credentialsBean.getAccessKeySecret());
                            BaseApp.preferenceManager.setParam(context, "Expiration", credentialsBean.getExpiration());
                            BaseApp.preferenceManager.setParam(context, "SecurityToken", credentialsBean.getSecurityToken());
                        }
                    });
        }

    }

    /**
     * 判断凭证是否已过期
     */
    private static boolean isExpiration(String Expiration) {
        // A missing value counts as expired, so the first run always fetches credentials.
        if (TextUtils.isEmpty(Expiration)) return true;
        LogUtil.e("-----------时间-" + Expiration);

        // Expiration is parsed as a UTC timestamp with a literal Z suffix, matching the format the
        // credentials are stored in.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(Expiration);
            //需要更换密钥
            if (!date.after(new Date())) {
                return true;
            }
            //未过期
            LogUtil.e("UploadImageUtils", "token未过期");

        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable value is treated as expired, so a fresh fetch replaces it.
            return true;

        }

        return false;
    }

    UploadProgressCallback uploadProgressCallback;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both outcomes first dismiss the dialog, and then at most one callback runs for each
            // message.
            dismissCompressDialog();
            if (msg.what == 1) {
                // An error is reported unless the last upload task exists and was canceled.
                if (task == null || !task.isCanceled()) {
                    //请求失败
                    if (uploadProgressCallback != null) {
                        uploadProgressCallback.onUploadError(error);
                    }
                }
            } else if (msg.what == 2) {
                //完成
                if (uploadProgressCallback != null) {
                    // Passes the field itself rather than a copy, so the next upload's clear also
                    // empties the list a caller received.
                    uploadProgressCallback.onUploadComplete(list);
                }
            }
        }
    };

    public UploadProgressCallback getUploadProgressCallback() {
        return uploadProgressCallback;
    }

    public UploadUtils setUploadProgressCallback(UploadProgressCallback uploadProgressCallback) {
        this.uploadProgressCallback = uploadProgressCallback;
        return this;
    }

    public interface UploadProgressCallback {
        void onUploadError(String error);

        void onUploadComplete(List<String> list);
    }

    private void dismissCompressDialog() {
        try {
            // Uses the most recently stored context; the dialog is left alone once that Activity
            // is finishing. Any exception is only logged.
            if (context != null && context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    if (compressDialog != null && compressDialog.isShowing()) {
                        compressDialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("-----" + e.toString());
        }
    }

    private void showCompressDialog(Context context) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // A new dialog is created on every call, replacing the reference, so dismissCompressDialog
        // can reach only the most recent one.
        compressDialog = new PictureDialog(context);
        if (!compressDialog.isShowing()) {
            compressDialog.show();
        }
    }

    /***
     * 前端直接上传文件
     * @param fielList 文件的绝对路径
     */
    private void postImg(List<String> fielList) {

        // Builds a multipart form with one fixed text field and one img part per file. parts is
        // rebuilt each iteration, so after the loop it holds every file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bi11no", "img");

        List<MultipartBody.Part> parts = null;
        for (int i = 0; i < fielList.size(); i++) {
            File imgFile = new File(fielList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            builder.addFormDataPart("img", imgFile.getName(), requestBody);
            parts = builder.build().parts();
        }
        // An empty file list leaves parts null, and nothing is sent.
        if (parts == null) {
            return;
        }
        ApiService.appApi().postNetImg(parts);
    }
}
