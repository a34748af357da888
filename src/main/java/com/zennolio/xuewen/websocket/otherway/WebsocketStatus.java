package com.zennolio.xuewen.websocket.otherway;

/**
 * State of the presence socket, shared by BaseApp and the screens.
 */
public class WebsocketStatus {
    /**
     * True while the socket is open and its login frame has been sent.
     */
    public static boolean isLogin;
    /**
     * True while the socket must stay closed: signed out, signed in elsewhere, or the main screen
     * is gone. Main2Activity clears it when it starts.
     */
    public static boolean isOtherLogin;
}
