package com.elrito.cnet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host would: the content server stand-in on 127.0.0.1, the app's mobile
 * API setting pointed at it, then the manifest's Application and launcher activity under
 * Robolectric. Each activity the app starts is started in turn until the app shows its first real
 * screen; its text is printed and, where native graphics load, a PNG of it is written to
 * target/start.png. Run: mvn -q test-compile exec:exec@start
 */
public final class Start {
    /** Activities the app passes through on its way to its first screen. */
    private static final String[] TRANSIT = {
            "com.elrito.cnet.SplashActivity", "cmg.multiplatform.zenbedex.ZenbeDexActivity"};
    private static final long TIMEOUT_MS = 60_000;

    public static void main(String[] args) {
        runUnder(Native.class, Legacy.class, "Start");
    }

    /** Runs the class that fits the machine (native graphics where they load), prints its failures and exits. */
    static void runUnder(Class<?> nativeGraphics, Class<?> legacyGraphics, String what) {
        boolean arm = System.getProperty("os.arch", "").contains("aarch64")
                || System.getProperty("os.arch", "").contains("arm");
        Result result = JUnitCore.runClasses(arm ? legacyGraphics : nativeGraphics);
        for (Failure failure : result.getFailures()) {
            System.out.println(what + " failed: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Native {
        @Test
        public void start() throws Exception {
            run(true);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static final class Legacy {
        @Test
        public void start() throws Exception {
            run(false);
        }
    }

    static void run(boolean png) throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            System.out.println("Content server: " + server.getBaseUrl());
            pointSettingsAt(server.getBaseUrl());
            onboardingDone();
            Application application = startApplication();
            System.out.println("Application: " + application.getClass().getName());
            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Activity screen = launch(launch);
            System.out.println("Screen: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            // A layout pass for the views that asked for one since the last frame.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            System.out.print(text(root));
            if (png) {
                writePng(root, "target/start.png");
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Creates the manifest's Application, then runs the manifest's start-up provider (androidx.startup's
     * InitializationProvider and the initializers its meta-data names), which Android runs when the
     * process starts and Robolectric does not.
     */
    static Application startApplication() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, application.getPackageName() + ".androidx-startup");
        return application;
    }

    /**
     * The mobile API base URL is a setting in the app's default preferences. It is written before
     * the Application is created, because the app reads it while building its object graph.
     */
    static void pointSettingsAt(String baseUrl) throws Exception {
        String pkg = "com.elrito.cnet";
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(pkg + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve(pkg + "_preferences.xml"),
                ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                        + "    <string name=\"debug.mobileapi_base_url\">" + baseUrl + "</string>\n</map>\n")
                        .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The app runs as a returning user: onboarding (whose intro pages slide on their own, forever,
     * which Robolectric's paused main looper can't idle past) is marked done in its preferences, so
     * the launcher goes on to the main screen.
     */
    static void onboardingDone() throws Exception {
        String pkg = "com.elrito.cnet";
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(pkg + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve("onboarding.xml"),
                ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                        + "    <boolean name=\"onboarding_completed\" value=\"true\" />\n</map>\n")
                        .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts the launcher activity, then every activity it starts in turn, finishing and resuming
     * as the host does, until an activity that is not one of TRANSIT is resumed and the app is
     * idle.
     */
    static Activity launch(Intent launch) throws Exception {
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(start(launch));
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<? extends Activity> top = stack.peek();
            if (next != null) {
                top.pause().stop();
                stack.push(start(next));
                quiet = 0;
            } else if (top.get().isFinishing()) {
                stack.pop().destroy();
                if (stack.isEmpty()) {
                    throw new IllegalStateException("the app finished without showing a screen");
                }
                stack.peek().restart().resume();
                quiet = 0;
            } else if (!isTransit(top.get()) && ++quiet > 20) {
                return top.get();
            } else {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("no screen after " + TIMEOUT_MS + " ms; last: " + stack.peek().get());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static boolean isTransit(Activity activity) {
        for (String name : TRANSIT) {
            if (name.equals(activity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /** The texts the view and those under it show, a line each. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    /** Draws the laid-out view into a PNG under the project's folder. */
    static void writePng(View root, String path) throws IOException {
        File file = new File(System.getProperty("basedir", "."), path);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file.getPath());
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
