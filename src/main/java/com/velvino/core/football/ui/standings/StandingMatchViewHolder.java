/*
 * Binds one team from a standings group into a table row: name, played, wins, draws, losses, goals
 * for and against, and points. It also loads the team's logo by filling an entity URL template
 * from config with the team id. That request returns entity data, and its first row's small image
 * name is appended to a base image path. Because rows are recycled, mTeam records the team
 * currently bound, so a response that arrives after a rebind is discarded.
 */
package com.velvino.core.football.ui.standings;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.pojo.entity.Entity;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.CrashlyticsHandler;

public class StandingMatchViewHolder extends GenericViewHolder<Sublist, OnRecyclerObjectClickListener<Sublist>> {

    private TextView tvTeamName, tvPlayed, tvWin, tvDraw, tvLoss, tvPoints, tvGf, tvGaValues;
    private NetworkImageView imageView;
    private Sublist mTeam;

    /**
     * URL templates read once per holder; if ConfigManager.getInstance() returns null they stay
     * null, and bindData then requests no image.
     */
    public String mEntityUrl, imagePath;

    public StandingMatchViewHolder(View view) {
        super(view);

        if (ConfigManager.getInstance() != null) {
            mEntityUrl = ConfigManager.getInstance().getCustomApiUrl(FootballConstants.customApi.FOOTBALL_ENTITY);
            imagePath = ConfigManager.getInstance().getCustomApiUrl(FootballConstants.customApi.IMAGE_PATH);
        }

        imageView = (NetworkImageView) view.findViewById(R.id.iv_icon);
        tvTeamName = (TextView) view.findViewById(R.id.tv_team_name);
        tvPlayed = (TextView) view.findViewById(R.id.tv_played_value);
        tvWin = (TextView) view.findViewById(R.id.tv_win_value);
        tvDraw = (TextView) view.findViewById(R.id.tv_draw_value);
        tvLoss = (TextView) view.findViewById(R.id.tv_l_value);
        tvGf = (TextView) view.findViewById(R.id.tv_gf_value);
        tvPoints = (TextView) view.findViewById(R.id.tv_pts_value);
        tvGaValues = (TextView) view.findViewById(R.id.tv_ga_value);
    }

    public final void loadTeamImage(String requestUrl, final NetworkImageView imageView) {
        // Captures the team at request time. If the row is rebound from team A to team B before
        // A's response arrives, requestedTeam is A while mTeam is B, so the response is ignored
        // and does not overwrite B's logo.
        final Sublist requestedTeam = mTeam;

        GsonObjectRequest<Entity> gsonObjectRequest = new GsonObjectRequest<Entity>(requestUrl, Entity.class, new Response.Listener<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                if (requestedTeam != mTeam) {
                    return;
                }
                // The logo URL is imagePath followed by the first table row's small image name; a
                // null or empty table clears the image instead.
                if (entity != null && entity.getTable() != null && !entity.getTable().isEmpty()) {
                    imageView.setImageUrl(imagePath + entity.getTable().get(0).getSMALLIMAGE(), VolleyRequestQueue.getInstance().getImageLoader());
                } else {
                    imageView.setImageBitmap(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged; the image view keeps whatever it showed before.
                CrashlyticsHandler.Companion.getInstance().logCrash("Internal Error " + error.getMessage());
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest, false);
    }

    @Override
    public void bindData(final int position, Sublist team) {

        // A null team leaves the row as it was last bound.
        if (team != null) {

            // Set before loadTeamImage so that the team captured by the request is the one bound
            // here.
            mTeam = team;
            if (!TextUtils.isEmpty(mEntityUrl)) {
                // Fills both placeholders: a template "entity/@teamidOrPlayerid/@ForteamOrPlayer"
                // with team id 42 becomes "entity/42/1".
                String actualUrl = mEntityUrl.replace("@teamidOrPlayerid", "" + team.getTeamId());
                actualUrl = actualUrl.replace("@ForteamOrPlayer", String.valueOf(1));
                loadTeamImage(actualUrl, imageView);
            }

            // Each stat is shown as-is, with null or empty values shown as blank text.
            tvTeamName.setText(TextUtils.isEmpty(team.getTeamName()) ? "" : team.getTeamName());

            tvPlayed.setText(TextUtils.isEmpty(team.getPlayed()) ? "" : team.getPlayed());
            tvWin.setText(TextUtils.isEmpty(team.getWins()) ? "" : team.getWins());

            tvDraw.setText(TextUtils.isEmpty(team.getDraws()) ? "" : team.getDraws());
            tvLoss.setText(TextUtils.isEmpty(team.getLost()) ? "" : team.getLost());
            tvGf.setText(TextUtils.isEmpty(team.getGf()) ? "" : team.getGf());
            tvPoints.setText(TextUtils.isEmpty(team.getPoints()) ? "" : team.getPoints());

            tvGaValues.setText(TextUtils.isEmpty(team.getGa()) ? "" : team.getGa());
        }
    }
}
