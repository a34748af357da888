// Stand-in for PictureSelector 2.x (com.luck.picture.lib): an event carrying a code.
package com.luck.picture.lib.entity;

public class EventEntity {
    public int what;

    public EventEntity(int what) {
        this.what = what;
    }
}
