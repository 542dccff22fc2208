package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import welmeza.jmi.com.welmeza.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void logInOpensTheFirstVideo() throws Exception {
        String email = AppHost.newMember("secret123");
        AppHost.logIn(email, "secret123");
        Activity screen = AppHost.next();
        assertEquals("AdvVideoActivity", screen.getClass().getSimpleName());
    }
}
