/*
 * Holds one shared, in-memory copy of the news list, a trending flag and a copied map of active
 * fragments, and relays network work for the UI. Video, m3u8, like and dislike calls each build
 * their own connection manager and wrap the caller's callbacks in Volley listeners. Video details
 * come from a Retrofit service and decide between web-based and native playback. Images load
 * through Glide with rounded corners, and a failed .mp4 URL falls back to a frame taken from the
 * video.
 */
package com.velvino.core.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ImageExtractor;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class NewsManager {
    /**
     * Created lazily by getInstance; every caller then shares this one instance and its fields.
     */
    private static NewsManager sInstance = null;
    /**
     * Null until the first saveNewsList and again after clearNewsList, so readers of getNewsList
     * must handle null.
     */
    private List<NewsItems> mNewsList;
    private boolean bIsTrendingMoreClicked = false;
    /**
     * Holds a clone made by saveActiveFragmentsInMap and stays null until the first non-null save.
     */
    private SparseArray<Fragment> mFragmentRefMap = null;

    /**
     * The static synchronized lock is on the class, so two threads making the first call cannot
     * each create an instance.
     */
    public synchronized static NewsManager getInstance() {
        if (sInstance == null)
            sInstance = new NewsManager();

        return sInstance;
    }

    public void cancelRequest() {
    }

    /**
     * Method to save news list
     *
     * @param list
     */
    public synchronized void saveNewsList(List<NewsItems> list) {
        // The same list object is reused, so a reference obtained earlier from getNewsList sees
        // the new contents after this save.
        if (mNewsList == null)
            mNewsList = new ArrayList<NewsItems>();
        else
            mNewsList.clear();

        // The argument must be non-null, because addAll on null throws NullPointerException.
        mNewsList.addAll(list);
        LogUtils.LOGD("Testing saveNewsList: ", String.valueOf(mNewsList.size()));
    }

    /**
     * Method to clear news list
     */
    public synchronized void clearNewsList() {
        if (mNewsList != null) {
            LogUtils.LOGD("Testing clearNewsList: ", String.valueOf(mNewsList.size()));
            // Emptying the list before dropping it means any caller still holding the old
            // reference now sees an empty list, not stale items.
            mNewsList.clear();
            mNewsList = null;
        }
    }

    /**
     * Method to get news list
     */
    public List<NewsItems> getNewsList() {
        // Returns the live list, not a copy, so changes made by saveNewsList or clearNewsList show
        // through it.
        return mNewsList;
    }

    public void setIsTrendingMoreClicked(boolean status) {
        bIsTrendingMoreClicked = status;
    }

    public boolean getIsTrendingMoreClicked() {
        return bIsTrendingMoreClicked;
    }

    /**
     * Method to download Video  at the backend
     *
     * @param videoUrl
     * @param listener
     * @param errorListener
     */
    public void downloadVideoItem(Context aContext, String videoUrl, final BaseFragment.OnVideoItemAvailbleListener listener,
                                  Response.ErrorListener errorListener, boolean playOnReady, FrameLayout adViewContainerLayout) {
        // Each download gets its own connection manager, and the result reaches the caller through
        // the listener built below.
        NewsConnectionManger myConnectionManager = new NewsConnectionManger();
        myConnectionManager.downloadVideoItem(videoUrl, createVideoListener(listener, playOnReady, adViewContainerLayout), errorListener);
    }

    /**
     * The response is cast to Videos, so the request behind it must deliver a Videos object;
     * playOnReady and the ad container pass through unchanged to the caller.
     */
    public final Response.Listener createVideoListener(final BaseFragment.OnVideoItemAvailbleListener listener, boolean playOnReady, FrameLayout adViewContainerLayout) {
        return new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                setmVideos((Videos) response);
                listener.onVideoAvailable((Videos) response, playOnReady, adViewContainerLayout);
            }
        };
    }

    public void setmVideos(Videos response) {
    }

    public void downloadM3u8VideoItem(String videoUrl, BaseFragment.OnM3u8VideoItemAvailbleListener listener,
                                      Response.ErrorListener errorListener, boolean playOnReady, FrameLayout adViewContainerLayout) {
        NewsConnectionManger myConnectionManager = new NewsConnectionManger();
        myConnectionManager.downloadM3u8ConnectionManager(videoUrl, createM3u8Listener(listener, playOnReady, adViewContainerLayout), errorListener);
    }

    public final Response.Listener createM3u8Listener(final BaseFragment.OnM3u8VideoItemAvailbleListener listener, boolean playOnReady, FrameLayout adViewContainerLayout) {
        // The lambda defers to the static helper, which casts the response to String before
        // handing it on.
        return response -> dispatchM3u8VideoAvailable(listener, playOnReady, adViewContainerLayout, response);
    }

    public static void dispatchM3u8VideoAvailable(BaseFragment.OnM3u8VideoItemAvailbleListener listener, boolean playOnReady, FrameLayout adViewContainerLayout, Object response) {
        listener.onM3u8VideoAvailable((String) response, playOnReady, adViewContainerLayout);
    }

    /**
     * The request runs asynchronously, and each outcome calls exactly one navigation method: web
     * playback only when the first item's template is "webkit" in any case and its device is
     * non-empty. For example, template "WebKit" with device "" goes native.
     */
    public void getVideoType(String videoId, final BaseFragment.VideoDetailNavigationListener listener) {
        ApiService apiService =
                RetrofitInstance.getRetrofitInstance().create(ApiService.class);
        Call<Videos> call = apiService.getVideoDetails(videoId);
        call.enqueue(new Callback<Videos>() {
            @Override
            public void onResponse(Call<Videos> call, retrofit2.Response<Videos> response) {
                if (response.body() != null && response.body().getVideoList() != null && response.body().getVideoList().size() > 0) {
                    // Only the first item of the returned list decides the route.
                    VideoItem item = (VideoItem) response.body().getVideoList().get(0);
                    LogUtils.LOGD("Video Template Type", "Template = " + item.template + "Device = " + item.device);
                    if (!TextUtils.isEmpty(item.template) && item.template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(item.device)) {
                        listener.navigateToWebKitVideo(item);
                    } else {
                        listener.navigateToNativeVideo();
                    }
                } else {
                    // A null body or an empty or missing list falls back to native playback.
                    listener.navigateToNativeVideo();
                }
            }

            @Override
            public void onFailure(Call<Videos> call, Throwable t) {
                // Network or parse failures also go native, so the caller is never left waiting
                // without a navigation call.
                listener.navigateToNativeVideo();
            }
        });
    }

    /**
     * @param map     POST parameters - map contains the critical data that needs to be sent
     *                for proper retrival of data.
     * @param listner listender to notify success/failure
     */
    public void likeComment(Map<String, String> map, BaseFragment.PostCommentLikeListener listner) {
        // The map is sent as POST parameters, and the two listeners built below report success or
        // failure to the caller.
        NewsConnectionManger myConnectionManager = new NewsConnectionManger();
        myConnectionManager.commentLike(map, createLikeSuccessListener(listner), createLikeErrorListener(listner));

    }

    /**
     * A null listener is tolerated, and the VolleyError details are not passed on to the caller.
     */
    public final Response.ErrorListener createLikeErrorListener(final BaseFragment.PostCommentLikeListener listner) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listner != null)
                    listner.onPostCommentLikeFailed();

            }
        };
    }

    /**
     * The response body is ignored; only the fact of success is reported.
     */
    public final Response.Listener<String> createLikeSuccessListener(final BaseFragment.PostCommentLikeListener listner) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (listner != null)
                    listner.onPostCommentLikeComplete();
            }
        };

    }

    /**
     * @param map     POST parameters - map contains the critical data that needs to be sent
     *                for proper retrival of data.
     * @param listner listender to notify success/failure
     */
    public void disLikeComment(Map<String, String> map, BaseFragment.PostCommentDisLikeListener listner) {
        // Mirrors likeComment, but uses the dislike request and the dislike callbacks.
        NewsConnectionManger myConnectionManager = new NewsConnectionManger();
        myConnectionManager.commentDisLike(map, createDisLikeSuccessListener(listner), createDisLikeErrorListener(listner));

    }

    public final Response.Listener<String> createDisLikeSuccessListener(final BaseFragment.PostCommentDisLikeListener listner) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (listner != null)
                    listner.onPostCommentDisLikeComplete();
            }
        };

    }

    public final Response.ErrorListener createDisLikeErrorListener(final BaseFragment.PostCommentDisLikeListener listner) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listner != null)
                    listner.onPostCommentDisLikeFailed();

            }
        };
    }

    /**
     * Method to download Cricket Team Color  at the backend
     *
     * @param targetUrl
     * @param listener
     * @param errorListener
     */
    public void downloadCricketColor(String targetUrl, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // With a null or empty URL no request is queued, so neither listener is ever called.
        if (!TextUtils.isEmpty(targetUrl)) {
            // The package's own StringRequest is used, so its time placeholder and response
            // caching apply to this URL.
            StringRequest request = new StringRequest(Request.Method.GET, targetUrl, listener, errorListener);
            VolleyRequestQueue.getInstance().addToRequestQueue(request);
        }

    }

    public void downloadImageGlide(ImageView imageView, final String url, Context mContext) {
        // The placeholder drawable shows while loading, and RoundedCorners takes its radius in
        // pixels.
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().transform(new RoundedCorners(18)).placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e("TAG", "Error loading image" + (e != null ? e.getCauses() : null));
                        Log.e("TAG", "onLoadFailed() called with: e = [" + e + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");

                        // A failed video URL falls back to a frame taken from the video itself
                        if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
                            try {
                                // Frame extraction runs inside the failure callback. Returning
                                // true tells Glide the failure is handled, so it does not apply
                                // its own failure handling to the view.
                                Bitmap bitmap = ImageExtractor.retriveVideoFrameFromVideo(url);
                                imageView.invalidate();
                                imageView.setImageBitmap(bitmap);
                                return true;
                            } catch (Throwable throwable) {
                                // Any Throwable from extraction falls through to return false, and
                                // Glide then carries on with its usual failure handling.
                                throwable.printStackTrace();
                            }
                        }

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the view itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    public SparseArray<Fragment> getActiveFragmentMap() {
        return mFragmentRefMap;
    }

    /**
     * A null argument is ignored, and the previously saved map is kept.
     */
    public void saveActiveFragmentsInMap(SparseArray<Fragment> currentFragmentMap) {
        if (currentFragmentMap != null) {
            clearSparseArray();
            // SparseArray.clone is shallow: later changes to the caller's map do not show here,
            // but the Fragment objects are the same instances.
            mFragmentRefMap = currentFragmentMap.clone();
        }
    }

    /**
     * Empties the map but keeps the object, so getActiveFragmentMap afterwards returns an empty
     * map rather than null.
     */
    public void clearSparseArray() {
        if (mFragmentRefMap != null) {
            mFragmentRefMap.clear();
        }
    }
}
