// Stand-in for AdvancedLuban (me.shaohui.advancedluban): hears how a compression goes.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
