/*
 * Plays a server-side ad-inserted stream through the IMA SDK on top of DaiVideoPlayer. The
 * constructor builds SDK settings, an adapter implementing VideoStreamPlayer, a display container
 * on adUiContainer and an AdsLoader. requestAndPlayAds then registers this object and requests the
 * stream. When the SDK delivers a StreamManager, onAdsManagerLoaded wires listeners and
 * initializes it, and the SDK's call to the adapter's loadUrl starts playback. Player events
 * travel the other way, from DaiVideoPlayer's callback through playerCallbacks to the callbacks
 * the SDK added, while ad errors switch playback to the fallback URL.
 */
package com.velvino.core.video.videoplayerutil;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaiAdsWrapper implements AdEvent.AdEventListener,
        AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private static final ContentType CONTENT_TYPE = ContentType.LIVE_HLS;

    /**
     * Reported to the SDK through ImaSdkSettings in initAds.
     */
    private static final String PLAYER_TYPE = "DAIPlayer";

    private final DaiVideoPlayer videoPlayer;
    /**
     * Only the adapter's addCallback and removeCallback change this list. Because it is a list, a
     * callback added twice receives each event twice.
     */
    private final List<VideoStreamPlayer.VideoStreamPlayerCallback> playerCallbacks;
    private final ImaSdkFactory sdkFactory;
    private StreamDisplayContainer displayContainer;
    private AdsLoader adsLoader;
    /**
     * Null until onAdsManagerLoaded runs, which is why onSeek checks it before asking for cue
     * points.
     */
    private StreamManager streamManager;
    private final Context context;
    private final ViewGroup adUiContainer;
    private final String adTag;
    /**
     * Stays null until setFallbackUrl is called, and onAdError plays whatever it holds at that
     * moment.
     */
    private String fallbackUrl;
    private DaiAdsWrapper.Logger logger;

    public DaiAdsWrapper(final Context context,
                          DaiVideoPlayer videoPlayer, ViewGroup adUiContainer, String adTag) {
        this.videoPlayer = videoPlayer;
        this.context = context;
        this.adUiContainer = adUiContainer;
        this.adTag = adTag;
        sdkFactory = ImaSdkFactory.getInstance();
        playerCallbacks = new ArrayList<>();
        // Runs last because initAds reads videoPlayer, adUiContainer, context, sdkFactory and
        // playerCallbacks, which must all be assigned by then.
        initAds();
    }

    public final void initAds() {
        ImaSdkSettings imaSdkSettings = sdkFactory.createImaSdkSettings();
        imaSdkSettings.setPlayerType(PLAYER_TYPE);
        VideoStreamPlayer videoStreamPlayer = createStreamPlayer();
        // The container wraps the adapter, so the adapter is built first. The same container is
        // handed to the AdsLoader at the end of this method.
        displayContainer =
                ImaSdkFactory.createStreamDisplayContainer(adUiContainer, videoStreamPlayer);
        videoPlayer.setSampleVideoPlayerCallback(
                new DaiVideoPlayer.SampleVideoPlayerCallback() {
                    @Override
                    public void onContentComplete() {
                        for (VideoStreamPlayer.VideoStreamPlayerCallback callback :
                                playerCallbacks) {
                            callback.onContentComplete();
                        }
                    }

                    @Override
                    public void onPause() {
                        for (VideoStreamPlayer.VideoStreamPlayerCallback callback :
                                playerCallbacks) {
                            callback.onPause();
                        }
                    }

                    @Override
                    public void onResume() {
                        for (VideoStreamPlayer.VideoStreamPlayerCallback callback :
                                playerCallbacks) {
                            callback.onResume();
                        }
                    }

                    @Override
                    public void onSeek(int windowIndex, long positionMs) {
                        // The millisecond position is turned into whole seconds for the lookup. If
                        // the cue point before it has not played, the seek moves back to that
                        // break's start. For example, seeking to 95500 ms queries 95 s, and an
                        // unplayed break starting at 60.0 s turns the target into 60000 ms.
                        if (streamManager != null) {
                            // Check previous cuepoint to make sure the seek wasn't into an SSAI ad
                            CuePoint previousCuePoint =
                                    streamManager.getPreviousCuePointForStreamTime(positionMs / 1000);
                            if (previousCuePoint != null && !previousCuePoint.isPlayed()) {
                                positionMs = (long) (previousCuePoint.getStartTime() * 1000);
                            }
                        }
                        // Runs whether or not the position was adjusted, so seeks still work
                        // before a StreamManager exists.
                        videoPlayer.seekTo(windowIndex, positionMs);
                    }

                    @Override
                    public void onUserTextReceived(String s) {
                        for (VideoStreamPlayer.VideoStreamPlayerCallback callback :
                                playerCallbacks) {
                            callback.onUserTextReceived(s);
                        }
                    }

                    @Override
                    public void onVolumeChanged(int percentage) {
                        for (VideoStreamPlayer.VideoStreamPlayerCallback callback :
                                playerCallbacks) {
                            callback.onVolumeChanged(percentage);
                        }
                    }
                });
        adsLoader = sdkFactory.createAdsLoader(context, imaSdkSettings, displayContainer);
    }

    public final VideoStreamPlayer createStreamPlayer() {
        return new VideoStreamPlayer() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                return new VideoProgressUpdate(videoPlayer.getCurrentPositionMs(),
                        videoPlayer.getDuration());
            }
            @Override
            public void loadUrl(String url, List<HashMap<String, String>> subtitles) {
                // Subtitles are ignored. The stream URL is stored together with adTag, and
                // playback starts at once.
                videoPlayer.setStreamUrl(url, adTag);
                videoPlayer.play();
            }
            @Override
            public void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                playerCallbacks.add(videoStreamPlayerCallback);
            }
            @Override
            public void onAdBreakEnded() {
            	// Re-enables the controls that onAdBreakStarted switched off, so the user cannot
            	// operate them during an ad break.
            	if (videoPlayer != null) {
            		videoPlayer.enableControls(true);
            	}
            }
            @Override
            public void onAdBreakStarted() {
            	videoPlayer.enableControls(false);
            }
            @Override
            public void onAdPeriodEnded() {
            }
            @Override
            public void onAdPeriodStarted() {
            }
            @Override
            public void pause() {
                videoPlayer.pause();
            }
            @Override
            public void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                playerCallbacks.remove(videoStreamPlayerCallback);
            }
            @Override
            public void resume() {
                videoPlayer.play();
            }
            @Override
            public void seek(long timeMs) {
                // Seeks issued through this adapter go straight to the player without the cue
                // point check done in onSeek.
                videoPlayer.seekTo(timeMs);
            }
            @Override
            public int getVolume() {
                // Volume is always reported as 100, whatever the player's actual level.
                return 100;
            }
        };
    }
    public void setFallbackUrl(String bypassUrl) {
        this.fallbackUrl = bypassUrl;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // This object is registered on both the loader and the stream manager, so an error from
        // either replaces the stream with fallbackUrl. Controls are re-enabled because an ad break
        // may have disabled them.
        videoPlayer.setStreamUrl(fallbackUrl, adTag);
        videoPlayer.enableControls(true);
        videoPlayer.play();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case AD_PROGRESS:
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        streamManager = adsManagerLoadedEvent.getStreamManager();
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(this);
        // Listeners are attached before init so nothing the manager reports from init onward is
        // missed.
        streamManager.init();
    }
    public void requestAndPlayAds(StreamRequest request) {
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
        // The error and loaded listeners are in place before requestStream, so the response,
        // whether success or failure, reaches this object.
        adsLoader.requestStream(request);
    }


    public interface Logger {
        void log(String message);


    }

    public enum ContentType {
        LIVE_HLS,
        VOD_HLS,
        VOD_DASH,
    }
}
