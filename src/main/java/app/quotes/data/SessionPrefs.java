/*
 * Keeps login details, session flags and ad configuration in the private "setting" preferences
 * file. Strings pass through PrefsCodec when written and when read, while booleans and ints are
 * stored as they are. All writers share one editor created in the constructor and finish with
 * apply(), which persists asynchronously.
 */
package app.quotes.data;

import android.content.Context;
import android.content.SharedPreferences;

import util.PrefsCodec;

/**
 * Stores session and ad settings; string values are encoded before they are written
 * and decoded when read.
 */
public final class SessionPrefs {

    public final PrefsCodec codec;
    public final SharedPreferences prefs;
    /**
     * One editor is reused for every write, so apply() flushes all puts queued on it, including
     * any left pending by another method.
     */
    public final SharedPreferences.Editor editor;

    public SessionPrefs(Context context) {
        this.codec = new PrefsCodec(context);
        this.prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public final boolean isLogged() {
        return prefs.getBoolean("islogged", false);
    }

    /**
     * putBoolean takes a primitive, so a null Boolean throws NullPointerException on unboxing.
     */
    public final void setLogged(Boolean islogged) {
        editor.putBoolean("islogged", islogged);
        editor.apply();
    }

    public final String getLoginType() {
        // A key that was never saved yields the empty default, which is still passed through
        // decode instead of being returned directly.
        return codec.decode(prefs.getString("loginType", ""));
    }


    public final String getAuthId() {
        return codec.decode(prefs.getString("auth_id", ""));
    }


    public final String getEmail() {
        return codec.decode(prefs.getString("email", ""));
    }


    public final String getPass() {
        return codec.decode(prefs.getString("pass", ""));
    }

    /**
     * Queues all nine values and then applies them together. gmailId is stored under auth_id and
     * emailPass under pass, which getAuthId and getPass read back.
     */
    public final void saveLogin(String uid, String name, String phone, String email,
                                String image, String gmailId, Boolean remember, String emailPass,
                                String loginType) {
        // remember is unboxed here, so a null throws before any of this call's values are queued.
        editor.putBoolean("rem", remember);
        editor.putString("uid", codec.encode(uid));
        editor.putString("name", codec.encode(name));
        editor.putString("mobile", codec.encode(phone));
        editor.putString("email", codec.encode(email));
        editor.putString("proimage", codec.encode(image));
        editor.putString("pass", codec.encode(emailPass));
        editor.putString("loginType", codec.encode(loginType));
        editor.putString("auth_id", codec.encode(gmailId));
        editor.apply();
    }


    public final String getUid() {
        return codec.decode(prefs.getString("uid", ""));
    }


    public final String getMobile() {
        return codec.decode(prefs.getString("mobile", ""));
    }


    public final String getName() {
        return codec.decode(prefs.getString("name", ""));
    }


    public final String getProfileImage() {
        return codec.decode(prefs.getString("proimage", ""));
    }


    /**
     * autologin must be non-null because putBoolean takes a primitive.
     */
    public final void setAutoLogin(Boolean autologin) {
        editor.putBoolean("autologin", autologin);
        editor.apply();
    }


    /**
     * Enable flags and positions are stored raw, while the network types and ids are encoded.
     * Every key is queued before the single apply().
     */
    public final void saveAdConfig(boolean isbanner, boolean isinter, boolean isnative,
                                   String type_banner, String type_inter, String type_native,
                                   String id_banner, String id_inter, String id_native,
                                   String startapp_id, int inter_pos, int native_pos) {
        editor.putBoolean("isbanner", isbanner);
        editor.putBoolean("isinter", isinter);
        editor.putBoolean("isnative", isnative);
        editor.putString("type_banner", codec.encode(type_banner));
        editor.putString("type_inter", codec.encode(type_inter));
        editor.putString("type_native", codec.encode(type_native));
        editor.putString("id_banner", codec.encode(id_banner));
        editor.putString("id_inter", codec.encode(id_inter));
        editor.putString("id_native", codec.encode(id_native));
        editor.putString("startapp_id", codec.encode(startapp_id));
        editor.putInt("inter_pos", inter_pos);
        editor.putInt("native_pos", native_pos);
        editor.apply();
    }

}
