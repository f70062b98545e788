package com.cynera.ndtv.cricket.common;

import com.cynera.ndtv.cricket.matches.dto.MatchesCommentaryDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;
import com.cynera.ndtv.cricket.matches.dto.PlayerMappingDTO;
import com.cynera.ndtv.cricket.videos.dto.VideosDTO;

/**
 * Base of the app's process-wide managers; cleanUp drops what a manager holds. Download results
 * come back through the listeners below.
 */
public abstract class BaseManager {

    public abstract void cleanUp();

    public interface CricketConfigListener {
        void onConfigDownloadSuccess();

        void onConfigDownloadFailed();
    }

    public interface VideoDownloadListener {
        void onDownloadSuccess(VideosDTO videos);

        void onDownloadFailed();
    }

    public interface PlayerMappingDownloadListener {
        void onDownloadCompleted(PlayerMappingDTO playerMapping);

        void onDownloadFailed();
    }

    public interface CricketScoreCardDownloadListener {
        void onDownloadCompleted(MatchesScoreCard scoreCard);

        void onDownloadFailed();
    }

    public interface CricketCommentaryDownloadListener {
        void onDownloadCompleted(MatchesCommentaryDTO commentary);

        /** isNoCommentaryAvailable is false when the innings has no commentary feed (404). */
        void onDownloadFailed(boolean isNoCommentaryAvailable);
    }
}
