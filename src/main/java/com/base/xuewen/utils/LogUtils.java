/*
 * Wraps android.util.Log behind one static switch: every method writes only while showLog is true,
 * and it starts false, so setShowLog(true) must be called before anything appears. Overloads that
 * take only a message use the fixed DEFAULT_TAG. ee splits long messages so that each piece goes
 * out as its own error entry.
 */
package com.base.xuewen.utils;

import android.util.Log;

public class LogUtils {
	private static boolean showLog = false;
	private final static String DEFAULT_TAG = "打印信息--------";

	public static boolean isShowLog() {
		return showLog;
	}

	public static void setShowLog(boolean showLog) {
		LogUtils.showLog = showLog;
	}

	public static void v(String msg) {
		// String.valueOf turns a null msg into the text "null" before it reaches Log.
		if (showLog)
			android.util.Log.v(DEFAULT_TAG, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		if (showLog)
			android.util.Log.v(tag, msg);
	}

	public static void d(String msg) {
		if (showLog)
			Log.d(DEFAULT_TAG, String.valueOf(msg));
	} 

	
	public static void e(String msg) {
		if (showLog)
			Log.e(DEFAULT_TAG, String.valueOf(msg));
	} 
	


	
	public static void d(String tag, String msg) {
		if (showLog)
			android.util.Log.d(tag, msg);
	}

	public static void i(String msg) {
		if (showLog)
			android.util.Log.i(DEFAULT_TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (showLog)
			android.util.Log.i(tag, msg);
	}
	
	public static void w(String tag,String msg) {
		if(showLog)
			android.util.Log.w(tag, msg);
	}
	
	public static void w(String msg) {
		if (showLog)
			android.util.Log.w(DEFAULT_TAG, String.valueOf(msg));
	}

	public static void e(String tag,String msg) {
		if (showLog)
			android.util.Log.e(tag, msg);
	}
	
	/**
	 * Prefixes the class's simple name in brackets, so MainActivity.class gives "[MainActivity]"
	 * followed by msg.
	 */
	public static void d(Class<?> clz, String msg) {
		if (showLog)
			android.util.Log.d(DEFAULT_TAG, "[" + clz.getSimpleName() + "]" + msg);
	}
	
	/**
	 * Takes the same bracketed prefix from the runtime class of object, so object must not be
	 * null.
	 */
	public static void d(Object object, String msg) {
		if (showLog)
			android.util.Log.d(DEFAULT_TAG, "[" + object.getClass().getSimpleName() + "]" + msg);
	}
	
	
	private static final int logLength = 3 * 1024;  
	
    // 分段输出长日志，每段不超过 logLength 个字符
    public static void ee(String tag, String msg) {  
         // A null or empty tag or message logs nothing at all.
         if ((null == tag) || (tag.length() == 0)){  
             return;  
         }  
         
         if (null == msg) {  
             return;  
         }else if(msg.length() == 0) {  
             return;  
         }  
         
         if(msg.length() <= logLength){  
             android.util.Log.e(tag, msg);  
             return;  
         }  
         
         // Each pass cuts off the first logLength characters, so a 7000-character message logs
         // 3072, then 3072, then the remaining 856 after the loop.
         while (msg.length() > logLength) {  
             String logContent = msg.substring(0, logLength);  
             msg = msg.substring(logLength);  
             android.util.Log.e(tag, logContent);  
         }  
         android.util.Log.e(tag, msg);  
    } 

}
