/*
 * Drives one configurable run of an app activity inside Robolectric and reports what it shows.
 * start reads system properties in a fixed order: screen qualifiers, then the permissions from the
 * package info, an optional login, the target activity, the typing and the clicks. Only then does
 * it print the started intents, the last toast and the view tree, and draw the decor view into a
 * PNG. dump walks the tree recursively and prints one indented line per visible view. Typing and
 * clicking act only on the single activity built here; activities those clicks start are listed
 * but not launched.
 */
package com.talnemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" under Robolectric, the app's host: starts the backend stand-in and points the
 * proxy at it (BaseRobolectric), grants the permissions the manifest asks for, optionally logs in
 * as a seeded user (-Dlogin=13800000001), launches the launcher activity of the manifest (or
 * -Dactivity=...), optionally types and clicks, prints what the screen shows and saves it as
 * target/screenshots/<Activity>.png. Not run by a plain `mvn test` (its name is not *Test); run it with
 *   mvn -q test -Dtest=StartApp [-Dlogin=13800000001] [-Dactivity=.activity.MainActivity] [-Dtype=login_user_et:13800000001] [-Dclick=login_login_img]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends BaseRobolectric {

    @Test
    public void start() throws Exception {
        // Qualifiers must be set before any activity is built so that layouts and resources
        // resolve for that screen; the default w360dp-h640dp at xhdpi (2 px per dp) is a 720 by
        // 1280 pixel screen.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w360dp-h640dp-xhdpi"));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // requestedPermissions is null when the manifest requests none, which is why the grant
        // call is guarded.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            grant(permissions);
        }
        // An empty -Dlogin, the default, means no login step runs before the activity starts.
        String tel = System.getProperty("login", "");
        if (!tel.isEmpty()) {
            loginAs(tel);
        }
        // The manifest's launcher intent is the default target; -Dactivity replaces it, and a
        // leading dot is resolved against the package, so ".activity.MainActivity" becomes pkg +
        // ".activity.MainActivity".
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        String name = System.getProperty("activity", "");
        if (!name.isEmpty()) {
            intent = new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        }
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // -Dactivity fails here rather than inside Robolectric.
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are attached before anything is typed or clicked.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(300);

        Resources res = activity.getResources();
        // -Dtype is a comma-separated list of id:text pairs; split(":", 2) keeps later colons in
        // the text, so "login_user_et:a:b" types "a:b", and entries without a colon, including the
        // empty default, are skipped. Typed text cannot contain a comma.
        for (String step : System.getProperty("type", "").split(",")) {
            if (step.contains(":")) {
                String[] idText = step.split(":", 2);
                ((EditText) activity.findViewById(res.getIdentifier(idText[0], "id", pkg))).setText(idText[1]);
            }
        }
        // Clicks run in the order given, each followed by a pause of -Dwait milliseconds (1000 by
        // default); empty entries, such as the default or a trailing comma, are skipped.
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                System.out.println("click #" + id);
                activity.findViewById(res.getIdentifier(id, "id", pkg)).performClick();
                settle(Long.getLong("wait", 1000));
            }
        }

        // Drains the queue of started intents, so each activity started by the clicks is printed
        // exactly once.
        for (Intent started; (started = nextStartedActivity()) != null; ) {
            System.out.println("== started " + started.getComponent().getClassName() + " (launch it with -Dactivity=...)");
        }
        if (latestToast() != null) {
            System.out.println("== toast \"" + latestToast() + "\"");
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + " px)");
        dump(decor, "");
        // The decor must already have a non-zero width and height here, since createBitmap rejects
        // a zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is named by the activity's simple name, so a later run of the same activity
        // overwrites it; the path is relative to the working directory.
        File png = new File("target/screenshots/" + cls.getSimpleName() + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree, and each printed line
     * reads like: indent, class name, " #id", the quoted text, then " [clickable]".
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as ids generated at runtime, make
                // getResourceEntryName throw, so they are printed as hex instead.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line.append(" \"").append(t.getText()).append('"');
            // The hint is shown only when the text is empty, which is when the hint is what the
            // screen displays.
            if (t.getText().length() == 0 && t.getHint() != null) line.append(" hint=\"").append(t.getHint()).append('"');
        }
        if (v instanceof WebView) line.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
        if (v.hasOnClickListeners()) line.append(" [clickable]");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of nesting adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
