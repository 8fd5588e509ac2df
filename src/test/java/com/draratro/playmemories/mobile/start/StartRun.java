/*
 * Drives the app as the launcher would. It builds the launch intent, or an intent for the class
 * named in the start.activity system property, marks the package as signed and the network as up,
 * and opens the activity with Robolectric. It then keeps opening whatever the application or the
 * current activity started, for up to ten hops, so screens that forward elsewhere are followed to
 * the one that stays. That last activity's window is drawn to target/start/screen.png, or a
 * dialog's window if one is showing over it. Its visible texts go to target/start/texts.txt, under
 * the activity's class name.
 */
package com.draratro.playmemories.mobile.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draratro.playmemories.mobile.devicelist.PhoneWifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * Opens the launcher activity (or the given one) and follows the activities it starts, as Android
 * would, until one stays in front; then draws that screen and writes its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    /**
     * Read by start(). AppStart sets it from its first argument before running this class, so when
     * the property is unset, the launcher activity is opened.
     */
    static final String ACTIVITY_PROPERTY = "start.activity";
    /**
     * Relative path, so it resolves against the JVM's working directory.
     */
    static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty(ACTIVITY_PROPERTY);
        // With a class name, the intent targets that class directly, so any activity can be shown
        // without passing through the launcher chain.
        Intent intent = name == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(context, Class.forName(name));
        // As on a phone: the package has its signing certificate and the network is up with internet.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature("00")};
        PhoneWifi.internetUp();
        Activity activity = open(intent);
        // Each started activity is opened in turn, as the system would; ten steps at most.
        for (int i = 0; i < 10; i++) {
            // The application's queue is read first and the current activity's queue only when
            // that is empty, so a start made through either context is followed.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An empty queue, or an intent with no component (an implicit one), ends the walk, and
            // the current activity is taken as the screen that stays.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = open(next);
        }
        // mkdirs is a no-op when the folder already exists.
        OUT.mkdirs();
        View root = activity.getWindow().getDecorView();
        // A dialog has its own window, so drawing the activity's decor view would leave it out.
        // The latest dialog is used only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        draw(root, new File(OUT, "screen.png"));
        // UTF-8 keeps non-ASCII screen texts intact.
        try (PrintWriter writer = new PrintWriter(new File(OUT, "texts.txt"), StandardCharsets.UTF_8.name())) {
            writer.println("# " + activity.getClass().getName());
            writeTexts(root, writer);
        }
        System.out.println("start: " + activity.getClass().getName() + " -> " + OUT + "/screen.png, texts.txt");
    }

    /**
     * Requires an explicit component naming an Activity subclass. setup() takes the activity
     * through create, start, resume and visible, and idling the main looper runs work it has
     * already posted. Only then does the caller read the started-activity queues.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Uses the view's laid-out size. A root never laid out (width 0) is first measured and laid
     * out at exactly 1080 by 1920, so a width and height of 0 give a 1080x1920 bitmap.
     */
    static void draw(View root, File file) throws IOException {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas first so areas the view leaves transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk in child order that writes the text of each non-empty TextView on its own
     * line. A view that is not shown is skipped along with its whole subtree. Buttons count too,
     * since they extend TextView.
     */
    static void writeTexts(View view, PrintWriter writer) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                writer.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), writer);
            }
        }
    }
}
