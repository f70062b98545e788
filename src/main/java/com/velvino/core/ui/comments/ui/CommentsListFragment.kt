/*
 * Shows a story's comments in an expandable list, loading them page by page from a configured URL
 * and letting the user like, dislike, report and reply. onCreate reads the story identifier and
 * sort order from the arguments; onViewCreated either reattaches a surviving adapter or starts the
 * first fetch, and the scroll listener requests the next page once the last row is visible. Each
 * loaded page accumulates in mComments, which the adapter is built from and the click listener
 * indexes into by halving list positions. Like, dislike and report calls go through Retrofit on
 * the io scheduler, share the one disposable that onStop disposes, and report back on the main
 * thread with toasts.
 */
package com.velvino.core.ui.comments.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Comments
import com.velvino.core.io.response.CommentsDownloadApi
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.adapters.CommentsListAdapter
import com.velvino.core.ui.comments.io.CommentConnectionManager
import com.velvino.core.utils.LogUtils.LOGD
import com.velvino.core.utils.UiUtil.showToastS
import com.velvino.core.utils.UrlUtils
import com.velvino.core.views.NdtvExpandableListView
import com.velvino.core.views.fonts.RobotoRegularTextView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Response

class CommentsListFragment : BaseFragment() {
    /**
     * Raw list position of the last clicked group, restored with setSelectedGroup whenever an
     * adapter is attached; it is stored undivided, unlike the index used to look up the comment.
     */
    private var mListGroupPosition = 0
    /**
     * Holds only the latest like, dislike or report subscription; each new call overwrites it, so
     * onStop disposes just the most recent one.
     */
    private var disposable: Disposable? = null
    private var newsId: String? = null
    private var newsCategory: String? = null
    private var storyIdentifier: String? = null
    private var mSelectedTabPos = 0
    private var storyWebUrl: String? = null
    private var title: String? = null
    private var contentUrl: String? = null
    /**
     * Page sent to the comments URL; starts at 1 and the scroll listener increments it before each
     * further fetch.
     */
    private var mPageNum = 1
    /**
     * Cleared by an empty page or a failed download, which stops further pagination; set again by
     * any page that has items.
     */
    private var mDowloadComment = true
    private var mCommentsList: NdtvExpandableListView? = null
    private var mProgressBar: ProgressBar? = null
    /**
     * True while a page request is in flight, so the scroll listener does not start a second one.
     */
    private var mDowloadingComment = false
    private var mSortBy = ""
    /**
     * First non-empty page becomes this object; items from later pages are appended to its list.
     */
    private var mComments: Comments? = null

    private var mEmptyView: RobotoRegularTextView? = null

