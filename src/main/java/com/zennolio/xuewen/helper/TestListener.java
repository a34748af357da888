/*
 * Callback with a single no-argument click method.
 */
package com.zennolio.xuewen.helper;

public interface TestListener {
    void onClick();
}
