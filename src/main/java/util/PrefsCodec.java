package util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The codec of the values kept in the "setting" preferences: a string is stored as the Base64 of
 * its UTF-8 bytes. A value that is not Base64, such as a plain default, decodes to itself.
 */
public final class PrefsCodec {

    public PrefsCodec(Context context) {
    }

    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String value) {
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            return value;
        }
    }
}
