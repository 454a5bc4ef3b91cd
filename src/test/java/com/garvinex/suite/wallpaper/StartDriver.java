/*
 * Runs the whole app under Robolectric with native graphics and plays the system's part in
 * starting activities. start takes the manifest's launch intent, then steps the main looper 100 ms
 * at a time. Each step builds any activity the app asked for on top of a stack, after capturing,
 * pausing and later stopping the one below. It also destroys activities that are finishing and
 * reads the next started intent. capture lays out and draws the decor view, then writes a PNG and
 * a list of visible texts named by the running screens count. The JNI lookup runs first so it
 * happens on the test thread before the app's threads decode images.
 */
package com.garvinex.suite.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvinex.localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of the normal test run, which only picks up *Test classes):
 * mvn -q -o test -Dtest=StartDriver
 * Starts the server replacement, then the app's Application and launcher activity as the
 * manifest gives them, lets the app run, and starts each activity it asks for. Each screen
 * reached is written to target/start/ as a PNG and a list of its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    /**
     * The output folder comes from the start.out system property, default target/start.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));
    /**
     * Counts captures, so files are numbered in the order screens were reached.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // Must precede LocalServer and the app, so no app thread decodes a bitmap first.
        NativeGraphicsHost.lookUpJniConstants();
        LocalServer.start();
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent from the manifest; the first step builds it.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
        // The default of 12 s gives 120 steps, each advancing the looper clock 100 ms plus 50 ms
        // of real sleep.
        long seconds = Long.getLong("start.seconds", 12);
        for (int step = 0; step < seconds * 10; step++) {
            if (next != null) {
                // As the system does: the shown screen pauses, the new one comes up, the old one stops.
                ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (below != null) {
                    // Captured before pausing, so the image shows the screen as it was on display.
                    capture(below.get());
                    below.pause();
                }
                // setup runs the new activity through create, start and resume with the intent
                // that asked for it.
                stack.add(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                if (below != null) {
                    below.stop();
                    stopped.add(below);
                }
            }
            // Iterates over a copy because finished controllers are removed from the stack inside
            // the loop.
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                // An activity already stopped only needs destroy; one still running is paused and
                // stopped first, so the lifecycle keeps its order.
                if (c.get().isFinishing()) {
                    (stopped.contains(c) ? c : c.pause().stop()).destroy();
                    stack.remove(c);
                }
            }
            // The looper clock moves 100 ms and the real sleep gives the network threads time.
            shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // Null when the app started nothing in this step, so the next step builds no activity.
            next = shadowOf(app).getNextStartedActivity();
        }
        // The screen on top when time runs out is captured last.
        capture(stack.get(stack.size() - 1).get());
    }

    private void capture(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view not laid out yet reports zero size; 480 by 800 is then used.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        // Measuring exactly and laying out gives every view a size before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third capture of HomeActivity is named "3-HomeActivity".
        String name = (++screens) + "-" + activity.getClass().getSimpleName();
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            writeTexts(root, texts);
        }
        System.out.println("screen " + name + " -> " + new File(out, name + ".png").getAbsolutePath());
    }

    private void writeTexts(View view, PrintWriter texts) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // A text is written only when non-empty and at least partly inside the window.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so texts follow the view tree from top to bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
