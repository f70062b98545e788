/*
 * Copies the launch extras of an Intent into public nullable fields that a screen reads after
 * `extractArguments` runs. Until that call, all four fields stay null.
 */
package com.velvino.core.nativedetail.ui.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.velvino.core.config.model.NewsItems

class GamePlayActivityViewModel : ViewModel() {
    var newsItem: NewsItems? = null
    var navPosition: Int? = null
    var secPosition: Int? = null
    var fromSearch: Boolean? = null
    fun extractArguments(intent: Intent){
        run {
            if (intent.hasExtra("bundle")) {
                var bundle = intent.getExtras()?.getBundle("bundle");
                if(bundle!=null){
                    // `newsItem` is set only when a "bundle" extra exists and holds a non-null
                    // Bundle; otherwise it keeps its previous value.
                    newsItem = bundle.get("newsItem") as NewsItems?
                }

            }
            // A missing extra gives -1 here and false for `fromSearch`, so these three fields are
            // non-null after the call.
            navPosition = intent.getIntExtra("navigation_position",-1);
            secPosition = intent.getIntExtra("section_position",-1);
            fromSearch = intent.getBooleanExtra("bool_frm_search",false);
        }

    }
}
