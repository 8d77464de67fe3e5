/*
 * Keeps the ProfileActivity it is given while implementing ProfileListener; the class defines no
 * methods beyond its constructor.
 */
package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.ProfileActivity;

import callbacks.ProfileListener;

public final class ProfileActivityCallback implements ProfileListener {

    public final ProfileActivity activity;

    public ProfileActivityCallback(ProfileActivity activity) {
        this.activity = activity;
    }
}
