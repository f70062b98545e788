/*
 * Declares the View and Presenter interfaces that MVP screens share, where the view can toggle
 * progress and show an error message and the presenter binds to that view type.
 */
package com.cynera.ndtv.cricket.notificationhub.contract;

import com.cynera.ndtv.cricket.base.BaseMvpPresenter;
import com.cynera.ndtv.cricket.base.BaseMvpView;

/**
 * Base Contract which has the predefined methods
 */

public class BaseContract {
    public interface View extends BaseMvpView {
        void showProgress(boolean show);

        void showErrorMessage(final String pMessage);
    }

    public interface Presenter extends BaseMvpPresenter<View> {

    }
}
