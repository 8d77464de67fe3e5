/*
 * Singleton that compares the views from ViewCollector on each frame with the views it already
 * holds, and tells listeners which views appeared and which disappeared. Adding a listener stores
 * it, subscribes the frame subscriber to FrameDispatcher and posts a ViewVisibilityTask to replay
 * known views to it. Removing the last listener unsubscribes from frames. visibleViews keeps the
 * current set between frames, and pendingViews is scratch space for one refresh.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewVisibilityTracker {
    public static ViewVisibilityTracker instance;
    public final ArrayList<View> visibleViews;
    public final ArrayList<ViewEventListener> listeners;
    public final ArrayList<View> pendingViews;
    public final Subscriber frameSubscriber;

    public final synchronized void notifyViewVisible(final View view) {
        Iterator<ViewEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onViewVisible(view);
        }
    }

    /**
     * Finds additions and removals in one pass. For example, with visible [A, B] and collected [B,
     * C], pending starts as [A, B], B is struck out, C is added with a visible event, and then A
     * is removed with a hidden event.
     */
    final void refreshViews() {
        List<View> viewList = ViewCollector.collectViews();
        pendingViews.clear();
        pendingViews.addAll(visibleViews);
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            // Each collected view is struck from pendingViews, so only views that were visible but
            // not collected remain afterwards.
            pendingViews.remove(view);
            if (!visibleViews.contains(view)) {
                visibleViews.add(view);
                notifyViewVisible(view);
            }
        }
        for (int i = 0; i < pendingViews.size(); i++) {
            View view = pendingViews.get(i);
            visibleViews.remove(view);
            notifyViewHidden(view);
        }
        // Clearing keeps pendingViews empty between frames.
        pendingViews.clear();
    }

    private synchronized void notifyViewHidden(View view) {
        for (ViewEventListener listener : listeners) {
            listener.onViewHidden(view);
        }
    }

    private ViewVisibilityTracker() {
        this.visibleViews = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.pendingViews = new ArrayList<>();
        this.frameSubscriber = new Subscriber() {
            @Override
            public void onFrame() {
                refreshViews();
            }
        };
    }

    public static void initialize() {

    }

    public static synchronized ViewVisibilityTracker getInstance() {
        if (instance == null) {
            instance = new ViewVisibilityTracker();
        }
        return instance;
    }

    /**
     * Reads no keys or noise; args must hold the tracker and then the listener. A listener added
     * twice is stored twice and gets every event twice.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int noise) {
        ViewVisibilityTracker viewTracker = (ViewVisibilityTracker) args[0];
        ViewEventListener listener = (ViewEventListener) args[1];
        synchronized (viewTracker) {
            viewTracker.listeners.add(listener);
        }
        FrameDispatcher.getInstance().subscribe(viewTracker.frameSubscriber);
        TaskExecutor.post(new ViewVisibilityTask(viewTracker, listener));
        return null;
    }

    public final void addListener(ViewEventListener listener) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, listener}, 1477296087, -1477296087,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    public static ArrayList<View> getPendingViews(ViewVisibilityTracker viewVisibilityTracker) {
        return viewVisibilityTracker.pendingViews;
    }

    public final void removeListener(ViewEventListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            // Frames stop only when the list becomes empty; with a listener added twice, the first
            // remove deletes one copy and frames keep running.
            if (listeners.size() == 0) {
                FrameDispatcher.getInstance().unsubscribe(frameSubscriber);
            }
        }
    }

    public static ArrayList<View> getVisibleViews(ViewVisibilityTracker viewVisibilityTracker) {
        return viewVisibilityTracker.visibleViews;
    }
}
