/*
 * Exercises the login screen end to end against the test server set up through AppHost: a
 * successful login with its stored funds and feeds, Remember me, a wrong password, a session ended
 * mid-login, local field validation, a member with no videos left, and overlapping feed requests.
 * Helpers type into the fields, tap Login and optionally wait for replies. Other helpers send
 * login and video requests directly through AppHost.call to prepare server state. Most checks read
 * the app preferences that the screens and the background feed service fill.
 */
package welmeza.jmi.com.welmeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welmeza.jmi.com.welmeza.AppHost.call;
import static welmeza.jmi.com.welmeza.AppHost.prefs;
import static welmeza.jmi.com.welmeza.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.enumconstant.LoginRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.AdvVideoAmountTransactionRequest;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.LoginRequest;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.LoginResponse;
import com.tordevan.welmeza.common.vo.AdvVideoMasterValue;

import welmeza.jmi.com.welmeza.AppHost;
import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;
import welmeza.jmi.com.welmeza.util.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** Types the e-mail and password (unless null), ticks Remember if asked, taps Login and waits for the answers. */
    private static LoginActivity tapLogin(LoginActivity login, String email, String password, boolean remember) {
        return tapLogin(login, email, password, remember, true);
    }

    /**
     * With settle false, the tap returns while requests are still pending, so a caller can hold or
     * inspect them before any reply is handled.
     */
    private static LoginActivity tapLogin(LoginActivity login, String email, String password, boolean remember, boolean settle) {
        EditText emailField = login.findViewById(R.id.txt_loginemail);
        // A null e-mail leaves both fields as they are, for example the refilled e-mail and empty
        // password of a remembered login.
        if (email != null) {
            emailField.setText(email);
            ((EditText) login.findViewById(R.id.txt_loginpassword)).setText(password);
        }
        if (remember) {
            AppHost.tap(login.getWindow().getDecorView(), "Remember me");
        }
        // Gives the activity a current focus during the tap, as a user who just typed would have.
        shadowOf(login).setCurrentFocus(emailField);
        AppHost.tap(login.getWindow().getDecorView(), "Login");
        if (settle) {
            AppHost.settle();
        }
        return login;
    }

    @Test
    public void logInStoresFundsAndFeedsAndOpensTheFirstVideo() throws Exception {
        String email = AppHost.newMember("secret123");
        tapLogin(AppHost.loginScreen(), email, "secret123", false);
        Activity screen = AppHost.next();
        assertEquals(AdvVideoActivity.class, screen.getClass());
        SharedPreferences app = prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF);
        // WINNER_SIZE is the last value asserted below, so waiting for it lets every earlier
        // feed's values be read without racing.
        AppHost.pump(() -> app.contains("WINNER_SIZE"));
        assertEquals(email, app.getString(screen.getString(R.string.USERNAME), null));
        // The cause's total so far, which other members' credited views raise.
        assertTrue(app.getString("FUNDSRAISEDTOCHARITY", "").matches("\\d+\\.\\d+"));
        // The daily limit of 10 stored here is the same count that noVideoLeftOpensTheProfileTab
        // reaches.
        assertEquals(10, app.getInt(screen.getString(R.string.VIDEOLIMITPERDAY), 0));
        assertEquals(3, app.getInt("CONTENTRATING0", 0));
        assertTrue(app.getInt(screen.getString(R.string.VIDEO_ID), 0) > 0);
        // DataFeedService's background feeds: content preferences, charities, winners.
        assertEquals(4, app.getInt("getcontentsize", 0));
        assertEquals("Sports", app.getString("CONTENTNAME0", null));
        assertEquals(3, app.getInt("CHARITY_SIZE", 0));
        assertEquals("featured", app.getString("CHARIT_FETURED0", null));
        assertEquals(6, app.getInt("WINNER_SIZE", 0));
        assertEquals("Owen", app.getString("WINNER_FNAME0", null));
    }

    @Test
    public void rememberMeRefillsTheEmailOnlyWhenTickedAndKeepsNoPassword() throws Exception {
        String email = AppHost.newMember("secret123");
        tapLogin(AppHost.loginScreen(), email, "secret123", true);
        LoginActivity again = AppHost.loginScreen();
        assertEquals(email, text(again, R.id.txt_loginemail));
        assertEquals("", text(again, R.id.txt_loginpassword));
        // No stored remember value equals the password, so only the e-mail is kept.
        assertTrue(prefs(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER).getAll().values().stream().noneMatch("secret123"::equals));
        // Logs in again with Remember unticked, using the refilled e-mail as is.
        tapLogin(again, null, null, false);
        // After a login without Remember, the next login screen shows an empty e-mail, so the
        // earlier stored e-mail was dropped.
        assertEquals("", text(AppHost.loginScreen(), R.id.txt_loginemail));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        String email = AppHost.newMember("secret123");
        LoginActivity login = tapLogin(AppHost.loginScreen(), email, "secret124", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the server's error text verbatim.
        assertEquals(ErrorCode.INVALID_PASSWORD.getErrorName(), ((TextView) dialog.findViewById(R.id.custom_text_view)).getText().toString());
        // The spinner is hidden again after a failed login.
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar).getVisibility());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void aRefusedFundsRequestShowsTheServersMessageAndStays() throws Exception {
        String email = AppHost.newMember("secret123");
        LoginActivity login = AppHost.loginScreen();
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // Stopping the queue keeps the login request from being dispatched while the test finds
        // it.
        queue.stop();
        tapLogin(login, email, "secret123", false, false);
        Request<?>[] sent = new Request<?>[1];
        // The predicate stores each queued request and returns false for any non-null one, so
        // nothing is cancelled and sent[0] ends up holding the login request.
        queue.cancelAll(request -> (sent[0] = request) == null);
        queue.start();
        // Once the app has its session, before it handles the answer, the member signs in on
        // another device, which ends that session.
        while (!sent[0].hasHadResponseDelivered()) {
            Thread.sleep(10);
        }
        // A second login for the same member is what ends the app's session.
        call("login", loginRequest(email, "secret123"), LoginResponse.class);
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The funds request made with the ended session comes back refused, and its
        // INVALID_SESSION text is what the dialog shows.
        assertEquals(ErrorCode.INVALID_SESSION.getErrorName(), ((TextView) dialog.findViewById(R.id.custom_text_view)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar).getVisibility());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void badFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = AppHost.loginScreen();
        EditText email = login.findViewById(R.id.txt_loginemail);
        EditText password = login.findViewById(R.id.txt_loginpassword);
        String[][] cases = {{"", "secret123"}, {"ann@example", "secret123"}, {"ann@example.com", "short12"}};
        for (String[] c : cases) {
            // Errors are cleared each round so a previous case's message is not read back as this
            // case's result.
            email.setError(null);
            password.setError(null);
            tapLogin(login, c[0], c[1], false);
            // The expected e-mail verdict comes down to whether there is a dot: "" and
            // "ann@example" have none.
            boolean emailBad = !c[0].contains(".");
            assertEquals(emailBad ? login.getString(R.string.USER_NAME_EMPTY) : null, SignUpActivityTest.error(login, R.id.txt_loginemail));
            // When the e-mail is already refused, the password gets no error even though
            // "secret123" would pass anyway; when the e-mail is valid, only the password error is
            // set.
            assertEquals(emailBad ? null : login.getString(R.string.PWD_BELOW_8), SignUpActivityTest.error(login, R.id.txt_loginpassword));
        }
        // Any request would have come back refused (the e-mails are not members) and shown a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void noVideoLeftOpensTheProfileTab() throws Exception {
        String email = AppHost.newMember("secret123");
        // Uses up the member's whole daily allowance on the server before the app ever logs in.
        watchTheDaysTen(email, "secret123");
        AppHost.logIn(email, "secret123");
        Activity screen = AppHost.next();
        assertEquals(TabActivity.class, screen.getClass());
        // The tab screen is told through the condition extra to open on the profile tab.
        assertEquals("profile", screen.getIntent().getStringExtra("condition"));
        // The login stores the day's seen count, here 10, equal to the daily limit.
        assertEquals(10, prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF).getInt(screen.getString(R.string.DAYVIDEOSEENCOUNT), 0));
    }

    /** Confirms the day's ten views with the stand-in, as the member would on the video screens. */
    private static void watchTheDaysTen(String email, String password) throws Exception {
        // Logs in directly to obtain a session id for the ten video calls.
        String session = call("login", loginRequest(email, password), LoginResponse.class).getLoginValue().getSessionId();
        for (int i = 0; i < 10; i++) {
            AdvVideoMasterRequest next = new AdvVideoMasterRequest();
            next.setRequestType(RequestType.ADV_VIDEO_MASTER);
            next.setAdvVideoMasterRequestType(AdvVideoMasterRequestType.GET_RANDOM_VIDEO);
            next.setUserName(email);
            next.setSessionId(session);
            // Each round asks for a random video and confirms it with the name of its confirmation
            // image, one credited view per round.
            AdvVideoMasterValue video = call("post", next, AdvVideoMasterResponse.class).getAdvVideoMasterValue();
            AdvVideoAmountTransactionRequest confirm = new AdvVideoAmountTransactionRequest();
            confirm.setRequestType(RequestType.ADV_VIDEO_AMOUNT_TRANSACTION);
            confirm.setAdvVideoAmountTransactionHeaderRequestType(AdvVideoAmountTransactionHeaderRequestType.INSERT_ADV_VIDEO_AMOUNT_TRANSACTION_HEADER);
            confirm.setUserName(email);
            confirm.setSessionId(session);
            confirm.setAdvVideoId(video.getAdvVideoId());
            // Videos 1..3 show their right image at index 0..2.
            confirm.setVideoConfirmName(video.getVideoConfirmationImageMasterValues().get(video.getAdvVideoId() - 1).getVideoConfirmName());
            // Only the side effect of the confirmation is used; the reply object is ignored.
            call("post", confirm, LoginResponse.class);
        }
    }

    @Test
    public void feedsStartedTogetherEachFetchTheirOwn() throws Exception {
        AppHost.logIn(AppHost.newMember("secret123"), "secret123");
        SharedPreferences app = prefs(R.string.welmeza_jmi_com_welmeza_APP_PREF);
        // The funds are stored and the winners feed is asked for, but has not run yet ...
        AppHost.pump(() -> app.contains("FUNDSRAISEDTOCHARITY"));
        // ... when the login screen opens again and asks for the content feed.
        AppHost.open(new android.content.Intent(AppHost.app(), LoginActivity.class));
        AppHost.settle();
        // Both feeds land with their full counts, so one feed's request did not replace or drop
        // the other's.
        assertEquals(6, app.getInt("WINNER_SIZE", 0));
        assertEquals(4, app.getInt("getcontentsize", 0));
    }

    /**
     * Builds the member login request that the direct calls use; loginTypeId is set to 1.
     */
    private static LoginRequest loginRequest(String email, String password) {
        LoginRequest login = new LoginRequest();
        login.setRequestType(RequestType.LOGIN);
        login.setLoginRequestType(LoginRequestType.GET_LOGIN_DETAILS_FOR_MEMBER);
        login.setUserName(email);
        login.setPassword(password);
        login.setLoginTypeId(1);
        return login;
    }
}
