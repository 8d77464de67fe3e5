/*
 * Implements ProfileEditListener while only keeping the ProfileEditActivity it is given; this
 * class defines no listener methods of its own.
 */
package app.quotes.listeners;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.ProfileEditActivity;

import callbacks.ProfileEditListener;

public final class ProfileEditActivityCallback implements ProfileEditListener {

    public final ProfileEditActivity activity;

    public ProfileEditActivityCallback(ProfileEditActivity activity) {
        this.activity = activity;
    }
}
