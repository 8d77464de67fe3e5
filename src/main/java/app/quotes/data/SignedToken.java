/*
 * Builds a salt-and-signature pair that Gson maps to the names salt and sign. The salt is a random
 * decimal from 0 to 899. sign is the lowercase hex MD5 of a fixed prefix followed by the salt, 32
 * characters long, or null if MD5 is unavailable.
 */
package app.quotes.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class SignedToken {
    @SerializedName("salt")
    @Expose
    private String salt;
    @SerializedName("sign")
    @Expose
    private String sign;

    public SignedToken() {
        salt = "" + new SecureRandom().nextInt(900);
        String d = "examplevendor" + salt;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(d.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a negative byte in its unsigned form, so each byte gives exactly two
                // digits; for example, −1 gives ff.
                sb.append(String.format("%02x", b));
            }
            sign = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            sign = null;
        }
    }
}
