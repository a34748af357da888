// Stand-in for dhh RxLifecycle (com.dhh.rxlifecycle2): the lifecycle events of an activity.
package com.dhh.rxlifecycle2;

public enum ActivityEvent {
    onCreate, onStart, onResume, onPause, onStop, onDestory
}
