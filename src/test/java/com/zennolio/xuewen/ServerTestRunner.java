package com.zennolio.xuewen;

import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;

/**
 * Robolectric with the app pointed at the backend stand-in: picks a free port of 127.0.0.1 and
 * sets xuewen.base_url before any BaseApp is created; {@link AppTests#server()} starts the stand-in
 * there, inside the sandbox, so the tests can reach its state. After each test (and its @After)
 * the user leaves the app: {@link AppTests#leave()} closes the screens the test left open.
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

    @Override
    protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> testClass) throws InitializationError {
        return new HelperTestRunner(testClass) {
            @Override
            protected Statement withAfters(FrameworkMethod method, Object target, Statement statement) {
                Statement test = super.withAfters(method, target, statement);
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        Throwable failure = null;
                        try {
                            test.evaluate();
                        } catch (Throwable t) {
                            failure = t;
                        }
                        try {
                            // AppTests as the sandbox loaded it, with the test's statics
                            Class.forName("com.zennolio.xuewen.AppTests", true, testClass.getClassLoader()).getMethod("leave").invoke(null);
                        } catch (InvocationTargetException e) {
                            if (failure == null) {
                                failure = e.getCause();
                            }
                        }
                        if (failure != null) {
                            throw failure;
                        }
                    }
                };
            }
        };
    }
}
