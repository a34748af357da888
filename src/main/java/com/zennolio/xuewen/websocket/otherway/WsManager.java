/*
 * Keeps at most one OkHttp WebSocket to wsUrl and forwards its callbacks to the given listener,
 * but only while that socket is still the current one. isCurrent holds the same lock as
 * startConnect, stopConnect and sendMessage. It updates the connected flag and drops the socket
 * reference on close or failure, so startConnect can open a new socket. stopConnect also clears
 * WebsocketStatus.isLogin.
 */
package com.zennolio.xuewen.websocket.otherway;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One presence socket over OkHttp's WebSocket: connects to wsUrl, reports its state and hands the
 * callbacks on to the given listener (they run on OkHttp's thread).
 */
public class WsManager {
    private final OkHttpClient client;
    private final String wsUrl;
    private final WebSocketListener listener;
    /**
     * Non-null from startConnect until close, failure or stopConnect; while it is non-null,
     * another connect is refused.
     */
    private WebSocket webSocket;
    /**
     * Set true by the current socket's open or message callbacks and false by its close or failure
     * or by stopConnect.
     */
    private boolean connected;

    public WsManager(OkHttpClient client, String wsUrl, WebSocketListener listener) {
        this.client = client;
        this.wsUrl = wsUrl;
        this.listener = listener;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    /**
     * Does nothing while a socket is connecting or open.
     */
    public synchronized void startConnect() {
        if (webSocket != null) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (isCurrent(ws, true)) {
                    listener.onOpen(ws, response);
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (isCurrent(ws, true)) {
                    listener.onMessage(ws, text);
                }
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                if (isCurrent(ws, true)) {
                    listener.onMessage(ws, bytes);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Echoes the server's close code so the handshake completes and onClosed arrives;
                // this callback itself is not passed on to the listener.
                ws.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (isCurrent(ws, false)) {
                    listener.onClosed(ws, code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (isCurrent(ws, false)) {
                    listener.onFailure(ws, t, response);
                }
            }
        });
    }

    /**
     * Callbacks of a socket this manager has already let go are dropped.
     */
    private synchronized boolean isCurrent(WebSocket ws, boolean open) {
        // A socket that has been replaced, or cleared by stopConnect, fails this check, so a late
        // onClosed from it cannot clear a newer socket.
        if (ws != webSocket) {
            return false;
        }
        connected = open;
        if (!open) {
            // Clearing the reference after close or failure is what lets startConnect connect
            // again.
            webSocket = null;
        }
        return true;
    }

    public synchronized void stopConnect() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        connected = false;
        WebsocketStatus.isLogin = false;
    }

    public synchronized boolean isWsConnected() {
        return connected;
    }

    public synchronized boolean sendMessage(String text) {
        // Returns false while still connecting, because connected only turns true on onOpen; a
        // false result from OkHttp's send (socket closing or buffer full) is passed through.
        return connected && webSocket != null && webSocket.send(text);
    }
}
