package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.i_2;
import com.dorraro.changing.life.bangla.R;

/**
 * Creates the shared update component and shows an indefinite-action snackbar when an update has
 * been downloaded.
 */
public final class UpdateSnackbarManager {
    public final Activity activity;

    public final InstallStateListener installListener;

    public final i7.b updateManager;


    public UpdateSnackbarManager(@NonNull Activity activity) {
        this.installListener = new InstallStateListener(this);
        this.activity = activity;
        i7.e_2 updateComponent;
        // Lazily create the shared update component
        synchronized (i7.d_2.class) {
            if (i7.d_2.a == null) {
                Context applicationContext = activity.getApplicationContext();
                // The application context is preferred, so the shared instance does not keep this
                // activity alive.
                i7.d_2.a = new i7.e_2(new i7.i_2(applicationContext != null ? applicationContext : activity));
            }
            updateComponent = i7.d_2.a;
        }
        updateManager = (i7.b) updateComponent.a.zza();
    }

    public final void showRestartSnackbar() {
        // This throws below if the layout has no main_root_layout, because the walk starts from
        // null.
        View rootView = this.activity.findViewById(R.id.main_root_layout);
        int[] THEME_ATTRS = Snackbar.s;
        View view = rootView;
        ViewGroup candidate = null;

        // Traverse the view hierarchy to find a suitable parent
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                candidate = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    candidate = (ViewGroup) view;
                    break;
                } else {
                    candidate = (ViewGroup) view;
                }
            }

            ViewParent parent = view.getParent();
            view = (parent instanceof View) ? (View) parent : null;
        }

        if (candidate == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = candidate.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Both style attributes must resolve for the Material layout. If either is missing, the
        // older design layout is used.
        TypedArray a = context.obtainStyledAttributes(THEME_ATTRS);
        int snackbarButtonStyleResId = a.getResourceId(0, -1);
        int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        // The array is recycled only after both ids have been read out of it.
        a.recycle();
        boolean hasCustomStyle =
                snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1;
        // Inflated with attachToRoot false. The parent only supplies layout params, and the
        // snackbar adds the view itself.
        SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                hasCustomStyle
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                candidate,
                                false);
        Snackbar snackbar = new Snackbar(context, candidate, content, content);

        TextView textView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView();
        textView.setText("An update has just been downloaded.");
        snackbar.e = -2;
        ActionClickListener listener = new ActionClickListener(this, 0);

        Button actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
        // The literal is never empty, so the action button is always shown.
        if (TextUtils.isEmpty("RESTART")) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.r = false;
        } else {
            snackbar.r = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("RESTART");
            actionView.setOnClickListener(
                    new c7.i_2(snackbar, listener));
        }

        i_2 manager = i_2.b();
        int duration = snackbar.g();
        BaseTransientBottomBar$c callback = snackbar.m;
        // Every change to the current and pending records happens under this lock.
        synchronized (manager.a) {
            // `c(callback)` is a method call, while `manager.c` below is the current-record field.
            if (manager.c(callback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                i_2.c_2 r = manager.c;
                r.b = duration;

                // If this is the Snackbar currently being shown, call re-schedule it's
                // timeout
                manager.b.removeCallbacksAndMessages(r);
                manager.f(manager.c);
            } else {
                // Means that the callback is already in the queue. We'll just update the duration
                i_2.c_2 r = manager.d;
                // A pending record for the same callback keeps its place and only gets the new
                // duration.
                if (r != null
                                && callback != null
                                && r.a.get() == callback)
                {
                    manager.d.b = duration;
                } else {
                    // Else, we need to create a new record and queue it
                    manager.d =
                            new i_2.c_2(duration, callback);
                }

                i_2.c_2 temp = manager.c;
                // The pending record is promoted only when there is no current record or the
                // current one is not released by a(temp, 4).
                if (temp == null || !manager.a(temp, 4)) {
                    manager.c = null;
                    i_2.c_2 next = manager.d;
                    if (next != null) {
                        manager.c = next;
                        manager.d = null;

                        i_2.b bar = next.a.get();
                        if (bar != null) {
                            bar.show();
                        } else {
                            // If the record no longer yields a bar, the current slot is left
                            // empty.
                            manager.c = null;
                        }
                    }
                }
            }
        }

    }

}
