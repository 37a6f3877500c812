/*
 * Reports and drives what the top activity shows, using the device's activity stack together with
 * Robolectric's view and dialog shadows. windows() builds the list that every other part works
 * from. It reads the window manager's root views, keeps those belonging to the top activity, puts
 * the activity's own window first, and labels each of the rest as a dialog or a pop-up. The
 * printing, input and screenshot methods each call windows() again, so they always see the current
 * windows rather than a stored copy. Views are found in several passes, from most to least exact,
 * and input is sent as touch and key events dispatched to a window's root view.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the screen shows: the windows of the top activity (its own, then dialogs and pop-ups over
 * it), their texts, taps and keys sent to them, and a picture of them.
 */
final class Screen {
  /** One window of the top activity. */
  static final class Window {
    final View root;
    final WindowManager.LayoutParams params;
    final String name;
    /**
     * True only for dialog windows, and reachable() stops at the first of these, so touches never
     * reach the windows below a dialog.
     */
    final boolean modal;

    Window(View root, WindowManager.LayoutParams params, String name, boolean modal) {
      this.root = root;
      this.params = params;
      this.name = name;
      this.modal = modal;
    }
  }

  private final Device device;
  private final PrintStream out;

  Screen(Device device, PrintStream out) {
    this.device = device;
    this.out = out;
  }

  // ---- windows ----------------------------------------------------------------------------

  /** The top activity's windows, bottom first. */
  List<Window> windows() {
    List<Window> windows = new ArrayList<>();
    Activity top = device.top();
    if (top == null) return windows;
    WindowManagerGlobal global = WindowManagerGlobal.getInstance();
    // These are the global window manager's private parallel lists, so the root at index i has its
    // layout params at the same index i.
    List<View> roots = ReflectionHelpers.getField(global, "mViews");
    List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
    View decor = top.getWindow().peekDecorView();
    // The activity's own window lies below the windows it owns (dialogs, pop-ups), even those
    // added before it, as a window manager orders them.
    int own = roots.indexOf(decor);
    if (own >= 0 && decor.getVisibility() == View.VISIBLE) {
      windows.add(new Window(decor, params.get(own), top.getClass().getSimpleName(), false));
    }
    for (int i = 0; i < roots.size(); i++) {
      View root = roots.get(i);
      if (root == decor || root.getVisibility() != View.VISIBLE) continue;
      // Roots of other activities stay in the global lists while their activity is not on top, so
      // only roots that lead to the top activity are kept.
      if (activityOf(root) != top) continue;
      Dialog dialog = dialogOf(root);
      if (dialog != null) {
        String owner = dialogFragmentOf(top, dialog);
        // A dialog shown by a DialogFragment is named after that fragment's class, and any other
        // dialog is named after its own class.
        windows.add(new Window(root, params.get(i),
            "dialog " + (owner != null ? owner : dialog.getClass().getSimpleName()), true));
      } else {
        windows.add(new Window(root, params.get(i), "popup", false));
      }
    }
    return windows;
  }

  private static Activity activityOf(View root) {
    // If a view's context chain reaches no Activity, the search moves on to its first child, and
    // so on down the first-child line; it returns null when that line ends.
    for (View v = root; v != null; ) {
      Context c = v.getContext();
      while (c instanceof ContextWrapper) {
        if (c instanceof Activity) return (Activity) c;
        c = ((ContextWrapper) c).getBaseContext();
      }
      v = v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? ((ViewGroup) v).getChildAt(0) : null;
    }
    return null;
  }

