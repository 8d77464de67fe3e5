package start;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): boots the app under Robolectric, starts the manifest's launcher or a named
 * activity with extras as `am start` would, runs the main looper (posted delays included), follows
 * the activities the app itself starts, and saves a PNG of each screen reached under
 * target/start/ while printing the texts it shows.
 */
public final class Start {
    public static final int MAX_SCREENS = 8;

    /** Returns the activities reached, in order; the last one is left resumed. */
    public static List<Activity> run(String activityClass, List<String> extras) throws Exception {
        installProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        android.content.Context context = RuntimeEnvironment.getApplication();
        if (activityClass == null || activityClass.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
            if (launchers.isEmpty()) {
                throw new IllegalStateException("The manifest has no launcher: name an activity");
            }
            ActivityInfo info = launchers.get(0).activityInfo;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        } else {
            intent.setComponent(new ComponentName(context, activityClass));
        }
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        File dir = new File("target/start");
        dir.mkdirs();
        List<Activity> reached = new ArrayList<>();
        while (intent != null && reached.size() < MAX_SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            Activity activity = controller.setup().get();
            reached.add(activity);
            settle();
            String name = String.format("%02d-%s", reached.size(), activity.getClass().getSimpleName());
            save(activity, new File(dir, name + ".png"));
            System.out.println("== " + name + (activity.isFinishing() ? " (finished)" : ""));
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            // The screen started last is the one on top; a stack started at once leaves the ones under it.
            intent = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).clearNextStartedActivities();
            if (intent != null && (intent.getComponent() == null || !isOurs(intent))) {
                System.out.println("-> leaves the app: " + intent);
                intent = null;
            }
        }
        return reached;
    }

    /**
     * Creates the manifest's content providers, as Android does when the app's process starts
     * (Picasso takes its context from its provider), and the device's media store, which
     * Robolectric has not (stand-in: stubs/mediastore).
     */
    public static void installProviders() throws Exception {
        forgetFileProviderPaths();
        android.content.Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Robolectric.buildContentProvider(mediastore.MediaStoreProvider.class).create(android.provider.MediaStore.AUTHORITY);
        forgetFileProviderPaths();
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, which outlives a test's own
     * folders; an installed file provider keeps its own copy.
     */
    public static void forgetFileProviderPaths() throws Exception {
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Runs the main looper through 5 s of posted work, in steps, letting background work (server
     * replies, image loads) come back in between.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(40);
        }
    }

    static boolean isOurs(Intent intent) {
        try {
            Class.forName(intent.getComponent().getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
