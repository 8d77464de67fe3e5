package com.dorraro.changing.life.saver.fragments;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The Images tab on API 30+: the images among the statuses listed through the granted folder. */
public class StatusImagesFragment extends MediaGridFragment {
    public final ArrayList<Uri> statuses;

    public StatusImagesFragment(ArrayList<Uri> statuses) {
        this.statuses = statuses;
    }

    @Override
    protected List<Uri> media() {
        return ofKind(statuses, false);
    }
}
