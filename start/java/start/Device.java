package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import java.io.BufferedReader;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part, and no more: launches the launcher activity, starts the activities the app
 * asks for (keeping a back stack and driving each one's lifecycle), passes results back, lets time
 * pass on the app's clock as it passes here, and turns input lines into taps, typing and keys.
 */
final class Device {
  private static final long QUIET_MS = 300;
  private static final long SETTLE_LIMIT_MS = 15_000;
  private static final String END = "\u0000end";

  private enum State { CREATED, STARTED, RESUMED, PAUSED, STOPPED }

  static final class Entry {
    final ActivityController<? extends Activity> controller;
    final Activity activity;
    final Entry caller;
    final int requestCode;
    State state = State.CREATED;

    Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
      this.controller = controller;
      this.activity = controller.get();
      this.caller = caller;
      this.requestCode = requestCode;
    }
  }

  private final PrintStream out;
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Entry> stack = new ArrayList<>();
  private final Screen screen;
  private int toastsSeen;
  private long clockSyncedAt = System.nanoTime();

  Device(PrintStream out) {
    this.out = out;
    this.screen = new Screen(this, out);
  }

  Application app() {
    return app;
  }

  List<Entry> stack() {
    return stack;
  }

  Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
  }

  // ---- the session ------------------------------------------------------------------------

  void session(BufferedReader in) throws Exception {
    shadowOf(app).checkActivities(true);
    // The system binds the app's own services when it asks (the update's DownloadService), and the
    // user has let this app install packages (the update hands its download to the installer).
    System.setProperty("robolectric.bindRealServices", "true");
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    // The device's media store: pictures the app saves to the album become files.
    Album.install(out);
    // The system's permission dialog, where the user allows what the app asks for.
    PermissionDialog.install(app);
    // The device's package installer, which takes the APK the app hands it.
    Installer.install(app);
    launchFromLauncher();

    BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    Thread reader = new Thread(() -> {
      try {
        for (String line; (line = in.readLine()) != null; ) lines.put(line);
      } catch (Exception ignored) {
        // input closed
      }
      lines.add(END);
    }, "stdin");
    reader.setDaemon(true);
    reader.start();

    while (true) {
      String line = lines.poll(20, TimeUnit.MILLISECONDS);
      if (line == null) {
        // Nobody typed: the device goes on running.
        step();
        continue;
      }
      if (line.equals(END)) break;
      line = line.trim();
      if (line.startsWith("#")) continue;
      out.println("> " + line);
      if (line.equals("quit") || line.equals("exit")) break;
      try {
        if (!command(line)) continue;
      } catch (IllegalArgumentException e) {
        out.println("  ? " + e.getMessage());
        continue;
      }
      settle(SETTLE_LIMIT_MS);
      show();
    }
    out.flush();
  }

  /** A tap on the app's icon: its launcher activity starts. */
  private void launchFromLauncher() throws InterruptedException {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
    if (found.isEmpty()) {
      out.println("the manifest names no launcher activity");
    } else {
      ActivityInfo info = found.get(0).activityInfo;
      launcher.setPackage(null).setClassName(info.packageName, info.name)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      out.println("> launch " + info.name);
      app.startActivity(launcher);
      settle(SETTLE_LIMIT_MS);
      show();
    }
  }

  /**
   * The app is closed and started again: its activities finish, the application's onCreate runs
   * again over what the app stored (preferences, files, databases), then the launcher starts it.
   * What the process held in memory stays in this JVM; the application sets again what it reads.
   */
  private void restart() throws InterruptedException {
    for (Entry e : new ArrayList<>(stack)) e.activity.finish();
    settle(SETTLE_LIMIT_MS);
    out.println("  (the app is closed and started again: " + app.getClass().getName() + ".onCreate)");
    app.onCreate();
    launchFromLauncher();
  }

  /** Runs one input line; returns false when there is nothing new to show. */
  private boolean command(String line) throws Exception {
    List<String> words = Words.split(line);
    if (words.isEmpty()) return true;
    String verb = words.get(0);
    switch (verb) {
      case "tap":
        need(words, 2, "tap ID|TEXT");
        screen.tap(String.join(" ", words.subList(1, words.size())));
        return true;
      case "type":
        need(words, 3, "type ID|HINT|TEXT WORDS");
        screen.type(words.get(1), String.join(" ", words.subList(2, words.size())));
        return true;
      case "enter":
        need(words, 2, "enter ID|HINT|TEXT");
        screen.enter(String.join(" ", words.subList(1, words.size())));
        return true;
      case "hold":
        need(words, 2, "hold ID|TEXT");
        screen.hold(String.join(" ", words.subList(1, words.size())));
        return true;
      case "swipe":
        need(words, 3, "swipe ID|TEXT up|down");
        screen.swipe(String.join(" ", words.subList(1, words.size() - 1)), words.get(words.size() - 1));
        return true;
      case "push":
        need(words, 2, "push [tap] CONTENT");
        push(line.substring("push".length()).trim());
        return true;
      case "back":
        screen.key(KeyEvent.KEYCODE_BACK);
        return true;
      case "wait":
        need(words, 2, "wait MS");
        waitFor(Long.parseLong(words.get(1)));
        return true;
      case "list":
        screen.list();
        return false;
      case "show":
        return true;
      case "screenshot":
        need(words, 2, "screenshot FILE.png");
        settle(SETTLE_LIMIT_MS);
        screen.screenshot(words.get(1));
        return false;
      case "start":
        need(words, 2, "start CLASS [KEY=VALUE ...]");
        startByClass(words.get(1), words.subList(2, words.size()));
        return true;
      case "camera":
        need(words, 2, "camera FILE.png | camera qr TEXT");
        if (words.get(1).equals("qr")) {
          need(words, 3, "camera qr TEXT");
          RemoteView.showPicture(qrCode(String.join(" ", words.subList(2, words.size()))));
        } else {
          RemoteView.showPicture(new File(words.get(1)));
        }
        return true;
      case "gallery":
        need(words, 2, "gallery FILE ...");
        GalleryLines.pick(top(), words.subList(1, words.size()));
        return true;
      case "weex":
        need(words, 3, "weex MODULE METHOD [ARGS]");
        WeexLines.call(top(), line, out);
        return true;
      case "location":
        need(words, 2, "location LAT LNG [ADDRESS] | location none");
        WeexLines.location(words);
        return false;
      case "im":
        need(words, 4, "im USER GROUP TEXT");
        ImLines.say(line.substring("im".length()), out);
        return true;
      case "restart":
        restart();
        return false;
      case "api":
        String url = System.getProperty("api.url");
        out.println(url == null ? "  the app uses its own Host (start with --api to use the API stand-in)"
            : "  the app is pointed at " + url);
        return false;
      case "help":
        out.println(HELP);
        return false;
      default:
        throw new IllegalArgumentException("unknown command '" + verb + "' (help lists them)");
    }
  }

  static final String HELP = String.join("\n",
      "  tap ID|TEXT            tap the view with that id name, else the one showing that text (else a tappable view of that type)",
      "  type ID|HINT|TEXT WORDS  put WORDS into that field",
      "  enter ID|HINT|TEXT     the keyboard's action key (search, send, done) in that field",
      "  hold ID|TEXT           a long press on that view",
      "  swipe ID|TEXT up|down  draw a finger over that view, upwards or downwards",
      "  push [tap] CONTENT     the push service delivers a message (CONTENT: its payload); tap: its notification is tapped",
      "  back                   press the back key",
      "  wait MS                let MS milliseconds pass",
      "  show                   print the screen again",
      "  list                   print every view of the top windows",
      "  screenshot FILE.png    write what the screen shows",
      "  start CLASS [K=V ...]  start an activity by class (V: text, int:N, long:N, bool:B)",
      "  camera FILE.png        hold that picture in front of the camera (the scan screens see it)",
      "  camera qr TEXT         hold a QR code of TEXT in front of the camera",
      "  im USER GROUP TEXT     USER says TEXT in a live room's chat group (GROUP: the record number)",
      "  gallery FILE ...       in the open gallery, pick these files (pictures, .mp4 videos)",
      "  weex MODULE METHOD [ARGS]  the Weex page on top calls that module's method (ARGS: a JSON array)",
      "  location LAT LNG [ADDRESS]  where the device is (location none: no position)",
      "  restart                close the app and start it again (what it stored stays)",
      "  api                    tell where the app sends its requests",
      "  quit                   end the session");

  /** A printed QR code of text, as a person holds one up (drawn with ZXing). */
  private static Bitmap qrCode(String text) throws WriterException {
    BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
        Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
    int[] pixels = new int[m.getWidth() * m.getHeight()];
    for (int y = 0; y < m.getHeight(); y++) {
      for (int x = 0; x < m.getWidth(); x++) {
        pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }
    return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
  }

  /**
   * The push service (the Xiaomi push stand-in) delivers a message whose payload is the rest of
   * the line, taken as it stands; "tap" first: the user then taps its notification.
   */
  private void push(String rest) {
    boolean tapped = rest.startsWith("tap ");
    String content = tapped ? rest.substring("tap ".length()).trim() : rest;
    com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
    message.setContent(content);
    if (!com.xiaomi.mipush.sdk.MiPushClient.deliverMessage(app, message, tapped)) {
      throw new IllegalArgumentException("the app is not registered with the push service");
    }
  }

  private static void need(List<String> words, int n, String usage) {
    if (words.size() < n) throw new IllegalArgumentException("usage: " + usage);
  }

  private void startByClass(String name, List<String> extras) {
    Intent intent = new Intent().setClassName(app.getPackageName(), name)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    for (String extra : extras) {
      int eq = extra.indexOf('=');
      if (eq < 0) throw new IllegalArgumentException("extra without '=': " + extra);
      String key = extra.substring(0, eq);
      String value = extra.substring(eq + 1);
      if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
      else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
      else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
      else intent.putExtra(key, value);
    }
    app.startActivity(intent);
  }

  // ---- time and work ----------------------------------------------------------------------

  /** Lets MS pass on both clocks, the app's (Robolectric's) and the background threads'. */
  private void waitFor(long ms) throws InterruptedException {
    long end = System.nanoTime() + ms * 1_000_000L;
    while (System.nanoTime() < end) {
      step();
      Thread.sleep(Math.min(10, Math.max(1, (end - System.nanoTime()) / 1_000_000L)));
    }
  }

  /**
   * Runs the main looper and follows the activities until the app has been quiet for a while: no
   * task for the app (other than drawing frames) was due on the main looper, no background thread
   * of the app was running, and no activity was started or finished.
   */
  void settle(long limitMs) throws InterruptedException {
    long quietSince = System.nanoTime();
    long spentOutsideSteps = 0;
    while (true) {
      boolean busy = step();
      long now = System.nanoTime();
      // Time spent in a step (the app's own work, class loading included) does not count
      // towards the limit: only waiting on an app that stays busy does.
      if (busy || Threads.busy()) quietSince = now;
      if (now - quietSince >= QUIET_MS * 1_000_000L) return;
      if (spentOutsideSteps >= limitMs * 1_000_000L) {
        out.println("  (the app is still busy after " + limitMs + " ms)");
        return;
      }
      Thread.sleep(5);
      spentOutsideSteps += System.nanoTime() - now;
    }
  }

  /**
   * One turn of the device: the app's clock catches up with the time that passed here, the main
   * looper runs what is due, and started or finished activities are followed. Returns whether
   * the app had work.
   */
  boolean step() {
    boolean work = appTaskDue();
    long now = System.nanoTime();
    long elapsedMs = (now - clockSyncedAt) / 1_000_000L;
    clockSyncedAt += elapsedMs * 1_000_000L;
    if (elapsedMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsedMs));
    else shadowOf(Looper.getMainLooper()).idle();
    work |= follow();
    return work;
  }

  /** Whether a message for the app, other than a frame of drawing or animation, is due. */
  private static boolean appTaskDue() {
    MessageQueue queue = Looper.getMainLooper().getQueue();
    long now = SystemClock.uptimeMillis();
    synchronized (queue) {
      for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null;
          m = ReflectionHelpers.getField(m, "next")) {
        if (m.getWhen() > now) break;
        Object target = m.getTarget();
        Runnable callback = m.getCallback();
        String who = (target == null ? "" : target.getClass().getName())
            + (callback == null ? "" : callback.getClass().getName());
        if (target != null && !who.contains("Choreographer")) {
          if (System.getProperty("start.debug") != null) System.err.println("due: " + who + " " + m);
          return true;
        }
      }
    }
    return false;
  }

  // ---- activities -------------------------------------------------------------------------

  /** Starts what the app asked to start, and ends what it finished. Returns whether any. */
  private boolean follow() {
    boolean changed = false;
    ShadowActivity.IntentForResult started;
    while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
      if (PermissionDialog.ACTION.equals(started.intent.getAction())) {
        PermissionDialog.answer(top(), started.intent, started.requestCode, app, out);
        changed = true;
        continue;
      }
      launch(started.intent, started.requestCode);
      changed = true;
    }
    Intent service;
    while ((service = shadowOf(app).getNextStartedService()) != null) {
      out.println("  (service started: " + service.getComponent() + ")");
    }
    for (Entry e : new ArrayList<>(stack)) {
      if (e.activity.isFinishing()) {
        finish(e);
        changed = true;
      }
    }
    return changed;
  }

  private void launch(Intent intent, int requestCode) {
    PackageManager pm = app.getPackageManager();
    ResolveInfo info = pm.resolveActivity(intent, 0);
    if (info == null) {
      out.println("  (no activity answers " + intent + ")");
      return;
    }
    ActivityInfo ai = info.activityInfo;
    ComponentName component = new ComponentName(ai.packageName, ai.name);
    if (Installer.takes(intent, component, out)) return;
    intent = new Intent(intent).setComponent(component);
    Class<? extends Activity> type;
    try {
      type = Class.forName(ai.name, true, app.getClassLoader()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("the manifest names a missing activity: " + ai.name, e);
    }
    int flags = intent.getFlags();
    boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
        || ai.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
    boolean singleTask = ai.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        || ai.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
    boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask;
    if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      for (Entry e : new ArrayList<>(stack)) e.activity.finish();
      follow();
    } else if (clearTop) {
      Entry existing = null;
      for (Entry e : stack) if (e.activity.getClass() == type) existing = e;
      if (existing != null) {
        for (Entry e : new ArrayList<>(stack.subList(stack.indexOf(existing) + 1, stack.size()))) {
          e.activity.finish();
        }
        follow();
        if (singleTop || singleTask) {
          newIntent(existing, intent);
          return;
        }
        existing.activity.finish();
        follow();
      }
    } else if (singleTop && !stack.isEmpty() && top().getClass() == type) {
      newIntent(stack.get(stack.size() - 1), intent);
      return;
    }

    Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    if (below != null && below.state == State.RESUMED) {
      below.controller.pause();
      below.state = State.PAUSED;
    }
    Entry e = new Entry(Robolectric.buildActivity(type, intent), below, requestCode);
    stack.add(e);
    e.controller.create();
    if (!e.activity.isFinishing()) {
      e.controller.start().postCreate(null);
      e.state = State.STARTED;
      if (!e.activity.isFinishing()) {
        e.controller.resume().visible().topActivityResumed(true);
        e.state = State.RESUMED;
      }
    }
    if (below != null && below.state == State.PAUSED && !e.activity.isFinishing()) {
      below.controller.stop();
      below.state = State.STOPPED;
    }
  }

  private void newIntent(Entry e, Intent intent) {
    boolean wasResumed = e.state == State.RESUMED;
    if (wasResumed) e.controller.pause();
    e.controller.newIntent(intent);
    e.state = wasResumed ? State.PAUSED : e.state;
    resume(e);
  }

  private void finish(Entry e) {
    boolean wasTop = e == stack.get(stack.size() - 1);
    if (e.state == State.RESUMED) {
      e.controller.pause();
      e.state = State.PAUSED;
    }
    stack.remove(e);
    Entry next = wasTop && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
    if (next != null && next.state == State.STOPPED) {
      next.controller.restart();
      next.state = State.STARTED;
    }
    // A result reaches its caller after its restart and before its resume, as on a device.
    if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
      ShadowActivity result = shadowOf(e.activity);
      shadowOf(e.caller.activity)
          .callOnActivityResult(e.requestCode, result.getResultCode(), result.getResultIntent());
    }
    if (next != null) resume(next);
    if (e.state == State.STARTED || e.state == State.PAUSED) e.controller.stop();
    e.controller.destroy();
    if (stack.isEmpty()) out.println("  (no activity is left: the app went to the background)");
  }

  private void resume(Entry e) {
    if (e.state == State.STOPPED) e.controller.restart();
    if (e.state != State.RESUMED) e.controller.resume().topActivityResumed(true);
    e.state = State.RESUMED;
  }

  // ---- output -----------------------------------------------------------------------------

  private void show() {
    screen.print();
    List<Toast> toasts = shadowOf(app).getShownToasts();
    for (; toastsSeen < toasts.size(); toastsSeen++) {
      out.println("--- toast " + Screen.quote(Screen.toastText(toasts.get(toastsSeen))));
    }
    out.flush();
  }
}
