/*
 * Drives the app's activities under Robolectric the way the system would. start builds the
 * activity named by an intent through create, start, postCreate and resume, shows and lays out its
 * window, and records it as current. step idles the main looper for 50 ms of its clock and then
 * starts whatever intent the current activity or the application has queued. runUntil repeats step
 * until a condition holds, which walks the app from screen to screen. The sign-in helpers chain
 * these calls and read the SMS code back from BackendServer, and signInWithCircle signs in twice,
 * with the user given a circle in between.
 */
package com.jaltevex.mengyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltevex.mengyy.view.circle_info.ClassCircleActivity;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.jaltevex.mengyy.view.splash.LoginEntryActivity;
import com.orhanobut.hawk.Hawk;

import backendstub.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does what Android does for the app under Robolectric: each activity the app starts is created in
 * turn (Robolectric records the start; this builds it), and the main looper runs.
 */
public final class AppRunner {

    /**
     * The activity on top as far as this runner knows. It is set only by start and backTo, and it
     * is null until the first start.
     */
    private Activity current;

    /** Starts the activity the manifest marks MAIN/LAUNCHER. */
    public Activity launch() {
        // Runs before the launch intent is resolved, so the launcher's first clicks are not
        // swallowed by a flag left down by an earlier test in the same JVM.
        resetClickDebounce();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest
        // Robolectric loaded, and start then reads its component.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    /**
     * ButterKnife's @OnClick ignores clicks while a static flag is down; a runnable posted by the click
     * raises it again, and a test that ends right after a click drops that runnable, so the next test's
     * clicks would be lost. A start of the app begins with it up, as in a new process.
     */
    private static void resetClickDebounce() {
        try {
            // The flag is a private static field, so it is set by reflection with a null receiver.
            // A missing class or field surfaces as IllegalStateException instead of as clicks that
            // silently do nothing.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds the activity named by the intent's component. An intent without a component would
     * throw NullPointerException at getComponent, which is why step passes only intents that have
     * one.
     */
    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> launch =
                    Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
            // as on a phone, the window is shown and laid out before the messages that came in meanwhile
            // (a quick network reply, say); Robolectric's visible() would handle those first
            Activity activity = launch.get();
            // makeVisible adds mDecor to the window manager with the window's attributes, so the
            // decor field and a base application window type are set first, as the framework would
            // before showing an activity.
            activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
            ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
            // After makeVisible the decor's parent is its view root. Calling doTraversal directly
            // measures and lays the window out now, before any message queued on the looper runs.
            ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "doTraversal");
            // visible() then finds the window already shown. topActivityResumed marks the activity
            // as the top resumed one, and it becomes current.
            current = launch.visible().topActivityResumed(true).get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return current;
    }

    /**
     * Back to the screen that started the one on top for a result, once that one has finished, as
     * Android does: the earlier screen gets the result and is current again.
     */
    public <T extends Activity> T backTo(T earlier) {
        // The 3000 ms wait is stretched by test.wait.scale inside runUntil. A screen that has not
        // finished by then fails the test instead of handing back a stale result.
        runUntil(() -> current.isFinishing(), 3000);
        if (!current.isFinishing()) {
            throw new AssertionError(current.getClass().getSimpleName() + " did not finish");
        }
        // receiveResult matches current's own starting intent against the intents earlier started
        // for a result. earlier's onActivityResult then gets the matching request code along with
        // the result code and data that current set.
        shadowOf(earlier).receiveResult(current.getIntent(), shadowOf(current).getResultCode(),
                shadowOf(current).getResultIntent());
        // earlier becomes current again without being restarted or resumed, so step then looks for
        // new starts on earlier.
        current = earlier;
        return earlier;
    }

    /** Runs the looper (and the network threads' results) until the condition holds or the time is up. */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        // a loaded or slower machine answers later: the wait stretches by -Dtest.wait.scale (3)
        long until = System.currentTimeMillis() + millis * Long.getLong("test.wait.scale", 3);
        // Each pass idles 50 ms of looper clock and then sleeps 20 ms of wall time so that network
        // threads can post their results. With the default scale of 3, runUntil(cond, 3000) loops
        // for up to 9 s of wall time.
        while (System.currentTimeMillis() < until) {
            step();
            // The condition is checked only after a step, so even a condition that is already true
            // costs one 50 ms turn of the looper.
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        // A last check after the deadline still counts a condition made true by the final step.
        // Callers that pass () -> false use this loop only to run the app for a set time.
        return condition.getAsBoolean();
    }

    /** Runs the looper until the given activity class is on top. */
    public <T extends Activity> T runUntilOn(Class<T> cls, long millis) {
        // Returns the current activity cast to cls. Otherwise it throws an AssertionError that
        // names the screen actually reached.
        runUntil(() -> cls.isInstance(current), millis);
        if (!cls.isInstance(current)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but on "
                    + (current == null ? "nothing" : current.getClass().getSimpleName()));
        }
        return cls.cast(current);
    }

