/*
 * One class serves several callback interfaces, and the kind field picks the behavior of the
 * methods that switch on it. c sets or clears feature flags from a boolean, and create builds a
 * component from a ByteDecoderState. apply encodes a Payload into bytes, extract reads the
 * installer package name, and then returns a fixed value. extract, apply and then behave the same
 * for every kind.
 */
package app.service;

import android.content.Context;

import com.facebook.appevents.l;
import com.facebook.internal.m_2;
import com.facebook.internal.r_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import core.KeyState;
import core.LockHolder;

import versions.VersionComponent;
import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import components.ReflectionCache;
import components.Holder;
import components.ByteDecoderState;

import tracking.EventHandler;
import tracking.FeatureToggle;

import executors.LongCursor;

import monitor.AppMonitor;

import encoders.StreamEncoder;

import transport.CharCursor;

import features.FeatureRunner;

import model.Payload;

import safety.DebuggingView;

public final class ServiceRegistrar implements ReflectionCache, m_2.a_2, CharCursor.Transform, VersionComponent.Extractor, Continuation {

    // Selects which of the shared callbacks this instance serves.
    public final int kind;
    public ServiceRegistrar(int i) {
        this.kind = i;
    }

    @Override
    public String extract(Context context) {
        // Returns FirebaseCommonRegistrar.a of the installer package name, or an empty string when
        // the package manager reports no installer.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null)
            return FirebaseCommonRegistrar.a(installerPackageName);
        else
            return "";
    }

    @Override
    public void c(boolean z) {
        // Kinds 0 and 2 act only when z is true; every other kind, 1 included, sets
        // FeatureToggle.enabled to z.
        switch (kind) {
            case 0:
                if (z) {
                    int i = com.facebook.appevents.m_2.a;
                    // Each branch first checks DebuggingView.isBlocked for its class and skips the
                    // work when that returns true; any Throwable from the work goes to
                    // DebuggingView.handle instead of the caller.
                    if (!DebuggingView.isBlocked(com.facebook.appevents.m_2.class)) {
                        try {
                            r_2.f.add(new l());
                            r_2.c();
                        } catch (Throwable th) {
                            DebuggingView.handle(com.facebook.appevents.m_2.class, th);
                        }
                    }
                }
                break;
            case 2:
                if (z) {
                    FeatureRunner runner = FeatureRunner.instance;
                    if (DebuggingView.isBlocked(FeatureRunner.class)) {
                        return;
                    }
                    try {
                        // enabled stays true even if start then throws.
                        FeatureRunner.enabled = true;
                        FeatureRunner.instance.start();
                    } catch (Throwable th2) {
                        DebuggingView.handle(FeatureRunner.class, th2);
                    }
                }
                break;
            default:
                AppMonitor monitor = AppMonitor.instance;
                if (z) {
                    EventHandler handler = FeatureToggle.eventHandler;
                    // The check and handler pattern is the same for both values of z; only the
                    // value stored differs.
                    if (DebuggingView.isBlocked(FeatureToggle.class)) {
                        return;
                    }
                    try {
                        FeatureToggle.enabled.set(true);
                    } catch (Throwable th3) {
                        DebuggingView.handle(FeatureToggle.class, th3);
                    }
                } else {
                    EventHandler handler = FeatureToggle.eventHandler;
                    if (DebuggingView.isBlocked(FeatureToggle.class)) {
                        return;
                    }
                    try {
                        FeatureToggle.enabled.set(false);
                    } catch (Throwable th4) {
                        DebuggingView.handle(FeatureToggle.class, th4);
                    }
                }
                break;
        }
    }

    @Override
    public Object create(ByteDecoderState container) {
        // Kinds 0 and 2 delegate to the Firebase registrars, kind 1 returns the shared LongCursor
        // instance, and any other kind builds a VersionPublisher from the container's VersionEntry
        // set.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                Holder<ScheduledExecutorService> executorHolder = ExecutorsRegistrar.a;
                return LongCursor.INSTANCE;
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                Set entries = container.setOf(VersionEntry.class);
                VersionRegistry registry = VersionRegistry.instance;
                // The shared registry is created lazily and read again under the class lock, so
                // two racing threads cannot both store a new instance.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry();
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionPublisher(entries, registry);
        }
    }

    @Override
    public Object apply(Object obj) {
        Payload payload = (Payload) obj;
        // Calling getClass on payload and on encoder throws NullPointerException early if either
        // is null.
        payload.getClass();
        StreamEncoder encoder = KeyState.encoder;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // If encoding throws an IOException, the bytes written before it are returned.
            encoder.encode(payload, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public Object then(Task task) {
        Object lock = LockHolder.lock;
        // Returns -1, boxed as an Integer, whatever the task's outcome.
        return -1;
    }
}
