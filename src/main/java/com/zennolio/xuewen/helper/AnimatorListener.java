/*
 * Callback that receives a start value and an end value as ints.
 */
package com.zennolio.xuewen.helper;

public interface AnimatorListener {

    void startValue(int start);

    void endValue(int end);
}
