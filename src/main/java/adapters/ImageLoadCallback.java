/*
 * Keeps a reference to the ImageLoadTask whose bitmap was handed to the j1 task.
 */
package adapters;

import adapters.CategoryAdapter.ImageLoadTask;

public final class ImageLoadCallback implements j1.b.d_2 {
    public final ImageLoadTask task;

    public ImageLoadCallback(ImageLoadTask imageLoadTask) {
        this.task = imageLoadTask;
    }
}
