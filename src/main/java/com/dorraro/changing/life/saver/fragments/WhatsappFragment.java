package com.dorraro.changing.life.saver.fragments;

import android.net.Uri;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.saver.utils.Utils;

import java.util.List;

/** The gallery's page: the statuses saved in Utils.baseDirectory, newest first. */
public class WhatsappFragment extends MediaGridFragment {
    @Override
    protected List<Uri> media() {
        return files(Utils.baseDirectory);
    }

    @Override
    protected boolean saves() {
        return false;
    }

    @Override
    protected int emptyMessage() {
        return R.string.no_saved_statuses;
    }
}
