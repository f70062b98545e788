package com.velvino.core.ui;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.util.Rational;

import com.velvino.core.utils.ApplicationUtils;

/**
 * Base of the live TV players: the player can go on in a picture-in-picture window when the
 * device has it and the config turns it on.
 */
public class PipActivity extends BaseActivity {

    private boolean mIsPipEnabled;

    /** Whether the activity is shown in its picture-in-picture window now. */
    public boolean isPipEnabled() {
        return mIsPipEnabled;
    }

    /** Moves the activity into a 16:9 picture-in-picture window, where PiP can be used. */
    public void enterPipMode() {
        if (ApplicationUtils.pipEnabled(this)) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder()
                    .setAspectRatio(new Rational(16, 9))
                    .build());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        mIsPipEnabled = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            hideBottomMenu();
        }
    }
}
