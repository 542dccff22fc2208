/*
 * Shows a message passed in the "msg" extra as a justified HTML paragraph and leads the user to
 * LoginActivity, through either doLogin or the back key.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordevan.welmeza.common.response.Response;

import org.json.JSONObject;

public class SuccessActivity extends BaseActivity {
    TextView textView10;
    WebView webView;

    @Override
    public void doRequest(View v) {

    }

    @Override
    public void parseResponseValue(JSONObject response) {

    }

    @Override
    public void updateUI(Response response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        textView10 = (TextView) findViewById(R.id.textView10);
        // getExtras() must not be null here. A missing "msg" key yields null, which the
        // concatenation below renders as the text "null".
        String msg = getIntent().getExtras().getString("msg");
        // Html.fromHtml turns the markup into styled text, so any tags inside msg are interpreted
        // as well.
        textView10.setText(Html.fromHtml("<html><head></head><body><p style='text-align:justify;'>" + msg + "</p></body></html>"));
    }

    public void doLogin(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // addFlags keeps NEW_TASK and adds CLEAR_TOP, so both apply; this screen is not finished
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        // Replaces normal back navigation: instead of closing this screen, it launches
        // LoginActivity with only CLEAR_TOP set.
        Intent intent = new Intent(SuccessActivity.this, LoginActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
    }

}
