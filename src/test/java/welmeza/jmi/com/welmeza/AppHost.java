package welmeza.jmi.com.welmeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;

import android.view.View;
import android.widget.TabHost;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.LoginRequest;
import com.tordevan.welmeza.common.request.MemberCharityMappingRequest;
import com.tordevan.welmeza.common.request.MemberContentPreferenceMappingRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.request.Request;
import com.tordevan.welmeza.common.response.Response;
import com.tordevan.welmeza.service.WelmeZaServiceStub;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import welmeza.jmi.com.welmeza.ui.LoginActivity;
import welmeza.jmi.com.welmeza.util.AppController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of running the app under Robolectric, shared by the start and the tests: the
 * service stand-in with the app's "URL" setting pointed at it, the location request answered as a
 * user tapping Allow, started services run as a device would run them, and the main looper idled
 * until the server's answers arrive.
 */
public final class AppHost {
    private static WelmeZaServiceStub server;

    /**
     * Robolectric's own TabHost keeps tabs out of the TabWidget; these empty shadows (named in
     * robolectric.properties) let the platform's TabHost run as on a device.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's preferences file named by the string resource name. */
    public static SharedPreferences prefs(int name) {
        // The same file and mode the app opens by that name, so values written here are what the
        // app reads.
        return app().getSharedPreferences(app().getString(name), Context.MODE_PRIVATE);
    }

    public static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Starts the service stand-in once and points the app's "URL" setting at it. */
    public static WelmeZaServiceStub serve() throws Exception {
        if (server == null) {
            server = WelmeZaServiceStub.start();
        }
        // Written on every call, since each test starts with a fresh application and preferences.
        // commit writes before returning.
        prefs(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER).edit().putString("URL", server.getBaseUrl()).commit();
        // The package a device installs is signed; LoginActivity prints its key hash.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {new Signature("30")};
        return server;
    }

