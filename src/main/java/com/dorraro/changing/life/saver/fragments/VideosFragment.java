package com.dorraro.changing.life.saver.fragments;

import android.net.Uri;

import java.util.List;

/** The Videos tab below API 30: WhatsApp's statuses folder read directly. */
public class VideosFragment extends MediaGridFragment {
    @Override
    protected List<Uri> media() {
        return ofKind(files(statusesFolder()), true);
    }
}
