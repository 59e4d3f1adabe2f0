package com.welnero.welnero;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the start command: starts the app under Robolectric from its launcher as a phone would, follows the
 * activities it starts and the results they set, and reads typed commands (see README) from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = Microphone.class)
public class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** A picker of files (gallery, documents) that the app opened and that waits for `pick NAME`. */
    private Intent asked;
    private android.widget.Toast shownToast;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // What the manifest's start-up provider does on a phone, which Robolectric does not start.
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        // The person at the phone allows the microphone, camera, storage and contacts; sounds play silently.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        show();
        while ((line = in.readLine()) != null && !stack.isEmpty()) {
            String[] words = line.trim().split(" ", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "tap": find(words.length > 2 ? words[1] + " " + words[2] : words[1]).performClick(); break;
                    case "hold": find(words.length > 2 ? words[1] + " " + words[2] : words[1]).performLongClick(); break;
                    case "press": press(find(words[1]), words.length > 2 ? Double.parseDouble(words[2]) : 1); break;
                    case "swipe": swipe(find(words.length > 2 ? words[1] + " " + words[2] : words[1])); break;
                    case "touch": touch(top().getWindow().getDecorView(), java.util.Arrays.stream(line.trim().split(" +")).skip(1).mapToDouble(Double::parseDouble).toArray()); break;
                    case "type": type(find(words[1]), words.length > 2 ? words[2] : ""); break;
                    case "back": top().onBackPressed(); break;
                    case "list": break;
                    case "shot": shot(words[1]); break;
                    case "pick": shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(
                            android.net.Uri.fromFile(new java.io.File(System.getProperty("welnero.gallery"), words[1])))); asked = null; break;
                    case "quit": return;
                    default: System.out.println("commands: tap ID-OR-TEXT, hold ID-OR-TEXT, press ID-OR-TEXT SECONDS, swipe ID-OR-TEXT, touch X Y [X2 Y2], pick NAME, type ID TEXT, back, list, shot FILE.png, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle();
            show();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void start(Intent intent) {
        stack.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
        settle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper, then starts, finishes and returns results as the system would. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = nextStarted();
            Intent inner = next == null || !Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : next.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null && (Intent.ACTION_PICK.equals(inner.getAction()) || Intent.ACTION_GET_CONTENT.equals(inner.getAction()))) {
                asked = next;
                System.out.println("the phone's picker shows " + java.util.Arrays.toString(new java.io.File(System.getProperty("welnero.gallery")).list())
                        + ": pick NAME");
            }
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                } else if (!stack.isEmpty()) {
                    stack.peek().pause().stop();
                }
                stack.push(Robolectric.buildActivity(activityClass(next), next).setup());
                continue;
            }
            for (ActivityController<? extends Activity> c : new java.util.ArrayList<>(stack)) {
                if (c != stack.peek() && c.get().isFinishing()) {
                    stack.remove(c);
                    c.destroy();
                }
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity finished = shadowOf(done.get());
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    Activity below = top();
                    if (finished.getResultIntent() != null || finished.getResultCode() != Activity.RESULT_CANCELED) {
                        shadowOf(below).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
                continue;
            }
            return;
        }
    }

    private Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (ActivityController<? extends Activity> c : stack) {
            if (next != null) break;
            next = shadowOf(c.get()).getNextStartedActivity();
        }
        return next;
    }

    /** The shown view with this id name, else the shown view with this text; a dialog on top is searched first. */
    private View find(String idOrText) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idOrText, "id", a.getPackageName());
        for (View root : roots()) {
            View v = id == 0 ? null : shown(root, id);
            if (v == null) v = withText(root, idOrText);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + idOrText);
    }

    private java.util.List<View> roots() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View clickable = v;
            while (!clickable.isClickable() && !clickable.isLongClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            return clickable.isClickable() || clickable.isLongClickable() ? clickable : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view with this id that is on screen: hidden tabs keep views with the same ids. */
    private static View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches the view, holds it for the seconds (real time: the app may count them on a timer thread), lets go. */
    /** Holds a finger on v for that many seconds of real time (the app's timers run on real threads), then lets go. */
    public static void press(View v, double seconds) {
        long at = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (long end = System.currentTimeMillis() + (long) (seconds * 1000); System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(at, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Swipes the list row holding v to the left as a finger would, lets it settle and draws the screen once (what a
     * row's swipe uncovers is drawn, not a view), then prints the uncovered strip for `touch X Y`. */
    private void swipe(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        int[] list = new int[2];
        ((View) v.getParent()).getLocationInWindow(list);
        double right = list[0] + v.getRight(), y = list[1] + v.getTop() + v.getHeight() / 2.0;
        touch(top().getWindow().getDecorView(), right - v.getWidth() * 0.1, y, right - v.getWidth() * 0.9, y);
        settle();
        View root = top().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        System.out.println("uncovered: x " + Math.round(right + v.getTranslationX()) + ".." + Math.round(right) + ", y "
                + (list[1] + v.getTop()) + ".." + (list[1] + v.getBottom()) + " (touch X Y presses what is drawn there)");
    }

    /** A finger on root at x, y that lets go there, or (x, y, x2, y2) moves to x2, y2 in 0.1 s and rests before letting go. */
    public static void touch(View root, double... at) {
        long t = android.os.SystemClock.uptimeMillis();
        double x2 = at.length > 3 ? at[2] : at[0], y2 = at.length > 3 ? at[3] : at[1];
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t + (i > 10 ? 390 + 10 * i : 10 * i), action,
                    (float) (at[0] + (x2 - at[0]) * Math.min(i, 10) / 10), (float) (at[1] + (y2 - at[1]) * Math.min(i, 10) / 10), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void type(View v, String text) {
        if (v instanceof android.widget.SearchView) ((android.widget.SearchView) v).setQuery(text, false);
        else ((TextView) v).setText(text);
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("[no activity: the app has closed]");
            return;
        }
        Activity a = top();
        System.out.println("[" + a.getClass().getName() + "]");
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shownToast = toast;
        for (View root : roots()) dump(root, "  ");
    }

    private void dump(View v, String indent) {
        if (!v.isShown()) return;
        String name = "";
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = "";
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
            text = "(" + ((EditText) v).getHint() + ")";
        }
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + (name.isEmpty() ? "-" : name) + (text.isEmpty() ? "" : ": " + text.replace('\n', ' ')));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }

    private void shot(String file) throws RuntimeException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        System.out.println("saved " + file);
    }
}
