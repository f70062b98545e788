/*
 * Loads sections from a URL through ApiHelper and forwards the outcome to whichever view is
 * attached. attachView must run before requestSettingsData, because ApiHelper is initialised from
 * the view's context when its service is not ready, and that access throws if no view is attached.
 * Results that arrive after detachView are dropped, since mView is then null.
 */
package com.cynera.ndtv.cricket.common.singleFragmentWithList

import com.cynera.ndtv.cricket.common.dto.SectionWrapperDataClass
import com.cynera.ndtv.cricket.common.manager.ApiHelper

import io.reactivex.functions.Consumer

class SingleFragmentWithListPresenter : SingleFragmentWithListContract.SettingsPresnter {
    var mView: SingleFragmentWithListContract.SettingsView? = null

    override fun requestSettingsData(url: String) {
        if (!ApiHelper.isServiceReady()) {
            ApiHelper.init(mView?.context!!)
        }
        ApiHelper.requestSpecificSections(url).subscribe(
            Consumer<SectionWrapperDataClass> { swdc ->
                if (swdc != null && swdc.list != null) {
                    mView?.onSettingsDataAvailable(swdc.list)
                } else {
                    // A missing wrapper or missing list gets the same message as a failed stream.
                    mView?.onError("Some error occured, try again")
                }
            },
            Consumer<Throwable> { mView?.onError("Some error occured, try again") })
    }

    override fun attachView(view: SingleFragmentWithListContract.SettingsView) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }

    override fun cleanUp() {
    }
}
