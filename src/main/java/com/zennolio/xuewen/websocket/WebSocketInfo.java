/*
 * Carries one socket event. The constructor chosen decides which of onOpen, string or byteString
 * is set; the others keep false or null, and a reader tells the kinds apart that way. There are no
 * setters.
 */
package com.zennolio.xuewen.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * One event of a socket from RxWebSocketUtil: the opening, or a text or binary frame.
 */
public class WebSocketInfo {
    private WebSocket webSocket;
    private String string;
    private ByteString byteString;
    /**
     * Set only by the boolean constructor; frame events leave it false.
     */
    private boolean onOpen;

    public WebSocketInfo(WebSocket webSocket, boolean onOpen) {
        this.webSocket = webSocket;
        this.onOpen = onOpen;
    }

    public WebSocketInfo(WebSocket webSocket, String string) {
        this.webSocket = webSocket;
        this.string = string;
    }

    public WebSocketInfo(WebSocket webSocket, ByteString byteString) {
        this.webSocket = webSocket;
        this.byteString = byteString;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getString() {
        return string;
    }

    public ByteString getByteString() {
        return byteString;
    }

    public boolean isOnOpen() {
        return onOpen;
    }
}
