/*
 * Wraps OkHttp's WebSocket in an RxJava Observable. Each subscription opens its own socket to the
 * url and emits an opening event and then each text or binary frame as WebSocketInfo. The stream
 * completes when the socket has closed and errors when it fails. Disposing the subscription closes
 * the socket with code 1000. setClient swaps the shared client used by later subscriptions.
 */
package com.zennolio.xuewen.websocket;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Opens a WebSocket per subscription and emits its opening and frames as WebSocketInfo; the
 * socket is closed when the subscription ends.
 */
public class RxWebSocketUtil {
    private static RxWebSocketUtil instance;
    /**
     * Each subscription reads this when it subscribes; setClient ignores null, so this field is
     * never null.
     */
    private OkHttpClient client = new OkHttpClient();

    public static synchronized RxWebSocketUtil getInstance() {
        if (instance == null) {
            instance = new RxWebSocketUtil();
        }
        return instance;
    }

    public void setClient(OkHttpClient client) {
        if (client != null) {
            this.client = client;
        }
    }

    public Observable<WebSocketInfo> getWebSocketInfo(final String url) {
        return Observable.create(new ObservableOnSubscribe<WebSocketInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<WebSocketInfo> emitter) {
                // The socket starts connecting as soon as subscribe runs, so every subscriber of
                // the same Observable gets a separate connection.
                final WebSocket webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket ws, Response response) {
                        emitter.onNext(new WebSocketInfo(ws, true));
                    }

                    @Override
                    public void onMessage(WebSocket ws, String text) {
                        emitter.onNext(new WebSocketInfo(ws, text));
                    }

                    @Override
                    public void onMessage(WebSocket ws, ByteString bytes) {
                        emitter.onNext(new WebSocketInfo(ws, bytes));
                    }

                    @Override
                    public void onClosing(WebSocket ws, int code, String reason) {
                        // Answering the server's close lets the close handshake finish, so
                        // onClosed, and with it onComplete, follows.
                        ws.close(1000, null);
                    }

                    @Override
                    public void onClosed(WebSocket ws, int code, String reason) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(WebSocket ws, Throwable t, Response response) {
                        // tryOnError drops the error if the downstream is already disposed, rather
                        // than routing it to RxJava's global error handler.
                        emitter.tryOnError(t);
                    }
                });
                // Disposal closes the socket with the normal code 1000; callbacks that still
                // arrive afterwards are ignored by the disposed emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        webSocket.close(1000, null);
                    }
                });
            }
        });
    }
}
