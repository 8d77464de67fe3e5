/*
 * Lists the already saved statuses for the gallery page from SavedStatusFolder.baseDirectory,
 * which only SavedStatusFolder.init sets.
 */
package com.dorraro.changing.life.saver.fragments;

import android.net.Uri;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.saver.utils.SavedStatusFolder;

import java.util.List;

/** The gallery's page: the statuses saved in SavedStatusFolder.baseDirectory, newest first. */
public class SavedStatusesFragment extends MediaGridFragment {
    @Override
    protected List<Uri> media() {
        return files(SavedStatusFolder.baseDirectory);
    }

    @Override
    protected boolean saves() {
        // Returns false, as every file listed here already sits in the save folder.
        return false;
    }

    @Override
    protected int emptyMessage() {
        return R.string.no_saved_statuses;
    }
}
