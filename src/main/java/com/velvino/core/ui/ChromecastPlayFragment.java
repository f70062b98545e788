package com.velvino.core.ui;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.velvino.core.utils.LogUtils;

/**
 * Base of the screens that play a video which can go to a cast device: while a cast session is
 * connected the screen's media plays there and a cast screen stands in for the local player.
 */
public abstract class ChromecastPlayFragment extends BaseFragment {

    private final SessionManagerListener<CastSession> mSessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            startPlayRemote();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            startPlayRemote();
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    /** What the cast device plays for this screen. */
    public abstract MediaInfo getMediaInfo();

    /** Shows the cast screen in place of the local player. */
    public abstract void addCastScreen();

    public abstract void hideCastOptionFromOptionMenu();

    /** Where remote playback starts, in milliseconds. */
    public int getSeekPosition() {
        return 0;
    }

    /** The app's cast context, or null where cast is not available on the device. */
    private CastContext getCastContext() {
        try {
            return CastContext.getSharedInstance(requireContext());
        } catch (RuntimeException e) {
            LogUtils.LOGD(TAG, "Cast unavailable: " + e.getMessage());
            return null;
        }
    }

    private CastSession getCastSession() {
        CastContext castContext = getCastContext();
        return castContext == null ? null : castContext.getSessionManager().getCurrentCastSession();
    }

    public boolean isAppConnectedToCastDevice() {
        CastSession session = getCastSession();
        return session != null && session.isConnected();
    }

    /** Sends this screen's media to the connected cast device. */
    public void playVideoRemote() {
        CastSession session = getCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        MediaInfo mediaInfo = getMediaInfo();
        if (client != null && mediaInfo != null) {
            client.load(new MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                    .setCurrentTime(getSeekPosition())
                    .build());
        }
    }

    /** A cast session has started: the media goes to the device and the cast screen shows. */
    public void startPlayRemote() {
        playVideoRemote();
        addCastScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        CastContext castContext = getCastContext();
        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(mSessionListener, CastSession.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CastContext castContext = getCastContext();
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(mSessionListener, CastSession.class);
        }
    }
}
