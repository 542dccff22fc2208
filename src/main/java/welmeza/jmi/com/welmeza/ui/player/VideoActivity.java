/*
 * Plays one video on a full screen, either through JW Player or through an AerServ banner, and
 * chooses between them from preference ints written before this screen opens. onCreate, and later
 * updateUI after a server reply, pick the path: ADVVIDEOPLAYINGID equal to 2 shows the banner,
 * otherwise ADVERTISERTYPEID equal to 2 plays a VAST ad before the primary content, and any other
 * value plays a plain link. Player callbacks keep the overlay play/pause icons, the thumbnail
 * background and mVideoStarted in step, and a short-lived thread hides the pause icon again after
 * a tap. When the user leaves through the menu, the static ServiceConstants.resumePosition saves
 * the position, and the next videoPlay or advertisingVideoPlay seeks back to it. Playlist
 * completion or the banner's VIDEO_COMPLETED opens TimesupActivity through nextActivity, and a
 * failed banner ad falls back to the additional link.
 */
package welmeza.jmi.com.welmeza.ui.player;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.ContactUsActivity;
import welmeza.jmi.com.welmeza.ui.LoginActivity;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.TimesupActivity;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.JWEventHandler;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.KeepScreenOnHandler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.android.volley.Request;
import com.tordevan.welmeza.common.constant.WelmeZaConstants;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.VideoConfirmationDetailRequestType;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.VideoConfirmationDetailRequest;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.Response;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.cast.CastManager;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.ads.Ad;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class VideoActivity extends BaseActivity implements VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        AdvertisingEvents.OnAdErrorListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnBufferListener, AdvertisingEvents.OnAdImpressionListener {

    /**
     * Static, so every onCreate overwrites it with the newest instance's view; all methods here
     * read it only after that assignment in onCreate.
     */
    public static JWPlayerView mPlayerView;
    TextView outputTextView;
    Bundle b;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private SharedPreferences mSharedpreferences;
    private RelativeLayout uiPlayer;
    private RelativeLayout uiAerservPlayer;
    private RelativeLayout uiJwplayerlayout;
    private RelativeLayout uiAerservlayout;
    RelativeLayout mHidePlayericons;
    FrameLayout mMenudrawerr;
    private ImageView uiPause;
    private ImageView uiPlay;
    private ImageView uiAerservPause;
    private ImageView uiAerservPlay;
    /**
     * Set only by videoNonPlayableRequest and never cleared in this class, so from then on
     * parseResponseValue and updateUI ignore every reply for the rest of the process.
     */
    boolean mNonPlay;
    /**
     * True when opening the menu paused a running video or banner, so closing the menu resumes
     * only playback that the menu itself stopped.
     */
    boolean mMenuPaused;
    ImageView menu;
    /**
     * Holds only the most recent delay thread; each hidePauseButtonLater call replaces the
     * reference while earlier threads keep running to their end.
     */
    private Thread mThread;
    private JWEventHandler mEventHandler;
    private CastManager mCastManager;
    Context mcontext;
    private List<String> keywords = Arrays.asList("keyword1", "keyword2");
    /**
     * In plain mode this is the playlist file, and in ad mode it is the VAST tag; additionalVideo
     * swaps in the additional link before calling videoPlay.
     */
    String mVideoLink = "";
    /**
     * Content file that advertisingVideoPlay schedules after the VAST pre-roll; plain mode does
     * not read it.
     */
    String VIDEO_PRIMARY = "";
    String substring = "";
    private long init;
    private ProgressBar uiProgressBar = null;
    private ProgressBar uiAerServProgressBar = null;
    private static final int RQS_ErrorDialog = 1;
    private int mVideoType;
    /**
     * Gates saving the playback position in doSignOut: onPlay (BUFFERING or PAUSED state) and
     * onAdImpression set it, while onBuffer, onSetupError and onAdError clear it.
     */
    boolean mVideoStarted = false;
    /**
     * Null until showBanner runs, which is why lifecycle and pause/play helpers test it before
     * use.
     */
    private AerServBanner mBanner;
    /**
     * Static, so it outlives this activity and remembers the VIDEO_ID seen by the previous
     * getAdvVideoMasterRequest call; -1 means no call has happened yet.
     */
    public static int mVideoId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_video);
        mPlayerView = (JWPlayerView) findViewById(R.id.jwplayer);
        KeepScreenOnHandler keepScreenOnHandler = new KeepScreenOnHandler(mPlayerView, getWindow());
        mPlayerView.setBackgroundAudio(false);
        // Opening in landscape enters fullscreen at once, so the condition passed on is always
        // true here; later rotations go through onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPlayerView.setFullscreen(getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE, true);
        }

        mSharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        // Both the helper and this preference file are set up before any read, because every mode
        // decision in the class rereads this file instead of caching it.
        mSharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
        try {
            // With no stored value these become null, and the plain or ad player then gets a null
            // file or tag.
            mVideoLink = mSharedpreferences.getString(getString(R.string.VIDEO_LINK), null);
            VIDEO_PRIMARY = mSharedpreferences.getString(getString(R.string.PRIMARYVIDEOLINK), null);
            // ADVVIDEOPLAYINGID equal to 2 marks banner mode everywhere in this class: menu
            // toggling, lifecycle forwarding, the hide thread and the start-up choice.
            mVideoType = mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0);
            System.out.println("mVideoType::" + mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        uiPlayer = (RelativeLayout) findViewById(R.id.palyer);
        mHidePlayericons = (RelativeLayout) findViewById(R.id.hideprogress);
        // The overlay starts hidden and nothing in this class shows it again.
        mHidePlayericons.setVisibility(View.GONE);
        uiAerservPlayer = (RelativeLayout) findViewById(R.id.aerservpalyer);
        uiJwplayerlayout = (RelativeLayout) findViewById(R.id.jwplayerlayout);
        uiAerservlayout = (RelativeLayout) findViewById(R.id.aerservlayout);
        outputTextView = (TextView) findViewById(R.id.output);
        // The event log text stays invisible, yet it is still handed to JWEventHandler below.
        outputTextView.setVisibility(outputTextView.INVISIBLE);
        TextView txt_videocount = (TextView) findViewById(R.id.txt_videocount);
        uiProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        uiAerServProgressBar = (ProgressBar) findViewById(R.id.progress_aerserv);
        init = System.currentTimeMillis();
        uiPause = (ImageView) findViewById(R.id.pause_button);
        uiPlay = (ImageView) findViewById(R.id.play_button);
        uiAerservPause = (ImageView) findViewById(R.id.aerservpause_button);
        uiAerservPlay = (ImageView) findViewById(R.id.aerservplay_button);
        menu = (ImageView) findViewById(R.id.menu);
        mMenudrawerr = (FrameLayout) findViewById(R.id.mDrawerLayout);
        // configure the player
        mPlayerView.setup(new PlayerConfig.Builder().captionsEdgeStyle("jw-stretch-exactfit").build());
        // Registering this activity before any load means the play, pause, buffer and error
        // callbacks below already drive the icons and mVideoStarted for the first item.
        mPlayerView.addOnFullscreenListener(this);
        mPlayerView.addOnPlaylistCompleteListener(this);
        mPlayerView.addOnPauseListener(this);
        mPlayerView.addOnPlayListener(this);
        mPlayerView.addOnAdErrorListener(this);
        mPlayerView.addOnErrorListener(this);
        mPlayerView.addOnSetupErrorListener(this);
        mPlayerView.addOnBufferListener(this);
        mPlayerView.addOnAdImpressionListener(this);
        mEventHandler = new JWEventHandler(mPlayerView, outputTextView, mcontext);
        // JW Player's own controls stay hidden so that only the overlay play/pause ImageViews
        // control playback; onFullscreen hides them again after each fullscreen change.
        mPlayerView.setControls(false);
        menu.setBackgroundResource(R.drawable.menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uiProgressBar is hidden only by onPlay, so a gone spinner means playback has
                // begun and the thumbnail background can be cleared.
                if (uiProgressBar.getVisibility() ==
                        View.GONE) {
                    uiPlayer.setBackgroundResource(android.R.color.transparent);
                }

                if (mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0) == 2) {
                    // Closing the menu resumes playback only if the menu had paused it; a video the
                    // user paused stays paused. Otherwise the pause icon is shown again.
                    if (mMenudrawerr.getVisibility() == View.VISIBLE) {
                        mMenudrawerr.setVisibility(View.GONE);
                        menu.setBackgroundResource(R.drawable.menu);
                        mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(VideoActivity.this, R.anim.menuanimationhide));
                        if (mMenuPaused) {
                            playBanner();
                            uiAerservPlay.setVisibility(View.GONE);
                        } else if (!(uiAerservPlay.getVisibility() == View.VISIBLE)) {
                            uiAerservPause.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Opening the menu pauses playback, but only if it is not already paused.
                        // mMenuPaused then marks it as paused by the menu.
                        mMenudrawerr.setVisibility(View.VISIBLE);
                        menu.setBackgroundResource(R.drawable.close);
                        mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(VideoActivity.this, R.anim.menuanimation));
                        mMenuPaused = !(uiAerservPlay.getVisibility() == View.VISIBLE);
                        if (!(uiAerservPlay.getVisibility() == View.VISIBLE)) {
                            uiAerservPlay.setVisibility(View.VISIBLE);
                            pauseBanner();
                        }
                    }
                } else {
                    // The same toggle for JW Player: onPause shows uiPlay and onPlay hides it, so
                    // a visible uiPlay means paused, and mMenuPaused ends up true only if the
                    // video was running when the menu opened.
                    if (mMenudrawerr.getVisibility() == View.VISIBLE) {
                        mMenudrawerr.setVisibility(View.GONE);
                        menu.setBackgroundResource(R.drawable.menu);
                        mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(VideoActivity.this, R.anim.menuanimationhide));
                        if (mMenuPaused) {
                            // Resuming through the player fires onPlay, which swaps the icons
                            // back, so no visibility change is needed here.
                            mPlayerView.play();
                        } else if (!(uiPlay.getVisibility() == View.VISIBLE)) {
                            uiPause.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mMenudrawerr.setVisibility(View.VISIBLE);
                        menu.setBackgroundResource(R.drawable.close);
                        mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(VideoActivity.this, R.anim.menuanimation));
                        mMenuPaused = !(uiPlay.getVisibility() == View.VISIBLE);
                        if (!(uiPlay.getVisibility() == View.VISIBLE)) {
                            uiPause.setVisibility(View.VISIBLE);
                            // The onPause callback then shows uiPlay and hides uiPause, so the
                            // menu leaves the paused icons in place.
                            mPlayerView.pause();
                        }
                    }
                }
            }
        });

        // These two buttons only drive the player; their icon swaps come back through the onPause
        // and onPlay callbacks.
        uiPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerView.pause();
            }
        });
        uiPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerView.play();
            }
        });

        // The banner gives no play/pause callbacks, so these handlers swap the banner icons
        // themselves.
        uiAerservPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseBanner();
                uiAerservPause.setVisibility(View.GONE);
                uiAerservPlay.setVisibility(View.VISIBLE);
            }
        });
        uiAerservPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBanner();
                uiAerservPlay.setVisibility(View.GONE);
                uiAerservPause.setVisibility(View.VISIBLE);
                hidePauseButtonLater();
            }

        });
        TextView txt_date = (TextView) findViewById(R.id.txt_date);
        // Weekly count is shown against a fixed 70, e.g. a stored 12 displays "12/70"; the day
        // count is shown bare.
        txt_date.setText(mSharedpreferences.getInt(getString(R.string.WEEKLYVIDEOSEENCOUNT), 0) + "/70");
        txt_videocount.setText("" + mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0));
        ServiceConstants.className = "VideoActivity";
        uiPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video during playback shows the pause icon briefly, and hidePauseButtonLater
                // hides it again.
                if (!(uiPlay.getVisibility() == View.VISIBLE)) {
                    uiPause.setVisibility(View.VISIBLE);
                    hidePauseButtonLater();
                }
            }
        });

        uiAerservPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!(uiAerservPlay.getVisibility() == View.VISIBLE)) {
                    uiAerservPause.setVisibility(View.VISIBLE);
                    hidePauseButtonLater();
                }
            }
        });

        // Ad playback reports through these ad listeners, so the overlay icons follow a VAST ad
        // just as onPlay and onPause do for content.
        mPlayerView.addOnAdPlayListener(new AdvertisingEvents.OnAdPlayListener() {
            @Override
            public void onAdPlay(String s, PlayerState playerState) {
                uiPlay.setVisibility(View.GONE);
                uiPause.setVisibility(View.VISIBLE);
                hidePauseButtonLater();
            }
        });
        mPlayerView.addOnAdPauseListener(new AdvertisingEvents.OnAdPauseListener() {
            @Override
            public void onAdPause(String s, PlayerState playerState) {
                uiPlay.setVisibility(View.VISIBLE);
                uiPause.setVisibility(View.GONE);
            }
        });

        // Start-up choice, e.g. ADVVIDEOPLAYINGID 2 shows the banner whatever ADVERTISERTYPEID
        // holds, while 1 with ADVERTISERTYPEID 2 plays the VAST ad and 1 with 0 plays the plain
        // link; no request is sent here.
        if (mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0) == 2) {
            showBanner();
        } else {
            if (mSharedpreferences.getInt(getString(R.string.ADVERTISERTYPEID), 0) == 2) {
                advertisingVideoPlay();
            } else {
                videoPlay();
            }
        }

    }

    /**
     * Close handler: unlike the menu's profile entry it saves no resume position, stops playback
     * and finishes this activity after opening TabActivity on the profile tab.
     */
    public void doClose(View view) {
        ServiceConstants.tabselect = "next";
        mPlayerView.stop();
        Intent intent = new Intent(this, TabActivity.class);
        b = new Bundle();
        b.putString("condition", "profile");
        intent.putExtras(b);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape gives fullscreen true and portrait gives false, so rotating back to portrait
        // also leaves fullscreen.
        mPlayerView.setFullscreen(newConfig.orientation ==
                Configuration.ORIENTATION_LANDSCAPE, true);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls go only to the active player; the mode is reread on each call because
        // updateUI can change it after a server reply.
        if (mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0) == 2) {
            if (mBanner != null) {
                mBanner.play();
            }
        } else {
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0) == 2) {
            if (mBanner != null) {
                mBanner.pause();
            }
        } else {
            mPlayerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBanner exists only if showBanner ran, so plain and ad modes skip this release.
        if (mBanner != null) {
            mBanner.kill();
        }
    }

    //Back Button Event
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Let JW Player handle back button event if in fullscreen mode.
        boolean rv = false;
        // Back while fullscreen only leaves fullscreen; any other key, or back outside fullscreen,
        // gets the default Activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                mPlayerView.getFullscreen()) {
            mPlayerView.setFullscreen(false, true);
        } else {
            rv = super.onKeyDown(keyCode, event);
        }
        return rv;
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        // Fullscreen changes can bring the built-in controls back, so they are hidden again each
        // time.
        mPlayerView.setControls(false);
    }

    @Override
    public void onPlaylistComplete() {
        // The playlist holds a single item in both JW modes, so this fires after the plain video
        // or after the primary content that follows the ad, and then moves on to TimesupActivity.
        Toast.makeText(getApplicationContext(), "onPlaylistComplete", Toast.LENGTH_SHORT).show();
        nextActivity();
    }

    @Override
    public void onPlay(PlayerState playerState) {
        Log.e("playerState:", "" + playerState.name());
        // A play event while the menu drawer is open is undone at once, so the video never runs
        // behind the open menu.
        if (mMenudrawerr.getVisibility() == View.VISIBLE) {
            mPlayerView.pause();
        }
        // The first play event removes the loading spinner for good; nothing here shows it again.
        uiProgressBar.setVisibility(View.GONE);
        try {
            // Here BUFFERING or PAUSED is treated as proof that the video really started. That
            // makes the position valid to save through mVideoStarted.
            if (playerState.name().equals("BUFFERING") || playerState.name().equals("PAUSED")) {
                uiPlayer.setBackgroundResource(android.R.color.transparent);
                mVideoStarted = true;

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Playing always ends with the pause icon shown and a hide scheduled, so a tap target
        // appears briefly at each start.
        uiPlay.setVisibility(View.GONE);
        uiPause.setVisibility(View.VISIBLE);
        hidePauseButtonLater();
    }

    @Override
    public void onPause(PlayerState playerState) {
        uiPlay.setVisibility(View.VISIBLE);
        uiPause.setVisibility(View.GONE);
    }

    @Override
    public void doRequest(View view) {

    }

    /**
     * Once videoNonPlayableRequest has set mNonPlay, responses are ignored, because that reply is not
     * an AdvVideoMasterResponse.
     */
    @Override
    public void parseResponseValue(JSONObject response) {
        if (!mNonPlay) {
            // Gson maps the raw JSON onto AdvVideoMasterResponse; setResponse stores it and
            // updateUI reads it back through getResponse.
            AdvVideoMasterResponse advVideoMasterResponse = getGson().fromJson(response.toString(),
                    AdvVideoMasterResponse.class);
            setResponse(advVideoMasterResponse);
            updateUI(getResponse());
        }
    }

    @Override
    public void updateUI(Response mResponse) {
        if (!mNonPlay) {
            AdvVideoMasterResponse mAdvVideoMasterResponse = (AdvVideoMasterResponse) mResponse;
            // A nonzero error code shows the server message in a warning dialog and plays nothing.
            if (mAdvVideoMasterResponse.getErrorCode() != 0) {
                btnAlertDialogClicked(mAdvVideoMasterResponse.getErrorMessage().toString(), getResources().getString(R.string.WARNINGMSG), 0);
            } else {
                // Everything below rereads preferences after videoPrefrencefields, so values it
                // stores there decide the mode and the links that play.
                mSharedPreferenceHelper.videoPrefrencefields(mAdvVideoMasterResponse);
                mVideoType = mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0);
                if (mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0) == 2) {
                    showBanner();
                    System.out.println("AERSERV");
                } else {
                    System.out.println("AERSERV NOT");

                    if (mSharedpreferences.getInt(getString(R.string.ADVERTISERTYPEID), 0) == 2) {
                        mVideoLink = mSharedpreferences.getString(getString(R.string.VIDEO_LINK), null);
                        VIDEO_PRIMARY = mSharedpreferences.getString(getString(R.string.PRIMARYVIDEOLINK), null);
                        advertisingVideoPlay();
                    } else {
                        mVideoLink = mSharedpreferences.getString(getString(R.string.VIDEO_LINK), null);
                        VIDEO_PRIMARY = mSharedpreferences.getString(getString(R.string.PRIMARYVIDEOLINK), null);
                        videoPlay();
                    }
                }
            }
        }

    }

    @Override
    public void doSignOut(View view) {
        switch (view.getId()) {
            case R.id.txt_watchnow:
                findViewById(R.id.but_sign_out).setClickable(false);
                mMenudrawerr.setVisibility(View.GONE);
                menu.setBackgroundResource(R.drawable.menu);
                mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this, R.anim.menuanimationhide));
                // Playback resumes only while the day count is below ELIGIBLE_VIDEO_COUNT_FOR_DAY;
                // otherwise one of three limit messages is shown.
                if (mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) < WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
                    if (uiProgressBar.getVisibility() ==
                            View.GONE) {
                        uiPlayer.setBackgroundResource(android.R.color.transparent);
                    }
                    try {
                        mPlayerView.play();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else {
                    // nextInt(3) yields 0 to 2, so randomNum is 1 to 3; e.g. 2 reads the
                    // preference "LIMITATION2".
                    int randomNum = 1 + new Random().nextInt(3);
                    String msg = mSharedpreferences.getString("LIMITATION" + randomNum, null);
                    btnAlertDialogClicked("" + msg, getResources().getString(R.string.WARNINGMSG), 0);
                }
                break;
            case R.id.txt_profile:
                // The position is saved only after a confirmed start, so a buffering or failed
                // video never leaves a stale seek target; videoPlay and advertisingVideoPlay seek
                // to it on the next load.
                if (mVideoStarted) {
                    ServiceConstants.resumePosition = (int) mPlayerView.getPosition();
                }
                // This activity is not finished here, unlike in doClose, so it stays beneath
                // TabActivity.
                Intent intent = new Intent(this, TabActivity.class);
                b = new Bundle();
                b.putString("condition", "profile");
                ServiceConstants.tabselect = "next";
                intent.putExtras(b);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;
            case R.id.txt_winners:
                if (mVideoStarted) {
                    ServiceConstants.resumePosition = (int) mPlayerView.getPosition();
                }
                Intent intent1 = new Intent(this, TabActivity.class);
                b = new Bundle();
                b.putString("condition", "winners");
                ServiceConstants.tabselect = "next";
                intent1.putExtras(b);
                startActivity(intent1);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;
            case R.id.txt_rewards:
                if (mVideoStarted) {
                    ServiceConstants.resumePosition = (int) mPlayerView.getPosition();
                }
                Intent intent2 = new Intent(this, TabActivity.class);
                b = new Bundle();
                b.putString("condition", "rewards");
                ServiceConstants.tabselect = "next";
                intent2.putExtras(b);
                startActivity(intent2);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;
            case R.id.txt_prefrence:
                if (mVideoStarted) {
                    ServiceConstants.resumePosition = (int) mPlayerView.getPosition();
                }
                Intent intent3 = new Intent(this, TabActivity.class);
                b = new Bundle();
                b.putString("condition", "prefrence");
                ServiceConstants.tabselect = "next";
                intent3.putExtras(b);
                startActivity(intent3);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;
            case R.id.txt_contacts:
                mMenudrawerr.setVisibility(View.GONE);
                menu.setBackgroundResource(R.drawable.menu);
                mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this, R.anim.menuanimationhide));
                // Contact opens without saving the position; playback is only paused and this
                // activity stays.
                mPlayerView.pause();
                Intent intent4 = new Intent(getApplicationContext(), ContactUsActivity.class);
                startActivity(intent4);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;
            case R.id.but_sign_out:
                menu.setBackgroundResource(R.drawable.menu);
                // commit writes the cleared preferences synchronously, so session and video values
                // are gone before LoginActivity starts.
                mSharedpreferences.edit().clear().commit();
                mPlayerView.stop();
                Intent intent5 = new Intent(this, LoginActivity.class);
                startActivity(intent5);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;
        }
    }

    /**
     * Fade-out is attached before the view goes GONE so the hide plays as an animation rather than
     * a jump.
     */
    private void buttonanimationHide() {
        Animation animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.fade_out);
        uiPause.setAnimation(animFadeOut);
        uiPause.setVisibility(View.GONE);
    }

    private void buttonanimationAerservHide() {
        Animation animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.fade_out);
        uiAerservPause.setAnimation(animFadeOut);
        uiAerservPause.setVisibility(View.GONE);
    }

    // Normal Video Playing
    public void videoPlay() {
        try {
            uiJwplayerlayout.setVisibility(View.VISIBLE);
            uiAerservlayout.setVisibility(View.GONE);
            mPlayerView.setControls(false);
            // additionalVideo replaces mVideoLink with the additional link.
            PlaylistItem pi = new PlaylistItem(mVideoLink);
            // Loading happens only below the day limit, so a user who reached it sees a limit
            // message instead of a video.
            if (mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) < WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
                try {
                    mPlayerView.load(pi);
                    mPlayerView.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A nonzero saved position (set from the menu in doSignOut) seeks after play
                // starts; nextActivity resets it to 0, so the next video starts from the
                // beginning.
                if (ServiceConstants.resumePosition != 0) {
                    mPlayerView.seek(ServiceConstants.resumePosition);
                }
            } else {
                int randomNum = 1 + new Random().nextInt(3);
                String msg = mSharedpreferences.getString("LIMITATION" + randomNum, null);
                btnAlertDialogClicked("" + msg, getResources().getString(R.string.WARNINGMSG), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Adverdising Video Playing
    private void advertisingVideoPlay() {
        try {
            uiJwplayerlayout.setVisibility(View.VISIBLE);
            uiAerservlayout.setVisibility(View.GONE);
            mPlayerView.setControls(false);
            // mVideoLink is used as the VAST tag, and VIDEO_PRIMARY is the content that plays after
            // it.
            Ad ad = new Ad(AdSource.VAST, mVideoLink);
            // The "0%" offset schedules the VAST ad as a pre-roll before VIDEO_PRIMARY.
            AdBreak adBreak = new AdBreak("0%", ad);
            LinkedList<AdBreak> schedule = new LinkedList<AdBreak>();
            schedule.add(adBreak);
            Advertising advertising = new Advertising(AdSource.VAST, schedule);
            PlaylistItem item = new PlaylistItem.Builder().file(VIDEO_PRIMARY).build();
            LinkedList<PlaylistItem> pi = new LinkedList<PlaylistItem>();
            pi.add(item);
            // The listener is added on every call to this method; it only shows a toast and does
            // not change playback.
            mPlayerView.addOnAdCompleteListener(new AdvertisingEvents.OnAdCompleteListener() {
                @Override
                public void onAdComplete(String s) {
                    // The primary content plays on after the ad; its completion opens the next screen.
                    Toast.makeText(getApplicationContext(), "addOnAdCompleteListener" + s, Toast.LENGTH_SHORT).show();
                }
            });
            if (mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) < WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
                try {
                    mPlayerView.load(pi, advertising);
                    mPlayerView.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Resume seeking works as in videoPlay, after load and play with the ad schedule.
                if (ServiceConstants.resumePosition != 0) {
                    mPlayerView.seek(ServiceConstants.resumePosition);
                }
            } else {
                int randomNum = 1 + new Random().nextInt(3);
                String msg = mSharedpreferences.getString("LIMITATION" + randomNum, null);
                btnAlertDialogClicked("" + msg, getResources().getString(R.string.WARNINGMSG), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming opens LoginActivity with CLEAR_TOP and then System.exit(0) ends the whole
        // process; "no" only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Welmeza")
                .setMessage("Are you sure Close?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(VideoActivity.this,LoginActivity.class);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        System.exit(0);
                    }
                }).setNegativeButton("no", null).show();


    }

    // Hide the pause button after 1.5 seconds
    private void hidePauseButtonLater() {
        // A fresh thread sleeps off the UI thread, then posts the hide back to it, since views may
        // only be changed on the UI thread.
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait needs the monitor of the object it is called on, so the block holds the
                    // thread's own lock; without it wait throws IllegalMonitorStateException.
                    synchronized (this) {
                        wait(1500);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The mode is read when the delay ends, not when it starts, so the
                                // icon hidden matches the mode at that moment.
                                if (mSharedpreferences.getInt(getString(R.string.ADVVIDEOPLAYINGID), 0) == 2) {
                                    if (uiAerservPause.getVisibility() == View.VISIBLE) {
                                        buttonanimationAerservHide();
                                    }
                                } else {
                                    if (uiPause.getVisibility() == View.VISIBLE) {
                                        buttonanimationHide();
                                    }
                                }
                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        };
        mThread.start();
    }

    /**
     * Builds the GET_RANDOM_VIDEO request from session, user, region and member values stored in
     * preferences, plus the device type.
     */
    private AdvVideoMasterRequest getAdvVideoMasterRequest() {
        mSharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        SharedPreferences mSharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
        AdvVideoMasterRequest mAdvVideoMasterRequest = new AdvVideoMasterRequest();
        mAdvVideoMasterRequest.setSessionId(mSharedpreferences.getString(getString(R.string.SESSIONID), null));
        mAdvVideoMasterRequest.setUserName(mSharedpreferences.getString(getString(R.string.USERNAME), null));
        mAdvVideoMasterRequest.setRegionName(mSharedpreferences.getString(getResources().getString(R.string.REGION_NAME), null));
        mAdvVideoMasterRequest.setMemberId(mSharedpreferences.getInt(getString(R.string.MEMBERID), 0));
        mAdvVideoMasterRequest.setAdvVideoMasterRequestType(AdvVideoMasterRequestType.GET_RANDOM_VIDEO);
        mAdvVideoMasterRequest.setRequestType(RequestType.ADV_VIDEO_MASTER);
        mAdvVideoMasterRequest.setDeviceType(ServiceConstants.deviceType);
        Log.e("mVideoId::Before:", "" + mVideoId);
        // Status depends on whether VIDEO_ID changed since the last call: e.g. first call with
        // mVideoId -1 and VIDEO_ID 57 sends status 1 and id 57, and a second call with VIDEO_ID
        // still 57 sends status 2.
        if (mVideoId != mSharedpreferences.getInt(getString(R.string.VIDEO_ID), 0)) {
            mAdvVideoMasterRequest.setLastVideoStatus(1);
            mAdvVideoMasterRequest.setLastAdvVideoId(mSharedpreferences.getInt(getString(R.string.VIDEO_ID), 0));
        } else {
            mAdvVideoMasterRequest.setLastVideoStatus(2);
            mAdvVideoMasterRequest.setLastAdvVideoId(mSharedpreferences.getInt(getString(R.string.VIDEO_ID), 0));
        }
        // The stored id becomes the reference for the next call, which is what makes the status
        // comparison above work across activity instances.
        mVideoId = mSharedpreferences.getInt(getString(R.string.VIDEO_ID), 0);
        Log.e("mVideoId::after:", "" + mVideoId);
        return mAdvVideoMasterRequest;
    }

    /**
     * Reports the current VIDEO_ID as ADV_VIDEO_NON_PLAYABLE, with the same session and member
     * fields as the master request.
     */
    private VideoConfirmationDetailRequest getVideoConfirmationDetailRequest() {
        mSharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        SharedPreferences mSharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
        VideoConfirmationDetailRequest mVideoConfirmationDetailRequest = new VideoConfirmationDetailRequest();
        mVideoConfirmationDetailRequest.setSessionId(mSharedpreferences.getString(getString(R.string.SESSIONID), null));
        mVideoConfirmationDetailRequest.setUserName(mSharedpreferences.getString(getString(R.string.USERNAME), null));
        mVideoConfirmationDetailRequest.setAdvVideoId(mSharedpreferences.getInt(getString(R.string.VIDEO_ID), 0));
        mVideoConfirmationDetailRequest.setRegionName(mSharedpreferences.getString(getResources().getString(R.string.REGION_NAME), null));
        mVideoConfirmationDetailRequest.setMemberId(mSharedpreferences.getInt(getString(R.string.MEMBERID), 0));
        mVideoConfirmationDetailRequest.setVideoConfirmationDetailRequestType(VideoConfirmationDetailRequestType.ADV_VIDEO_NON_PLAYABLE);
        mVideoConfirmationDetailRequest.setRequestType(RequestType.VIDEO_CONFIRMATION_DETAIL);
        mVideoConfirmationDetailRequest.setDeviceType(ServiceConstants.deviceType);
        return mVideoConfirmationDetailRequest;
    }

    public void videoMastervalues() {
        SharedPreferences mSharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
        // A new random video is requested unless the day count equals
        // ELIGIBLE_VIDEO_COUNT_FOR_DAY; at that count a random limit message is shown instead.
        if (mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) != WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
            AdvVideoMasterRequest mAdvVideoMasterRequest = getAdvVideoMasterRequest();
            setUrl(BASE + "get?requestParam=");
            sendRequest(mAdvVideoMasterRequest, Request.Method.GET);
        } else {
            int randomNum = 1 + new Random().nextInt(3);
            String msg = mSharedpreferences.getString("LIMITATION" + randomNum, null);
            btnAlertDialogClicked("" + msg, getResources().getString(R.string.WARNINGMSG), 0);
        }
    }

    public void videoNonPlayableRequest() {
        // The flag is set before sending, so the reply to this POST, and any later reply, is
        // skipped by parseResponseValue and updateUI.
        mNonPlay = true;
        VideoConfirmationDetailRequest mVideoConfirmationDetailRequest = getVideoConfirmationDetailRequest();
        setUrl(BASE + "post");
        sendRequest(mVideoConfirmationDetailRequest, Request.Method.POST);
    }

    private void nextActivity() {
        // Resetting the shared position first makes the next video's videoPlay or
        // advertisingVideoPlay start at 0 instead of seeking.
        ServiceConstants.resumePosition = 0;
        mPlayerView.stop();
        Intent intent3 = new Intent(VideoActivity.this, TimesupActivity.class);
        // NEW_TASK with CLEAR_TOP starts TimesupActivity without finishing this activity
        // explicitly.
        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent3);
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
    }

    @Override
    public void onSetupError(String s) {
        // Any setup, ad or buffer error clears mVideoStarted and restores the thumbnail. This
        // stops an invalid position from being saved.
        mVideoStarted = false;
        uiPlayer.setBackgroundResource(R.drawable.video_thumbnail);
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public void onAdError(String s, String s1) {
        // An ad error both logs its two strings and resets the start state, so a failed VAST ad
        // cannot leave a position to be saved.
        Log.e("onAdError:", "" + s);
        Log.e("onAdError:s1", "" + s1);
        mVideoStarted = false;
        uiPlayer.setBackgroundResource(R.drawable.video_thumbnail);
    }

    // Event listener for AerServ banner ads; a failed ad falls back to the additional video
    private AerServEventListener listener = new AerServEventListener() {
        @Override
        public void onAerServEvent(AerServEvent e, List<Object> args) {
            // Every event is handled through runOnUiThread, because several cases change views and
            // the AD_FAILED path starts JW playback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String msg = "";
                    switch (e) {
                        case AD_FAILED:
                            // With two or more args, index 0 is the reason string and index 1 the
                            // Integer code; with fewer, only the first arg is printed; either way
                            // the additional link plays next.
                            if (args.size() > 1) {
                                Integer adFailedCode = (Integer) args.get(1);
                                String adFailedReason = (String) args.get(0);
                                msg = "Ad failed with code=" + adFailedCode + ", reason=" + adFailedReason;
                                System.out.println("AD_FAILED IF" + msg);
                            } else {
                                msg = "Ad Failed with message: " + args.get(0).toString();
                                System.out.println("AD_FAILED ELSE:" + msg);
                            }
                            additionalVideo();
                            break;
                        // Virtual currency events only log their details and change no state.
                        case VC_READY: {
                            AerServVirtualCurrency vc = (AerServVirtualCurrency) args.get(0);
                            msg = "Virtual Currency PLC has loaded: name=" + vc.getName() + ", amount=" + vc.getAmount().toString() + ", buyerName=" + vc.getBuyerName() +
                                    ", buyerPrice=" + vc.getBuyerPrice();
                            System.out.println("VC_READY:" + msg);
                            break;
                        }
                        case VC_REWARDED: {
                            AerServVirtualCurrency vc = (AerServVirtualCurrency) args.get(0);
                            msg = "Virtual Currency PLC has rewarded: name=" + vc.getName() + ", amount=" + vc.getAmount().toString() + ", buyerName=" + vc.getBuyerName() +
                                    ", buyerPrice=" + vc.getBuyerPrice();
                            System.out.println("VC_REWARDED:" + msg);
                            break;
                        }
                        // The thumbnail and spinner stay until the banner video really starts, and
                        // are removed here.
                        case VIDEO_START:
                            uiAerservPlayer.setBackgroundResource(android.R.color.transparent);
                            uiAerServProgressBar.setVisibility(View.GONE);
                            System.out.println("VIDEO_START:");
                            break;
                        case VIDEO_COMPLETED:
                            System.out.println("VIDEO_COMPLETED:");
                            uiAerservPlayer.setBackgroundResource(R.drawable.video_thumbnail);
                            // The banner is released before leaving, and nextActivity then resets
                            // the resume position and opens TimesupActivity.
                            mBanner.kill();
                            nextActivity();
                            break;

                        default:
                            msg = e.toString() + " event fired with args: " + args.toString();
                            System.out.println("default:" + msg);
                            break;
                    }

                }
            });
        }
    };

    // AERSERV banner play
    public void showBanner() {
        Toast.makeText(getApplicationContext(), "AERSERV", Toast.LENGTH_SHORT).show();
        // The JW layout is hidden and the AerServ layout shown with a thumbnail that stays until
        // VIDEO_START.
        uiJwplayerlayout.setVisibility(View.GONE);
        uiAerservPlayer.setBackgroundResource(R.drawable.video_thumbnail);
        uiAerservlayout.setVisibility(View.VISIBLE);
        String VIDEO_LINK = mSharedpreferences.getString(getString(R.string.VIDEO_LINK), null);
        // The plc value is cut out of the link, e.g. "...?plc=1234&a=b" splits to "1234&a=b" and
        // then to "1234"; a link without "plc=" throws ArrayIndexOutOfBoundsException, and a null
        // link throws NullPointerException.
        String[] arr = VIDEO_LINK.split("plc=");
        String[] arr1 = arr[1].split("&");
        String mAerservPlc = arr1[0];
        System.out.println("mAerservPlc:" + mAerservPlc);
        List<String> keywords = Arrays.asList("keyword1", "keyword2");
        new AerServConfig(getApplicationContext(), "YOUR_AERSERV_PLC_ID")
                .setTimeout(1000);
        // The config routes events to listener, which runs the fallback and completion paths, and
        // adds refresh interval and keywords.
        AerServConfig config = new AerServConfig(this, "YOUR_AERSERV_PLC_ID")
                .setEventListener(listener)
                .setRefreshInterval(60)
                .setKeywords(keywords);
        // The banner is the view from the layout, so mBanner becomes non-null only from here on.
        mBanner = (AerServBanner) findViewById(R.id.banner);
        mBanner.configure(config).show();
    }

    public void pauseBanner() {
        if (mBanner != null) {
            mBanner.pause();
        }
    }

    public void playBanner() {
        if (mBanner != null) {
            mBanner.play();
        }
    }

    @Override
    public void onBuffer(PlayerState playerState) {
        Log.e("playerState onBuffer:", "" + playerState);
        // Buffering counts as not started: the flag clears and the thumbnail returns until a later
        // onPlay or onAdImpression sets it again.
        mVideoStarted = false;
        uiPlayer.setBackgroundResource(R.drawable.video_thumbnail);
    }

    // failed video then play Additional Video
    public void additionalVideo() {
        // The additional item's type replaces mVideoType, while ADVVIDEOPLAYINGID in preferences
        // is left unchanged.
        mVideoType = mSharedpreferences.getInt(getString(R.string.ADD_ADVVIDEOPLAYINGID), 0);
        // The static NONCONFIRM makes the non-playable report go out at most once while it stays
        // 1; this class never sets it back to 0.
        if (ServiceConstants.NONCONFIRM == 0) {
            videoNonPlayableRequest();
            ServiceConstants.NONCONFIRM = 1;
        }
        // mVideoLink now holds the additional link, and videoPlay switches the layouts to JW
        // Player and applies the day limit and resume seek.
        mVideoLink = mSharedpreferences.getString(getString(R.string.ADDITIONAL_LINK), null);
        videoPlay();
    }

    @Override
    public void onAdImpression(String s, String s1, String s2) {
        System.out.println("PLC s" + s);
        System.out.println("PLC s1" + s1);
        System.out.println("PLC s2" + s2);
        // An ad impression is treated as a confirmed start, like BUFFERING or PAUSED in onPlay, so
        // positions become savable.
        uiPlayer.setBackgroundResource(android.R.color.transparent);
        mVideoStarted = true;
    }


}
