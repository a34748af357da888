package com.zennolio.xuewen.util;

import com.base.xuewen.utils.LogUtils;

/**
 * The app's name for com.base.xuewen.utils.LogUtils, whose static methods it inherits.
 */
public class LogUtil extends LogUtils {
}
