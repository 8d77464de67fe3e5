/*
 * Fills RecyclerView rows from a list of font items and restyles each item's text according to its
 * row position before showing it. Positions 0 to 6 pass every char through one of seven static
 * mapping methods. Positions 7 and 9 to 31 insert a code after each non-space char, and position 8
 * wraps each non-space char in an inserted pair. onBindViewHolder writes the result back to the
 * item, shows it, and wires the row's click to a custom toast. ClipCopyListener copies the shown
 * text when that toast's animation ends.
 */
package app.fonts;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

import model.FontItem;
import android.content.Context;

public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {
    /**
     * Backing list, read by index in onBindViewHolder; its size is the row count. Each bind calls
     * setText on the item at the bound position.
     */
    public final ArrayList<FontItem> fonts;
    /**
     * Used to inflate the row and toast layouts, to look up the clipboard service, and as the
     * context of each toast.
     */
    public final Activity activity;

    /**
     * Stores the list by reference with no copy, so the adapter sees later changes to that list
     * the next time it reads it.
     */
    public FontAdapter(ArrayList<FontItem> arrayList, Activity activity) {
        this.fonts = arrayList;
        this.activity = activity;
    }

    /**
     * Maps one Latin letter to a replacement char, ignoring case: 'A' and 'a' both give code 945.
     * F, G, Q, S and Z give back their own lowercase letter. Every other char, digits and spaces
     * included, is returned unchanged by default. Each output is either above 127, which no case
     * matches, or one of those five lowercase letters, which map to themselves. Applying the
     * method twice therefore gives the same char as applying it once.
     */
    public static char toGreekLookalike(char c) {
        switch (c) {
            case 'A':
            case 'a':
                return (char) 945;
            // Example: "Bad" becomes codes 1074, 945, 8706, because each upper/lower pair folds to
            // a single output.
            case 'B':
            case 'b':
                return (char) 1074;
            case 'C':
            case 'c':
                return (char) 162;
            case 'D':
            case 'd':
                return (char) 8706;
            case 'E':
            case 'e':
                return (char) 1108;
            // For these letters the uppercase form is lowered rather than replaced, so case is
            // lost here as well.
            case 'F':
            case 'f':
                return 'f';
            case 'G':
            case 'g':
                return 'g';
            case 'H':
            case 'h':
                return (char) 1085;
            case 'I':
            case 'i':
                return (char) 953;
            case 'J':
            case 'j':
                return (char) 1504;
            case 'K':
            case 'k':
                return (char) 1082;
            case 'L':
            case 'l':
                return (char) 8467;
            case 'M':
            case 'm':
                return (char) 1084;
            case 'N':
            case 'n':
                return (char) 1080;
            case 'O':
            case 'o':
                return (char) 963;
            case 'P':
            case 'p':
                return (char) 961;
            case 'Q':
            case 'q':
                return 'q';
            case 'R':
            case 'r':
                return (char) 1103;
            case 'S':
            case 's':
                return 's';
            case 'T':
            case 't':
                return (char) 1090;
            case 'U':
            case 'u':
                return (char) 965;
            case 'V':
            case 'v':
                return (char) 957;
            case 'W':
            case 'w':
                return (char) 969;
            case 'X':
            case 'x':
                return (char) 967;
            case 'Y':
            case 'y':
                return (char) 1091;
            case 'Z':
            case 'z':
                return 'z';
            // Anything outside A to Z and a to z lands here, including every code this method
            // returns. This is what makes a second pass over mapped text harmless.
            default:
                return c;
        }
    }

    /**
     * Maps letters and digits through a chain of equality checks and keeps the two cases apart.
     * Uppercase A to Z give the consecutive codes 9398 to 9423, and lowercase a to z give 9424 to
     * 9449. Digits come from two runs: '0' gives 9450, straight after the lowercase run, while '1'
     * to '9' give 9312 to 9320. Any other char, including every output code, is returned
     * unchanged, so a repeated pass changes nothing.
     */
    public static char toCircled(char c) {
        // The uppercase run is in order: 'C' is 9398 + 2 = 9400.
        if (c == 'A') {
            return (char) 9398;
        }
        if (c == 'B') {
            return (char) 9399;
        }
        if (c == 'C') {
            return (char) 9400;
        }
        if (c == 'D') {
            return (char) 9401;
        }
        if (c == 'E') {
            return (char) 9402;
        }
        if (c == 'F') {
            return (char) 9403;
        }
        if (c == 'G') {
            return (char) 9404;
        }
        if (c == 'H') {
            return (char) 9405;
        }
        if (c == 'I') {
            return (char) 9406;
        }
        if (c == 'J') {
            return (char) 9407;
        }
        if (c == 'K') {
            return (char) 9408;
        }
        if (c == 'L') {
            return (char) 9409;
        }
        if (c == 'M') {
            return (char) 9410;
        }
        if (c == 'N') {
            return (char) 9411;
        }
        if (c == 'O') {
            return (char) 9412;
        }
        if (c == 'P') {
            return (char) 9413;
        }
        if (c == 'Q') {
            return (char) 9414;
        }
        if (c == 'R') {
            return (char) 9415;
        }
        if (c == 'S') {
            return (char) 9416;
        }
        if (c == 'T') {
            return (char) 9417;
        }
        if (c == 'U') {
            return (char) 9418;
        }
        if (c == 'V') {
            return (char) 9419;
        }
        if (c == 'W') {
            return (char) 9420;
        }
        if (c == 'X') {
            return (char) 9421;
        }
        if (c == 'Y') {
            return (char) 9422;
        }
        if (c == 'Z') {
            return (char) 9423;
        }
        // Lowercase continues where uppercase stops: 'a' is 9424, one past 'Z' at 9423, so 'c'
        // gives 9424 + 2 = 9426.
        if (c == 'a') {
            return (char) 9424;
        }
        if (c == 'b') {
            return (char) 9425;
        }
        if (c == 'c') {
            return (char) 9426;
        }
        if (c == 'd') {
            return (char) 9427;
        }
        if (c == 'e') {
            return (char) 9428;
        }
        if (c == 'f') {
            return (char) 9429;
        }
        if (c == 'g') {
            return (char) 9430;
        }
        if (c == 'h') {
            return (char) 9431;
        }
        if (c == 'i') {
            return (char) 9432;
        }
        if (c == 'j') {
            return (char) 9433;
        }
        if (c == 'k') {
            return (char) 9434;
        }
        if (c == 'l') {
            return (char) 9435;
        }
        if (c == 'm') {
            return (char) 9436;
        }
        if (c == 'n') {
            return (char) 9437;
        }
        if (c == 'o') {
            return (char) 9438;
        }
        if (c == 'p') {
            return (char) 9439;
        }
        if (c == 'q') {
            return (char) 9440;
        }
        if (c == 'r') {
            return (char) 9441;
        }
        if (c == 's') {
            return (char) 9442;
        }
        if (c == 't') {
            return (char) 9443;
        }
        if (c == 'u') {
            return (char) 9444;
        }
        if (c == 'v') {
            return (char) 9445;
        }
        if (c == 'w') {
            return (char) 9446;
        }
        if (c == 'x') {
            return (char) 9447;
        }
        if (c == 'y') {
            return (char) 9448;
        }
        if (c == 'z') {
            return (char) 9449;
        }
        // '0' is not part of the 9312 run; it follows 'z' (9449) as 9450.
        if (c == '0') {
            return (char) 9450;
        }
        // Example from this run: '5' gives 9312 + 4 = 9316.
        if (c == '1') {
            return (char) 9312;
        }
        if (c == '2') {
            return (char) 9313;
        }
        if (c == '3') {
            return (char) 9314;
        }
        if (c == '4') {
            return (char) 9315;
        }
        if (c == '5') {
            return (char) 9316;
        }
        if (c == '6') {
            return (char) 9317;
        }
        if (c == '7') {
            return (char) 9318;
        }
        if (c == '8') {
            return (char) 9319;
        }
        // The last check doubles as the fallback: '9' gives 9320, and any other char is returned
        // exactly as passed in.
        return c == '9' ? (char) 9320 : c;
    }

    /**
     * Maps letters by equality checks to codes from 7680 to 7826. J and Q, in either case, have no
     * branch and are returned unchanged, as are digits and all other chars. Some letters give the
     * same code in both cases, such as 'A' and 'a' (7680) or 'D' and 'd' (7690). Others differ by
     * one, such as 'B' 7682 and 'b' 7683. No output matches a checked letter, so a second pass
     * changes nothing.
     */
    public static char toDotted(char c) {
        if (c == 'A') {
            return (char) 7680;
        }
        if (c == 'B') {
            return (char) 7682;
        }
        if (c == 'C') {
            return (char) 7688;
        }
        if (c == 'D') {
            return (char) 7690;
        }
        if (c == 'E') {
            return (char) 7700;
        }
        if (c == 'F') {
            return (char) 7710;
        }
        if (c == 'G') {
            return (char) 7712;
        }
        if (c == 'H') {
            return (char) 7718;
        }
        if (c == 'I') {
            return (char) 7724;
        }
        if (c == 'K') {
            return (char) 7730;
        }
        if (c == 'L') {
            return (char) 7734;
        }
        if (c == 'M') {
            return (char) 7744;
        }
        if (c == 'N') {
            return (char) 7750;
        }
        if (c == 'O') {
            return (char) 7758;
        }
        if (c == 'P') {
            return (char) 7766;
        }
        // Likewise there is no branch for 'Q' between P and R.
        if (c == 'R') {
            return (char) 7768;
        }
        if (c == 'S') {
            return (char) 7776;
        }
        if (c == 'T') {
            return (char) 7790;
        }
        if (c == 'U') {
            return (char) 7794;
        }
        if (c == 'V') {
            return (char) 7804;
        }
        if (c == 'W') {
            return (char) 7814;
        }
        if (c == 'X') {
            return (char) 7820;
        }
        if (c == 'Y') {
            return (char) 7822;
        }
        if (c == 'Z') {
            return (char) 7826;
        }
        // Lowercase checks start here; for 'a' the result equals the uppercase one, 7680.
        if (c == 'a') {
            return (char) 7680;
        }
        if (c == 'b') {
            return (char) 7683;
        }
        if (c == 'c') {
            return (char) 7689;
        }
        if (c == 'd') {
            return (char) 7690;
        }
        if (c == 'e') {
            return (char) 7701;
        }
        if (c == 'f') {
            return (char) 7711;
        }
        if (c == 'g') {
            return (char) 7712;
        }
        if (c == 'h') {
            return (char) 7719;
        }
        if (c == 'i') {
            return (char) 7725;
        }
        if (c == 'k') {
            return (char) 7730;
        }
        if (c == 'l') {
            return (char) 7734;
        }
        if (c == 'm') {
            // 'm' is one above 'M' (7744 + 1 = 7745), following the same pattern as b, c, e, f, h,
            // i, o, r, u, w and y.
            return (char) 7745;
        }
        if (c == 'n') {
            return (char) 7750;
        }
        if (c == 'o') {
            return (char) 7759;
        }
        if (c == 'p') {
            return (char) 7766;
        }
        if (c == 'r') {
            return (char) 7769;
        }
        if (c == 's') {
            return (char) 7776;
        }
        if (c == 't') {
            return (char) 7790;
        }
        if (c == 'u') {
            return (char) 7795;
        }
        if (c == 'v') {
            return (char) 7804;
        }
        if (c == 'w') {
            return (char) 7815;
        }
        if (c == 'x') {
            return (char) 7820;
        }
        if (c == 'y') {
            return (char) 7823;
        }
        // 'z' shares 7826 with 'Z'; anything unmatched is returned as given.
        return c == 'z' ? (char) 7826 : c;
    }

    /**
     * Maps letters to codes, with the test for 'A' inverted. Any char other than 'A' enters the
     * chain, and 'A' alone skips it to the final return of 8371, the same code 'a' gets from the
     * switch. The uppercase checks cover every letter except J, Q and V, which reach the switch
     * and come back unchanged through default. Lowercase j, q and v map to uppercase 'J', 'Q' and
     * 'V'. The other lowercase letters share their uppercase output: 'b' and 'B' both give 3647.
     */
    public static char toCurrencySymbol(char c) {
        if (c != 'A') {
            if (c == 'B') {
                return (char) 3647;
            }
            if (c == 'C') {
                return (char) 8373;
            }
            if (c == 'D') {
                return (char) 272;
            }
            if (c == 'E') {
                return (char) 582;
            }
            if (c == 'F') {
                return (char) 8355;
            }
            if (c == 'G') {
                return (char) 8370;
            }
            if (c == 'H') {
                return (char) 11367;
            }
            if (c == 'I') {
                return (char) 322;
            }
            if (c == 'K') {
                return (char) 8365;
            }
            if (c == 'L') {
                return (char) 11360;
            }
            if (c == 'M') {
                return (char) 8357;
            }
            if (c == 'N') {
                return (char) 8358;
            }
            if (c == 'O') {
                return (char) 216;
            }
            if (c == 'P') {
                return (char) 8369;
            }
            if (c == 'R') {
                return (char) 11364;
            }
            if (c == 'S') {
                return (char) 8372;
            }
            if (c == 'T') {
                return (char) 8366;
            }
            if (c == 'U') {
                return (char) 580;
            }
            if (c == 'W') {
                return (char) 8361;
            }
            if (c == 'X') {
                return (char) 1278;
            }
            if (c == 'Y') {
                return (char) 590;
            }
            if (c == 'Z') {
                return (char) 11371;
            }
            // Every char not matched above reaches this switch. That includes uppercase J, Q and
            // V, which have no case here and return unchanged.
            switch (c) {
                case 'a':
                    return (char) 8371;
                case 'b':
                    return (char) 3647;
                case 'c':
                    return (char) 8373;
                case 'd':
                    return (char) 272;
                case 'e':
                    return (char) 582;
                case 'f':
                    return (char) 8355;
                case 'g':
                    return (char) 8370;
                case 'h':
                    return (char) 11367;
                case 'i':
                    return (char) 322;
                // Lowercase j, q and v become their uppercase letter. The uppercase chain has no
                // branch for these, so a second pass leaves them as they are.
                case 'j':
                    return 'J';
                case 'k':
                    return (char) 8365;
                case 'l':
                    return (char) 11360;
                case 'm':
                    return (char) 8357;
                case 'n':
                    return (char) 8358;
                case 'o':
                    return (char) 216;
                case 'p':
                    return (char) 8369;
                case 'q':
                    return 'Q';
                case 'r':
                    return (char) 11364;
                case 's':
                    return (char) 8372;
                case 't':
                    return (char) 8366;
                case 'u':
                    return (char) 580;
                case 'v':
                    return 'V';
                case 'w':
                    return (char) 8361;
                case 'x':
                    return (char) 1278;
                case 'y':
                    return (char) 590;
                case 'z':
                    return (char) 11371;
                default:
                    return c;
            }
        }
        // Reached only when c is 'A'.
        return (char) 8371;
    }

    /**
     * Folds case and maps each Latin letter to one result, so 'G' and 'g' both give 403. A and M
     * map to the uppercase letter itself. Every other letter maps to a code above 127, which no
     * case matches. Non-letters come back unchanged, so repeated application is stable: 'a' gives
     * 'A', and 'A' gives 'A' again.
     */
    public static char toHookedLetter(char c) {
        switch (c) {
            case 'A':
            case 'a':
                return 'A';
            case 'B':
            case 'b':
                return (char) 385;
            case 'C':
            case 'c':
                return (char) 391;
            case 'D':
            case 'd':
                return (char) 394;
            case 'E':
            case 'e':
                return (char) 1028;
            case 'F':
            case 'f':
                return (char) 401;
            case 'G':
            case 'g':
                return (char) 403;
            case 'H':
            case 'h':
                return (char) 1223;
            case 'I':
            case 'i':
                return (char) 406;
            case 'J':
            case 'j':
                return (char) 646;
            case 'K':
            case 'k':
                return (char) 408;
            case 'L':
            case 'l':
                return (char) 1340;
            case 'M':
            case 'm':
                return 'M';
            case 'N':
            case 'n':
                return (char) 413;
            case 'O':
            case 'o':
                return (char) 416;
            case 'P':
            case 'p':
                return (char) 420;
            case 'Q':
            case 'q':
                return (char) 418;
            case 'R':
            case 'r':
                return (char) 422;
            case 'S':
            case 's':
                return (char) 423;
            case 'T':
            case 't':
                return (char) 428;
            case 'U':
            case 'u':
                return (char) 434;
            case 'V':
            case 'v':
                return (char) 404;
            case 'W':
            case 'w':
                return (char) 412;
            case 'X':
            case 'x':
                return (char) 1202;
            case 'Y':
            case 'y':
                return (char) 435;
            case 'Z':
            case 'z':
                return (char) 548;
            // Digits, spaces and every code this method returns end up here and are returned as
            // is.
            default:
                return c;
        }
    }

    /**
     * Folds case like toHookedLetter, but every letter, A and M included, maps to a code above
     * 127, so the output never holds an ASCII letter. Example: "ab" becomes 195 followed by 946.
     * Unmatched chars, such as digits, spaces and punctuation, are returned unchanged, and a
     * second pass changes nothing.
     */
    public static char toAccented(char c) {
        switch (c) {
            case 'A':
            case 'a':
                return (char) 195;
            case 'B':
            case 'b':
                return (char) 946;
            case 'C':
            case 'c':
                return (char) 268;
            case 'D':
            case 'd':
                return (char) 270;
            case 'E':
            case 'e':
                return (char) 7864;
            // F and P give the same codes here, 401 and 420, as they do in toHookedLetter.
            case 'F':
            case 'f':
                return (char) 401;
            case 'G':
            case 'g':
                return (char) 286;
            case 'H':
            case 'h':
                return (char) 292;
            case 'I':
            case 'i':
                return (char) 302;
            case 'J':
            case 'j':
                return (char) 308;
            case 'K':
            case 'k':
                return (char) 1036;
            case 'L':
            case 'l':
                return (char) 313;
            case 'M':
            case 'm':
                return (char) 1019;
            case 'N':
            case 'n':
                return (char) 327;
            case 'O':
            case 'o':
                return (char) 7894;
            case 'P':
            case 'p':
                return (char) 420;
            case 'Q':
            case 'q':
                return (char) 490;
            case 'R':
            case 'r':
                return (char) 344;
            case 'S':
            case 's':
                return (char) 348;
            case 'T':
            case 't':
                return (char) 356;
            case 'U':
            case 'u':
                return (char) 471;
            case 'V':
            case 'v':
                return (char) 971;
            case 'W':
            case 'w':
                return (char) 372;
            case 'X':
            case 'x':
                return (char) 1046;
            case 'Y':
            case 'y':
                return (char) 1038;
            case 'Z':
            case 'z':
                return (char) 379;
            default:
                return c;
        }
    }

    /**
     * Folds case like the other switch maps. Nine letters (B, F, H, J, M, Q, S, U and X) map to
     * their own lowercase letter, and the other seventeen map to codes between 5024 and 5094.
     * Example: "Bed" becomes 'b', 5036, 5024. Non-letters pass through unchanged, and so do all
     * outputs on a second pass.
     */
    public static char toCherokee(char c) {
        switch (c) {
            case 'A':
            case 'a':
                return (char) 5034;
            case 'B':
            case 'b':
                return 'b';
            case 'C':
            case 'c':
                return (char) 5087;
            case 'D':
            case 'd':
                return (char) 5024;
            case 'E':
            case 'e':
                return (char) 5036;
            case 'F':
            case 'f':
                return 'f';
            case 'G':
            case 'g':
                return (char) 5046;
            case 'H':
            case 'h':
                return 'h';
            case 'I':
            case 'i':
                return (char) 5029;
            case 'J':
            case 'j':
                return 'j';
            case 'K':
            case 'k':
                return (char) 5094;
            case 'L':
            case 'l':
                return (char) 5086;
            case 'M':
            case 'm':
                return 'm';
            case 'N':
            case 'n':
                return (char) 5057;
            case 'O':
            case 'o':
                return (char) 5054;
            case 'P':
            case 'p':
                return (char) 5090;
            case 'Q':
            case 'q':
                return 'q';
            case 'R':
            case 'r':
                return (char) 5074;
            case 'S':
            case 's':
                return 's';
            case 'T':
            case 't':
                return (char) 5062;
            case 'U':
            case 'u':
                return 'u';
            case 'V':
            case 'v':
                return (char) 5065;
            case 'W':
            case 'w':
                return (char) 5043;
            case 'X':
            case 'x':
                return 'x';
            case 'Y':
            case 'y':
                return (char) 5053;
            case 'Z':
            case 'z':
                return (char) 5059;
            default:
                return c;
        }
    }

    /**
     * The size is read from the list on every call and never cached.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fonts.size();
    }

    /**
     * Inflates one row from adapter_font for every view type; the type argument is not used.
     * Passing the parent with attachToRoot false gives the row the parent's layout params without
     * adding it, and RecyclerView then attaches the row itself.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.adapter_font, viewGroup, false));
    }

    /**
     * Builds the row text from the item at position. It picks a transformation by that index
     * rather than by anything in the item, stores the result with setText, shows it, and then sets
     * the row's click handler. Both counters start at 0 on every bind.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        FontItem fontItem = this.fonts.get(position);
        // All edits below work on this builder; nothing reaches the item until setText after the
        // switch.
        StringBuilder sb = new StringBuilder(fontItem.getText());
        // cursor walks the builder in cases 7 and up. There the text grows while the loop runs, so
        // each pass compares cursor with the current length.
        int cursor = 0;
        // charIndex is used only by the in-place mapping cases 0 to 6.
        int charIndex = 0;
        // The style depends only on the row index. There is no default branch, so from position 32
        // on the text is shown unchanged.
        switch (position) {
            // Each char goes through toCircled; for example "Hi 2" becomes 9405, 9432, space,
            // 9313. Every mapper returns its own outputs unchanged, so running cases 0 to 6 on
            // text that is already mapped has no effect.
            case 0:
                // Length never changes in cases 0 to 6 because setCharAt replaces a character in
                // place. The bound charIndex <= length - 1 therefore holds for the whole loop.
                while (charIndex <= sb.length() - 1) {
                    sb.setCharAt(charIndex, toCircled(sb.charAt(charIndex)));
                    charIndex++;
                }
                break;
            // Per-char toCurrencySymbol: "Aj" gives 8371, then 'J'.
            case 1:
                while (charIndex <= sb.length() - 1) {
                    sb.setCharAt(charIndex, toCurrencySymbol(sb.charAt(charIndex)));
                    charIndex++;
                }
                break;
            // Per-char toCherokee, which loses case: "Ab" gives 5034, then 'b'.
            case 2:
                while (charIndex <= sb.length() - 1) {
                    sb.setCharAt(charIndex, toCherokee(sb.charAt(charIndex)));
                    charIndex++;
                }
                break;
            case 3:
                while (charIndex <= sb.length() - 1) {
                    sb.setCharAt(charIndex, toDotted(sb.charAt(charIndex)));
                    charIndex++;
                }
                break;
            // Per-char toGreekLookalike: "Fa" gives 'f', then 945.
            case 4:
                while (charIndex <= sb.length() - 1) {
                    sb.setCharAt(charIndex, toGreekLookalike(sb.charAt(charIndex)));
                    charIndex++;
                }
                break;
            // Per-char toAccented: "Hi!" gives 292, 302, then '!' unchanged.
            case 5:
                while (charIndex <= sb.length() - 1) {
                    sb.setCharAt(charIndex, toAccented(sb.charAt(charIndex)));
                    charIndex++;
                }
                break;
            // Per-char toHookedLetter: "am" gives 'A', then 'M'.
            case 6:
                while (charIndex <= sb.length() - 1) {
                    sb.setCharAt(charIndex, toHookedLetter(sb.charAt(charIndex)));
                    charIndex++;
                }
                break;
            // Inserts code 9829 after every non-space char and leaves spaces alone. Trace on "ab
            // c", with S for the inserted code: 'a' gets S at index 1 and cursor moves to 2, and
            // 'b' likewise moves it to 4. The space at 4 is stepped over to 'c' at 5, which gets
            // its S. The loop stops at length 7 with a, S, b, S, space, c, S.
            case 7:
                // This is an exact, case-sensitive match; when it holds, the insertion runs with
                // no further check.
                if ("Stylish Font".equals(fontItem.getText())) {
                    // With a trailing space, as in "a ", the space is at the last index and is not
                    // stepped over. The second test then sees the space and inserts nothing,
                    // giving a, S, space. An empty text never enters the loop.
                    while (cursor < sb.length()) {
                        // Steps over a space in one go. The check against the last index keeps cursor
                        // inside the text, since charAt below needs a valid index.
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        // Inserts at cursor + 1 and moves onto the inserted symbol. Together with the
                        // increment below, the next pass starts on the following original
                        // character.
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9829);
                            cursor++;
                        }
                        // Runs on every pass whether or not a code was inserted. An insertion adds
                        // one to the length but two to cursor, so the gap to the end shrinks each
                        // pass and the loop ends.
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♥")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9829);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                // Reached when the text already contains the listed string. sb still holds the
                // original text, so setText below writes back the same text.
                break;
            // Wraps each non-space char in an opener (code 12304) and a closer (code 12305) and
            // keeps spaces between the pairs. With O and C for the two codes, "ab c" becomes O a C
            // O b C space O c C. Each char gets its closer together with the next opener, and a
            // space moves the opener that ended up before it to just after it.
            case 8:
                // This branch runs only for the exact text "Stylish Font". Every char, the last
                // one included, gets a closer plus a new opener. The last check then removes the
                // single opener left after the final 't', so the result ends in O t C.
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        // The opener in front of the first character is added once, at index 0. cursor
                        // then moves onto that first character.
                        if (cursor == 0) {
                            sb.insert(cursor, (char) 12304);
                            cursor++;
                        }
                        // Closes the current character and opens the next pair at once, leaving cursor
                        // on the new opener. The increment at the end of the pass then moves to
                        // the next original character.
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 12305);
                            sb.insert(cursor + 2, (char) 12304);
                            cursor += 2;
                        }
                        // On a space, the opener before it is deleted, which shifts the space left
                        // one place, and a new opener goes in just after the space. cursor stays
                        // where it was and now sits on that opener. In "Stylish Font" this turns h
                        // C O space into h C space O.
                        if (sb.charAt(cursor) == ' ') {
                            int i5 = cursor - 1;
                            sb.deleteCharAt(i5);
                            sb.insert(i5 + 1, (char) 12304);
                        }
                        // True only after the last char: its trailing opener is at the last index
                        // and is removed. cursor then passes the end and the loop stops.
                        if (sb.length() - 1 == cursor) {
                            sb.deleteCharAt(cursor);
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("【") && !fontItem.getText().contains("】")) {
                    while (cursor <= sb.length() - 1) {
                        // The opener always goes in at index 0, even in front of a leading space.
                        // The space branch then deletes it and reinserts it after the space, so "
                        // a" becomes space O a C.
                        if (cursor == 0) {
                            sb.insert(cursor, (char) 12304);
                            cursor++;
                        }
                        // A char that is not the last gets its closer and the next opener, and
                        // cursor is left on the opener.
                        if (sb.length() - 1 != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 12305);
                            sb.insert(cursor + 2, (char) 12304);
                            cursor += 2;
                        } else if (sb.length() - 1 == cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 12305);
                            cursor++;
                        }
                        // Same move of an opener past a space as above. cursor is set to the new
                        // opener, so the increment below lands on the character after it.
                        if (sb.charAt(cursor) == ' ' && cursor != 0) {
                            int i7 = cursor - 1;
                            sb.deleteCharAt(i7);
                            cursor = i7 + 1;
                            // Inserting at an index equal to the length is allowed and would
                            // append an opener. The bound check stops that after a trailing space,
                            // so "a " becomes O a C space.
                            if (cursor < sb.length()) sb.insert(cursor, (char) 12304);
                        } else if (sb.length() - 1 == cursor && sb.charAt(cursor) == ' ' && cursor != 0) {
                            int i8 = cursor + 1;
                            sb.deleteCharAt(i8);
                            cursor = i8;
                        }
                        cursor++;
                    }
                    break;
                }
                // Text that contains either listed string reaches this break untouched and is
                // written back as it was.
                break;
            // The same per-char insertion as case 7, using code 9734. Outside the "Stylish Font"
            // branch, the loop is skipped when the text already contains the listed string.
            case 9:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9734);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("☆")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9734);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Case 7's loop again, inserting code 10086 after each non-space char; spaces get
            // nothing.
            case 10:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10086);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("❦")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10086);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts code 10052 with the case 7 loop; for example, "hi" becomes h, 10052, i,
            // 10052.
            case 11:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10052);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("❄")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10052);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Case 7's pattern with code 10046. Text that contains the listed string is left
            // unchanged.
            case 12:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10046);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("✾")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10046);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts code 9728 after each non-space char. A space at the last index is not
            // stepped over and gets nothing.
            case 13:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9728);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("☀")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9728);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Case 7's loop with code 9731. An empty text yields an empty result, because neither
            // loop runs.
            case 14:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9731);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("☃")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9731);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts code 10084 using the case 7 loop. "Stylish Font" always takes the first
            // branch, whatever it contains.
            case 15:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10084);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("❤")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10084);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Case 7's pattern with code 9752. A text of n non-space chars and k spaces ends with
            // length 2n + k.
            case 16:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9752);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("☘")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9752);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts code 9749 after each non-space char with the case 7 loop; for example, "a b"
            // becomes a, 9749, space, b, 9749.
            case 17:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9749);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("☕")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9749);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Case 7's loop with code 9757; the check on the listed string applies only outside
            // the exact "Stylish Font" text.
            case 18:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9757);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("☝")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9757);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts code 10049; the else branch compares against the escaped string given in the
            // check below.
            case 19:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10049);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("\u2741")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 10049);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // From here through case 31, the inserted code rises by one per position: it is 9780 +
            // position, so 20 gives 9800 and 25 gives 9805. Each case uses the case 7 loop.
            case 20:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9800);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♈")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9800);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9801 (9780 + 21) after each non-space char.
            case 21:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9801);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♉")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9801);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9802 (9780 + 22) with the same loop and the same contains check.
            case 22:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9802);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♊")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9802);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9803 (9780 + 23); spaces stay as they are.
            case 23:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9803);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♋")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9803);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9804 (9780 + 24) after each non-space char.
            case 24:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9804);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♌")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9804);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9805 (9780 + 25) with the case 7 loop.
            case 25:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9805);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♍")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9805);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9806 (9780 + 26) after each non-space char.
            case 26:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9806);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♎")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9806);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9807 (9780 + 27); text that contains the listed string is left as is.
            case 27:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9807);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♏")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9807);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9808 (9780 + 28) after each non-space char.
            case 28:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9808);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♐")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9808);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9809 (9780 + 29) with the same loop.
            case 29:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9809);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♑")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9809);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // Inserts 9810 (9780 + 30) after each non-space char.
            case 30:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9810);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♒")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9810);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
            // The last handled position: it inserts 9811 (9780 + 31). Any position after this has
            // no case and is shown unchanged.
            case 31:
                if ("Stylish Font".equals(fontItem.getText())) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9811);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                } else if (!fontItem.getText().contains("♓")) {
                    while (cursor < sb.length()) {
                        if (sb.charAt(cursor) == ' ' && sb.length() - 1 != cursor) {
                            cursor++;
                        }
                        if (sb.length() != cursor && sb.charAt(cursor) != ' ') {
                            sb.insert(cursor + 1, (char) 9811);
                            cursor++;
                        }
                        cursor++;
                    }
                    break;
                }
                break;
        }
        // The item changes only here, after the switch has finished.
        fontItem.setText(sb.toString());
        // The row shows what getText returns after the write, not sb directly.
        viewHolder.description.setText(fontItem.getText());
        // Set on every bind, replacing any listener from an earlier bind of this recycled holder,
        // so a click acts on the row as it is currently bound.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Fetched from the activity on each click; the cast matches the CLIPBOARD_SERVICE
                // key.
                ClipboardManager clipboardManager = (ClipboardManager) FontAdapter.this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the text from the view at click time rather than from the item, so the
                // copy matches what the row displays.
                String charSequence = viewHolder.description.getText().toString();
                Activity activity = FontAdapter.this.activity;
                // Inflated with a null parent, so the toast view gets no parent layout params. Its
                // toastText view receives a fixed message followed by the copied text.
                View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
                ((TextView) inflate.findViewById(R.id.toastText)).setText("Text Copied! Your copied content is now ready to share and paste. " + charSequence);
                // A Toast built with new and given a view through setView shows the custom layout
                // instead of plain text, for the short preset duration.
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(inflate);
                // The animation view comes from the toast layout inflated just above.
                LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.rewardAnimation);
                // The listener holds both the text and the clipboard; nothing is copied at this
                // point.
                ClipCopyListener clipCopyListener = new ClipCopyListener(charSequence, clipboardManager);
                // The text reaches the clipboard once the toast's animation ends
                lottieAnimationView.addAnimatorListener(clipCopyListener);
                // Showing the toast is the last step here; the clipboard write happens later, in
                // ClipCopyListener.onAnimationEnd.
                toast.show();
            }
        });
    }

    /**
     * Caches the two views a row needs, so binding does not search the view tree each time; both
     * come from the adapter_font layout.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final LinearLayout cardView;

        public ViewHolder(View view) {
            super(view);
            // descriptionTV shows the styled text and is also where the click handler reads the
            // text to copy.
            this.description = view.findViewById(R.id.descriptionTV);
            // card_view is the click target; findViewById's generic return lets it be assigned as
            // a LinearLayout.
            this.cardView = view.findViewById(R.id.card_view);
        }
    }
}
