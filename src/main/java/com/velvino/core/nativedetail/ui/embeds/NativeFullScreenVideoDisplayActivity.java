package com.velvino.core.nativedetail.ui.embeds;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * An embedded story video ("play_url") played full screen in landscape from where the story's
 * player was ("play_position", ms); going back returns the position reached ("saved_position"),
 * so the story's player goes on from there.
 */
public class NativeFullScreenVideoDisplayActivity extends AppCompatActivity {

    private ExoPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        PlayerView playerView = new PlayerView(this);
        setContentView(playerView);
        setTitle(getIntent().getStringExtra("video_title"));
        mPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(mPlayer);
        String url = getIntent().getStringExtra("play_url");
        if (url != null) {
            mPlayer.setMediaItem(MediaItem.fromUri(url), getIntent().getLongExtra("play_position", 0L));
            mPlayer.prepare();
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra("saved_position", mPlayer.getCurrentPosition()));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }
}
