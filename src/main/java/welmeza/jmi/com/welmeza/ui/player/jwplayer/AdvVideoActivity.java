/*
 * Plays one advertising video for the user, either in a JW Player view or in an AerServ banner,
 * chosen in onCreate from ids stored in shared preferences. Player and banner callbacks drive the
 * flow: a failed ad or playback error calls additionalVideo, which may report the failure with a
 * POST request and reloads the JW Player with the additional link, while completion opens
 * TimesupActivity. The menu drawer pauses whichever player mMenuPlayingId selects and resumes it
 * on close, using isMenuPaused to remember the state. Lifecycle callbacks pause and resume the
 * same player, and a daily watched-count limit replaces playback with a warning dialog.
 */
package welmeza.jmi.com.welmeza.ui.player.jwplayer;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.ContactUsActivity;
import welmeza.jmi.com.welmeza.ui.LoginActivity;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.TimesupActivity;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.android.volley.Request;
import com.tordevan.welmeza.common.constant.WelmeZaConstants;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.VideoConfirmationDetailRequestType;
import com.tordevan.welmeza.common.request.VideoConfirmationDetailRequest;
import com.tordevan.welmeza.common.response.Response;
import com.longtailvideo.jwplayer.JWPlayerView;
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

/**
 * Activity with AD video and preferred video
 */
public class AdvVideoActivity extends BaseActivity implements
		VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
		VideoPlayerEvents.OnPlaylistCompleteListener,
		AdvertisingEvents.OnAdErrorListener, VideoPlayerEvents.OnSetupErrorListener,
		VideoPlayerEvents.OnErrorListener,VideoPlayerEvents.OnBufferListener

