package welmeza.jmi.com.welmeza;

import android.app.Activity;
import android.content.Intent;

import welmeza.jmi.com.welmeza.ui.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (not a test; the test command leaves it out): the service stand-in on loopback,
 * SplashScreen launched in Robolectric as the device launches it, and each screen it reaches printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("service stand-in at " + AppHost.serve().getBaseUrl());
        Activity screen = AppHost.open(new Intent(AppHost.app(), SplashScreen.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // The splash screen must have asked for a permission, otherwise answering throws. next()
        // then waits up to 15 s for the screen it starts.
        AppHost.allow(screen);
        screen = AppHost.next();
        System.out.println("screen: " + screen.getClass().getSimpleName());
    }
}
