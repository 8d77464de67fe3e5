package com.dorraro.changing.life.saver.fragments;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The Images tab on API 30+: the images among the statuses listed through the granted folder. */
public class StatusImagesFragment extends MediaGridFragment {
    /** Android's, when it rebuilds the page: the statuses come back in the arguments. */
    public StatusImagesFragment() {
    }

    public StatusImagesFragment(ArrayList<Uri> statuses) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("statuses", statuses);
        setArguments(arguments);
    }

    @Override
    protected List<Uri> media() {
        return ofKind(getArguments().getParcelableArrayList("statuses"), false);
    }
}
