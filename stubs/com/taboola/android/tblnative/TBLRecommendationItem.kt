/*
 * Stand-in for the Taboola Android SDK (TBLRecommendationItem): the newer name of the native
 * recommendation item, the same type as com.taboola.android.api.TBRecommendationItem.
 */
package com.taboola.android.tblnative

typealias TBLRecommendationItem = com.taboola.android.api.TBRecommendationItem
