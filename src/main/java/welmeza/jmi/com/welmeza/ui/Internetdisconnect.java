/*
 * Runs the offline screen and waits for the network to come back. onCreate registers a
 * NetworkChangeReceiver for connectivity-change broadcasts, and onDestroy unregisters it. Each
 * broadcast rescans the networks, updates the status text and refresh-button colour, and sets
 * isConnected. Pressing refresh while connected either just finishes or uses
 * ServiceConstants.className, written by other screens, to restart the screen the user came from.
 * Pressing back asks for confirmation, then goes to the home screen and ends the process.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.ui.player.VideoActivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class Internetdisconnect extends Activity
{
    private static final String LOG_TAG = "CheckNetworkStatus";

    private NetworkChangeReceiver receiver;
    /**
     * Starts false and is written only by the receiver, so refresh does nothing until a broadcast
     * has reported a connected network.
     */
    private boolean isConnected = false;
    private LocationManager locationManager;
    private String provider;

    private TextView networkStatus;
    private Button but_refresh;

    /**
     * Maps the names stored in ServiceConstants.className to Activity classes. Because the map is
     * raw, doAction casts the looked-up value to Class<?>. A name missing from the map yields
     * null.
     */
    Map activities = new HashMap();

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // The status bar is recoloured only on API 21 and 22. Every other level keeps the theme
        // default.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP||android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) { // Only for API versions 21 and 22.
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.sample_color));
        }
        setContentView(R.layout.testvideo);
        IntentFilter intentFilter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, intentFilter);

        networkStatus = (TextView) findViewById(R.id.textView12);
        but_refresh = (Button) findViewById(R.id.but_ref);

        activities.put("SplashScreen",SplashScreen.class);
        activities.put("CharityActivity", CharityActivity.class);
        activities.put("ConformActivity", ConformActivity.class);
        activities.put("TabActivity", TabActivity.class);
        activities.put("ContactUsActivity", ContactUsActivity.class);
        activities.put("ForgotPassword", ForgotPassword.class);
        activities.put("LoginActivity", LoginActivity.class);
        activities.put("TimesupActivity", TimesupActivity.class);
        activities.put("ContentPreference_SignUp", ContentPreference_SignUp.class);
        activities.put("SignUpActivity", SignUpActivity.class);
        activities.put("SuccessActivity", SuccessActivity.class);
        activities.put("WebViewActivity", WebViewActivity.class);
        activities.put("VideoActivity", VideoActivity.class);


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stays active for the activity's
        // whole lifetime.
        unregisterReceiver(receiver);
    }

    public class NetworkChangeReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            isNetworkAvailable(context);
        }

        private boolean isNetworkAvailable(Context context)
        {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null)
            {
                // The first network found in the CONNECTED state counts as online. The text and
                // colour change only when isConnected flips from false to true, so repeated
                // broadcasts while online leave the UI as it is.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                {
                    for (int i = 0; i < info.length; i++)
                    {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            if (!isConnected)
                            {
                                networkStatus.setText("Now you are connected to Internet!");
                                isConnected = true;
                                but_refresh.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                            }
                            return true;
                        }
                    }
                }
            }
            // This is reached when there is no connectivity service, no network info, or no
            // connected network. It always shows the offline text, greys the button and clears the
            // flag.
            networkStatus.setText("You are not connected to Internet!");
            but_refresh.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.hint_font));
            isConnected = false;
            return false;
        }
    }


    public void doAction(View view)
    {
        switch (view.getId())
        {
            case R.id.but_ref:
                if (isConnected) {

                    // For these three screens, finish alone returns to whatever activity lies
                    // beneath on the back stack, instead of starting a new instance.
                    if (ServiceConstants.className.equals("SuccessActivity") || ServiceConstants.className.equals("LoginActivity") || ServiceConstants.className.equals("ConformActivity")) {
                        finish();

                    } else {

                        // For example, className "ForgotPassword" maps to ForgotPassword.class. A
                        // new instance is started, then this screen finishes so it is not left
                        // behind on the stack.
                        Intent mainIntent = new Intent(Internetdisconnect.this, (Class<?>) activities.get(ServiceConstants.className));
                        startActivity(mainIntent);
                        finish();
                    }
                }
                break;


        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.mipmap.ic_launcher)
                .setTitle("Welmeza")
                .setMessage("Are you sure Close?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // "yes" sends the user to the home screen, finishes this activity and then
                        // ends the process with System.exit(0). "no" only dismisses the dialog.
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory( Intent.CATEGORY_HOME);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);
                        finish();
                        System.exit(0);
                    }
                })
                .setNegativeButton("no", null)
                .show();



    }




}