  private static Dialog dialogOf(View root) {
    // A root counts as a dialog only if a currently showing dialog's decor view is that exact
    // root.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root) return d;
    }
    return null;
  }

  private static String dialogFragmentOf(Activity top, Dialog dialog) {
    if (!(top instanceof FragmentActivity)) return null;
    return dialogFragmentOf(((FragmentActivity) top).getSupportFragmentManager(), dialog);
  }

  private static String dialogFragmentOf(FragmentManager fm, Dialog dialog) {
    // This is a depth-first search through each fragment and then its child fragment manager, so a
    // DialogFragment nested inside another fragment is also found.
    for (Fragment f : fm.getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == dialog) {
        return f.getClass().getSimpleName();
      }
      String inner = dialogFragmentOf(f.getChildFragmentManager(), dialog);
      if (inner != null) return inner;
    }
    return null;
  }

  // ---- printing ---------------------------------------------------------------------------

  void print() {
    // The header lists the whole back stack, bottom first, joined by " > ", for example
    // "MainActivity > RoomActivity".
    List<Device.Entry> stack = device.stack();
    if (stack.isEmpty()) {
      out.println("=== (no activity)");
      return;
    }
    StringBuilder names = new StringBuilder();
    for (Device.Entry e : stack) {
      names.append(names.length() == 0 ? "" : " > ").append(e.activity.getClass().getSimpleName());
    }
    out.println("=== " + device.top().getClass().getName() + "   (back stack: " + names + ")");
    boolean first = true;
    for (Window w : windows()) {
      // The first window, the activity's own, prints its texts straight after the header, and each
      // later window gets a "--- name" line before its texts.
      if (!first) out.println("--- " + w.name);
      first = false;
      List<String> lines = new ArrayList<>();
      texts(w.root, lines);
      for (String line : lines) out.println("  " + line);
    }
  }

  private static void texts(View v, List<String> lines) {
    // Nothing is printed for an invisible or off-screen view, and its children are skipped too.
    if (v.getVisibility() != View.VISIBLE) return;
    // a web view keeps a size of 0 under Robolectric (its engine measures nothing): its parent's counts
    boolean web = v instanceof WebView && v.getParent() instanceof View && onScreen((View) v.getParent());
    if (!onScreen(v) && !web) return;
    String id = idName(v);
    String line = describe(v, id);
    if (line != null) lines.add(line);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), lines);
    }
  }

  private static String describe(View v, String id) {
    // AppCompat widgets print under their plain type, so an AppCompatButton with id "ok" and text
    // "OK" prints as [ok] Button "OK", followed by " [x]" or " [ ]" if it is checkable.
    String prefix = (id != null ? "[" + id + "] " : "") + type(v);
    String state = (v.isEnabled() ? "" : " (disabled)")
        + (v instanceof Checkable ? (((Checkable) v).isChecked() ? " [x]" : " [ ]") : "");
    // An edit field always gets a line, even when it is empty, so that empty fields still show up
    // with their hint.
    if (v instanceof EditText) {
      EditText e = (EditText) v;
      String hint = e.getHint() == null ? "" : " hint " + quote(e.getHint());
      return prefix + " " + quote(e.getText()) + hint + state;
    }
    if (v instanceof TextView) {
      CharSequence text = ((TextView) v).getText();
      if (text != null && text.length() > 0) return prefix + " " + quote(text) + state;
    }
    if (v instanceof WebView) {
      return prefix + " " + quote(webText((WebView) v));
    }
    // A view that is clickable and has an id, but is not a plain text view, is listed as tappable
    // so that it can be tapped by id even though it shows no text; CompoundButtons still count.
    if (id != null && v.isClickable() && (!(v instanceof TextView) || v instanceof CompoundButton)) return prefix + " (tappable)" + state;
    // a picture button without id (a floating button): tapped by its type
    if (id == null && v.isClickable() && v instanceof ImageView) return prefix + " (tappable)" + state;
    return null;
  }

  /** What a web view shows: the text of the page it was given, else the address it loads. */
  private static String webText(WebView web) {
    ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
    if (data != null && data.data != null) {
      // The head, style and script elements are removed together with their contents, then every
      // remaining tag is removed and whitespace is collapsed, so "<p>Hi <b>there</b></p>" becomes
      // "Hi there".
      return data.data.replaceAll("(?s)<(head|style|script)[^>]*>.*?</\\1>", " ")
          .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }
    String url = shadowOf(web).getLastLoadedUrl();
    return url == null ? "" : url;
  }

  private static String type(View v) {
    String name = v.getClass().getSimpleName();
    if (name.startsWith("AppCompat")) name = name.substring("AppCompat".length());
    // If stripping the prefix or an anonymous class leaves an empty simple name, the fully
    // qualified name is used instead.
    return name.isEmpty() ? v.getClass().getName() : name;
  }

  static String idName(View v) {
    int id = v.getId();
    // A resource id carries its package in the top byte, for example 0x7f0a0012 >>> 24 is 0x7f.
    // Ids with a zero top byte, such as those from View.generateViewId, have no entry name, so
    // they are treated as having no id.
    if (id == View.NO_ID || (id >>> 24) == 0) return null;
    try {
      Resources r = v.getResources();
      String name = r.getResourceEntryName(id);
      // Framework ids get an "android:" prefix so they do not clash with the app's own entry
      // names.
      return "android".equals(r.getResourcePackageName(id)) ? "android:" + name : name;
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  private static boolean onScreen(View v) {
    // A view counts as on screen only if it has a non-zero size and some part of it lies inside
    // its window's visible area.
    return v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
  }

  static String quote(CharSequence text) {
    // Backslashes are escaped first, so the backslashes added by the later replacements are not
    // doubled; for example, a"b followed by a newline becomes "a\"b\n".
    return "\"" + String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
  }

  static String toastText(Toast toast) {
    // The shadow keeps the text of a toast made with text. A toast that has only a custom view
    // instead reports all the texts in that view, joined by " / ".
    String text = ReflectionHelpers.getField(shadowOf(toast), "text");
    if (text != null) return text;
    View view = toast.getView();
    if (view == null) return "";
    List<String> lines = new ArrayList<>();
    allTexts(view, lines);
    return String.join(" / ", lines);
  }

  private static void allTexts(View v, List<String> lines) {
    // Unlike texts(), this collects from every view whatever its visibility or size.
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      lines.add(((TextView) v).getText().toString());
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) allTexts(((ViewGroup) v).getChildAt(i), lines);
    }
  }

  /** Every view of the top windows, with its nesting, type, id, size and visibility. */
  void list() {
    for (Window w : windows()) {
      out.println("--- " + w.name);
      tree(w.root, "  ");
    }
    out.flush();
  }

  private void tree(View v, String indent) {
    String id = idName(v);
    String text = v instanceof TextView ? " " + quote(((TextView) v).getText()) : "";
    // Hidden views are listed too, with their size and visibility, but the method does not go into
    // the children of a hidden group.
    String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
    out.println(indent + v.getClass().getSimpleName() + (id != null ? " [" + id + "]" : "") + text
        + " " + v.getWidth() + "x" + v.getHeight() + vis + (v.isClickable() ? " clickable" : ""));
    if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ");
    }
  }

  // ---- input ------------------------------------------------------------------------------

  /** The windows a touch can reach: the top one, and those below it up to a modal dialog. */
  private List<Window> reachable() {
    List<Window> all = windows();
    List<Window> reach = new ArrayList<>();
    // The search goes from the top window down and includes the first modal window. With activity,
    // pop-up, dialog, pop-up, the result is the top pop-up followed by the dialog.
    for (int i = all.size() - 1; i >= 0; i--) {
      reach.add(all.get(i));
      if (all.get(i).modal) break;
    }
    return reach;
  }

  /**
   * Finds a view by id name, else by its text (whole, then a part of it), else by its hint, else a
   * tappable view of that type (its simple class name).
   */
  private View find(String what, boolean fieldsOnly) {
    List<Window> reach = reachable();
    // The pass is the outer loop, so an id match in a lower window wins over a text match in the
    // top window, but the top window wins within any single pass.
    for (int pass = 0; pass < 5; pass++) {
      for (Window w : reach) {
        View found = find(w.root, what, pass, fieldsOnly);
        if (found != null) return found;
      }
    }
    throw new IllegalArgumentException("nothing on screen is '" + what + "'");
  }

  private static View find(View v, String what, int pass, boolean fieldsOnly) {
    if (v.getVisibility() != View.VISIBLE) return null;
    // With fieldsOnly, only EditText views can match, but the search still goes into every group
    // so that nested fields are found.
    if (!fieldsOnly || v instanceof EditText) {
      if (pass == 0 && what.equals(idName(v))) return v;
      if (v instanceof TextView) {
        String text = ((TextView) v).getText().toString().trim();
        CharSequence hint = ((TextView) v).getHint();
        if (pass == 1 && text.equals(what)) return v;
        // The empty check is needed here because every text contains "", so an empty search would
        // otherwise match the first text view found.
        if (pass == 2 && !what.isEmpty() && text.contains(what)) return v;
        if (pass == 3 && hint != null && hint.toString().contains(what)) return v;
      }
      if (pass == 4 && v.isClickable() && v.getClass().getSimpleName().equals(what)) return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = find(g.getChildAt(i), what, pass, fieldsOnly);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** A finger on the middle of the view's visible part: a down and an up event. */
  void tap(String what) {
    View v = find(what, false);
    Rect rect = new Rect(0, 0, v.getWidth(), v.getHeight());
    // This scrolls any scrolling parents until the view is in sight. Idling the main looper then
    // lets the scroll and layout finish before the visible rectangle is measured.
    v.requestRectangleOnScreen(rect, true);
    shadowOf(Looper.getMainLooper()).idle();
    Rect visible = new Rect();
    if (!v.getGlobalVisibleRect(visible)) {
      throw new IllegalArgumentException("'" + what + "' is not on screen");
    }
    View root = v.getRootView();
    float x = visible.exactCenterX();
    float y = visible.exactCenterY();
    long now = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
    // The global visible rectangle is in the coordinates of the window's root view, so the events
    // are dispatched to that root and reach the view through normal touch dispatch.
    root.dispatchTouchEvent(down);
    root.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
  }

  /**
   * A finger put on the middle of the view's visible part and drawn up or down by two thirds of
   * its height, in small moves, then lifted: a list scrolls, a pull-down starts a refresh.
   */
  void swipe(String what, String direction) {
    if (!direction.equals("up") && !direction.equals("down")) {
      throw new IllegalArgumentException("usage: swipe ID|TEXT up|down");
    }
    View v = find(what, false);
    Rect visible = new Rect();
    if (!v.getGlobalVisibleRect(visible)) {
      throw new IllegalArgumentException("'" + what + "' is not on screen");
    }
    View root = v.getRootView();
    float x = visible.exactCenterX();
    float y = visible.exactCenterY();
    // The gesture spans two thirds of the visible height. For "up" on a view 900 high centred at y
    // 1000, dy is -600: the finger goes down at 1300, moves in ten steps of 60, and lifts at 700.
    float dy = visible.height() * 2f / 3 * (direction.equals("up") ? -1 : 1);
    long now = SystemClock.uptimeMillis();
    List<MotionEvent> events = new ArrayList<>();
    events.add(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y - dy / 2, 0));
    for (int i = 1; i <= 10; i++) {
      // The move events are spaced 16 ms apart, so the whole gesture runs from 0 to 200 ms.
      events.add(MotionEvent.obtain(now, now + 16 * i, MotionEvent.ACTION_MOVE, x, y - dy / 2 + dy * i / 10, 0));
    }
    events.add(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + dy / 2, 0));
    for (MotionEvent e : events) {
      root.dispatchTouchEvent(e);
      e.recycle();
    }
  }

  /** Puts the words into the field, in place of what it held. */
  void type(String what, String words) {
    View v = find(what, true);
    // This cast cannot fail, because a search with fieldsOnly set matches only EditText views.
    EditText field = (EditText) v;
    field.requestFocus();
    field.setText(words);
    // The cursor is put after the new text, where a user's typing would leave it.
    field.setSelection(field.getText().length());
  }

  /** The keyboard's action key (search, send, done: what the field's imeOptions name) in that field. */
  void enter(String what) {
    EditText field = (EditText) find(what, true);
    field.requestFocus();
    // Only the action bits are passed, so flag bits also set in imeOptions do not change which
    // action the listener sees.
    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
  }

  /** A finger held on the view: a long press on it, or on its nearest parent that takes one. */
  void hold(String what) {
    View v = find(what, false);
    while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    // The climb stops at the window's root view. If no view on the way takes a long press, the
    // user gets an error instead of the press silently doing nothing.
    if (!v.isLongClickable()) throw new IllegalArgumentException("'" + what + "' takes no long press");
    v.performLongClick();
  }

  /** A key pressed and released on the top window. */
  void key(int code) {
    List<Window> all = windows();
    if (all.isEmpty()) throw new IllegalArgumentException("no window is showing");
    // The key goes to the window that is top of the list, whatever the modal windows below it.
    View root = all.get(all.size() - 1).root;
    long now = SystemClock.uptimeMillis();
    root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
    root.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0));
  }

  // ---- picture ----------------------------------------------------------------------------

  /** Draws the top activity's windows, bottom first, each at its place, into a PNG file. */
  void screenshot(String file) throws Exception {
    DisplayMetrics dm = device.app().getResources().getDisplayMetrics();
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.BLACK);
    for (Window w : windows()) {
      View root = w.root;
      if (root.getWidth() == 0 || root.getHeight() == 0) continue;
      if ((w.params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
        // A window with FLAG_DIM_BEHIND darkens everything drawn before it. For example, a
        // dimAmount of 0.6 paints black with an alpha of 153.
        canvas.drawColor(Color.argb(Math.round(w.params.dimAmount * 255), 0, 0, 0));
      }
      Rect frame = new Rect();
      // A root that fills the display is drawn at 0,0. A smaller one is placed by its gravity,
      // centred if it has none, and shifted by its x and y; on a 1080x1920 display, an 800x400
      // dialog is placed at 140,760.
      if (root.getWidth() >= width && root.getHeight() >= height) {
        frame.set(0, 0, width, height);
      } else {
        Gravity.apply(w.params.gravity == 0 ? Gravity.CENTER : w.params.gravity,
            root.getWidth(), root.getHeight(), new Rect(0, 0, width, height),
            w.params.x, w.params.y, frame);
      }
      canvas.save();
      canvas.translate(frame.left, frame.top);
      root.draw(canvas);
      canvas.restore();
    }
    // Bitmap.getPixels returns packed ARGB ints, the same layout that TYPE_INT_ARGB uses, so the
    // pixels can be copied across unchanged for ImageIO to write out.
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, width, height, pixels, 0, width);
    File target = new File(file).getAbsoluteFile();
    if (target.getParentFile() != null) target.getParentFile().mkdirs();
    ImageIO.write(image, "png", target);
    out.println("  (screenshot written: " + target + ", " + width + "x" + height + ")");
  }
}
