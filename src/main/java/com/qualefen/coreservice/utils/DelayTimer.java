/*
 * Runs a Runnable once after a fixed delay on its own background thread; the delay can be
 * restarted or cancelled, and the thread can be stopped. Public methods only post messages. Every
 * state change and the task itself run on the timer thread, and mState records whether a timeout
 * is pending. The timer arms itself as soon as the thread's looper is ready, and the public
 * methods do nothing before that.
 */
package com.qualefen.coreservice.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 用于延迟执行 Runnable 的 Handler 定时器
 * 支持启动、重置、取消和销毁定时器
 */
public class DelayTimer extends HandlerThread{
    private final String TAG = "DelayTimer";

    private static final int MSG_START = 1;
    private static final int MSG_RESET = 2;
    private static final int MSG_CANCEL = 3;
    private static final int MSG_DESTROY = 4;
    private static final int MSG_TIMEOUT = 5;

    /**
     * Created on the timer thread in onLooperPrepared; volatile so that callers on other threads
     * see it once it is set.
     */
    private volatile Handler mHandler;

    private final long mDelayTime;
    private volatile Runnable mTask;

    private enum TimerState {
        IDLE,        // 空闲状态
        RUNNING,     // 运行中
        CANCELLED,   // 已取消
        DESTROYED    // 已销毁
    }

    private final AtomicReference<TimerState> mState = new AtomicReference<>(TimerState.IDLE);

    public DelayTimer(long delayTime) {
        this(delayTime, null);
    }

    public DelayTimer(long delayTime, Runnable task) {
        super("DelayTimer");
        mDelayTime = delayTime;
        mTask = task;
    }

    public void setTask(Runnable task) {
        mTask = task;
    }

    @Override
    protected final void onLooperPrepared() {
        mHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleTimerMessage(msg);
            }
        };
        // Arms the timer automatically, so calling start() alone begins the countdown.
        mHandler.sendEmptyMessage(MSG_START);
    }

    private void handleTimerMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                handleStart();
                break;
            case MSG_RESET:
                handleReset();
                break;
            case MSG_CANCEL:
                handleCancel();
                break;
            case MSG_DESTROY:
                handleDestroy();
                break;
            case MSG_TIMEOUT:
                handleTimeout();
                break;
        }
    }

    private void handleStart() {
        // Arms only from IDLE or CANCELLED; when the state is RUNNING or DESTROYED, the pending
        // timeout is left as it is.
        if (mState.compareAndSet(TimerState.IDLE, TimerState.RUNNING) ||
                mState.compareAndSet(TimerState.CANCELLED, TimerState.RUNNING)) {
            Log.d(TAG, "start timer");
            // Clears any earlier timeout so that at most one is pending.
            mHandler.removeMessages(MSG_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, mDelayTime);
        }
    }

    private void handleReset() {
        final TimerState currentState = mState.get();
        if (currentState == TimerState.DESTROYED) {
            return;
        }
        Log.d(TAG, "reset timer");
        mHandler.removeMessages(MSG_TIMEOUT);
        // Restarts from any state except DESTROYED, including after a cancel or a finished run.
        // With a 5000 ms delay, a reset at 3000 ms moves the run to 8000 ms.
        mState.set(TimerState.RUNNING);
        mHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, mDelayTime);
    }

    private void handleCancel() {
        final TimerState currentState = mState.get();
        if (currentState == TimerState.DESTROYED) {
            return;
        }
        Log.d(TAG, "cancel timer");
        mHandler.removeMessages(MSG_TIMEOUT);
        mState.set(TimerState.CANCELLED);
    }

    private void handleDestroy() {
        Log.d(TAG, "destroy timer");
        // Drops every queued message, including a pending timeout, before the looper quits.
        mHandler.removeCallbacksAndMessages(null);
        mState.set(TimerState.DESTROYED);
        quit();
    }

    private void handleTimeout() {
        // Runs the task only while RUNNING and leaves the timer IDLE, so each arming runs the task
        // at most once until reset arms it again.
        if (mState.compareAndSet(TimerState.RUNNING, TimerState.IDLE)) {
            Log.d(TAG, "timer timeout, executing task");
            if (mTask != null) {
                try {
                    mTask.run();
                } catch (Exception e) {
                    Log.e(TAG, "Error executing timer task", e);
                }
            }
        }
    }

    public void reset() {
        // Before the looper is ready mHandler is null, and the request is dropped.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_RESET);
        }
    }

    public void cancel() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_CANCEL);
        }
    }

    public void destroy() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_DESTROY);
        }
    }

    @Override
    public synchronized void start() {
        super.start();
    }
}
