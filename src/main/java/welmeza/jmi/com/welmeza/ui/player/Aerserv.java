/*
 * Shows ads: onCreate fills the layout's banner view, and click handlers load, preload or show an
 * interstitial and pause or play the banner. Every ad config shares one listener that moves each
 * event onto the UI thread, builds a message by event type, then toasts and logs it. The banner
 * plays in onResume, pauses in onPause and is killed in onDestroy. Interstitials read their
 * placement from the plcET field at click time.
 */
package welmeza.jmi.com.welmeza.ui.player;

import welmeza.jmi.com.welmeza.R;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServVirtualCurrency;

import java.util.Arrays;
import java.util.List;

public class Aerserv extends Activity {
    private static final String LOG_TAG = "AerServSampleApp";
    private AerServBanner banner;
    private AerServInterstitial interstitial;
    private AerServConfig aerServConfig = null;
    private List<String> keywords = Arrays.asList("keyword1","keyword2");

    /**
     * Passed to every config built here, so banner and interstitial events all end up in the same
     * toast and log output.
     */
    private AerServEventListener listener = new AerServEventListener() {
        @Override
        public void onAerServEvent(final AerServEvent event, final List<Object> args)
        {
            // Wrapped in runOnUiThread so the Toast is created on the main thread, whatever thread
            // invokes the callback.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    String msg;

                    switch(event)
                    {
                        case AD_FAILED:
                            // With two or more args, index 0 is read as the reason String and
                            // index 1 as the Integer code, e.g. args ["timeout", 3] give "Ad
                            // failed with code=3, reason=timeout"; with fewer, only args.get(0) is
                            // used, so an empty list would throw.
                            if (args.size() > 1)
                            {
                                Integer adFailedCode = (Integer)args.get(1);
                                String adFailedReason = (String)args.get(0);
                                msg = "Ad failed with code=" + adFailedCode +
                                        ", reason=" + adFailedReason;
                                System.out.println("AD_FAILED IF"+msg);
                            }
                            else
                            {
                                msg = "Ad Failed with message: " + args.get(0).toString();
                                System.out.println("AD_FAILED ELSE:"+msg);
                            }

                            break;

                        case VC_READY:
                            // The first arg is cast to AerServVirtualCurrency and getAmount() is
                            // dereferenced, so both must hold for this event.
                            AerServVirtualCurrency vc = (AerServVirtualCurrency)args.get(0);
                            msg = "Virtual Currency PLC has loaded: " +
                                    "name=" + vc.getName() +
                                    ", amount=" + vc.getAmount().toString() +
                                    ", buyerName=" + vc.getBuyerName() +
                                    ", buyerPrice=" + vc.getBuyerPrice();
                            System.out.println("VC_READY:"+msg);
                            break;

                        case VC_REWARDED:
                            AerServVirtualCurrency vcr = (AerServVirtualCurrency)args.get(0);
                            msg = "Virtual Currency PLC has rewarded: " +
                                    "name=" + vcr.getName() +
                                    ", amount=" + vcr.getAmount().toString() +
                                    ", buyerName=" + vcr.getBuyerName() +
                                    ", buyerPrice=" + vcr.getBuyerPrice();
                            System.out.println("VC_REWARDED:"+msg);
                            break;

                        // Every other event is reported by its enum name plus the whole args list.
                        default:
                            msg = event.toString()+ " event fired with args: " + args.toString();
                            System.out.println("default:"+msg);
                            break;
                    }

                    // Each switch branch assigns msg, so it is always set here.
                    Toast.makeText(Aerserv.this, msg, Toast.LENGTH_SHORT).show();
                    Log.d(LOG_TAG, msg);
                }
            });
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because showBanner and the sdkVersion lookup both call findViewById on
        // this layout.
        setContentView(R.layout.activity_aerserv);

        aerServConfig = new AerServConfig(getApplicationContext(), "1000742");
        aerServConfig.setTimeout(1000);

        TextView sdkTV = (TextView) findViewById(R.id.sdkVersion);

        sdkTV.setText("v2.38.1");
        showBanner();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (banner != null) {
            banner.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.kill();
        }
    }

    /**
     * Builds a new config from the current plcET text on each click and shows at once, replacing
     * any interstitial stored earlier.
     */
    public void loadInterstitial(View view) {
        AerServConfig config = new AerServConfig(this, getPlc())
                .setEventListener(listener)
                .setKeywords(keywords);
        interstitial = new AerServInterstitial(config);
        interstitial.show();
    }

    /**
     * With preload set, the interstitial is created but not shown; showInterstitial shows it later
     * unless another load call replaced it.
     */
    public void preloadInterstitial(View view) {
        AerServConfig config = new AerServConfig(this, getPlc())
                .setPreload(true)
                .setEventListener(listener)
                .setKeywords(keywords);
        interstitial = new AerServInterstitial(config);
    }

    /**
     * Does nothing until loadInterstitial or preloadInterstitial has stored an interstitial.
     */
    public void showInterstitial(View view) {
        if (interstitial != null) {
            interstitial.show();
        }
    }

    public void pauseBanner(View view) {
        if (banner != null) {
            banner.pause();
        }
    }

    public void playBanner(View view) {
        if (banner != null) {
            banner.play();
        }
    }

    /**
     * Configures the layout's banner view with the same fixed value as onCreate and a refresh
     * interval of 60, in the units the SDK expects.
     */
    public void showBanner() {
        AerServConfig config = new AerServConfig(this, "1000742")
                .setEventListener(listener)
                .setRefreshInterval(60)
                .setKeywords(keywords);
        banner = (AerServBanner) findViewById(R.id.banner);
        banner.configure(config).show();
    }

    /**
     * Read at call time, so an empty field yields an empty string.
     */
    private String getPlc() {
        EditText plcEditText = (EditText) findViewById(R.id.plcET);
        return plcEditText.getText().toString();
    }
}
