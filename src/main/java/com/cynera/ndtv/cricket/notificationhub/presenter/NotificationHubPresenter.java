/*
 * Fetches a story's share link with Volley and passes it to the attached view. attachView and
 * detachView set and clear mView, and every callback checks it for null, so a response that
 * arrives after detach is dropped. getSharingLink picks the response model from the content type,
 * builds a GET GsonRequest, tags it and adds it to the shared queue from VolleyHelper. A link goes
 * to onSharingLinkDownloaded, and network errors and unusable responses go to showErrorMessage.
 */
package com.cynera.ndtv.cricket.notificationhub.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.notificationhub.contract.NotificationHubContract;
import com.cynera.ndtv.cricket.notificationhub.dto.StoryShareLinkResponseModel;
import com.cynera.ndtv.cricket.notificationhub.dto.StoryShareLinkResponseModelForPhoto;

/**
 * Presenter class to download details to show in the listing screen
 */

public class NotificationHubPresenter implements NotificationHubContract.NotificationHubPresenter {

    private NotificationHubContract.NotificationHubView mView;


    @Override
    public void attachView(NotificationHubContract.NotificationHubView view) {
        mView = view;

    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getSharingLink(Context context, String url,String type) {
        // The queue comes from the VolleyHelper singleton, so requests from every caller share it.
        RequestQueue mRequestQueue = VolleyHelper.getInstance(context).getRequestQueue();
        GsonRequest gsonRequest;
        // Photo links come from a single results object; other links, and a null type, come
        // from entry or the results list.
        if("photo".equalsIgnoreCase(type)) {
            gsonRequest = new GsonRequest<>(Request.Method.GET, url,
                    StoryShareLinkResponseModelForPhoto.class, new Response.Listener<StoryShareLinkResponseModelForPhoto>() {
                @Override
                public void onResponse(StoryShareLinkResponseModelForPhoto response) {
                    // For photo responses a null response calls neither callback on the view.
                    if (response != null) {
                        if (null != response.getResults() && null != mView) {
                            StoryShareLinkResponseModelForPhoto.StoryDetailsModel model = response.getResults();
                            mView.onSharingLinkDownloaded(model.getLink());
                        } else if (null != mView) {
                            mView.showErrorMessage("Error Occured while Sharing, Try Again");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (null != mView) {
                        mView.showErrorMessage("Error Occured while Sharing, Try Again");
                    }
                }
            }
            );

        }else {
            gsonRequest = new GsonRequest<>(Request.Method.GET, url,
                    StoryShareLinkResponseModel.class, new Response.Listener<StoryShareLinkResponseModel>() {
                @Override
                public void onResponse(StoryShareLinkResponseModel response) {
                    if (response != null) {
                        // Entry is checked first, then the first element of results; for example a
                        // null entry and results [a, b] yield a's link.
                        if (null != response.getEntry() && null != mView) {
                            StoryShareLinkResponseModel.StoryDetailsModel model = response.getEntry();
                            mView.onSharingLinkDownloaded(model.getLink());
                        } else if (null != response.getResults() && !response.getResults().isEmpty() && null != mView) {
                            StoryShareLinkResponseModel.StoryDetailsModel model = response.getResults().get(0);

                            mView.onSharingLinkDownloaded(model.getLink());
                        } else if (null != response.getResults() && null != mView) {
                            mView.showErrorMessage("Error Occured while Sharing, Try Again");
                        }
                    } else if (null != mView) {
                        mView.showErrorMessage("Error Occured while Sharing, Try Again");

                    }
                }
            }, error -> {
                // Network failures and parse failures both reach this listener and show the same
                // message.
                if (null != mView) {
                    mView.showErrorMessage("Error Occured while Sharing, Try Again");
                }
            }
            );
        }
        // The fixed tag lets callers cancel every pending share-link request at once through
        // RequestQueue.cancelAll.
        gsonRequest.setTag("TAG_STORY_SHARING_LINK");
        mRequestQueue.add(gsonRequest);
    }

}
