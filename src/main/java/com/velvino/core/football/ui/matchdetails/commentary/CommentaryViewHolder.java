/*
 * Binds one commentary asset into a list row: minute, headline, body and an event icon chosen from
 * the asset's metadata. The fragment registers this holder with the generic adapter for Asset
 * rows, and bindData fills it for each position. Because rows are reused, bindData resets the icon
 * before deciding what to show.
 */
package com.velvino.core.football.ui.matchdetails.commentary;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvino.core.R;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.matchdetails.pojo.commentary.Asset;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryViewHolder
    extends GenericViewHolder<Asset, OnRecyclerObjectClickListener<Asset>> {

  public TextView minutesView;
  public TextView headlineView;
  public TextView descriptionView;
  public ImageView iconView;

  public CommentaryViewHolder(View itemView) {
    super(itemView);
    minutesView = itemView.findViewById(R.id.tv_minutes);
    headlineView = itemView.findViewById(R.id.tv_headline);
    descriptionView = itemView.findViewById(R.id.tv_discription);
    iconView = itemView.findViewById(R.id.iv_icons);
  }

  @Override
  public void bindData(int positon, Asset asset) {
    // The minute gets a trailing apostrophe, so "45" shows as 45'. Missing metadata, a missing
    // sport block or an empty minute clears the field, so a reused row shows no stale minute.
    if (asset.getCustomMetadata() != null && asset.getCustomMetadata().getSport() != null
            && !TextUtils.isEmpty(asset.getCustomMetadata().getSport().getMinutes())) {
      minutesView.setText(asset.getCustomMetadata().getSport().getMinutes() + "'");
    } else {
      minutesView.setText("");
    }
    headlineView.setText(asset.getHeadline());
    descriptionView.setText(asset.getBody());
    // The icon starts hidden, unrotated and unfiltered; without asset metadata it stays that way.
    iconView.setVisibility(View.GONE);
    iconView.setRotation(0);
    iconView.setColorFilter(null);

    if (asset.getCustomMetadata() != null && asset.getCustomMetadata().getAsset() != null) {
      try {
        // Made visible before parsing. Every branch that draws no icon, and any parse failure,
        // hides it again.
        iconView.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject(String.valueOf(asset.getCustomMetadata().getAsset()));

        // 17 penalty, 9 and 16 goal: ball icon
        if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.GOAL_PENALTY)) ||
                jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.GOAL)) ||
                jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.OWN_GOAL))) {

          iconView.setImageResource(R.drawable.ic_soccer);
          // Clearing the background matters for reused rows that previously showed a card colour.
          iconView.setBackgroundColor(0);
        } else if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.YELLOW_CARD)) ||
                jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.SECOND_YELLOW_CARD))) {

          iconView.setImageResource(R.drawable.ic_red_yellow_card);
          // Cards are drawn tilted by 35 degrees, with a red background for SECOND_YELLOW_CARD and
          // yellow for YELLOW_CARD. Rotation is reset at the top of bindData, so a card row's tilt
          // does not leak into a reused goal row.
          iconView.setRotation(-35);
          if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.SECOND_YELLOW_CARD))) {
            iconView.setBackgroundColor(ContextCompat.getColor(iconView.getContext(), R.color.red_card));
          } else {
            iconView.setBackgroundColor(ContextCompat.getColor(iconView.getContext(), R.color.yello_card));
          }

        } else if (jsonObject.getString("event_id").equalsIgnoreCase(String.valueOf(FootballConstants.eventId.SUBSTITUTE))) {

          iconView.setVisibility(View.GONE);
        } else {
          iconView.setVisibility(View.GONE);
        }
      } catch (JSONException e) {
        iconView.setVisibility(View.GONE);
        e.printStackTrace();
      }
    }
  }
}
