/*
 * Declares the view and presenter pair for a screen that lists Section items: the presenter is
 * given a URL to load, and the view receives either the list or an error message.
 */
package com.cynera.ndtv.cricket.common.singleFragmentWithList

import com.cynera.ndtv.cricket.base.BaseMvpPresenter
import com.cynera.ndtv.cricket.base.BaseMvpView
import com.cynera.ndtv.cricket.common.dto.Section
import com.cynera.ndtv.cricket.notificationhub.contract.BaseContract

class SingleFragmentWithListContract : BaseContract() {
    interface SettingsView : BaseMvpView {
        fun onSettingsDataAvailable(data: List<Section>)
        fun onError(error: String)
    }

    interface SettingsPresnter : BaseMvpPresenter<SettingsView> {
        fun requestSettingsData(url: String)
    }
}
