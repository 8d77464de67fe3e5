/*
 * Contract for resolving an Android component by name and flags, which fails with
 * ResolveException, and for listing package names.
 */
package app.lookup;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentResolver {
    void resolveComponent(Context context, ComponentName componentName, int flags)
            throws ResolveException;
    List<String> listPackages();
}