    /** Runs what the app has asked for until done holds: services, main looper, the server's replies. */
    public static void pump(BooleanSupplier done) {
        // 15 s of wall-clock time, not app time. The sleeps let replies arriving on other threads
        // land.
        long end = System.currentTimeMillis() + 15000;
        do {
            Intent service;
            // Services started while earlier ones run are drained too, before the looper idles.
            while ((service = shadowOf(app()).getNextStartedService()) != null) {
                runService(service);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // done is checked only after services and the looper have run, so it sees their
            // effects.
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("the app did not get there in time");
    }

    /** Moves the app's clock on, running what falls due on the main looper meanwhile. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Pumps until the services the app started have run and every request it sent is answered. */
    public static void settle() {
        pump(() -> {
            int[] inFlight = new int[1];
            // Used only to count. The filter counts each request in the queue and always returns
            // false, so nothing is cancelled.
            AppController.getInstance().getRequestQueue().cancelAll(request -> inFlight[0]++ < 0);
            return inFlight[0] == 0;
        });
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            // Needs an intent with an explicit component.
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            // An IntentService works on its own thread; wait for it as the device's user would.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) {
                    shadowOf(looper).idle();
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the activity's last permission request as a user tapping Allow. */
    public static void allow(Activity activity) {
        answer(activity, PackageManager.PERMISSION_GRANTED);
    }

    /** Answers the activity's last permission request with result for each permission, as the system's dialog does. */
    public static void answer(Activity activity, int result) {
        // Only the last request is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent dialog;
        // Started activities before the permission dialog are taken off the queue and lost. With
        // no dialog queued, getNextStartedActivity gives null and this throws.
        while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals((dialog = shadowOf(app()).getNextStartedActivity()).getAction())) {
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Only a grant changes the app's permission state, so later checks agree with the answer.
        // A denial leaves the state as it was.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        // The names and results go in the extras the system's permission dialog returns.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Pumps until the app starts another screen and returns its intent. */
    public static Intent started() {
        final Intent[] started = new Intent[1];
        // Each intent is taken off the queue. pump fails if none comes within 15 s.
        pump(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Pumps until the app starts another screen, then opens it as the device would. */
    public static Activity next() {
        return open(started());
    }

    /**
     * Opens the screen as the device would. Frames are held while it opens, since each frame drawn
     * moves the app's clock on; the first frame is drawn when the clock moves one frame on. The
     * threads that earlier screens started (the players' 1.5 s button timers, which count real time)
     * run out first, so that what they post, and the frames it draws, don't land in a later step.
     */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            // Matched by thread class name, so only the app's own Thread subclasses are waited
            // for. join has no timeout.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().startsWith("welmeza.jmi.com.welmeza.")) {
                    thread.join();
                }
            }
            // Runs what those threads posted before the next screen opens.
            shadowOf(Looper.getMainLooper()).idle();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ShadowChoreographer.setPaused(true);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            ShadowChoreographer.setPaused(false);
            // One frame delay moves the clock just enough for the first frame.
            advance(ShadowChoreographer.getFrameDelay().toMillis());
            return screen;
        } catch (ClassNotFoundException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the request to the stand-in's path as the app does, and reads its reply. */
    public static <T> T call(String path, Request request, Class<T> type) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(serve().getBaseUrl() + "WelmeZaService/rest/services/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
        }
        // An error status throws from getInputStream instead of giving a body.
        return new Gson().fromJson(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8), type);
    }

    /** Signs a new member up with the stand-in (cause 1, first content rated 3) and returns the e-mail. */
    public static String newMember(String password) throws Exception {
        return newMember(password, 1);
    }

    /** As newMember(password), rating only the given content: the stand-in serves its videos. */
    public static String newMember(String password, int content) throws Exception {
        // nanoTime keeps each address distinct within one run.
        String email = "member" + System.nanoTime() + "@example.com";
        LoginRequest login = new LoginRequest();
        login.setUserName(email);
        login.setPassword(password);
        login.setLoginTypeId(1);
        MemberCharityMappingRequest cause = new MemberCharityMappingRequest();
        cause.setCharityId(1);
        MemberContentPreferenceMappingRequest rating = new MemberContentPreferenceMappingRequest();
        rating.setContentPreferenceId(content);
        rating.setMemberRating(3);
        MemberMasterRequest request = new MemberMasterRequest();
        request.setRequestType(RequestType.MEMBER_MASTER);
        request.setMemberMasterRequestType(MemberMasterRequestType.REGISTER_MEMBER_MASTER);
        request.setUserName(email);
        request.setLogin(login);
        request.setMemberFirstName("Ann");
        request.setMemberLastName("Lee");
        request.setMemberGender(2);
        request.setMemberDob(631152000000L);
        request.setMemberZipcode("10001");
        request.setMemberTimeZone("America/New_York");
        request.setMemberCharityMappingRequests(Collections.singletonList(cause));
        request.setMemberContentPreferenceMappingRequests(Collections.singletonList(rating));
        Response reply = call("post", request, Response.class);
        if (reply.getErrorCode() != 0) {
            throw new IllegalStateException(reply.getErrorMessage());
        }
        return email;
    }

    /** Opens the login screen and waits, as a user typing would, until its background feed is stored. */
    public static LoginActivity loginScreen() throws Exception {
        serve();
        LoginActivity login = (LoginActivity) open(new Intent(app(), LoginActivity.class));
        settle();
        return login;
    }

    /** Types the e-mail and password on a new login screen and taps Login, as a user does. */
    public static LoginActivity logIn(String email, String password) throws Exception {
        LoginActivity login = loginScreen();
        EditText emailField = login.findViewById(R.id.txt_loginemail);
        emailField.setText(email);
        ((EditText) login.findViewById(R.id.txt_loginpassword)).setText(password);
        // Leaves focus on the e-mail field as typing would.
        shadowOf(login).setCurrentFocus(emailField);
        tap(login.getWindow().getDecorView(), "Login");
        return login;
    }

    /** Taps the shown view whose text is label, as a user does; fails when there is none. */
    public static void tap(View root, String label) {
        View view = find(root, label);
        if (view == null) {
            throw new AssertionError("nothing shows " + label);
        }
        // Climbs to the nearest clickable ancestor, since a label is often a TextView inside a
        // clickable layout.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        // A view that isn't VISIBLE hides its whole subtree. The search is depth-first, and the
        // first match in child order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, case included.
        if (view instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
