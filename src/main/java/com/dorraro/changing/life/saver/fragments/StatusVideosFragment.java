package com.dorraro.changing.life.saver.fragments;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The Videos tab on API 30+: the videos among the statuses listed through the granted folder. */
public class StatusVideosFragment extends MediaGridFragment {
    /** Android's, when it rebuilds the page: the statuses come back in the arguments. */
    public StatusVideosFragment() {
    }

    public StatusVideosFragment(ArrayList<Uri> statuses) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("statuses", statuses);
        setArguments(arguments);
    }

    @Override
    protected List<Uri> media() {
        return ofKind(getArguments().getParcelableArrayList("statuses"), true);
    }
}
