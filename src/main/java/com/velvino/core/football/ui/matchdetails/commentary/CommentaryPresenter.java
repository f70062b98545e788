/*
 * Fetches match commentary over Volley and sorts its events for the commentary screen. Polling
 * from RefreshPresenter calls fetchData, which builds the request URL and hands it to makeRequest.
 * A successful response passes its assets to the view, and a failure goes through onError, which
 * also hides the filter bar. The filter and presence methods share one test: each asset's custom
 * metadata is parsed as a JSON object, and its event_id string is compared, ignoring case, with
 * one or two FootballConstants.eventId values.
 */
package com.velvino.core.football.ui.matchdetails.commentary;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.matchdetails.pojo.commentary.Asset;
import com.velvino.core.football.ui.matchdetails.pojo.commentary.CommentaryModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Event ids in the asset metadata: 9 and 16 goal, 17 penalty, 12 and 31 card, 13 substitution.
public class CommentaryPresenter<V extends CommentaryContract.CommentaryView> extends RefreshPresenter<V> implements
        CommentaryContract.Presenter<V> {
    /**
     * Called on each polling tick; with no attached view the tick makes no request.
     */
    @Override
    public void fetchData(String matchid) {
        if (isViewAttached()) {

            // Without a config manager or a configured commentary URL, the method returns without
            // showing the loader, and the next scheduled tick tries again.
            if (ConfigManager.getInstance() == null) {
                return;
            }

            String url = ConfigManager.getInstance().getCustomApiUrl(FootballConstants.customApi.FOOTBALL_COMMENTRY);
            if (!TextUtils.isEmpty(url)) {
                // Every occurrence of the @matchid placeholder in the configured URL is replaced
                // with the given match id.
                url = url.replace("@matchid", matchid);
                getMvpView().showLoading(true);
                makeRequest(url);
            }
        }
    }

    @Override
    public void filterForGoal(List<Asset> assetList) {
        if (isViewAttached()) {
            List<Asset> filteredList = new ArrayList<>();
            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            // getString converts a numeric event_id to text, so it is compared
                            // against the String.valueOf form of the constant.
                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.GOAL)) ||
                                    jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.OWN_GOAL))) {
                                filteredList.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setFilteredList(filteredList);
            }
        }
    }

    @Override
    public void filterForPenalty(List<Asset> assetList) {
        if (isViewAttached()) {
            List<Asset> filteredList = new ArrayList<>();
            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.GOAL_PENALTY))) {
                                filteredList.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setFilteredList(filteredList);
            }
        }
    }

    @Override
    public void filterForRedYellowCard(List<Asset> assetList) {
        if (isViewAttached()) {
            List<Asset> filteredList = new ArrayList<>();
            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.YELLOW_CARD)) ||
                                    jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.SECOND_YELLOW_CARD))) {
                                filteredList.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setFilteredList(filteredList);
            }
        }
    }

    @Override
    public void filterForSubstitution(List<Asset> assetList) {
        if (isViewAttached()) {
            List<Asset> filteredList = new ArrayList<>();
            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.SUBSTITUTE))) {
                                filteredList.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setFilteredList(filteredList);
            }
        }
    }

    @Override
    public void isGoalPresent(List<Asset> assetList) {
        if (isViewAttached()) {
            boolean isGoalPresent = false;

            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.GOAL)) ||
                                    jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.OWN_GOAL))) {
                                isGoalPresent = true;
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setGoalLayoutVisibilty(isGoalPresent);
            }
        }
    }

    @Override
    public void isPenaltyPresent(List<Asset> assetList) {
        if (isViewAttached()) {
            boolean isPenaltyPresent = false;

            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.GOAL_PENALTY))) {
                                isPenaltyPresent = true;
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setPenaltyVisibilty(isPenaltyPresent);
            }
        }
    }

    @Override
    public void isRedYellowPresent(List<Asset> assetList) {
        if (isViewAttached()) {
            boolean isRedYellowPresent = false;

            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.YELLOW_CARD)) ||
                                    jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.SECOND_YELLOW_CARD))) {
                                isRedYellowPresent = true;
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setRedYellowCardVisiblity(isRedYellowPresent);
            }
        }
    }

    @Override
    public void isSubstitutePresent(List<Asset> assetList) {
        if (isViewAttached()) {
            boolean isSubstitutePresent = false;
            if (assetList != null && assetList.size() > 0) {
                for (Asset item : assetList) {
                    if (item.getCustomMetadata() != null && item.getCustomMetadata().getAsset() != null) {

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(String.valueOf(item.getCustomMetadata().getAsset()));

                            if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.SUBSTITUTE))) {
                                isSubstitutePresent = true;
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                getMvpView().setPlayerSubstitutionVisiblity(isSubstitutePresent);
            }
        }
    }

    public void makeRequest(String url) {

        // GsonObjectRequest parses the body into a CommentaryModel, so the listener receives typed
        // assets instead of raw JSON.
        GsonObjectRequest<CommentaryModel> commentaryRequest = new GsonObjectRequest<>(url, CommentaryModel.class,
                new Response.Listener<CommentaryModel>() {
                    @Override
                    public void onResponse(CommentaryModel response) {
                        // The loader is hidden for every response, but assets are bound only when
                        // both the response and its asset list are non-null; otherwise the screen
                        // keeps what it showed.
                        getMvpView().showLoading(false);
                        if (response != null && response.getAssets() != null) {
                            getMvpView().bindCommentaryToList(response.getAssets());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is not passed on, so every network or parse failure takes the
                // same onError path.
                onError("");
            }
        });

        // The request goes onto the shared queue and this method returns before any response
        // arrives; each polling tick adds a new request.
        VolleyRequestQueue.getInstance().addToRequestQueue(commentaryRequest);
    }

    @Override
    public void onError(String error) {
        // After the base handling, the view is told to hide the filter bar, which also stops
        // polling. A failed fetch therefore ends live updates until the fragment resumes or is
        // refreshed.
        super.onError(error);
        getMvpView().hideFilterLayout(false);
    }

    @Override
    public void removeFilter(List<Asset> assetList) {
        // Clearing a filter just pushes the full list back unchanged; a null list leaves the view
        // as it is.
        if (assetList != null) {
            getMvpView().setFilteredList(assetList);
        }
    }
}
