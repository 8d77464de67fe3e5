/*
 * Attaches the collection fragment's adapter to its RecyclerView, taking both from the fragment
 * held by the given LoadImagesTask; view changes belong on the main thread.
 */
package app.quotes.ui;

public final class SetAdapterRunnable implements Runnable {
    public final MyCollectionFragment.LoadImagesTask adapterListener;

    public SetAdapterRunnable(MyCollectionFragment.LoadImagesTask task) {
        this.adapterListener = task;
    }

    @Override
    public final void run() {
        MyCollectionFragment fragment = this.adapterListener.fragment;
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
