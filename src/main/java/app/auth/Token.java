/*
 * Wraps one token string as a value: two Tokens are equal when their strings are equal, with two
 * nulls counted as equal, and hashCode agrees with that.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class Token {
    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the string's hash, or 31 when the token is
        // null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        // The output names the token field and includes its full text.
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", this.token);
        return helper.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        Token token = (Token) obj;
        return Objects.equal(this.token, token.token);
    }

    public final String token;

    public Token(String token) {
        this.token = token;
    }
}
