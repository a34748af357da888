/*
 * Converts failures from network calls into an integer code plus a Chinese message for display.
 * The ApiException constructor maps a server result code through getApiExceptionMessage to the
 * exception's detail message. handleException sorts any Throwable by its type, and for a Retrofit
 * HttpException it reads the HTTP error body with Gson. handleException keeps one static
 * ResponeThrowable, created on the first call and reused after that, so each call overwrites the
 * code and message of the same object that earlier calls returned.
 */
package com.base.xuewen.net.util;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.base.xuewen.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiException extends RuntimeException {

    /**
     * Result codes from the server; the first three, like PARSE_ERROR and FORBIDDEN, get their own
     * text in getApiExceptionMessage.
     */
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;
    public static final int HAVENOTHOUSE = 10061;
    public static final int APP_CODE_LOGIN_CONFLICT = 10001;
    public static final int PAY_TIME_OUT = 10055;

    /**
     * The message strings are static but not final, so reassigning one changes the text that every
     * later mapping produces.
     */
    public static String permissionErrorMsg = "权限错误";
    public static String permissionExpireErrorMsg = "权限错误";
    public static String userNotExitMsg = "该用户不存在";
    public static String pswErrorMsg = "密码错误";
    public static String parseMsg = "解析错误";
    public static String havenothouse = "不存在课程信息或已下架";
    public static String unknownMsg = "内容返回异常，请稍后再尝试";
    //网络不可用
    public static String networkMsg = "请检查你的网络";
    public static String normalError = "服务器开了小差，请稍后再尝试";
    public static String request_timeout = "请求超时，请稍后再试";
    public static String not_found = "请求失败，请稍后再试";


    private int code;

    private String msg;

    /**
     * The detail message comes from the code lookup, and the caller's text is kept apart in msg;
     * for example new ApiException(101, "x") gives getMessage() equal to pswErrorMsg and getMsg()
     * equal to "x".
     */
    public ApiException(int resultCode, String msg) {
        this(getApiExceptionMessage(resultCode));
        code = resultCode;
        this.msg = msg;
    }

    /**
     * With this constructor alone, code stays 0 and msg stays null.
     */
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public int getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }

    /**
     * Only code inside ApiException can create this; handleException copies its code and message
     * over unchanged.
     */
    private class ServerException extends RuntimeException {
        int code;
        String message;
    }


    /**
     * 转换错误消息
     *
     * @param code
     * @return
     */
    private static String getApiExceptionMessage(int code) {

        String message = "";

        // Codes without a case, including 0 and every HTTP status but 403, fall to unknownMsg; for
        // example 1001 yields parseMsg.
        switch (code) {
            case USER_NOT_EXIST:
                message = userNotExitMsg;
                break;

            case HAVENOTHOUSE:
                message = havenothouse;
                break;

            case WRONG_PASSWORD:
                message = pswErrorMsg;
                break;

            case PARSE_ERROR:
                message = parseMsg;
                break;

            case FORBIDDEN:
                message = permissionErrorMsg;
                break;

            default:
                message = unknownMsg;
                break;

        }

        return message;
    }


    /*
     * 网络错误码
     */
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORD_ERROR = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * 证书出错
     */
    public static final int SSL_ERROR = 1005;

    private static ResponeThrowable ex;

    /**
     * http请求错误码
     */
    public static final int UNAUTHORIZED = 401;    //用户授权失败
    public static final int FORBIDDEN = 403;       //forbidden
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;

    /**
     * Returns the shared instance in every case, including when the mapping itself throws.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (ex == null) {
            ex = new ResponeThrowable();
        }
        try {
            LogUtils.e("tag", "e.toString = " + e.toString());
            if (e instanceof HttpException) {
                HttpException e1 = (HttpException) e;

                Response<?> response = e1.response();
                BaseResponse baseResponse = null;
                try {
                    // Gson throws JsonSyntaxException for a body that isn't JSON, and an empty
                    // body parses to null so getMessage() fails; neither is an IOException, so
                    // both reach the outer catch and end as UNKNOWN with unknownMsg.
                    String errorBody = response.errorBody().string();
                    baseResponse = new Gson().fromJson(errorBody, BaseResponse.class);
                    ex.message = baseResponse.getMessage();
                    ex.code = e1.code();
                } catch (IOException e2) {
                    LogUtils.e("----错误-----" + e2.toString());
                    ex.code = UNKNOWN;
                    ex.message = unknownMsg;
                }

                // The switch reads the HTTP status, not ex.code, so after an IOException a 404
                // still sets not_found while the code stays UNKNOWN. 401, 403, 502 and 503 keep
                // the server's message, while 404, 408, 504 and 500 replace it; for example a 500
                // whose body says "db down" ends with code 500 and normalError.
                switch (e1.code()) {
                    case UNAUTHORIZED:
                    case FORBIDDEN:

                        break;
                    case NOT_FOUND:
                        ex.message = not_found;
                        break;
                    case REQUEST_TIMEOUT:
                        ex.message = request_timeout;
                        break;
                    case GATEWAY_TIMEOUT:
                        ex.message = request_timeout;
                        break;
                    case INTERNAL_SERVER_ERROR:
                        ex.message = normalError;
                        break;
                    case BAD_GATEWAY:
                    case SERVICE_UNAVAILABLE:
                        break;
                    default:
                        // Any other status keeps the server's message unless it is missing or
                        // empty; for example a 409 with an empty message gets normalError.
                        if (baseResponse == null || TextUtils.isEmpty(baseResponse.getMessage())) {
                            ex.message = normalError;
                        }
                        break;
                }
                return ex;
            } else if (e instanceof IllegalArgumentException) {

                // IllegalArgumentException is reported as a 404 with the not_found text.
                ex.code = NOT_FOUND;
                ex.message = not_found;

                return ex;
            } else if (e instanceof ServerException) {

                ServerException e1 = (ServerException) e;
                ex.code = e1.code;
                ex.message = e1.message;
                return ex;
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException) {
                // MalformedJsonException is not a JsonParseException, so it skips this branch and
                // is handled further down with its own message.
                ex.code = PARSE_ERROR;
                ex.message = unknownMsg;

                return ex;
            } else if (e instanceof ConnectException) {
                ex.code = NETWORD_ERROR;
                ex.message = "连接服务器失败";
                return ex;
            } else if (e instanceof SSLHandshakeException) {
                ex.code = SSL_ERROR;
                ex.message = "证书验证失败";
                return ex;
            } else if (e instanceof SocketTimeoutException) {
                ex.code = REQUEST_TIMEOUT;
                ex.message = "请求超时，请稍后再试";
                return ex;
            } else if (e instanceof NetworkErrorException) {
                ex.code = GATEWAY_TIMEOUT;
                ex.message = "当前无网络可用";
                return ex;
            } else if (e instanceof TimeoutException) {
                ex.code = INTERNAL_SERVER_ERROR;
                ex.message = "请求超时，网络不好或者服务器不稳定";
                return ex;
            } else if (e instanceof UnknownHostException) {
                // These three branches set the fields without returning and leave through the
                // return at the end of the method, which hands back the same shared object.
                ex.code = SERVICE_UNAVAILABLE;
                ex.message = "未发现指定服务器";
            } else if (e instanceof ProtocolException) {
                ex.code = BAD_GATEWAY;
                ex.message = "系统不支持的请求方式";
            } else if (e instanceof MalformedJsonException) {
                ex.code = PARSE_ERROR;
                ex.message = "内容解析异常";
            } else {
                ex.code = UNKNOWN;
                ex.message = "网络异常";
                return ex;
            }
        } catch (Exception exception) {
            // Any exception raised while mapping is logged, and the shared instance is returned
            // with the unknown code and message.
            LogUtils.e("----ApiException-----" + e.toString());
            ex.code = UNKNOWN;
            ex.message = unknownMsg;
        }
        return ex;
    }

    /**
     * Plain holder with public mutable fields; it extends nothing, so it is returned to callers
     * rather than thrown. handleException only uses the no-argument constructor.
     */
    public static class ResponeThrowable {
        public int code;
        public String message;

        public ResponeThrowable() {
        }


        public ResponeThrowable(int code) {
            this.code = code;
        }

        public ResponeThrowable(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

}
