package com.velvino.core.utils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;

/**
 * Plays a short MP4 like an animated GIF: muted, looping, without controls. The still image shows
 * until the first video frame is drawn.
 */
public class GifMpFourUtil {

    private GifMpFourUtil() {
    }

    public static void createVideoPlayer(String videoUrl, String imageUrl, ImageView imageView, PlayerView playerView) {
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView.getContext()).load(imageUrl).placeholder(R.drawable.ic_place_holder).into(imageView);
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().release();
        }
        ExoPlayer player = new ExoPlayer.Builder(playerView.getContext()).build();
        player.setVolume(0f);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                imageView.setVisibility(View.GONE);
            }
        });
        playerView.setUseController(false);
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
