/*
 * Appends any number of strings to a list, in argument order.
 */
package util;

import java.util.ArrayList;
import java.util.Collections;

public final class Formatter {
    private Formatter() {
    }

    public static void addItems(ArrayList<String> items, String... values) {
        Collections.addAll(items, values);
    }
}
