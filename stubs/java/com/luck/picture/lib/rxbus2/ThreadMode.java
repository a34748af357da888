// Stand-in for PictureSelector 2.x (com.luck.picture.lib) RxBus: the thread a subscriber method runs on.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    /** The thread that posts. */
    CURRENT_THREAD,
    /** The main thread: at once when posted there, else queued to it. */
    MAIN
}
