/*
 * Launches the app, lets it run for launch.seconds (default 3), then prints the application class,
 * the screen reached and its view tree, and saves that screen as a PNG through Screenshots. It
 * asserts nothing, so it fails only if the launch, the run or the save throws.
 */
package com.jaltevex.mengyy;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backendstub.BackendServer;

/**
 * Starts the app: the backend stand-in, then MyApp and the launcher activity under Robolectric;
 * each activity the app starts is created in turn and the main looper runs. Prints the screen
 * reached and saves it as a PNG.
 *
 *   mvn -q test -Dtest=LaunchApp [-Dlaunch.seconds=5] [-Dlaunch.png=target/screenshots/launch.png]
 *
 * Not matched by surefire's default includes (*Test), so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    static {
        // Runs once when the class loads, so BackendServer is up before Robolectric creates the
        // application.
        BackendServer.start();
    }

    @Test
    public void launch() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        AppRunner app = new AppRunner();
        app.launch();
        // The condition is never true, so runUntil runs for the whole time, scaled by
        // test.wait.scale. With the defaults, 3 seconds become 9 s of wall time.
        app.runUntil(() -> false, 1000L * Long.getLong("launch.seconds", 3));
        Activity screen = app.current();
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.print(AppRunner.dump(screen.getWindow().getDecorView(), ""));
        // start has already laid out the window, which Screenshots.save requires.
        File png = Screenshots.save(screen,
                new File(System.getProperty("launch.png", "target/screenshots/launch.png")));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
