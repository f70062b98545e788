/*
 * Shows full-screen photos by placing a FullPhotoFragment, built from the photo list and selected
 * index in the launching intent, into its container. The latest position, reported through
 * setLatestPos, goes back to the caller with RESULT_OK under "key_latest_photo_pos" when back is
 * pressed.
 */
package com.cynera.ndtv.cricket.photos.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Utility;

import java.util.ArrayList;

public class PhotoContainerFullscreenActivity extends AppCompatActivity implements Constants.AppConstants {

	private int mLatestPos;
	public static final int ACTIVITY_START_REQ_CODE = 10101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_container_fullscreen);

		// The fragment is added only when the photo list extra is present; otherwise the container
		// stays empty.
		if (getIntent() != null
				&& getIntent().getParcelableArrayListExtra(
						"intent_data_photos") != null) {
			ArrayList intentList = getIntent()
					.getParcelableArrayListExtra("intent_data_photos");

			// Replace rather than add, so a recreated activity does not stack a second fragment.
			getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.full_screen_container,
							FullPhotoFragment.newInstance(getIntent()
									.getIntExtra("intent_data_selected_pos",
											0), intentList)).commit();
		}
		Utility.trackPages(CricketApplication.getAppContext(), "Photo Gallery - tap for full view");
	}

	/** {@inheritDoc} */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		Utility.trackPages(CricketApplication.getAppContext(), "Photo Gallery - tap for full view");
		// Back finishes with a result instead of the default behaviour.
		finishActivityNow();
	}

	public void setLatestPos(int pos) {
		mLatestPos = pos;
	}

	public void finishActivityNow() {
		Intent resultIntent = new Intent();
		// If setLatestPos was never called, this sends 0.
		resultIntent.putExtra("key_latest_photo_pos", mLatestPos);

		setResult(RESULT_OK, resultIntent);

		finish();
	}
}
