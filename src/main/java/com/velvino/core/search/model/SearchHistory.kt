/*
 * Holds a row title and a viewType that picks its adapter layout.
 */
package com.velvino.core.search.model

class SearchHistory(val viewType: Int, val title: String)
