package com.velvino.core.nativedetail.ui.embeds;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velvino.core.video.ui.YoutubeFragment;

/**
 * Full-screen YouTube player for a video that cannot play inside a story (its id in
 * YoutubeFragment.VIDEO_ID).
 */
public class YoutubeDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), YoutubeFragment.newInstance(getIntent().getStringExtra(YoutubeFragment.VIDEO_ID)))
                    .commit();
        }
    }
}
