/*
 * Asks a subclass to load the next page when a RecyclerView scrolls downward near its last item.
 * onScrolled reads the last visible position from the layout manager. It tracks item-count growth
 * to decide when the previous load has finished, and caps further pages with a page-size check
 * against totalPageCount. resetState and setTotalCount are the hooks callers use to restart the
 * paging or change its ceiling.
 */
package com.velvino.core.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * onScrolled dereferences mLayoutManager with !!, so the constructors without a layout manager
 * need it assigned before scrolling starts.
 */
abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {
    var mLayoutManager: RecyclerView.LayoutManager? = null
    private var visibleThreshold = 10

    // The current offset index of data you have loaded
    private var currentPage = 0

    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0

    // True if we are currently loading
    private var loading = true

    // Sets the starting page index
    private val startingPageIndex = 1
    private var isUserScrolling = false
    private var isListGoingUp = false
    /**
     * Caps paging together with the page size. Until setTotalCount is called, it holds the
     * threshold passed in the constructor.
     */
    private var totalPageCount = visibleThreshold

    constructor() : this(10)

    constructor(visibleThreshold: Int) {
        this.visibleThreshold = visibleThreshold
        totalPageCount = visibleThreshold
    }

    constructor(visibleThreshold: Int, layoutManager: LinearLayoutManager) : this(visibleThreshold) {
        mLayoutManager = layoutManager
    }

    constructor(visibleThreshold: Int, layoutManager: GridLayoutManager) : this(visibleThreshold) {
        mLayoutManager = layoutManager
        // The threshold scales by span count, so 5 with 3 spans becomes 15. totalPageCount keeps
        // the unscaled value set by the delegated constructor.
        this.visibleThreshold = this.visibleThreshold * layoutManager.spanCount
    }

    constructor(visibleThreshold: Int, layoutManager: StaggeredGridLayoutManager) : this(visibleThreshold) {
        mLayoutManager = layoutManager
        this.visibleThreshold = this.visibleThreshold * layoutManager.spanCount
    }

    /**
     * Seeds the maximum from the first element so negative positions still compare correctly. An
     * empty array returns 0.
     */
    fun findMaxValue(arr: IntArray): Int {
        var maxValue = 0
        for (k in arr.indices) {
            if (k == 0) {
                maxValue = arr[k]
            } else if (arr[k] > maxValue) {
                maxValue = arr[k]
            }
        }
        return maxValue
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isUserScrolling = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var firstVisibleItem = 0
        val totalItemCount = mLayoutManager!!.itemCount
        // Upward or zero scrolls return early, so loads start only on downward movement.
        isListGoingUp = dy <= 0
        if (isListGoingUp) return
        // Despite its name, firstVisibleItem holds the last visible position. The staggered case
        // is tested first because it is not a LinearLayoutManager subtype.
        when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                val staggeredGridLayoutManager = mLayoutManager as StaggeredGridLayoutManager

                //get last visible item position, if number of span is 2, so two elements will be on each row
                val positions: IntArray = staggeredGridLayoutManager.findLastVisibleItemPositions(null)
                firstVisibleItem = findMaxValue(positions)
            }
            is GridLayoutManager -> firstVisibleItem =
                (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> firstVisibleItem =
                (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        // A shrunken dataset resets the page to 1. An empty one marks loading, so the next growth
        // counts as a finished load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) this.loading = true
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With a page size of 10 and a total of 30, page 2 gives 20 < 30 and allows more, while
        // page 3 gives 30 < 30 and stops.
        val pageFilled = currentPage * UrlUtils.getDefaultPageSize() < totalPageCount

        // With 40 items and a threshold of 10, last position 36 passes both checks (36 >= 36 and
        // 46 > 40) and requests the next page.
        if (!loading && pageFilled && (firstVisibleItem >= totalItemCount - 4)) {
            if (firstVisibleItem + visibleThreshold > totalItemCount) {
                currentPage++
                onLoadMore(currentPage, totalItemCount, recyclerView)
                // Loading stays true until the item count grows, which blocks duplicate requests
                // while the page is in flight.
                loading = true
            }
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)
    /**
     * Restarts at page 1 with no known items, so the next non-empty count ends the loading state.
     */
    open fun resetState() {
        this.currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    open fun setTotalCount(pageCount: Int) {
        totalPageCount = pageCount
    }
}
