package com.dorraro.changing.life.saver.fragments;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The Videos tab on API 30+: the videos among the statuses listed through the granted folder. */
public class StatusVideosFragment extends MediaGridFragment {
    public final ArrayList<Uri> statuses;

    public StatusVideosFragment(ArrayList<Uri> statuses) {
        this.statuses = statuses;
    }

    @Override
    protected List<Uri> media() {
        return ofKind(statuses, true);
    }
}
