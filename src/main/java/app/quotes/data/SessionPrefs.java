package app.quotes.data;

import android.content.Context;
import android.content.SharedPreferences;

import util.RequestBuilder;

/**
 * Stores session and ad settings; string values are encoded before they are written
 * and decoded when read.
 */
public final class SessionPrefs {

    public final RequestBuilder crypto;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SessionPrefs(Context context) {
        this.crypto = new RequestBuilder(context);
        this.prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // All setters share this one editor and each ends with apply(), which writes
        // asynchronously. Any pending puts go out with whichever apply() runs next.
        this.editor = prefs.edit();
    }

    public final boolean isLogged() {
        // Reads false until setLogged has run, for example after a fresh install or cleared data.
        return prefs.getBoolean("islogged", false);
    }

    /**
     * Unboxed by putBoolean, so passing null throws NullPointerException. The same holds for
     * saveLogin's remember and setAutoLogin.
     */
    public final void setLogged(Boolean islogged) {
        editor.putBoolean("islogged", islogged);
        editor.apply();
    }

    public final String getLoginType() {
        return crypto.decode(prefs.getString("loginType", ""));
    }


    public final String getAuthId() {
        return crypto.decode(prefs.getString("auth_id", ""));
    }


    public final String getEmail() {
        return crypto.decode(prefs.getString("email", ""));
    }


    public final String getPass() {
        return crypto.decode(prefs.getString("pass", ""));
    }

    /**
     * Keys differ from the parameter names: gmailId goes to "auth_id" (getAuthId) and emailPass to
     * "pass" (getPass). Every value is committed by one apply(), so the fields are stored
     * together.
     */
    public final void saveLogin(String uid, String name, String phone, String email,
                                String image, String gmailId, Boolean remember, String emailPass,
                                String loginType) {
        // Stored as a plain boolean; only strings go through encode.
        editor.putBoolean("rem", remember);
        editor.putString("uid", crypto.encode(uid));
        editor.putString("name", crypto.encode(name));
        editor.putString("mobile", crypto.encode(phone));
        editor.putString("email", crypto.encode(email));
        editor.putString("proimage", crypto.encode(image));
        editor.putString("pass", crypto.encode(emailPass));
        editor.putString("loginType", crypto.encode(loginType));
        editor.putString("auth_id", crypto.encode(gmailId));
        editor.apply();
    }


    public final String getUid() {
        return crypto.decode(prefs.getString("uid", ""));
    }


    public final String getMobile() {
        return crypto.decode(prefs.getString("mobile", ""));
    }


    public final String getName() {
        return crypto.decode(prefs.getString("name", ""));
    }


    public final String getProfileImage() {
        return crypto.decode(prefs.getString("proimage", ""));
    }


    public final void setAutoLogin(Boolean autologin) {
        editor.putBoolean("autologin", autologin);
        editor.apply();
    }


    /**
     * Flags and the two positions are stored unencoded and unchecked; only the strings are
     * encoded.
     */
    public final void saveAdConfig(boolean isbanner, boolean isinter, boolean isnative,
                                   String type_banner, String type_inter, String type_native,
                                   String id_banner, String id_inter, String id_native,
                                   String startapp_id, int inter_pos, int native_pos) {
        editor.putBoolean("isbanner", isbanner);
        editor.putBoolean("isinter", isinter);
        editor.putBoolean("isnative", isnative);
        editor.putString("type_banner", crypto.encode(type_banner));
        editor.putString("type_inter", crypto.encode(type_inter));
        editor.putString("type_native", crypto.encode(type_native));
        editor.putString("id_banner", crypto.encode(id_banner));
        editor.putString("id_inter", crypto.encode(id_inter));
        editor.putString("id_native", crypto.encode(id_native));
        editor.putString("startapp_id", crypto.encode(startapp_id));
        editor.putInt("inter_pos", inter_pos);
        editor.putInt("native_pos", native_pos);
        editor.apply();
    }

}
