/*
 * Process-wide singleton that keeps a map of frame subscribers and schedules a FrameScheduler
 * while any subscriber exists. Subscribing, unsubscribing, scheduling and the pause and resume
 * reactions all run through TaskExecutor.submit. ActivityMonitor registration is posted on the
 * main-looper handler. frameScheduled stops a second FrameScheduler from being queued while one is
 * pending. dispatch picks one of three operations from two integer keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {
    public static FrameDispatcher instance;
    /**
     * Each subscriber maps to a task that calls its onFrame, and putting the same subscriber again
     * replaces its task.
     */
    public final HashMap<Subscriber, Task2> subscribers;
    /**
     * Set when a FrameScheduler is submitted; while it is true, scheduleFrameCallback does
     * nothing.
     */
    public boolean frameScheduled;
    public final Handler handler;
    public ActivityCallbacks activityCallbacks;
    public Choreographer.FrameCallback frameCallback;

    private FrameDispatcher() {
        subscribers = new HashMap<Subscriber, Task2>();
        handler = new Handler(Looper.getMainLooper());
        activityCallbacks = null;
        frameCallback = null;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    /**
     * Returns a new map, so the caller's result is not affected by later put or remove calls on
     * the live map.
     */
    public final HashMap<Subscriber, Task2> copySubscribers() {
        return new HashMap<Subscriber, Task2>(this.subscribers);
    }

    public final synchronized void registerActivityCallbacks() {
        TaskExecutor.submit(new Task2() {
            @Override
            public final void execute() {
                FrameDispatcher instance = FrameDispatcher.this;
                // Only the first run creates and registers callbacks; later runs find the field
                // set and do nothing.
                if (getActivityCallbacks(instance) == null) {
                    ActivityCallbacks activityCallbacks = new ActivityCallbacks() {
                        @Override
                        public final void onResumed(Activity activity) {
                            TaskExecutor.submit(new Task2() {
                                @Override
                                public final void execute() {
                                    try {
                                        // Routes the resume through dispatch. The identityHashCode
                                        // value only fills the noise argument, which dispatch does
                                        // not read.
                                        FrameDispatcher.dispatch(new Object[]{instance}, -1546083351, 1546083351,
                                                ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                                        .invoke(null, instance)).intValue());
                                    } catch (Throwable throwable) {
                                        throw rethrow(throwable);
                                    }
                                }

                                // Rethrows any throwable without wrapping it
                                @SuppressWarnings("unchecked")
                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            });
                        }

                        @Override
                        public final void onPaused(Activity activity) {
                            TaskExecutor.submit(new Task2() {
                                @Override
                                public final void execute() {
                                    // A pause schedules a frame only if none is pending and at
                                    // least one subscriber exists.
                                    FrameDispatcher.scheduleFrameCallback(FrameDispatcher.this);
                                }
                            });
                        }
                    };
                    // The field is stored before the post, so a repeated registerActivityCallbacks
                    // finds it set and skips.
                    FrameDispatcher.this.activityCallbacks = activityCallbacks;
                    ((Handler) FrameDispatcher.dispatch(new Object[]{instance}, 378071464, -378071462, (int) System.currentTimeMillis())).post(new Task2() {
                        @Override
                        public final void execute() {
                            ActivityMonitor.getInstance().register(FrameDispatcher.getActivityCallbacks(FrameDispatcher.this));
                            // Scheduling is submitted only after registration, so the first frame
                            // check follows it.
                            TaskExecutor.submit(new Task2() {
                                @Override
                                public final void execute() {
                                    FrameDispatcher.scheduleFrameCallback(FrameDispatcher.this);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    public final void subscribe(final Subscriber subscriber) {
        TaskExecutor.submit(new Task2() {
            @Override
            public final void execute() {
                FrameDispatcher.this.subscribers.put(subscriber, new Task2() {
                    @Override
                    public final void execute() {
                        subscriber.onFrame();
                    }
                });
                // Scheduling right away lets a first subscriber start frames without waiting for a
                // lifecycle event.
                FrameDispatcher.scheduleFrameCallback(FrameDispatcher.this);
            }
        });
    }

    public final void unsubscribe(final Subscriber subscriber) {
        TaskExecutor.submit(new Task2() {
            @Override
            public final void execute() {
                // Removal does not cancel a FrameScheduler already queued, and an unknown
                // subscriber is simply not found.
                FrameDispatcher.this.subscribers.remove(subscriber);
            }
        });
    }

    public static void scheduleFrameCallback(FrameDispatcher frameDispatcher) {
        // Both conditions must hold. For example, with two subscribers and frameScheduled false,
        // the flag is set and one FrameScheduler is submitted, and an immediate second call does
        // nothing.
        if (!frameDispatcher.frameScheduled && !frameDispatcher.copySubscribers().isEmpty()) {
            frameDispatcher.frameScheduled = true;
            TaskExecutor.submit(new FrameScheduler(frameDispatcher));
        }
    }

    public static ActivityCallbacks getActivityCallbacks(FrameDispatcher instance) {
        return instance.activityCallbacks;
    }

    public static void initialize() {

    }

    // The operation is chosen from keyA and keyB; noise is not used
    public static Object dispatch(Object[] args, int keyA, int keyB, int noise) {
        int notKeyB = ~keyB;
        // The keys are combined into an operation code. Code 1 stores args[1] as the frame
        // callback and returns it, and code 2 returns the handler. Any other code submits an
        // ActivityResumedTask and returns null.
        int operation = (~keyA | notKeyB) * 824 + ((keyB | keyA) * -1648 + ((keyA | notKeyB) * -824 + (keyB * 825 + keyA * 1649)));
        if (operation != 1) {
            if (operation != 2) {
                TaskExecutor.submit(new ActivityResumedTask((FrameDispatcher) args[0]));
            } else {
                return ((FrameDispatcher) args[0]).handler;
            }
        } else {
            FrameDispatcher instance = (FrameDispatcher) args[0];
            Choreographer.FrameCallback callback = (Choreographer.FrameCallback) args[1];
            return instance.frameCallback = callback;
        }
        return null;
    }
}
