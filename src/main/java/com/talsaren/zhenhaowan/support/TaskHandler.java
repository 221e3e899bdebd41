/*
 * Keeps an app-wide download task counter and a notice counter in one lazily created instance.
 * Each counter change made through addTaskCount or minusTaskCount posts a state-1 download event.
 * clearTaskCount and minusCount change the count without notifying.
 */
package com.talsaren.zhenhaowan.support;

import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class TaskHandler {

    private AtomicInteger taskCount;
    private int noticeCount;

    private TaskHandler() {
        // The field is always null at this point, so a fresh counter is created. initTaskCount can
        // later replace it.
        if (taskCount == null) {
            taskCount = new AtomicInteger();
        }
    }

    /**
     * The holder class creates the instance only on the first getDefault call, and JVM class
     * initialization runs that creation once.
     */
    private static final class HolderClass {
        private static final TaskHandler INSTANCE = new TaskHandler();
    }

    public static TaskHandler getDefault() {
        return HolderClass.INSTANCE;
    }

    public void initTaskCount(AtomicInteger taskCount) {
        // Stores the caller's AtomicInteger itself, so later changes made through either reference
        // show up in both.
        this.taskCount = taskCount;
    }

    public void initNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getAllNoticeCount() {
        return this.noticeCount;
    }

    public void minusNoticeCount(int num) {
        if (noticeCount <= 0) {
            noticeCount = 0;
        } else {
            noticeCount = noticeCount - num;
        }
    }

    public int getAllTaskCount() {
        return taskCount.get();
    }

    public void addTaskCount() {
        taskCount.incrementAndGet();
        notifySubscribers();
    }

    public void minusCount() {
        int current;
        // Compare-and-set loop that never goes below zero. A count of 3 becomes 2, a count of 0
        // stays 0, and a concurrent change forces a retry with the new value.
        do {
            current = taskCount.get();
        } while (!taskCount.compareAndSet(current, current <= 0 ? 0 : current - 1));
    }

    public void minusTaskCount() {
        minusCount();
        notifySubscribers();
    }

    public void clearTaskCount() {
        taskCount.set(0);
    }

    private void notifySubscribers() {
        EventBus.getDefault().post(new GameDownloadStateEvent(1));
    }
}
