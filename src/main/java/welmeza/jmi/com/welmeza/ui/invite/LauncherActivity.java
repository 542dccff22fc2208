package welmeza.jmi.com.welmeza.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the invite entry, DeepLinkActivity, with the intent this activity was started with.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The copy keeps the launching action, data and extras, and setClass only changes the
        // target.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, DeepLinkActivity.class);
        startActivity(intent);
        // Finished at once so Back does not return to this screen.
        finish();
    }
}
