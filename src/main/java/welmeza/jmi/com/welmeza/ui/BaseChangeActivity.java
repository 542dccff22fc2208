/*
 * Lets a user switch the server root the app talks to between four choices, then start again at
 * the splash screen. On create it reads the saved root from the remember preferences, checks the
 * matching radio button, saves that root again through Remember and sets BASE to it plus the
 * services path. Each button click sets BASE and saves its root the same way, and button3 opens
 * SplashScreen. The callbacks inherited from BaseActivity are left empty, as this screen sends no
 * requests.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.util.Remember;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.tordevan.welmeza.common.response.Response;

import org.json.JSONObject;

public class BaseChangeActivity extends BaseActivity {

    /**
     * One button per server root; on create only the one matching the saved value is checked, and
     * clicks change BASE.
     */
    private RadioButton gl,lc,staging,testing;
    Remember remember;
    SharedPreferences sharedpreferences_remeber;
    private String url ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_change);

        gl = (RadioButton) findViewById(R.id.gl);
        lc = (RadioButton) findViewById(R.id.lc);
        staging = (RadioButton) findViewById(R.id.staging);
        testing = (RadioButton) findViewById(R.id.testing);

        remember= new Remember(getApplicationContext());

        // A separate preferences file from the main app preferences, read here for its "URL"
        // value.
        sharedpreferences_remeber = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER),
                Context.MODE_MULTI_PROCESS);

        // Appending to the empty string turns a missing value into the text "null", which matches
        // no case and falls to the default; a null string here would make the switch throw.
        url=url+ sharedpreferences_remeber.getString("URL", null);

        // Matches the saved root exactly, trailing slash included; any other text, such as the
        // same root without its slash, goes to the default.
        switch (url){
            case "https://www.portal.example/":
                gl.setChecked(true);
                // Writing back the value just read keeps the stored root in step with BASE each
                // time the screen opens.
                remember.saveBaseUrl("https://www.portal.example/");
                BASE = "https://www.portal.example/"+"WelmeZaService/rest/services/";
                break;
            case "http://172.16.50.117:8090/":
                lc.setChecked(true);
                remember.saveBaseUrl("http://172.16.50.117:8090/");
                BASE = "http://172.16.50.117:8090/"+"WelmeZaService/rest/services/";
                break;
            case "https://staging.portal.example/":
                staging.setChecked(true);
                remember.saveBaseUrl("https://staging.portal.example/");
                BASE = "https://staging.portal.example/"+"WelmeZaService/rest/services/";
                break;
            case "http://172.16.50.127:8080/":
                testing.setChecked(true);
                remember.saveBaseUrl("http://172.16.50.127:8080/");
                BASE = "http://172.16.50.127:8080/"+"WelmeZaService/rest/services/";
                break;
            default:
                // An unknown or missing root falls back to the first button and is saved, so the
                // next time the screen opens it matches the first case.
                gl.setChecked(true);
                remember.saveBaseUrl("https://www.portal.example/");
                BASE = "https://www.portal.example/"+"WelmeZaService/rest/services/";
                break;
        }

        // Each click mirrors its case above: BASE gets the root plus the services path, and the
        // bare root is saved.
        gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BASE = "https://www.portal.example/"+"WelmeZaService/rest/services/";
                remember.saveBaseUrl("https://www.portal.example/");
            }
        });
        lc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BASE = "http://172.16.50.117:8090/"+"WelmeZaService/rest/services/";
                remember.saveBaseUrl("http://172.16.50.117:8090/");
            }
        });
        staging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BASE = "https://staging.portal.example/"+"WelmeZaService/rest/services/";
                remember.saveBaseUrl("https://staging.portal.example/");
            }
        });
        testing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BASE = "http://172.16.50.127:8080/"+"WelmeZaService/rest/services/";
                remember.saveBaseUrl("http://172.16.50.127:8080/");
            }
        });

        // Opens SplashScreen and replaces the default transition with the slide-in and slide-out
        // animations.
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseChangeActivity.this,SplashScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left,R.anim.abc_slide_out_bottom);
            }
        });
    }

    /**
     * Empty, as this screen only picks a server root and sends no requests.
     */
    @Override
    public void parseResponseValue(JSONObject response) {

    }

    @Override
    public void updateUI(Response mResponse) {

    }

    @Override
    public void doRequest(View v) {

    }

}
