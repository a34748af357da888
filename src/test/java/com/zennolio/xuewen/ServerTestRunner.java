package com.zennolio.xuewen;

import java.net.ServerSocket;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric with the app pointed at the backend stand-in: picks a free port of 127.0.0.1 and
 * sets xuewen.base_url before any BaseApp is created; {@link AppTests#server()} starts the stand-in
 * there, inside the sandbox, so the tests can reach its state.
 */
public class ServerTestRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty("xuewen.base_url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("xuewen.base_url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public ServerTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
