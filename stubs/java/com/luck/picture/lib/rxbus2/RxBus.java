// Stand-in for PictureSelector 2.x (com.luck.picture.lib) RxBus: the app's event bus.
package com.luck.picture.lib.rxbus2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * post() hands the object to every @Subscribe method of every registered object whose parameter
 * type accepts it, in order of registration, on the thread the method asks for.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Subscriber s : subscribers) {
            if (s.target == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscribers.add(new Subscriber(subscriber, method, subscribe.threadMode()));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscriber s : subscribers) {
            if (s.target == subscriber) {
                subscribers.remove(s);
            }
        }
    }

    public void post(final Object event) {
        for (final Subscriber s : subscribers) {
            if (!s.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (s.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        s.invoke(event);
                    }
                });
            } else {
                s.invoke(event);
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final ThreadMode threadMode;

        Subscriber(Object target, Method method, ThreadMode threadMode) {
            this.target = target;
            this.method = method;
            this.threadMode = threadMode;
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                // as the library does: a failing subscriber is logged and the others still get the event
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
