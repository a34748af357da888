// Stand-in for dhh RxLifecycle (com.dhh.rxlifecycle2): transformers that end a stream with its activity.
package com.dhh.rxlifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/**
 * with() finds the activity behind a context and follows its lifecycle events. A context with no
 * activity behind it (the application) never ends a stream.
 */
public class RxLifecycle {
    private static final Map<Activity, RxLifecycle> LIFECYCLES = new WeakHashMap<>();
    private static Application registeredApplication;

    private final BehaviorSubject<ActivityEvent> events;

    private RxLifecycle(BehaviorSubject<ActivityEvent> events) {
        this.events = events;
    }

    public static RxLifecycle with(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            return with((Activity) context);
        }
        return new RxLifecycle(BehaviorSubject.<ActivityEvent>create());
    }

    public static synchronized RxLifecycle with(Activity activity) {
        Application application = activity.getApplication();
        if (application != null && application != registeredApplication) {
            application.registerActivityLifecycleCallbacks(CALLBACKS);
            registeredApplication = application;
        }
        RxLifecycle lifecycle = LIFECYCLES.get(activity);
        if (lifecycle == null) {
            ActivityEvent now = activity.isDestroyed() ? ActivityEvent.onDestory : ActivityEvent.onCreate;
            lifecycle = new RxLifecycle(BehaviorSubject.createDefault(now));
            if (now != ActivityEvent.onDestory) {
                LIFECYCLES.put(activity, lifecycle);
            }
        }
        return lifecycle;
    }

    /** Ends the stream when the activity is destroyed. */
    public <T> ObservableTransformer<T, T> bindOnDestroy() {
        return bindUntil(ActivityEvent.onDestory);
    }

    /** Ends the stream at the event that undoes the latest one: destroy after create, stop after start, pause after resume. */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        ActivityEvent latest = events.getValue();
        if (latest == null || latest == ActivityEvent.onCreate || latest == ActivityEvent.onStop) {
            return bindUntil(ActivityEvent.onDestory);
        }
        if (latest == ActivityEvent.onResume) {
            return bindUntil(ActivityEvent.onPause);
        }
        return bindUntil(latest == ActivityEvent.onDestory ? ActivityEvent.onDestory : ActivityEvent.onStop);
    }

    private <T> ObservableTransformer<T, T> bindUntil(final ActivityEvent end) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(events.filter(new Predicate<ActivityEvent>() {
                    @Override
                    public boolean test(ActivityEvent event) {
                        return event == end;
                    }
                }));
            }
        };
    }

    private static void emit(Activity activity, ActivityEvent event) {
        RxLifecycle lifecycle;
        synchronized (RxLifecycle.class) {
            lifecycle = event == ActivityEvent.onDestory ? LIFECYCLES.remove(activity) : LIFECYCLES.get(activity);
        }
        if (lifecycle != null) {
            lifecycle.events.onNext(event);
        }
    }

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            emit(activity, ActivityEvent.onCreate);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            emit(activity, ActivityEvent.onStart);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            emit(activity, ActivityEvent.onResume);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            emit(activity, ActivityEvent.onPause);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            emit(activity, ActivityEvent.onStop);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            emit(activity, ActivityEvent.onDestory);
        }
    };
}