    /** One turn: the main looper runs 50 ms of its clock, then a started activity is created. */
    public void step() {
        // idleFor advances the paused main looper's clock and runs the delayed messages that fall
        // due within the 50 ms, such as the runnable that raises the click flag again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Starts from the current activity are checked first. Starts made through the application
        // context, as a broadcast receiver's would be, are checked only when the activity has
        // none. One intent is taken per turn, so a second queued start waits for the next step.
        Intent next = current == null ? null : shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // An intent with no component, such as an implicit ACTION_VIEW, is taken off the queue
        // here but never started.
        if (next != null && next.getComponent() != null) {
            start(next);
        }
    }

    /** From the login entry to the phone sign-in screen, past the guide. */
    public LoginActivity openLogin() {
        // Stored before the launch, so the launch runs past the guide to LoginEntryActivity. If
        // that screen is not reached, runUntilOn fails.
        Hawk.put("hawk_user_guide", "1");
        launch();
        LoginEntryActivity entry = runUntilOn(LoginEntryActivity.class, 3000);
        entry.findViewById(R.id.myy_login_by_phone_tv).performClick();
        return runUntilOn(LoginActivity.class, 1000);
    }

    /** Types the phone and asks for a code, as a person does; the backend stand-in keeps the code. */
    public void requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.myy_login_phone_et)).setText(phone);
        login.findViewById(R.id.myy_login_get_smscode_tv).performClick();
        // Returns once BackendServer holds a code for this phone. If no code arrives, the wait
        // only times out, and signIn then types a null code.
        runUntil(() -> BackendServer.smsCode(phone) != null, 3000);
    }

    /** Signs in by SMS code through the login screens; the next screen is left to the caller. */
    public void signIn(String phone) {
        // Deleting the token makes each launch start signed out, even after an earlier sign-in in
        // the same test.
        Hawk.delete("hawk_user_token");
        LoginActivity login = openLogin();
        requestCode(login, phone);
        ((EditText) login.findViewById(R.id.myy_login_smscode_et)).setText(BackendServer.smsCode(phone));
        // Nothing waits after the commit click, so the caller picks which screen to wait for with
        // runUntilOn.
        login.findViewById(R.id.myy_login_commit_btn).performClick();
    }

    /** Signs in as a user who has a class circle and returns the main screen. */
    public MainActivity signInWithCircle(String phone) {
        // This phone has no circle yet, so the first sign-in is expected to land on
        // ClassCircleActivity. After giveCircle, a second full sign-in reaches MainActivity.
        signIn(phone);
        runUntilOn(ClassCircleActivity.class, 5000);
        BackendServer.giveCircle(phone);
        signIn(phone);
        return runUntilOn(MainActivity.class, 5000);
    }

    /**
     * On interrupt the thread's flag is set again and the method returns early instead of
     * throwing, so runUntil keeps looping.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The view tree as text: class, id, text and size of each view. */
    public static String dump(View v, String indent) {
        StringBuilder sb = new StringBuilder();
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id that has no resource entry, such as one
                // set in code. In that case the numeric id is printed instead.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        // The text is shown for every TextView subclass, EditText and Button included.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        sb.append(indent).append(v.getClass().getSimpleName()).append(id).append(text)
                .append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of children is indented two more spaces. Only ViewGroups are descended
            // into.
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(dump(g.getChildAt(i), indent + "  "));
            }
        }
        return sb.toString();
    }
}
