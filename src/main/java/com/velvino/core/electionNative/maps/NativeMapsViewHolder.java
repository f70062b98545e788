/*
 * Shows a vector map in a RecyclerView row, fills constituency paths with party colors and tilts
 * the map to follow device pitch and roll. fetchMapData stores the URLs, and performAjax posts
 * loadMapData, which asks the presenter for map data and state names. The presenter's setMapData
 * callback stores the constituencies and then requests party colors, so setPartyColorMap colors
 * paths only once both feeds have arrived. setPushData recolors a single constituency when a push
 * carries a newer timestamp than the last one applied. The 3D switch animates the tilt between
 * zero and the last pitch and roll. The sensor rotation methods apply tilt only after loading has
 * started and while 3D is on.
 */
package com.velvino.core.electionNative.maps;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.maps.pojo.State;
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorChildFinder;
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorDrawableCompat;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeMapsViewHolder extends RecyclerView.ViewHolder implements NativeMapsMvpView {

    /**
     * A delay of 0 still posts loadMapData to run on a later message loop pass, not synchronously
     * inside performAjax.
     */
    private static final int DELAY_IN_MILLISECONDS = 0;

    private RecyclerViewFragment.ListItemClickListner clickListener;
    /**
     * defaultPartyColor is a hex color without '#'; every use prepends one.
     */
    private String url, secTitle, partyColorUrl, defaultPartyColor;
    private Context context;
    private AppCompatImageView ivMapViewFront;
    private AppCompatImageView ivMapViewBack;
    private ProgressBar progressBar;
    private List<MapConstituency> constituencies;
    /**
     * Keyed by lowercased party code, matching how the presenter builds the map.
     */
    private Map<String, NativeMapsPresenter.PartyColor> partyColors;
    private NativeMapsMvpPresenter<NativeMapsMvpView> presenter;

    private VectorChildFinder vectorChildFinder;
    /**
     * Set from the fetched "uts" in setMapData and advanced by each accepted push. Pushes whose
     * timestamp is not strictly greater are ignored.
     */
    private long updateTimestamp = 0; // used, when any update for a specific region comes from Push

    /**
     * Becomes true when loadMapData runs. Until then rotateAlongXAxisNew and rotateAlongYAxisNew
     * only record their values.
     */
    private boolean listenEvent;
    private Sublist mData;
    private String statesUrl;

    private boolean is3DOn = true; // default 3d on
    /**
     * Recorded even while 3D is off, so switching 3D on can animate up to the current tilt.
     */
    private float pitch = 0f; // last pitch value
    private float roll = 0f; // last roll value

    /**
     * Each holder creates and attaches its own presenter, so presenter callbacks arrive here.
     * VectorChildFinder loads the map drawable and reports back through onVectorMapLoaded.
     */
    public NativeMapsViewHolder(@NonNull View itemView, RecyclerViewFragment.ListItemClickListner clickListener) {
        super(itemView);
        context = itemView.getContext();
        this.clickListener = clickListener;
        this.is3DOn = PreferencesManager.getInstance(context).isMap3DOn();
        // create presenter object
        presenter = new NativeMapsPresenter<>();
        presenter.attachView(this);

        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_map);

        ivMapViewBack = itemView.findViewById(R.id.iv_map_back);
        ivMapViewFront = itemView.findViewById(R.id.iv_map_front);
        SwitchCompat switch3D = itemView.findViewById(R.id.s_3d);
        if(!BaseFragment.ISGYRO_AVILBLE){
            // INVISIBLE keeps the switch's layout space. Its checked state is still set from
            // preferences below.
            switch3D.setVisibility(View.INVISIBLE);
        }
        switch3D.setChecked(is3DOn);
        switch3D.setOnCheckedChangeListener((compoundButton, b) -> onThreeDToggled(compoundButton, b));
        vectorChildFinder = new VectorChildFinder(itemView.getContext(), R.drawable.india_ladakh_new, vectorDrawable -> {
            onVectorMapLoaded(vectorDrawable);
        });
    }

    /**
     * The progress bar is shown because colors are still pending. colorConstituencies hides it
     * again.
     */
    private void onVectorMapLoaded(VectorDrawableCompat vectorDrawable) {
        ivMapViewBack.setVisibility(View.VISIBLE);
        ivMapViewFront.setImageDrawable(vectorDrawable);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The choice is saved to preferences, then pitch and roll animate together over 500 ms. For
     * example, with pitch 0.4, turning 3D off animates 0.4 to 0 and turning it on animates 0 to
     * 0.4.
     */
    private void onThreeDToggled(CompoundButton compoundButton, boolean b) {
        is3DOn = b;
        PreferencesManager.getInstance(context).setIsMap3DOn(is3DOn);
        ValueAnimator pitchValAnim, rollValAnim;
        if (!is3DOn) {
            pitchValAnim = ValueAnimator.ofFloat(pitch, 0f);
            rollValAnim = ValueAnimator.ofFloat(roll, 0f);
        } else {
            pitchValAnim = ValueAnimator.ofFloat(0f, pitch);
            rollValAnim = ValueAnimator.ofFloat(0f, roll);
        }
        pitchValAnim.addUpdateListener(valueAnimator -> onPitchAnimationUpdate(valueAnimator));

        rollValAnim.addUpdateListener(valueAnimator -> onRollAnimationUpdate(valueAnimator));

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(500);
        animationSet.play(pitchValAnim).with(rollValAnim);
        animationSet.start();
    }

    /**
     * Goes through setAnimatedRollValue, which skips the listenEvent and is3DOn checks, so the
     * animation runs even while 3D is off.
     */
    private void onRollAnimationUpdate(ValueAnimator valueAnimator) {
        float val = (float) valueAnimator.getAnimatedValue();
        setAnimatedRollValue(val);
    }

    private void onPitchAnimationUpdate(ValueAnimator valueAnimator) {
        float val = (float) valueAnimator.getAnimatedValue();
        applyPitchTransform(val);
    }

    /**
     * setRelatedData must have run before a click, because mData.id and mData.link are read here.
     */
    private void onMapClicked(String secTitle, View v) {
        if (clickListener != null) {
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(context, "Election Native", "Map", secTitle, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(context, "Election Native", "Map", secTitle);
            clickListener.onItemClicked(getAdapterPosition(), mData.id, itemView, mData.link);
        }
    }

    /**
     * listenEvent is set before the URL check. Party colors are not fetched here but later, from
     * setMapData.
     */
    private void loadMapData() {
        listenEvent = true;
        if (!TextUtils.isEmpty(url)) {
            presenter.fetchMapsData(url);
            presenter.fetchStatesName(statesUrl);
        }
    }

    /**
     * The click listener captures the secTitle argument, so analytics report the title from the
     * most recent call.
     */
    public void fetchMapData(String url, String secTitle, String partyColorUrl, String defaultPartyColor, String statesUrl) {
        this.url = url;
        this.secTitle = secTitle;
        this.partyColorUrl = partyColorUrl;
        this.defaultPartyColor = defaultPartyColor;
        this.statesUrl = statesUrl;

        performAjax();
        itemView.setOnClickListener(v -> onMapClicked(secTitle, v));
    }

    /**
     * Each path id is ab plus id; for example, ab "ORI" and id "12" give "ORI12". Entries with an
     * empty lp or no matching path are skipped. With no party colors, a path is filled WHITE. An
     * unknown party gets defaultPartyColor, a color that fails to parse gets the fixed fallback,
     * and any other exception gives WHITE.
     */
    public final void colorConstituencies() {
        for (int i = 0; constituencies != null && i < constituencies.size(); i++) {
            MapConstituency constituency = constituencies.get(i);
            if (TextUtils.isEmpty(constituency.getLp())) {
                continue;
            }
            String partyShortName = constituency.getLp();
            String constituencyId = constituency.getAb() + constituency.getId();

            if (vectorChildFinder != null && vectorChildFinder.findPathByName(constituencyId) != null) {
                try {
                    if (partyColors != null && !partyColors.isEmpty()) {
                        NativeMapsPresenter.PartyColor partyColor;
                        if (partyColors.containsKey(partyShortName.toLowerCase())) {
                            partyColor = partyColors.get(partyShortName.toLowerCase());
                        } else {
                            partyColor = new NativeMapsPresenter.PartyColor(defaultPartyColor, defaultPartyColor);
                        }
                        // If defaultPartyColor is empty, an unknown party's path keeps whatever
                        // fill it already had.
                        if (partyColor != null && !TextUtils.isEmpty(partyColor.getCl())) {
                            try {
                                vectorChildFinder.findPathByName(constituencyId).setFillColor(Color.parseColor("#" + partyColor.getCl()));
                            } catch (Exception e) {
                                vectorChildFinder.findPathByName(constituencyId).setFillColor(Color.parseColor("#" + "8d8d8d"));
                                e.printStackTrace();
                            }
                        }
                    } else {
                        vectorChildFinder.findPathByName(constituencyId).setFillColor(Color.WHITE);
                    }
                } catch (Exception e) {
                    vectorChildFinder.findPathByName(constituencyId).setFillColor(Color.WHITE);
                }
            }
        }
        // A missing path or a null finder throws here, and the exception is caught and logged.
        try {
            // this constituency is always drawn white
            vectorChildFinder.findPathByName("TN22008").setFillColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fill changes are made on the drawable's paths, so the image view must be invalidated to
        // redraw them.
        ivMapViewFront.invalidate();
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setMapData(String timestamp, List<MapConstituency> constituencies) {
        try {
            // A timestamp that is not numeric keeps the previous updateTimestamp.
            updateTimestamp = Long.valueOf(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (constituencies != null) {
            this.constituencies = constituencies;
        }
        // Party colors are fetched again after every map load, including refreshes, and the
        // repaint happens in setPartyColorMap.
        presenter.fetchPartyColors(partyColorUrl);
    }

    @Override
    public void setPartyColorMap(Map<String, NativeMapsPresenter.PartyColor> partyColorMap) {
        this.partyColors = partyColorMap;
        colorConstituencies();
    }

    @Override
    public void setStates(List<State> stateList) {

    }

    /**
     * The push timestamp must be numeric, or the whole push is dropped in the catch.
     * updateTimestamp advances before the id check, so a newer push with an empty id still blocks
     * older pushes. For example, with updateTimestamp 100, "105" is applied and a later "103" is
     * ignored.
     */
    public void setPushData(@NonNull String timestamp, @NonNull String jsonString) {
        Log.i(getClass().getSimpleName(), "Push data received");
        try {
            long pushTs = Long.valueOf(timestamp);
            if (pushTs > updateTimestamp) {
                updateTimestamp = pushTs;
                // get data
                JSONObject jsonObject = new JSONObject(jsonString);
                String lp = jsonObject.optString("lp", "");
                String id = jsonObject.optString("id", "");
                String ab = jsonObject.optString("ab", "");

                if (TextUtils.isEmpty(id)) {
                    return;
                }
                int matchingIndex = -1;
                // The id comparison ignores case, and if ids repeat, the last match wins.
                for (int i = 0; constituencies != null && i < constituencies.size(); i++) {
                    if (constituencies.get(i).getId().equalsIgnoreCase(id)) {
                        matchingIndex = i;
                    }
                }
                if (matchingIndex != -1) {
                    MapConstituency constituency = constituencies.get(matchingIndex);
                    if (!TextUtils.isEmpty(lp)) {
                        constituency.setLp(lp);
                    }
                    if (!TextUtils.isEmpty(ab)) {
                        if (ab.equalsIgnoreCase("ODI") || ab.equalsIgnoreCase("ORI")) {
                            ab = "ORI";
                        }
                        constituency.setAb(ab);
                    }
                    // If the push has an empty lp, updatePathColor returns at once, so only a
                    // changed ab is stored and the path keeps its fill.
                    updatePathColor(constituency.getAb() + constituency.getId(), lp);
                    // The updated entry is moved to the end of the list.
                    constituencies.remove(matchingIndex);
                    constituencies.add(constituency);
                }
                ivMapViewFront.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same front and back tilt as rotateAlongXAxisNew, but without the listenEvent and
     * is3DOn checks, for use by the toggle animation. For example, if convertDpToPixel(0.05f)
     * returns 0.1, a pitch of 2 gives a scaleY of 1 - 0.2 = 0.8. A pitch of 0 restores scale 1,
     * rotation 0 and translation 0.
     */
    public final void applyPitchTransform(float pitch) {

        final float zoomToFillFactor = 1 - (Math.abs(pitch) * ApplicationUtils.convertDpToPixel(0.05f, context));
        final float zoomToFillFactorBack = 1 - (Math.abs(pitch) * ApplicationUtils.convertDpToPixel(0.05f, context));
        ivMapViewFront.setRotationX(ApplicationUtils.convertDpToPixel(5f, context) * pitch);
        ivMapViewFront.setTranslationY(-ApplicationUtils.convertDpToPixel(28f, context) * pitch);
        ivMapViewFront.setScaleY(zoomToFillFactor);

        //Back Map
        ivMapViewBack.setRotationX(ApplicationUtils.convertDpToPixel(6f, context) * pitch);
        ivMapViewBack.setTranslationY(-ApplicationUtils.convertDpToPixel(7f, context) * pitch);
        ivMapViewBack.setScaleY(zoomToFillFactorBack);

    }

    /**
     * Does nothing when id or lp is empty. With a color map, an unknown lp falls back to
     * defaultPartyColor. With no map, defaultPartyColor is used directly. A missing path throws
     * and is caught.
     */
    public final void updatePathColor(String id, String lp) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(lp)) {
            return;
        }

        if (partyColors != null && !partyColors.isEmpty()) {
            NativeMapsPresenter.PartyColor partyColor;
            if (partyColors.containsKey(lp.toLowerCase())) {
                partyColor = partyColors.get(lp.toLowerCase());
            } else {
                partyColor = new NativeMapsPresenter.PartyColor(defaultPartyColor, defaultPartyColor);
            }
            try {
                VectorDrawableCompat.VFullPath path = vectorChildFinder.findPathByName(id);
                try {
                    path.setFillColor(Color.parseColor("#" + (partyColor.getCl())));
                } catch (Exception e) {
                    path.setFillColor(Color.parseColor("#" + "8d8d8d"));
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                vectorChildFinder.findPathByName(id).setFillColor(Color.parseColor("#" + defaultPartyColor));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public void performAjax() {
        if (!TextUtils.isEmpty(url)) {
            // The no-argument Handler needs a Looper on the calling thread. The posted run happens
            // only when url is non-empty.
            new Handler().postDelayed(() -> loadMapData(), DELAY_IN_MILLISECONDS);
        }
    }

    /**
     * pitch is recorded on every call so the 3D toggle can animate to it later, but the views move
     * only once loading has started and 3D is on.
     */
    public void rotateAlongXAxisNew(float pitch, float roll) {
        this.pitch = pitch;
        if (listenEvent && is3DOn) {
            final float zoomToFillFactor = 1 - (Math.abs(pitch) * ApplicationUtils.convertDpToPixel(0.05f, context));
            final float zoomToFillFactorBack = 1 - (Math.abs(pitch) * ApplicationUtils.convertDpToPixel(0.05f, context));
            ivMapViewFront.setRotationX(ApplicationUtils.convertDpToPixel(5f, context) * pitch);
            ivMapViewFront.setTranslationY(-ApplicationUtils.convertDpToPixel(28f, context) * pitch);
            ivMapViewFront.setScaleY(zoomToFillFactor);

            //Back Map
            ivMapViewBack.setRotationX(ApplicationUtils.convertDpToPixel(6f, context) * pitch);
            ivMapViewBack.setTranslationY(-ApplicationUtils.convertDpToPixel(7f, context) * pitch);
            ivMapViewBack.setScaleY(zoomToFillFactorBack);

        }
    }

    /**
     * roll is recorded on every call, as pitch is in rotateAlongXAxisNew.
     */
    public void rotateAlongYAxisNew(float roll) {
        this.roll = roll;
        if (listenEvent && is3DOn) {
            final float zoomToFillFactor = 1 - (Math.abs(roll) * ApplicationUtils.convertDpToPixel(0.15f, context));
            final float zoomToFillFactorBack = 1 - (Math.abs(roll) * ApplicationUtils.convertDpToPixel(0.12f, context));
            // Front Map
            ivMapViewFront.setRotationY(ApplicationUtils.convertDpToPixel(5f, context) * roll);
            ivMapViewFront.setTranslationX(-ApplicationUtils.convertDpToPixel(12f, context) * roll);
            ivMapViewFront.setScaleX(zoomToFillFactor);

            //Back Map
            ivMapViewBack.setRotationY(ApplicationUtils.convertDpToPixel(6f, context) * roll);
            // The constant second term offsets the back map along x even at roll 0, where
            // translationX equals minus convertDpToPixel(23f).
            ivMapViewBack.setTranslationX(-ApplicationUtils.convertDpToPixel(25f, context) * roll - ApplicationUtils.convertDpToPixel(23f, context));
            ivMapViewBack.setScaleX(zoomToFillFactorBack);
        }

    }

    /**
     * Uses the same formulas as rotateAlongYAxisNew, but skips its checks, so the 3D toggle
     * animation can move the map.
     */
    public void setAnimatedRollValue(float roll) {
        final float zoomToFillFactor = 1 - (Math.abs(roll) * ApplicationUtils.convertDpToPixel(0.15f, context));
        final float zoomToFillFactorBack = 1 - (Math.abs(roll) * ApplicationUtils.convertDpToPixel(0.12f, context));
        // Front Map
        ivMapViewFront.setRotationY(ApplicationUtils.convertDpToPixel(5, context) * roll);
        ivMapViewFront.setTranslationX(-ApplicationUtils.convertDpToPixel(12, context) * roll);
        ivMapViewFront.setScaleX(zoomToFillFactor);

        //Back Map
        ivMapViewBack.setRotationY(ApplicationUtils.convertDpToPixel(6, context) * roll);
        ivMapViewBack.setTranslationX(-ApplicationUtils.convertDpToPixel(25, context) * roll - ApplicationUtils.convertDpToPixel(23, context));
        ivMapViewBack.setScaleX(zoomToFillFactorBack);
    }

    /**
     * Copies the listed fields into a new Sublist. onMapClicked later reads its id and link.
     */
    public void setRelatedData(NewsItems newsItems) {
        mData = new Sublist();
        mData.dataList = newsItems.dataList;
        mData.title = newsItems.title;
        mData.dtypeBelowText = newsItems.dtypeBelowText;
        mData.statusCode = newsItems.statusCode;
        mData.id = newsItems.id;
        mData.link = newsItems.link;
    }
}
