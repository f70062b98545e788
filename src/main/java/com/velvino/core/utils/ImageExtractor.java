package com.velvino.core.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class ImageExtractor {

    private ImageExtractor() {
    }

    /** The first frame of a remote video. */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath, new HashMap<>());
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }
}
