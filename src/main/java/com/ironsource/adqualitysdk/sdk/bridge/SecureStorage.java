/*
 * Keeps string values encrypted in a PreferenceStore, using a StringCipher2 built from the app's
 * package name, the device id from DeviceIdProvider and a salt supplied by the caller. Writes
 * encrypt before storing, and reads decrypt after loading. Every operation catches Throwable and
 * falls back to doing nothing, null or 0 instead of failing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;

public final class SecureStorage {
    public final PreferenceStore storage;
    public final StringCipher2 cipher;

    /**
     * The device id is read once here, so the cipher keeps the id that was current at
     * construction. That read may touch Settings or SharedPreferences on the calling thread.
     */
    public SecureStorage(Context context, String filename, String altSalt) {
        final Context applicationContext = context.getApplicationContext();
        storage = new PreferenceStore(applicationContext, filename);
        cipher = new StringCipher2(
                StorageMode.DEFAULT,
                applicationContext.getPackageName(),
                DeviceIdProvider.getDeviceId(applicationContext),
                altSalt);
    }

    public final void remove(String key) {
        try {
            storage.remove(key);
        } catch (Throwable e) {
        }
    }

    public final void put(String key, String value) {
        try {
            value = cipher.encrypt(value);
            storage.putString(key, value);
        } catch (Throwable e) {
        }

    }

    /**
     * A null or empty stored value is returned as it was stored. A value that fails to decrypt
     * becomes an empty string, so callers can tell a missing value (null) from one that could not
     * be decrypted (empty).
     */
    public final String getString(String key) {
        try {
            String value = storage.getString(key);
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    value = cipher.decrypt(value);
                } catch (StringCipher2.CipherException ignored) {
                    value = "";
                }
            }
            return value;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * No decryption is done here. Any failure returns 0, which callers cannot tell apart from a
     * stored 0.
     */
    public final int getInt(String key) {
        try {
            return storage.getInt(key);
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Entries with null or empty values, and entries that fail to decrypt, are skipped, so the
     * result can be smaller than the stored set. An outer failure returns null.
     */
    public final HashMap<String, String> getAllDecrypted(String prefix, int capacity) {
        try {
            AbstractMap<String, String> original = storage.getAll(prefix, capacity);
            HashMap<String, String> decrypted = new HashMap  ();
            for (String key : original.keySet()) {
                String value = original.get(key);
                if (value == null || TextUtils.isEmpty(value)) {
                    continue;
                }
                try {
                    decrypted.put(key, cipher.decrypt(value));
                } catch (StringCipher2.CipherException ignored) {
                }
            }
            return decrypted;
        } catch (Throwable e) {
        }
        return null;
    }
}
