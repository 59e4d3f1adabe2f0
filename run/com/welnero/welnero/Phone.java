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
 * activities it starts and the results they set, runs the services it starts, plays the phone's network, address book,
 * gallery, contacts app, pushes and notifications, and reads typed commands (see README) from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = Microphone.class)
public class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** A picker of files (gallery, documents) that the app opened and that waits for `pick NAME`. */
    private Intent asked;
    private android.widget.Toast shownToast;
    /** The app's services that are running, by class name. */
    private final java.util.Map<String, android.app.Service> services = new java.util.HashMap<>();
    private int startId;
    /** The person has left the app for the phone's home screen; its top screen is stopped. */
    private boolean away;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The phone is on a connected, validated network (WorkManager's network constraint reads it).
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities network = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(network).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);
        // The app runs in its default process (WorkManager schedules only there).
        app.getApplicationInfo().processName = android.app.Application.getProcessName();
        // What the manifest's start-up providers do on a phone, which Robolectric does not start.
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        // The phone's other apps (browser, viewers, dialer, share targets): an app that asks whether one is there finds one.
        android.content.ComponentName other = new android.content.ComponentName("com.android.other", "com.android.other.App");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        for (String action : new String[]{Intent.ACTION_VIEW, Intent.ACTION_DIAL, Intent.ACTION_SEND}) {
            android.content.IntentFilter schemes = new android.content.IntentFilter(action), types = new android.content.IntentFilter(action);
            for (String scheme : new String[]{"http", "https", "file", "content", "tel"}) schemes.addDataScheme(scheme);
            types.addDataType("*/*");
            for (android.content.IntentFilter f : new android.content.IntentFilter[]{schemes, types}) {
                f.addCategory(Intent.CATEGORY_DEFAULT);
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, f);
            }
        }
        // The phone's address book and gallery.
        AddressBook.serve(new java.io.File(new java.io.File(System.getProperty("welnero.db")).getAbsoluteFile().getParentFile(), "contacts.txt"));
        Gallery.serve(new java.io.File(System.getProperty("welnero.gallery")));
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
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                if (away && !stack.isEmpty() && !java.util.List.of("push", "notifications", "open", "action", "quit", "home").contains(words[0])) {
                    // back to the app, as from the phone's recent apps
                    stack.peek().restart().resume();
                    away = false;
                }
                switch (words[0]) {
                    case "home":
                        if (!away) stack.peek().pause().stop();
                        // the system tells the app's screens that its UI is hidden
                        for (ActivityController<? extends Activity> c : stack) c.get().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
                        away = true;
                        break;
                    case "tap": find(words.length > 2 ? words[1] + " " + words[2] : words[1]).performClick(); break;
                    case "hold": find(words.length > 2 ? words[1] + " " + words[2] : words[1]).performLongClick(); break;
                    case "press": press(find(words[1]), words.length > 2 ? Double.parseDouble(words[2]) : 1); break;
                    case "swipe": swipe(find(words.length > 2 ? words[1] + " " + words[2] : words[1])); break;
                    case "touch": touch(top().getWindow().getDecorView(), java.util.Arrays.stream(line.trim().split(" +")).skip(1).mapToDouble(Double::parseDouble).toArray()); break;
                    case "type": type(find(words[1]), words.length > 2 ? words[2] : ""); break;
                    case "back": back(); break;
                    case "select": select((android.widget.AdapterView<?>) find(words[1]), words[2]); break;
                    case "share": share(line.trim().split(" +")); break;
                    case "push": push(line.trim().split(" +")); break;
                    case "notifications": notifications(-1, null); break;
                    case "open": notifications(Integer.parseInt(words[1]), null); break;
                    case "action": notifications(Integer.parseInt(words[1]), words[2]); break;
                    case "list": break;
                    case "shot": shot(words[1]); break;
                    case "pick": pick(line.trim().substring(5)); break;
                    case "quit":
                        // The person leaves the app, which goes to the background.
                        if (!stack.isEmpty() && !away) stack.peek().pause().stop();
                        settle();
                        return;
                    default: System.out.println("commands: tap ID-OR-TEXT, hold ID-OR-TEXT, press ID-OR-TEXT SECONDS, swipe ID-OR-TEXT, touch X Y [X2 Y2], "
                            + "pick NAME, type ID TEXT, select ID TEXT, back, home, share FILE..., push KEY=VALUE..., notifications, open N, action N LABEL, list, shot FILE.png, quit");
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
            if (services()) continue;
            Intent next = nextStarted();
            Intent inner = next == null || !Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : next.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null && inner.getComponent() == null) {
                if (Intent.ACTION_PICK.equals(inner.getAction()) || Intent.ACTION_GET_CONTENT.equals(inner.getAction())) {
                    asked = next;
                    System.out.println("the phone's picker shows " + (inner.getData() != null && android.provider.ContactsContract.AUTHORITY.equals(inner.getData().getAuthority())
                            ? AddressBook.names() : java.util.Arrays.toString(new java.io.File(System.getProperty("welnero.gallery")).list())) + ": pick NAME");
                } else if (android.provider.ContactsContract.RawContacts.CONTENT_TYPE.equals(inner.getType()) || android.provider.ContactsContract.Contacts.CONTENT_ITEM_TYPE.equals(inner.getType())) {
                    contact(next, inner);
                } else {
                    System.out.println("to another app: " + inner.getAction() + (inner.getType() == null ? "" : " type " + inner.getType())
                            + (inner.getData() == null ? "" : " data " + inner.getData())
                            + (inner.getStringExtra(Intent.EXTRA_TEXT) == null ? "" : " text " + inner.getStringExtra(Intent.EXTRA_TEXT)));
                }
            }
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                } else if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> c.get().getClass().getName().equals(next.getComponent().getClassName()))) {
                    // the screens above it and the screen itself close, and it starts anew
                    for (boolean first = true; ; first = false) {
                        ActivityController<? extends Activity> c = stack.pop();
                        if (first && !away) c.pause().stop();
                        c.destroy();
                        if (c.get().getClass().getName().equals(next.getComponent().getClassName())) break;
                    }
                } else if (!stack.isEmpty() && !away) {
                    stack.peek().pause().stop();
                }
                away = false;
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

    /** Runs the services that the app started (a new one is created first) and destroys those it stopped; true if any. */
    private boolean services() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent stopped = started == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() : null;
        if (started != null) service(started.getComponent().getClassName()).onStartCommand(started, 0, ++startId);
        else if (stopped != null && services.containsKey(stopped.getComponent().getClassName())) services.remove(stopped.getComponent().getClassName()).onDestroy();
        return started != null || stopped != null;
    }

    @SuppressWarnings("unchecked")
    private android.app.Service service(String name) {
        return services.computeIfAbsent(name, n -> {
            try {
                return Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(n)).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The contacts app: its insert screen adds the contact, its edit screen the number, and the saved contact returns. */
    private void contact(Intent next, Intent inner) {
        String number = inner.getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE);
        android.net.Uri saved = inner.getData();
        if (saved == null) saved = AddressBook.add(inner.getStringExtra(android.provider.ContactsContract.Intents.Insert.NAME), number);
        else AddressBook.edit(saved, number);
        System.out.println("the phone's contacts app saved " + saved + ": " + AddressBook.names());
        try {
            shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent().setData(saved));
        } catch (RuntimeException notForResult) {
            // started without asking for a result
        }
    }

    /** Answers the open picker: with the address book's contact of that name, or with that file of the gallery. */
    private void pick(String name) {
        Intent inner = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
        android.net.Uri answer = inner.getData() != null && android.provider.ContactsContract.AUTHORITY.equals(inner.getData().getAuthority())
                ? android.content.ContentUris.withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, AddressBook.find(name))
                : Gallery.uri(new java.io.File(System.getProperty("welnero.gallery"), name));
        Gallery.frames();
        shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(answer));
        asked = null;
    }

    /** Closes the open picker or the dialog on top, else presses back on the screen. */
    private void back() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (asked != null) {
            shadowOf(top()).receiveResult(asked, Activity.RESULT_CANCELED, null);
            asked = null;
        }
        else if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else top().onBackPressed();
    }

    /** Selects the item of a spinner (or other adapter view) that shows this text. */
    private static void select(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                list.setSelection(i);
                return;
            }
        }
        throw new IllegalArgumentException("no item " + text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Another app shares these files of the gallery: SEND or SEND_MULTIPLE, to the activity its intent filters pick. */
    private void share(String[] words) {
        java.util.ArrayList<android.net.Uri> files = new java.util.ArrayList<>();
        String type = null;
        for (int i = 1; i < words.length; i++) {
            java.io.File file = new java.io.File(System.getProperty("welnero.gallery"), words[i]);
            String t = String.valueOf(Gallery.type(file));
            type = type == null || type.equals(t) ? t : type.split("/")[0].equals(t.split("/")[0]) ? t.split("/")[0] + "/*" : "*/*";
            files.add(Gallery.uri(file));
        }
        Intent share = files.size() == 1 ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, files.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        share.setType(type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.content.pm.ActivityInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0).activityInfo;
        Gallery.frames();
        RuntimeEnvironment.getApplication().startActivity(share.setClassName(to.packageName, to.name));
    }

    /** Firebase Messaging hands a data message (KEY=VALUE words; a word without = goes on with the last value) to the
     * service that the manifest registers for its MESSAGING_EVENT. */
    private void push(String[] words) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
        String key = null;
        for (int i = 1; i < words.length; i++) {
            if (words[i].contains("=")) data.put(key = words[i].substring(0, words[i].indexOf('=')), words[i].substring(words[i].indexOf('=') + 1));
            else data.put(key, data.get(key) + " " + words[i]);
        }
        com.google.firebase.messaging.RemoteMessage.Builder message = new com.google.firebase.messaging.RemoteMessage.Builder("phone");
        data.forEach(message::addData);
        ((com.google.firebase.messaging.FirebaseMessagingService) service(name)).onMessageReceived(message.build());
    }

    /** Lists the notifications shown (n < 0), or taps number n, or presses its action button with that label. */
    private static void notifications(int n, String label) throws android.app.PendingIntent.CanceledException {
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        android.service.notification.StatusBarNotification[] shown = shadowOf(manager).getActiveNotifications();
        for (int i = 0; i < shown.length && n < 0; i++) {
            android.app.Notification note = shown[i].getNotification();
            StringBuilder line = new StringBuilder("  " + (i + 1) + ": " + note.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " | " + note.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            for (android.app.Notification.Action a : note.actions == null ? new android.app.Notification.Action[0] : note.actions) line.append(" [").append(a.title).append("]");
            System.out.println(line);
        }
        if (n < 0) return;
        android.app.Notification note = shown[n - 1].getNotification();
        android.app.PendingIntent pending = note.contentIntent;
        for (android.app.Notification.Action a : label == null || note.actions == null ? new android.app.Notification.Action[0] : note.actions) {
            if (label.contentEquals(a.title)) pending = a.actionIntent;
        }
        if (label == null && (note.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown[n - 1].getTag(), shown[n - 1].getId());
        pending.send();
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
        System.out.println("[" + a.getClass().getName() + "]" + (away ? " (in the background: the phone shows its home screen)" : ""));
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
        String text = v instanceof TextView ? ((TextView) v).getText().toString()
                : v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null
                ? "loads " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() : "";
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
