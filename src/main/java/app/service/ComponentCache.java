/*
 * Holds a Connector provider and an untyped HashMap that starts empty; the constructor stores only
 * the provider, and the context argument is not kept.
 */
package app.service;

import android.content.Context;

import connector.Connector;

import inject.ComponentProvider;

import java.util.HashMap;

public final class ComponentCache {

    public final ComponentProvider<Connector> provider;
    public final HashMap cache = new HashMap();

    public ComponentCache(Context context, ComponentProvider<Connector> provider) {
        this.provider = provider;
    }
}
