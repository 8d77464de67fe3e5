/*
 * Groups tracking state around one ConfigHolder: sets of items, tags and Invocable listeners, a
 * NestedArrayList, and a dirty flag that only ever changes from false to true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class Tracker<T> {
    public final HashSet<T> items;
    public final HashSet<Object> tags;
    public final HashSet<Invocable> listeners;
    public final NestedArrayList state;
    public final ConfigHolder config;
    public boolean dirty;

    public Tracker(ConfigHolder config) {
        this.config = config;
        this.state = new NestedArrayList();
        this.tags = new HashSet();
        this.items = new HashSet();
        this.listeners = new HashSet();
    }

    public final NestedArrayList getState() {
        return state;
    }

    /**
     * Returns the live HashSet, so a caller's edits change this tracker directly.
     */
    public final Set<T> getItems() {
        return items;
    }

    public final Set<Object> getTags() {
        return tags;
    }

    public final Set<Invocable> getListeners() {
        return listeners;
    }

    public final ConfigHolder getConfig() {
        return config;
    }

    /**
     * Returns the raw Tracker type so calls can be chained. No method resets the flag once it is
     * set.
     */
    public final Tracker markDirty() {
        dirty = true;
        return this;
    }

    /**
     * HashSet keeps a single copy by equals, so adding an equal listener twice registers it once.
     */
    public final void addListener(Invocable listener) {
        listeners.add(listener);
    }

    public final void addItem(T item) {
        items.add(item);
    }

    public final boolean isDirty() {
        return dirty;
    }
}
