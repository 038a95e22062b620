/*
 * Plays a video full screen from a uri string or raw resource id in the intent extras, or sends
 * youtube and vimeo links to the browser. onCreate sets orientation from an extra and resolves the
 * uri, and it finishes at once when offline. Otherwise it opens the browser and finishes, or wires
 * the VideoView with prepared, error and completion listeners. Completion, error and the skip
 * button each set RESULT_OK and finish. onPause writes the playback position into the intent's
 * videoCurrentPosition extra, which onCreate reads as the seek target.
 */
package com.dralatix.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dralatix.conference.analytics.v2.QMAnalyticEvent;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMBaseActivity;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.TextUtility;

/**
 * Plays a video given as an uri string or a raw resource id extra.
 * The extras also indicate whether playback controls are shown.
 */

public class VideoPlayActivity extends QMBaseActivity {
	private VideoView mVideoView;
	/**
	 * -1 means play from the start; only values of 0 or more cause a seek once the player is
	 * prepared.
	 */
	private int mCurrentPosition = -1;
	private boolean showControls;
	private String mUri;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen theme is set before setContentView so the inflated layout uses it.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		setContentView(com.dralatix.eventapp15.R.layout.video_play);
		mVideoView = (VideoView) findViewById(com.dralatix.eventapp15.R.id.VideoView);
		
		boolean isAllowRotation = getIntent().getBooleanExtra("videoAllowRotation", false);	
		
		if (isAllowRotation) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
		mCurrentPosition = getIntent().getIntExtra("videoCurrentPosition", -1);
		
		Bundle extras = getIntent().getExtras();
		
		mUri = extras.getString(QMBundleKeys.VIDEOS_URI);
		// Controls are shown when this extra is missing.
		showControls = extras.getBoolean(QMBundleKeys.VIDEOS_SHOW_CONTROLS, true);
		
		if (TextUtils.isEmpty(mUri)) {
			// Falls back to an int extra under the same key; if that is missing too, getInt
			// returns 0 and mUri becomes "0".
			mUri = extras.getInt(QMBundleKeys.VIDEOS_URI) + "";
		}
		
		Uri videoUri;
		if (TextUtils.isDigitsOnly(mUri)) {
			videoUri = Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + mUri);
		} else {
			videoUri = Uri.parse(mUri);
		}
		
		if (ActivityUtility.isOnlineForAction(this)) {
			// Youtube or vimeo links go to the device browser unless videoAllowDevicePlayer is
			// true; the activity finishes even if opening the browser throws.
			if (!getIntent().getBooleanExtra("videoAllowDevicePlayer", false) && isVideoUrl()) {
				try {
					ActivityUtility.openInDeviceBrowser(this, mUri);
				} catch (Exception e) {
					QL.with(getQMQuickEvent().getQMContext(), this).w("cannot open youtube", e);
				}
				
				finish();
			} else {
				// With controls off, no controller is attached, so the skip button added in
				// VideoController never appears.
				VideoController mediaController = showControls ? new VideoController(this) : null;
				
				mVideoView.setMediaController(mediaController);
				mVideoView.setVideoURI(videoUri);
				
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				
				mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer media) {
						if (mCurrentPosition >= 0) {
							media.seekTo(mCurrentPosition);
						}
						
						media.start();
						reportAnalytics(QMAnalyticEvent.ANALYTICS_CONDITION_VALUES.Start.toString(), QMAnalyticEvent.ELEMENT_VALUES.View.toString());
					}
				});
				
				mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						onComplete();
						ActivityUtility.showLongToastMessage(VideoPlayActivity.this, getQMQuickEvent().getLocaler().getString(L.ALERT_VIDEO_NOT_AVAILABLE_MESSAGE));
						// Returning true marks the error as handled, so VideoView shows no error
						// dialog of its own and the completion listener is not called.
						return true;
					}
				});
				
				mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						onComplete();
						
						reportAnalytics(QMAnalyticEvent.ANALYTICS_CONDITION_VALUES.Stop.toString(), QMAnalyticEvent.ELEMENT_VALUES.View.toString());
					}
				});
			}
		} else {
			finish();
		}
	}
	
	private void onComplete() {
		setResult(RESULT_OK, getIntent());
		finish();
	}
		
	@Override
	public void onPause() {
		super.onPause();
		// Stored in the intent so that an onCreate given this intent resumes here; the same intent
		// object is also passed back as the result.
		getIntent().putExtra("videoCurrentPosition", mVideoView.getCurrentPosition());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The first back press and the search key are consumed, so back does not close the player.
	    // Other keys return false without calling super.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)
	            && event.getRepeatCount() == 0) {
	        return true;
	    }
	    else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
	        return true;
	    }
	    return false;
	}
	
	private boolean isVideoUrl() {
		// The .* on both sides lets the host names match anywhere in the uri.
		return mUri.matches(".*(youtube|youtu.be)+.*") || mUri.matches(".*(vimeo.com)+.*");
	}
	
	@Override
	public void refresh() {
		//Not used in this class
	}
	
	@Override
	public boolean isLoadingProgressBarVisible() {
		//Not used in this class
		return false;
	}
	
	@Override
	public void setProgressBarStatus(int barStatus) {
		//Not used in this class
	}
	
	private void reportAnalytics(String condition, String element) {
		getQMQuickEvent().getQMAnalyticsHelperV2(qmComponent).reportV2Event(qmComponent.getAnalyticComponentType(), "", condition, element);
	}
	
	private class VideoController extends MediaController {

		public VideoController(Context context) {
			super(context);
		}
		
		@Override
		public void setAnchorView(View view) {
			// Runs after the controller is anchored and adds a bold skip button at the end edge of
			// the controller's frame.
			super.setAnchorView(view);
			
			Button skipButton = new Button(getContext());
			skipButton.setMinimumWidth(getResources().getDimensionPixelSize(com.soldebex.pdf.tools.R.dimen.action_button_min_width));
			skipButton.setBackgroundResource(com.dralatix.eventapp15.R.drawable.button_template_selector);
			skipButton.setPadding(8, 0, 0, 8);
			skipButton.setText(com.dralatix.eventapp15.R.string.LABEL_SKIP);
			TextUtility.setTextStyle(skipButton, styleSheet.getDefaultTextSize(), styleSheet.getButtonTextColor(), Typeface.BOLD);
			skipButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Finishes with RESULT_OK like normal completion, but reports a Click on
					// SkipButton instead of a Stop event.
					setResult(RESULT_OK, getIntent());
					reportAnalytics(QMAnalyticEvent.ANALYTICS_CONDITION_VALUES.Click.toString(), "SkipButton");
					finish();
				}
			});
			
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.END;
			addView(skipButton, params);
		}
	}
	
}
