/*
 * Implements AdapterCallback by only holding a LoadImagesTask reference; it declares no methods of
 * its own.
 */
package app.quotes.ui;

import callbacks.AdapterCallback;

public final class AdapterCallbackBridge implements AdapterCallback {
    public final MyCollectionFragment.LoadImagesTask adapterListener;

    public AdapterCallbackBridge(MyCollectionFragment.LoadImagesTask task) {
        this.adapterListener = task;
    }
}
