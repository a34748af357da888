/*
 * Carries a notification as a plain object of loosely typed slots. These are string id, title,
 * type, key and style, two keyValue strings, int value, code and position, and an untyped Object
 * payload. Every setter returns this, so an event can be built in one chain. Unlike the other
 * beans in this package, it does not implement Serializable.
 */
package com.zennolio.xuewen.bean.data;

public class NotifyUpdateEvent {
    private String id;
    private String title;
    private String type;
    private String key;
    /**
     * The int slots value, code and position read 0 when unset, so a receiver cannot tell an unset
     * slot from a sent 0.
     */
    private int value;
    private String style;
    /**
     * Declared as Object, so the reader must cast to the type the sender stored. A wrong cast
     * fails at runtime with ClassCastException.
     */
    private Object object;
    private int code;
    private String keyValue1;
    private String keyValue2;
    private int position;

    public String getId() {
        return id;
    }

    public NotifyUpdateEvent setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NotifyUpdateEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getType() {
        return type;
    }

    public NotifyUpdateEvent setType(String type) {
        this.type = type;
        return this;
    }

    public String getKey() {
        return key;
    }

    public NotifyUpdateEvent setKey(String key) {
        this.key = key;
        return this;
    }

    public int getValue() {
        return value;
    }

    public NotifyUpdateEvent setValue(int value) {
        this.value = value;
        return this;
    }

    public Object getObject() {
        return object;
    }

    public NotifyUpdateEvent setObject(Object object) {
        this.object = object;
        return this;
    }

    public int getCode() {
        return code;
    }

    public NotifyUpdateEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public String getKeyValue1() {
        return keyValue1;
    }

    public NotifyUpdateEvent setKeyValue1(String keyValue1) {
        this.keyValue1 = keyValue1;
        return this;
    }

    public String getKeyValue2() {
        return keyValue2;
    }

    public NotifyUpdateEvent setKeyValue2(String keyValue2) {
        this.keyValue2 = keyValue2;
        return this;
    }

    public String getStyle() {
        return style;
    }

    public NotifyUpdateEvent setStyle(String style) {
        this.style = style;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public NotifyUpdateEvent setPosition(int position) {
        this.position = position;
        return this;
    }
}
