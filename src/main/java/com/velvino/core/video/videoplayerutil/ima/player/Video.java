package com.velvino.core.video.videoplayerutil.ima.player;

/**
 * A video the player can play, by the kind of stream it is.
 */
public class Video {

    /** HLS for live streams (m3u8), MP4 for clips. */
    public enum VideoType {
        HLS,
        MP4
    }
}
