/*
 * Process-wide registry that passes timer state, a time string and an enabled flag, to every
 * registered TimeDownObserver in registration order. All list access is synchronized on the list,
 * and registering the same observer twice has no effect.
 */
package com.talsaren.zhenhaowan.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogObserver {
    private List<TimeDownObserver> mObservers = new ArrayList<>();

    private static final class HolderClass {
        private static final DialogObserver INSTANCE = new DialogObserver();
    }

    public static DialogObserver getInstance() {
        return HolderClass.INSTANCE;
    }

    public interface TimeDownObserver {
        void onTimerStateChanged(String time, boolean enable);
    }

    public void registerObserver(TimeDownObserver observer) {
        synchronized (mObservers) {
            if(!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public void unRegisterObserver(TimeDownObserver observer) {
        synchronized (mObservers) {
            if(mObservers.contains(observer)) {
                mObservers.remove(observer);
            }
        }
    }

    public void notifyStateChanged(String time, boolean enable) {
        // Callbacks run while the lock is held and the list is being iterated, so an observer must
        // not register or unregister from inside onTimerStateChanged.
        synchronized (mObservers) {
            Iterator<TimeDownObserver> iterator = mObservers.iterator();
            while(iterator.hasNext()) {
                TimeDownObserver observer = iterator.next();
                observer.onTimerStateChanged(time,enable);
            }
        }
    }
}