{

	Context mContext;
	private JWEventHandler mEventHandler;
	/**
	 * Static and assigned only by the two JW Player setup methods, so it stays null on the AerServ
	 * path until a fallback runs; the lifecycle and menu code guard on the playing ids before
	 * touching it.
	 */
	public static JWPlayerView mPlayerView;
	private TextView outputTextView;
	/**
	 * isMinimize is true while the screen is paused so a late onPlay pauses again; isNxtActivity
	 * lets onPlaylistComplete open the next screen; isMenuPaused records that opening the menu
	 * stopped a playing video.
	 */
	private boolean isMinimize, isNxtActivity, isMenuPaused;
	private SharedPreferences mSharedpreferences;
	private String mAdvVideoLink, mPrimaryVideoLink;
	private SharedPreferenceHelper mSharedPreferenceHelper;
	/**
	 * mAdvVideoPlayingId 2 selects the AerServ banner and any other value the JW Player;
	 * mAdvertisertypeid 2, together with playing id 1, selects the VAST ad schedule.
	 */
	private int mAdvVideoPlayingId, mAdvertisertypeid,
			mAdditionaladvertisertypeid, mMenuPlayingId;
	/**
	 * Static, so once set it also holds for later instances of this activity in the same process,
	 * and the non-playable report is then skipped.
	 */
	public static boolean isApisCall;
	private String mAerservPlc;

	private ProgressBar uiProgressBar = null, uiAerServProgressBar = null;
	private ImageView uiPlay, uiPause, uiAerservPlay, uiAerservPause;
	private AerServBanner mBanner;
	private AerServInterstitial mInterstitial;
	private AerServConfig mAerServConfig = null;
	/**
	 * Holds the most recent delay thread from hidePauseButtonLater; each call replaces it without
	 * stopping the earlier one.
	 */
	private Thread mThread;
	private RelativeLayout uiJwplayerlayout, uiAerservlayout, uiAerservPlayer,
			uiPlayer;
	ImageView menu;
	FrameLayout mMenudrawerr;
	/**
	 * Shared by the menu items in doSignOut, each of which overwrites the "condition" key before
	 * sending it.
	 */
	Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		mContext=this;
		setContentView(R.layout.activity_advideo);

		ServiceConstants.activityCount = 2;

		mSharedPreferenceHelper = new SharedPreferenceHelper(
				getApplicationContext());

		// Same preferences file and mode that getVideoConfirmationDetailRequest reads, so values
		// written by earlier screens are seen by both.
		mSharedpreferences = getSharedPreferences(
				getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
				Context.MODE_MULTI_PROCESS);

		// A missing value gives 0, which falls to the default case below and plays the link
		// directly on the JW Player.
		mAdvVideoPlayingId = mSharedpreferences.getInt(
				getString(R.string.ADVVIDEOPLAYINGID), 0);

		// mMenuPlayingId starts equal to the playing id but is switched to 1 when the AerServ ad
		// fails, so the menu, pause, resume and stop paths then drive the JW Player instead of the
		// banner.
		mMenuPlayingId = mAdvVideoPlayingId;

		mAdvertisertypeid = mSharedpreferences.getInt(
				getString(R.string.ADVERTISERTYPEID), 0);

		uiAerservlayout = (RelativeLayout) findViewById(R.id.aerservlayout);
		uiAerservPlayer = (RelativeLayout) findViewById(R.id.aerservpalyer);
		uiJwplayerlayout = (RelativeLayout) findViewById(R.id.jwplayerlayout);
		uiProgressBar = (ProgressBar) findViewById(R.id.progressbar);
		uiAerServProgressBar = (ProgressBar) findViewById(R.id.progress_aerserv);
		uiAerservPause = (ImageView) findViewById(R.id.aerservpause_button);
		uiAerservPlay = (ImageView) findViewById(R.id.aerservplay_button);
		uiPause = (ImageView) findViewById(R.id.pause_button);
		uiPlay = (ImageView) findViewById(R.id.play_button);
		uiPlayer = (RelativeLayout) findViewById(R.id.palyer);

		try {
			TextView txt_videocount = (TextView) findViewById(R.id.txt_videocount);
			// Shows today's watched-video count; the empty-string concatenation turns the int into
			// text.
			txt_videocount.setText("" + mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0));

			mPrimaryVideoLink = mSharedpreferences.getString(getString(R.string.PRIMARYVIDEOLINK), null);
			mAdvVideoLink = mSharedpreferences.getString(getString(R.string.VIDEO_LINK), null);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}


		// The banner pause and play icons swap by hand here, because the banner has no pause and
		// play callbacks like the JW Player's.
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

			}
		});

		// Tapping a playing banner shows its pause icon, and hidePauseButtonLater fades it out
		// after 1500 ms.
		uiAerservPlayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (uiAerservPlay.getVisibility() != View.VISIBLE) {
					uiAerservPause.setVisibility(View.VISIBLE);
					hidePauseButtonLater();
				}
			}
		});

		uiPlayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (uiPlay.getVisibility() != View.VISIBLE) {
					uiPause.setVisibility(View.VISIBLE);
					hidePauseButtonLater();
				}
			}
		});

		// Only the player is told to pause or play; the icons swap later in the onPause and onPlay
		// callbacks.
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

		menu = (ImageView) findViewById(R.id.menu);
		mMenudrawerr = (FrameLayout) findViewById(R.id.mDrawerLayout);
		menu.setBackgroundResource(R.drawable.menu);

		menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Clears the thumbnail background once loading has finished, so the drawer opens
				// over the video and not over the placeholder image.
				if (uiProgressBar.getVisibility() == View.GONE) {
					uiPlayer.setBackgroundResource(android.R.color.transparent);
				}

				// Value 2 means the banner is still the active player; after an AD_FAILED fallback
				// it is 1 and the JW Player branch below runs.
				if (mMenuPlayingId == 2) {
					if (mMenudrawerr.getVisibility() == View.VISIBLE) {
						mMenudrawerr.setVisibility(View.GONE);
						menu.setBackgroundResource(R.drawable.menu);
						mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(AdvVideoActivity.this,
								R.anim.menuanimationhide));


						if (isMenuPaused) {
							playBanner();
							uiAerservPlay.setVisibility(View.GONE);
						} else if (uiAerservPlay.getVisibility() != View.VISIBLE) {
							uiAerservPause.setVisibility(View.VISIBLE);
						}

					} else {
						mMenudrawerr.setVisibility(View.VISIBLE);
						menu.setBackgroundResource(R.drawable.close);
						mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(AdvVideoActivity.this,
								R.anim.menuanimation));

						// A hidden play icon means the banner was playing, so opening the menu
						// pauses it and closing resumes it; a banner the user had paused stays
						// paused.
						isMenuPaused = uiAerservPlay.getVisibility() != View.VISIBLE;
						if (uiAerservPlay.getVisibility() != View.VISIBLE) {
							uiAerservPlay.setVisibility(View.VISIBLE);
							pauseBanner();
						}

					}
				} else {
					if (mMenudrawerr.getVisibility() == View.VISIBLE) {
						mMenudrawerr.setVisibility(View.GONE);
						menu.setBackgroundResource(R.drawable.menu);
						mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(AdvVideoActivity.this,
								R.anim.menuanimationhide));

						if (isMenuPaused) {
							mPlayerView.play();
						} else if (uiPlay.getVisibility() != View.VISIBLE) {
							uiPause.setVisibility(View.VISIBLE);
						}

					} else {
						mMenudrawerr.setVisibility(View.VISIBLE);
						menu.setBackgroundResource(R.drawable.close);
						mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(AdvVideoActivity.this,
								R.anim.menuanimation));

						// Same rule for the JW Player: a playing video is paused while the drawer
						// is open, and the onPause callback then shows the play icon.
						isMenuPaused = uiPlay.getVisibility() != View.VISIBLE;
						if (uiPlay.getVisibility() != View.VISIBLE) {
							uiPause.setVisibility(View.VISIBLE);
							mPlayerView.pause();
						}

					}

				}
			}
		});

		// Playing id 2 uses the banner; id 1 with advertiser type 2 loads the link as a VAST tag
		// before the primary video; every other combination plays the link directly, for example
		// id 1 with type 3 or id 0.
		switch (mAdvVideoPlayingId) {

		case 1:
			switch (mAdvertisertypeid) {
			case 1:
				jwplayerInitalization();
				break;
			case 2:
				jwplayerVastTagInitalization();
				break;
			case 3:
				jwplayerInitalization();
				break;
			case 4:
				jwplayerInitalization();
				break;

			default:
				jwplayerInitalization();
				break;
			}
			break;
		case 2:
			aerservplayerInitalization();
			break;

		default:
			jwplayerInitalization();
			break;
		}

	}

	/**Handles AerServ banner events*/
	private AerServEventListener listener = new AerServEventListener() {

		@Override
		public void onAerServEvent(final AerServEvent event, final List<Object> args) {
			// AerServ may report events off the main thread, and each case touches views, so the
			// handling is posted to the UI thread.
			AdvVideoActivity.this.runOnUiThread(new Runnable() {
				public void run() {
					String msg = null;
					switch (event) {
					case AD_FAILED:
						// Switched before additionalVideo so that from here on the menu, lifecycle
						// and sign-out paths drive the JW Player that additionalVideo creates.
						mMenuPlayingId = 1;
						additionalVideo();

						break;

					case VC_READY:
						break;

					case VC_REWARDED:
						break;

					case VIDEO_START:
						uiAerservPlayer.setBackgroundResource(android.R.color.transparent);
						uiAerServProgressBar.setVisibility(View.GONE);

						System.out.println("VIDEO_START:");
						break;

					case VIDEO_COMPLETED:
						System.out.println("VIDEO_COMPLETED:");
						uiAerservPlayer.setBackgroundResource(R.drawable.video_thumbnail);

						// mMenuPlayingId is still 2 here, so nextActivity skips stopping the JW
						// Player, which was never set up on this path.
						mBanner.kill();
						nextActivity();

						break;

					default:
						msg = event.toString() + " event fired with args: " + args.toString();
						System.out.println("default:" + msg);

						break;
					}
				}
			});
		}
	};

	/**AERSPLAYER INITIALIZATION*/
	private void aerservplayerInitalization() {

		uiJwplayerlayout.setVisibility(View.GONE);
		uiAerservlayout.setVisibility(View.VISIBLE);

		uiAerservPlayer.setBackgroundResource(R.drawable.video_thumbnail);
		// The placement is the text between the first "plc=" and the next "&"; for
		// "...?plc=1234&x=y" it gives "1234". The link must contain "plc=", otherwise arr has one
		// element and arr[1] throws.
		String[] arr = mAdvVideoLink.split("plc=");

		String[] arr1 = arr[1].split("&");
		mAerservPlc = arr1[0];

		System.out.println("mAerservPlc:" + mAerservPlc);

		List<String> keywords = Arrays.asList("keyword1", "keyword2");

		mAerServConfig = new AerServConfig(getApplicationContext(), mAerservPlc);
		mAerServConfig.setTimeout(1000);

		// The banner is configured with this config, which carries the event listener, a 60
		// refresh interval and the keywords.
		AerServConfig config1 = new AerServConfig(this, mAerservPlc).setEventListener(listener).setRefreshInterval(60)
				.setKeywords(keywords);

		mBanner = (AerServBanner) findViewById(R.id.banner);
		mBanner.configure(config1).show();

	}

	/**Plays the video link directly on Jwplayer*/
	private void jwplayerInitalization() {

		// Set before loading so that finishing the playlist opens the next screen; additionalVideo
		// reaches this method too, so a fallback video sets it again.
		isNxtActivity = true;

		// The same view and listener set are used by both JW Player paths, so every player event
		// reaches this activity's callbacks.
		mPlayerView = (JWPlayerView) findViewById(R.id.jwplayer);
		mPlayerView.addOnPlayListener(this);
		mPlayerView.addOnPauseListener(this);
		mPlayerView.addOnAdErrorListener(this);
		mPlayerView.addOnErrorListener(this);
		mPlayerView.addOnSetupErrorListener(this);
		mPlayerView.addOnBufferListener(this);
		mPlayerView.addOnPlaylistCompleteListener(this);

		outputTextView = (TextView) findViewById(R.id.output);
		outputTextView.setVisibility(outputTextView.INVISIBLE);




		mEventHandler = new JWEventHandler(mPlayerView, outputTextView,
				mContext);


		new KeepScreenOnHandler(mPlayerView, getWindow());



		mPlayerView.setBackgroundAudio(false);

		/** Go fullscreen in landscape */
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mPlayerView.setFullscreen(
					getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE, true);
		}

		uiJwplayerlayout.setVisibility(View.VISIBLE);
		uiAerservlayout.setVisibility(View.GONE);
		try {

			PlaylistItem pi = new PlaylistItem(mAdvVideoLink);

			// Playback starts only while today's count is below ELIGIBLE_VIDEO_COUNT_FOR_DAY; at
			// or above it a warning dialog appears instead.
			if (mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) < WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {

				try {
					mPlayerView.load(pi);
					mPlayerView.play();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// nextInt(3) returns 0 to 2, so randomNum is 1, 2 or 3 and the text comes from
				// LIMITATION1, LIMITATION2 or LIMITATION3.
				int randomNum = new Random().nextInt((3 - 1) + 1) + 1;
				String msg = mSharedpreferences.getString("LIMITATION" + randomNum, null);
				btnAlertDialogClicked("" + msg, getResources().getString(R.string.WARNINGMSG), 0);
			}

		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**Vast Tag Run On Jwplayer*/
	private void jwplayerVastTagInitalization() {

		try {
			isNxtActivity = true;
			uiJwplayerlayout.setVisibility(View.VISIBLE);
			uiAerservlayout.setVisibility(View.GONE);
			mPlayerView = (JWPlayerView) findViewById(R.id.jwplayer);
			mPlayerView.addOnPlayListener(this);
			mPlayerView.addOnPauseListener(this);
			mPlayerView.addOnAdErrorListener(this);
			mPlayerView.addOnErrorListener(this);
			mPlayerView.addOnSetupErrorListener(this);
			mPlayerView.addOnBufferListener(this);
			mPlayerView.addOnPlaylistCompleteListener(this);

			// Hides the player's own controls on the VAST path; the layout's play and pause icons
			// stay the only controls.
			mPlayerView.setControls(false);

			outputTextView = (TextView) findViewById(R.id.output);
			outputTextView.setVisibility(outputTextView.INVISIBLE);
			mEventHandler = new JWEventHandler(mPlayerView, outputTextView,
					mContext);

			// Create an Ad specifying its ad type and tag URL
			Ad ad = new Ad(AdSource.VAST, mAdvVideoLink);

			// Schedule the Ad to play at the very start of the video (0%)
			AdBreak adBreak = new AdBreak("0%", ad);

			// Create a list to put our ad break into
			LinkedList<AdBreak> schedule = new LinkedList<>();
			schedule.add(adBreak);

			// Create an Advertising object with your schedule
			Advertising advertising = new Advertising(AdSource.VAST, schedule);

			// Create playlist
			PlaylistItem item = new PlaylistItem.Builder().file(mSharedpreferences.getString(getString(R.string.PRIMARYVIDEOLINK), null)).build();
			LinkedList<PlaylistItem> pi = new LinkedList<>();
			pi.add(item);

			// The primary item plays on once the ad has finished; its completion opens the next screen
			mPlayerView.addOnAdCompleteListener(new AdvertisingEvents.OnAdCompleteListener() {
				@Override
				public void onAdComplete(String tag) {
				}
			});

			if (mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) < WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
				try {
					// Loading with the schedule plays the VAST ad at 0% first, then the primary
					// item; onPlaylistComplete fires after the item ends.
					mPlayerView.load(pi, advertising);

					mPlayerView.play();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				int randomNum = new Random().nextInt((3 - 1) + 1) + 1;
				String msg = mSharedpreferences.getString("LIMITATION" + randomNum, null);
				btnAlertDialogClicked("" + msg, getResources().getString(R.string.WARNINGMSG), 0);
			}
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	/**Responses are not handled here*/
	@Override
	public void updateUI(Response response)  {}
	/**
	 * No-op; this screen parses no responses.
	 */
	@Override
	public void parseResponseValue(JSONObject jsonObject) {}

	/**No request is made from this screen*/
	@Override
	  public void doRequest(View v) {}

	/**Call SuperOnResume App Activity*/
	@Override
	protected void onResume(){
		super.onResume();

		// Resumes the banner when one exists and hides its play icon to match.
		if (mBanner != null) {
			mBanner.play();

			uiAerservPlay.setVisibility(View.GONE);
		}

		// On the direct JW Player path both this check and the next pass, so the player's onResume
		// runs twice; after an AerServ fallback only the mMenuPlayingId check passes.
		if (mAdvVideoPlayingId != 2) {
			mPlayerView.onResume();
			isMinimize = false;
		}
		if (mMenuPlayingId != 2) {
			mPlayerView.onResume();
			isMinimize = false;
		}
		// Playing id 1 also restarts playback on return, clearing isMinimize so onPlay does not
		// pause it again.
		if (mAdvVideoPlayingId == 1) {
			mPlayerView.play();
			isMinimize = false;
		}

	}

	/**Call SuperOnPause App Activity*/
	@Override
	protected void onPause() {
		super.onPause();

		// The banner is paused whenever it exists, even after a fallback to the JW Player.
		if (mBanner != null) {
			mBanner.pause();
		}

		if (mAdvVideoPlayingId != 2) {
			mPlayerView.onPause();
			// Set so that a play event delivered while the screen is in the background is paused
			// at once by onPlay.
			isMinimize = true;
		}
		if (mMenuPlayingId != 2) {
			mPlayerView.onPause();
			isMinimize = true;
		}

	}

	/** Called When video playing
	 * @param oldState  */
	@Override
	public void onPlay(PlayerState oldState) {
		// First playback hides the spinner and thumbnail, then shows the pause icon briefly.
		uiProgressBar.setVisibility(View.GONE);
		uiPlayer.setBackgroundResource(android.R.color.transparent);
		uiPlay.setVisibility(View.GONE);
		uiPause.setVisibility(View.VISIBLE);
		hidePauseButtonLater();

		// A play event that arrives while the screen is paused is undone, and the flag is cleared
		// so later plays run normally.
		if (isMinimize) {
			mPlayerView.pause();
		}
		isMinimize = false;

	}


	/**Aersvpause buttonclick */
	public void pauseBanner() {
		if (mBanner != null) {
			mBanner.pause();
		}
	}

	/**Aersvplay buttonclick */
	public void playBanner() {
		if (mBanner != null) {
			mBanner.play();
		}
	}

	/** Add Animation to Button and hide Button*/
	private void buttonanimationAerservHide() {
		// One fade-out is applied to both pause icons because the shared delay thread hides
		// whichever one is showing.
		Animation animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);

		uiAerservPause.setAnimation(animFadeOut);
		uiAerservPause.setVisibility(View.GONE);

		uiPause.setAnimation(animFadeOut);
		uiPause.setVisibility(View.GONE);

	}

	/** Hides the pause buttons after a short delay */
	private void hidePauseButtonLater() {

		// wait needs this thread's own monitor, hence the synchronized block; after 1500 ms the
		// hide is posted to the UI thread, since views can only change there.
		mThread = new Thread() {
			@Override
			public void run() {
				try {
					synchronized (this) {
						wait(1500);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								buttonanimationAerservHide();
							}
						});
					}
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
			}
		};

		mThread.start();

	}

	/** Called When video pause
	 * @param oldState  */
	@Override
	public void onPause(PlayerState oldState) {
		// The JW Player reports pauses from the in-view buttons, the menu and the lifecycle alike,
		// so the icons are swapped here for all of them.
		uiPause.setVisibility(View.GONE);
		uiPlay.setVisibility(View.VISIBLE);
	}


	@Override
	public void onPlaylistComplete() {
		// Completion leads to the next screen only when the current setup allows it; after a setup
		// error the flag is false and the screen stays.
		if (isNxtActivity) {
			nextActivity();
		}
	}

	@Override
	public void onAdError(String message, String tag) {
		isNxtActivity = false;
		 // Any ad error, on either JW Player path, falls back to the additional link played
		 // directly.
		 additionalVideo();

	}

	@Override
	public void onBuffer(PlayerState newstate) {

	}

	@Override
	public void onError(String message) {
		// An error in the additional video itself goes on to the next screen instead of
		// reloading the same link.
		if (TextUtils.equals(mAdvVideoLink, mSharedpreferences.getString(getString(R.string.ADDITIONAL_LINK), null))) {
			// An error in the additional video itself goes straight on to the next screen, so a
			// failing fallback link is not reloaded again and again.
			nextActivity();
		} else {
			additionalVideo();
		}
	}

	@Override
	public void onSetupError(String setupErrorString) {
		// A setup error only blocks the move to the next screen; no fallback video is tried.
		isNxtActivity = false;

	}


	/**Switch to the additional video*/
	public void additionalVideo() {

		// The failed video is reported only while the static flag is false;
		// videoNonPlayableRequest sets it before sending.
		if (!isApisCall) {
			videoNonPlayableRequest();

		}
		// The fallback link replaces the current one before jwplayerInitalization reads it, and
		// the helper is handed the additional video id from preferences.
		mAdvVideoLink = mSharedpreferences.getString(getString(R.string.ADDITIONAL_LINK), null);
		mSharedPreferenceHelper.additionalVideoreplace(mSharedpreferences.getInt(getString(R.string.ADDITIONAL_VIDEO_ID), 0));

		jwplayerInitalization();

	}

	/**Stop the player and open the Timesup screen*/
	private void nextActivity() {
		// On the banner path mPlayerView may be null, so the player is stopped only when the JW
		// Player is active.
		if (mMenuPlayingId != 2) {
			mPlayerView.stop();
		}

		Intent intent = new Intent(this, TimesupActivity.class);
		// NEW_TASK combined with CLEAR_TOP, so an existing TimesupActivity lower in the stack is
		// reused and the activities above it are removed.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
	}

	  public void videoNonPlayableRequest() {

		// Set before the request is built and sent, so a second failure on this screen cannot send
		// a duplicate.
		isApisCall = true;

		VideoConfirmationDetailRequest videoConfirmationDetailRequest = getVideoConfirmationDetailRequest();
		// BASE with "post" appended is set as the target URL first, and sendRequest then posts the
		// request body.
		setUrl(BASE + "post");
		sendRequest(videoConfirmationDetailRequest, Request.Method.POST);
	}

	private VideoConfirmationDetailRequest getVideoConfirmationDetailRequest() {

		mSharedPreferenceHelper = new SharedPreferenceHelper(
				getApplicationContext());

		// A local copy shadows the field but reads the same file and mode.
		SharedPreferences mSharedpreferences = getSharedPreferences(
				getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
				Context.MODE_MULTI_PROCESS);

		VideoConfirmationDetailRequest videoConfirmationDetailRequest = new VideoConfirmationDetailRequest();
		videoConfirmationDetailRequest.setSessionId(mSharedpreferences.getString(getString(R.string.SESSIONID),
				null));
		videoConfirmationDetailRequest.setUserName(mSharedpreferences.getString(getString(R.string.USERNAME),
				null));

		// The reported id comes from the VIDEO_ID key, with 0 when it is missing.
		videoConfirmationDetailRequest.setAdvVideoId(mSharedpreferences.getInt(getString(R.string.VIDEO_ID), 0));
		videoConfirmationDetailRequest.setRegionName(mSharedpreferences.getString(getResources().getString(R.string.REGION_NAME),
				null));
		videoConfirmationDetailRequest.setMemberId(mSharedpreferences
				.getInt(getString(R.string.MEMBERID), 0));

		// Marks the request as a report of an advertising video that could not be played.
		videoConfirmationDetailRequest.setVideoConfirmationDetailRequestType(VideoConfirmationDetailRequestType.ADV_VIDEO_NON_PLAYABLE);
		videoConfirmationDetailRequest.setRequestType(RequestType.VIDEO_CONFIRMATION_DETAIL);

		videoConfirmationDetailRequest.setDeviceType(ServiceConstants.deviceType);

		return videoConfirmationDetailRequest;
	}

	/**Call When Menu Close*/
	public void doClose(View view) {

		if (mAdvVideoPlayingId != 2) {
			// The JW Player is paused only when it is the primary player; isMinimize then makes a
			// late play event pause again.
			mPlayerView.pause();
		}

		ServiceConstants.tabselect = "next";
		isMinimize = true;
		Intent intent = new Intent(this,TabActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("condition", "profile");
		intent.putExtras(bundle);
		startActivity(intent);

		overridePendingTransition(R.anim.slidein_left,
				R.anim.abc_slide_out_bottom);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**Handles menu item clicks*/
	@Override
	public void doSignOut(View v){

		// Menu items share this click handler and are told apart by view id.
		switch (v.getId()) {
		case R.id.txt_profile: {
			mMenudrawerr.setVisibility(View.GONE);
			menu.setBackgroundResource(R.drawable.menu);
			mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.menuanimationhide));
			Intent intent = new Intent(this, TabActivity.class);
			bundle.putString("condition", "profile");
			ServiceConstants.tabselect = "next";
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.slidein_left,
					R.anim.abc_slide_out_bottom);
		}
			break;

		case R.id.but_sign_out: {
			menu.setBackgroundResource(R.drawable.menu);
			// Clears every stored preference, including the session values, before returning to
			// the login screen.
			mSharedpreferences.edit().clear().commit();
			try {
				if (mMenuPlayingId != 2) {
					mPlayerView.stop();
				} else {
					mBanner.play();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent intent = new Intent(this, LoginActivity.class);

			startActivity(intent);

			overridePendingTransition(R.anim.slidein_left,
					R.anim.abc_slide_out_bottom);
		}
			break;

		case R.id.txt_watchnow: {
			// Sign-out stops responding to taps from this point on.
			findViewById(R.id.but_sign_out).setClickable(false);
			mMenudrawerr.setVisibility(View.GONE);
			menu.setBackgroundResource(R.drawable.menu);
			mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.menuanimationhide));



			// Watch-now applies the same daily limit as the setup methods before resuming the
			// active player.
			if (mSharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) < WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
				if (uiProgressBar.getVisibility() == View.GONE) {
					uiPlayer.setBackgroundResource(android.R.color.transparent);
				}

				try {

					if (mMenuPlayingId != 2) {
						mPlayerView.play();
					} else {
						mBanner.play();
						uiAerservPlay.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				int randomNum = new Random().nextInt((3 - 1) + 1) + 1;
				String msg = mSharedpreferences.getString("LIMITATION" + randomNum, null);
				btnAlertDialogClicked("" + msg, getResources().getString(R.string.WARNINGMSG), 0);
			}
		}
			break;
		case R.id.txt_rewards: {
			mMenudrawerr.setVisibility(View.GONE);
			menu.setBackgroundResource(R.drawable.menu);
			mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.menuanimationhide));
			Intent intent4 = new Intent(this, TabActivity.class);
			// The shared bundle now carries "rewards" under "condition" for TabActivity to read.
			bundle.putString("condition", "rewards");
			ServiceConstants.tabselect = "next";
			intent4.putExtras(bundle);
			startActivity(intent4);
			overridePendingTransition(R.anim.slidein_left,
					R.anim.abc_slide_out_bottom);
		}
			break;

		case R.id.txt_winners: {
			mMenudrawerr.setVisibility(View.GONE);
			menu.setBackgroundResource(R.drawable.menu);
			mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.menuanimationhide));
			Intent intent5 = new Intent(this, TabActivity.class);
			bundle.putString("condition", "winners");
			ServiceConstants.tabselect = "next";
			intent5.putExtras(bundle);
			startActivity(intent5);
			overridePendingTransition(R.anim.slidein_left,
					R.anim.abc_slide_out_bottom);
		}

			break;
		case R.id.txt_prefrence: {
			mMenudrawerr.setVisibility(View.GONE);
			menu.setBackgroundResource(R.drawable.menu);
			mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.menuanimationhide));
			Intent intent3 = new Intent(this, TabActivity.class);
			bundle.putString("condition", "prefrence");
			ServiceConstants.tabselect = "next";
			intent3.putExtras(bundle);
			startActivity(intent3);
			overridePendingTransition(R.anim.slidein_left,
					R.anim.abc_slide_out_bottom);
		}

			break;
		case R.id.txt_contacts: {
			mMenudrawerr.setVisibility(View.GONE);
			menu.setBackgroundResource(R.drawable.menu);
			mMenudrawerr.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.menuanimationhide));

			try {

				// The JW Player is paused before the contact screen opens; on the banner path
				// mBanner is called instead.
				if (mMenuPlayingId != 2) {
					mPlayerView.pause();
				} else {
					mBanner.play();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent intent6 = new Intent(getApplicationContext(),
					ContactUsActivity.class);
			startActivity(intent6);
			overridePendingTransition(R.anim.slidein_left,
					R.anim.abc_slide_out_bottom);
		}

			break;

		}
	}


	/**AlertDialog Box onBackPressed*/
	@Override
	public void onBackPressed() {
		// Asks for confirmation; choosing yes starts LoginActivity with CLEAR_TOP and then ends
		// the whole process with System.exit(0).
		new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("Welmeza")
				.setMessage("Are you sure Close?")
				.setPositiveButton("yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						Intent intent = new Intent(AdvVideoActivity.this, LoginActivity.class);
						intent.addCategory(Intent.CATEGORY_HOME);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						System.exit(0);

					}
				}).setNegativeButton("no", null).show();
	}

}