    /**
     * Maps the tab position to a sort key: 1 gives "oldest", 2 gives "likes", and any other value,
     * including a missing key (getInt returns 0), gives "newest".
     */
    fun readArguments() {
        arguments?.let {
            contentUrl = it.getString("CONTENT_URL")
            storyWebUrl = it.getString("STORYWEB_URL")
            title = it.getString("CONTENT_TITLE")
            newsId = it.getString("NEWS_ID")
            newsCategory = it.getString("NEWS_CATEGORY")
            storyIdentifier = it.getString("IDENTIFIER")
            mSelectedTabPos = it.getInt("selected_pos")

            mSortBy = when (mSelectedTabPos) {
                1 -> "oldest"
                2 -> "likes"
                else -> "newest"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.comments_list_fragment, container, false)
        bindViews(view)
        setupScrollListener()
        return view
    }

    /**
     * Disposing here stops a pending like, dislike or report callback from running after the
     * fragment stops; the comment download uses its own listener and is not affected.
     */
    override fun onStop() {
        super.onStop()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A surviving adapter is attached to the recreated list instead of fetching again.
        if (mCommentsAdapter != null) {
            // Adds an empty, non-selectable footer only when the list has none, so reattaching
            // never stacks footers.
            if (mCommentsList!!.footerViewsCount == 0)
                mCommentsList?.addFooterView(
                    View(activity!!.applicationContext),
                    null,
                    false
                )
            mCommentsList?.setAdapter(mCommentsAdapter)
            mCommentsList?.setSelectedGroup(mListGroupPosition)
        } else if (!TextUtils.isEmpty(storyIdentifier)) {
            fetchComments(storyIdentifier!!, mPageNum)
        }
    }

    /**
     * The casts throw if a layout lacks these ids; the spinner is tinted with the accent colour
     * through SRC_IN.
     */
    fun bindViews(view: View) {
        mCommentsList = view.findViewById<View>(R.id.comments_list_view) as NdtvExpandableListView
        mProgressBar = view.findViewById<View>(R.id.progress_bar) as ProgressBar
        mProgressBar?.let {
            it.indeterminateDrawable?.setColorFilter(
                ContextCompat.getColor(view.context, R.color.colorAccent),
                PorterDuff.Mode.SRC_IN
            )
        }
        mEmptyView = view.findViewById<View>(R.id.empty_view) as RobotoRegularTextView
    }

    fun postComment(url: String, userid: String?, mCommentConManager: CommentConnectionManager?): String? {
        // A pending reply position (other than 999) makes this comment a reply to that group's comment
        val parent_id = if (mComments != null && mCommentsAdapter != null && mCommentsAdapter!!.replyPosition != 999) {
            // List positions count two rows per comment, so a reply position of 6 selects the
            // comment at index 3 and uses its cid as the parent.
            val mGroup_count = mCommentsAdapter!!.replyPosition / 2
            val parentComment = mComments!!.commentsItemsList?.get(mGroup_count)
            val parentCid = parentComment!!.cid.toString()
            // Resetting to 999 makes the next post top-level unless a reply is chosen again.
            mCommentsAdapter!!.replyPosition = 999
            parentCid
        } else {
            "0"
        }

        // Returns null without posting when title or content URL is missing; the comment text is
        // read from the dialog's input field.
        title?.let { title ->
            contentUrl?.let { contentUrl ->
                val params = Bundle()
                params.putString("uid", userid)
                params.putString("page_title", title)
                params.putString("page_url", contentUrl)
                params.putString("ctype", "story")
                params.putString("identifier", storyIdentifier)
                params.putString("comment", BaseCommentsDialog.commentInput.text.toString())
                params.putString("parent_id", parent_id)
                LOGD(
                    COMMENTS_TAG,
                    "params = " + userid + "," + title + "," + contentUrl + "," + "story" + "," + storyIdentifier + "," + BaseCommentsDialog.commentInput.text + "," + parent_id
                )
                return mCommentConManager?.HttpPostRequest(url, params, "Post")
            }
        }
        return null
    }

    /**
     * Builds the service on each call, runs the request on the io scheduler and delivers the
     * result on the main thread; the mapper passes the response through unchanged.
     */
    fun sendLike(url: String, cid: String) {
        disposable = RetrofitInstance
            .getRetrofitInstance()
            .create(ApiService::class.java)
            .likeDislikeComments(url, cid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(LikeResponseMapper)
            .subscribe(
                { response ->
                    // Success case: Handle response
                    handleLikeResponse(response)
                },
                { error ->
                    // Error case: Handle error
                    handleError(error)
                }
            )
    }

    /**
     * The activity check guards the resources lookup. On success it refreshes the list from the
     * locally updated comments.
     */
    fun handleLikeResponse(response: Response<Void>?) {
        if (activity != null && response != null && response.isSuccessful) {
            showToastS(resources.getString(R.string.comment_liked_msg))
            // The listener has already flipped the item's liked and disliked flags, so refreshing
            // shows the new state.
            mCommentsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows a toast only when the error carries a non-empty message; otherwise the failure is
     * silent.
     */
    fun handleError(error: Throwable?) {
        error?.takeIf { it.message.isNullOrEmpty().not() }?.run {
            showToastS(message)
        }
    }

    /**
     * Same chain as sendLike, sent to the dislike URL and mapped with DislikeResponseMapper.
     */
    fun sendDislike(url: String, cid: String) {
        disposable = RetrofitInstance
            .getRetrofitInstance()
            .create(ApiService::class.java)
            .likeDislikeComments(url, cid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DislikeResponseMapper)
            .subscribe(
                { response ->
                    // Success case: Handle response
                    handleDislikeResponse(response)
                },
                { error ->
                    // Error case: Handle error
                    handleError(error)
                }
            )
    }

    fun handleDislikeResponse(response: Response<Void>?) {
        // The activity check guards the resources lookup, as in the like handler.
        if (activity != null && response != null && response.isSuccessful) {
            showToastS(resources.getString(R.string.comment_disliked_msg))
            mCommentsAdapter?.notifyDataSetChanged()
        }
    }

    fun sendReport(url: String, cid: String) {
        disposable = RetrofitInstance
            .getRetrofitInstance()
            .create(ApiService::class.java)
            .reportComment(url, cid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ReportResponseMapper)
            .subscribe(
                { response ->
                    // Success case: Handle response
                    handleReportResponse(response)
                },
                { error ->
                    // Error case: Handle error
                    handleError(error)
                }
            )
    }

    /**
     * Unlike the like handlers this neither checks the activity nor refreshes the list; the toast
     * text comes from configuration and is skipped when empty.
     */
    fun handleReportResponse(response: Response<Void>?) {
        if (response != null && response.isSuccessful) {
            val msg = ConfigManager.getInstance().getReportAbuseMsg("reportAbuse")
            if (!TextUtils.isEmpty(msg)) {
                showToastS(msg)
            }
        }
    }

    /**
     * Kept as a field so it survives view recreation and onViewCreated can reattach it instead of
     * fetching again.
     */
    private var mCommentsAdapter: CommentsListAdapter? = null
    /**
     * Each click halves the list position to find the comment (position 5 selects index 2),
     * remembers the raw position, and sends a request only when both the configured URL and the
     * comment's cid are non-empty.
     */
    private val mLikeDisLikeListener: BaseFragment.CommentsLikeDislikeClickListener = object : BaseFragment.CommentsLikeDislikeClickListener {
        override fun onLikeClick(position: Int) {
            val lGroupPosition = position / 2
            mListGroupPosition = position
            val params: MutableMap<String, String?> = HashMap()
            params["comment_id"] = mComments!!.commentsItemsList!![lGroupPosition]!!.uid
            // Flags are set locally before the request, so the list reflects the vote as soon as
            // it is refreshed.
            mComments!!.commentsItemsList!![lGroupPosition]!!.apply {
                liked = true
                disliked = false
            }
            val mLikecomments = ConfigManager.getInstance().getCustomApiUrl("LikeComment")
            val mcid = mComments!!.commentsItemsList!![lGroupPosition]!!.cid
            if (!TextUtils.isEmpty(mLikecomments) and !TextUtils.isEmpty(mcid)) {
                sendLike(mLikecomments, mcid!!)
            }
        }

        // Mirrors onLikeClick but marks the comment disliked and uses the "UnLikeComment" URL.
        override fun onDisLikeClick(position: Int) {
            val lComments: MutableMap<String, String?> = HashMap()
            val lGroupPosition = position / 2
            mListGroupPosition = position
            lComments["comment_id"] = mComments!!.commentsItemsList!![lGroupPosition]!!.cid
            mComments!!.commentsItemsList!![lGroupPosition]!!.apply {
                liked = false
                disliked = true
            }
            val mLikecomments = ConfigManager.getInstance().getCustomApiUrl("UnLikeComment")
            val mcid = mComments!!.commentsItemsList!![lGroupPosition]!!.cid
            if (!TextUtils.isEmpty(mLikecomments) and !TextUtils.isEmpty(mcid)) {
                sendDislike(mLikecomments, mcid!!)
            }
        }

        // The group position is halved to find the parent comment, while the child position
        // indexes its replies directly without halving.
        override fun onChildLikeClick(groupPosition: Int, childposition: Int) {
            val lGroupPosition = groupPosition / 2
            mListGroupPosition = groupPosition
            val params: MutableMap<String, String?> = HashMap()
            params["comment_id"] = mComments!!.commentsItemsList!![lGroupPosition]!!.replyItems!![childposition].cid
            mComments!!.commentsItemsList!![lGroupPosition]!!.replyItems!![childposition].apply {
                liked = true
                disliked = false
            }
            val mLikecomments = ConfigManager.getInstance().getCustomApiUrl("LikeComment")
            val mcid = mComments!!.commentsItemsList!![lGroupPosition]!!.replyItems!![childposition].cid
            if (!TextUtils.isEmpty(mLikecomments) and !TextUtils.isEmpty(mcid)) {
                sendLike(mLikecomments, mcid!!)
            }
        }

        override fun onChildDisLikeClick(groupPosition: Int, childposition: Int) {
            val lGroupPosition = groupPosition / 2
            mListGroupPosition = groupPosition
            val lparams: MutableMap<String, String?> = HashMap()
            lparams["comment_id"] = mComments!!.commentsItemsList!![lGroupPosition]!!.replyItems!![childposition].cid
            mComments!!.commentsItemsList!![lGroupPosition]!!.replyItems!![childposition].apply {
                liked = false
                disliked = true
            }
            val mLikecomments = ConfigManager.getInstance().getCustomApiUrl("UnLikeComment")
            val mcid = mComments!!.commentsItemsList!![lGroupPosition]!!.replyItems!![childposition].cid
            if (!TextUtils.isEmpty(mLikecomments) and !TextUtils.isEmpty(mcid)) {
                sendDislike(mLikecomments, mcid!!)
            }
        }

        // Reporting changes no local flags; it only sends the comment's cid to the "reportAbuse"
        // URL.
        override fun onReportClick(position: Int) {
            val lgroupposition = position / 2
            mListGroupPosition = position
            val lcid = mComments!!.commentsItemsList!![lgroupposition]!!.cid
            val mReportcomments = ConfigManager.getInstance().getCustomApiUrl("reportAbuse")
            if (!TextUtils.isEmpty(mReportcomments) and !TextUtils.isEmpty(lcid)) {
                sendReport(mReportcomments, lcid!!)
            }
        }

        override fun onChildReportClick(position: Int, childposition: Int) {
            val lgroupposition = position / 2
            mListGroupPosition = position
            val lcid = mComments!!.commentsItemsList!![lgroupposition]!!.replyItems!![childposition].cid
            val mReportcomments = ConfigManager.getInstance().getCustomApiUrl("reportAbuse")
            if (!TextUtils.isEmpty(mReportcomments) and !TextUtils.isEmpty(lcid)) {
                sendReport(mReportcomments, lcid!!)
            }
        }
    }

    fun setupScrollListener() {
        // Fires a page load when the last row is visible: with totalCount 20, firstVisible 12 and
        // visibleCount 8, 12 + 8 equals 20, so the next page is requested if no download is
        // running and pagination is still allowed.
        mCommentsList!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            }

            override fun onScroll(view: AbsListView?, firstVisible: Int, visibleCount: Int, totalCount: Int) {
                // The totalCount check keeps an empty list from triggering a load.
                if (totalCount != 0 && totalCount == firstVisible + visibleCount && !mDowloadingComment && mDowloadComment) {
                    mPageNum++
                    fetchComments(storyIdentifier!!, mPageNum)
                    LOGD("TEST", "PAQGINATION:$mPageNum")
                }
            }
        })
    }

    /**
     * Marks a download in flight first, swaps the sort key into the configured URL, then lets
     * UrlUtils fill in the identifier and page number before showing the spinner.
     */
    fun fetchComments(storyIdentifier: String, pageNum: Int) {
        mDowloadingComment = true
        val mCommentUrl = ConfigManager.getInstance().getCustomApiUrl("GetComments")
        val finalCommentUrl = mCommentUrl.replace("@sortby", mSortBy)

        // Create URL
        val downloadLink = UrlUtils.getFinalUrl(
            arrayOf("@identifier"),
            arrayOf(storyIdentifier),
            finalCommentUrl, activity, pageNum.toString() + ""
        )
        LOGD("comment_url =", "comment_url = $downloadLink")

        // Start downloading json data from API
        mProgressBar!!.visibility = View.VISIBLE
        val downloadApi = CommentsDownloadApi()
        downloadApi.getCommentsCount(downloadLink, object : CommentsDownloadApi.CommentsDownloadListener {
            override fun onDownloadComplete(comments: Comments?) {
                // If the Fragment is non-interactive, return.
                if (activity == null) return
                mDowloadingComment = false
                // A null or empty page ends pagination but keeps the items already shown.
                if (comments?.commentsItemsList.isNullOrEmpty()) {
                    mDowloadComment = false
                    mCommentsAdapter?.notifyDataSetChanged()
                    mProgressBar!!.visibility = View.GONE
                    return
                }
                mDowloadComment = true
                if (mComments == null) {
                    mComments = comments
                } else {
                    mComments?.commentsItemsList?.addAll(comments?.commentsItemsList!!)
                }
                // The first successful page creates the adapter, adds the footer and restores the
                // selected group; later pages are handed to the existing adapter.
                if (mCommentsAdapter == null) {
                    mCommentsAdapter = CommentsListAdapter(
                        activity,
                        mComments,
                        mLikeDisLikeListener
                    )
                    if (mCommentsList!!.footerViewsCount == 0)
                        mCommentsList?.addFooterView(
                            View(activity!!.applicationContext),
                            null,
                            false
                        )
                    // Bind the data to the adapter:
                    mCommentsList?.setAdapter(mCommentsAdapter)

                    mCommentsList?.setSelectedGroup(mListGroupPosition)
                } else {
                    mCommentsAdapter!!.addCommentItemsToList(comments)
                    mCommentsAdapter!!.notifyDataSetChanged()
                }
                mProgressBar!!.visibility = View.GONE
            }

            // Both flags are cleared before the detach check so paging stops even when the view is
            // gone; the empty view is shown even if earlier pages loaded.
            override fun onDownloadFailed() {
                mDowloadingComment = false
                mDowloadComment = false
                // If the Fragment is non-interactive, return.
                if (activity == null || view == null) return
                if (mEmptyView != null)
                    mEmptyView?.visibility = View.VISIBLE
                mProgressBar!!.visibility = View.GONE
            }
        })
    }

    companion object {
        private const val COMMENTS_TAG: String = "Comments"
        /**
         * The bundle should carry the keys that readArguments reads, including "IDENTIFIER",
         * without which no comments load.
         */
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = CommentsListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
