/*
 * Shows one short video item with its title and description overlay and drives its player.
 * onCreate reads news_item, clicked_pos and web_url from the arguments. onViewCreated casts the
 * host to the position and touch listeners, binds the texts, and builds an ExoPlayerManager only
 * when the item has a media path. This fragment is passed to that manager and to the player view
 * as the receiver of play-state callbacks such as thumbnail, ad title, analytics, completion and
 * hideController. It also forwards pause, resume and destroy to the manager.
 */
package com.velvino.core.shorts.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentShortsPlayBinding
import com.velvino.core.shorts.exoplayer.ExoPlayerManager
import com.velvino.core.shorts.ui.listeners.OnChangeVodPositionListener
import com.velvino.core.shorts.ui.listeners.OnPlayStateChange
import com.velvino.core.shorts.ui.listeners.OnVodTouchListener
import com.velvino.core.shorts.viewmodel.ShortsHomeViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment

class ShortsPlayFragment : BaseFragment(), OnPlayStateChange, View.OnClickListener{
    companion object {
        /**
         * The bundle is used as is; a null bundle leaves currentPos at -1, webUrl empty and no
         * item, so no player is built.
         */
        fun getInstance(bundle : Bundle?): Fragment {
            val pagePlayFragment = ShortsPlayFragment();
            pagePlayFragment.arguments = bundle;
            return pagePlayFragment;
        }
    }

    private var _binding: FragmentShortsPlayBinding? = null

    /**
     * Throws if it is read before onCreateView sets _binding.
     */
    val binding get() = _binding!!
    /**
     * A value of -1 means there is no position, and onPlayComplete then reports nothing.
     */
    private  var currentPos : Int = -1
    private  var onPageListener : OnChangeVodPositionListener? = null
    private  var onVodTouchListener : OnVodTouchListener? = null

    private var controlerLayout: ConstraintLayout? = null
    /**
     * Length in milliseconds of the overlay and description animations.
     */
    private val ANIMATION_DURATION: Long = 200
    private var isDescShow : Boolean = false

    private lateinit var mShortsHomeViewModel: ShortsHomeViewModel
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private var exoPlayerManager: ExoPlayerManager? = null

    private var mNewsItem: NewsItems? = null
    /**
     * Copied from the item in bindNewsItem and passed to ExoPlayerManager; it stays -1 when there
     * is no item.
     */
    private var itemType: Int = -1;
    private var webUrl: String = ""
    private var previewTimeBar: DefaultTimeBar? = null
    private var isAlreadyClean = false

    override fun hideAdTitle() {
        // fillAfter keeps the final alpha of 0 once the 300 ms fade ends, and the row is set to
        // GONE at the same time.
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 300
        anim.fillAfter = true
        binding.llTitle.animation = anim
        binding.llTitle.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModelFactory = defaultViewModelProviderFactory
        mShortsHomeViewModel = ViewModelProvider(this, mViewModelFactory).get(ShortsHomeViewModel::class.java)
        loadArguments()
    }

    fun loadArguments() {
        arguments?.apply {
            mNewsItem = getParcelable("news_item")
            currentPos = getInt("clicked_pos")
            // The elvis covers a key that is present but holds null, where the getString default
            // does not apply.
            webUrl = getString("web_url", "") ?: ""
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentShortsPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_title ->{
                if (!isDescShow){
                    toggleDesc(true)
                }else{
                    toggleDesc(false)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This requires the host to implement both interfaces, as ShortsPlayActivity does; any
        // other host makes the cast throw.
        onPageListener = context as OnChangeVodPositionListener
        onVodTouchListener = context as OnVodTouchListener
        // Runs before setupPlayer so that itemType is already copied from the item when it is
        // handed to ExoPlayerManager.
        bindNewsItem();
        bindListeners();
        // Without a media path no manager exists, and the pause, resume and destroy forwards do
        // nothing through the safe calls.
        if(mNewsItem?.mediaFilePath != null) {
            setupPlayer(binding.root);
        }
    }

    fun setupPlayer(bind: View?) {
        previewTimeBar = bind?.findViewById(R.id.exo_progress)
        // The lookup result is required later, because toggleOverlay dereferences controlerLayout
        // with !! and so needs this method to have run.
        controlerLayout = bind?.findViewById(R.id.rl_parent);
        exoPlayerManager = ExoPlayerManager(
                requireActivity(),
                binding.playerView,
                this,
                mNewsItem?.mediaFilePath,
                itemType,
                mNewsItem?.url,
                webUrl
        );
        binding.playerView.showController();
    }

    fun bindNewsItem(){
        mNewsItem?.run {
            this@ShortsPlayFragment.itemType = this.itemType
            if(TextUtils.isEmpty(this.title)){
                binding.llTitle.visibility = View.GONE
            } else {
                binding.tvTitle.text = HtmlCompat.fromHtml("" + this.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            if (TextUtils.isEmpty(this.description)) {
                binding.tvDesc.visibility = View.GONE
            } else {
                binding.tvDesc.text =
                        HtmlCompat.fromHtml(this.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // An item with a url gets the ad text in place of the normal title it was just given.
            if (!TextUtils.isEmpty(this.url)){
                showAdTitle()
            }
        }
    }

    fun bindListeners(){
        binding.playerView.setControlListener(this)
        binding.playerView.setOnClickListener(this)
        // Forward a finished touch to the click handling, without consuming the event
        binding.playerView.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.playerView.performClick()
            }
            false
        }
        binding.tvTitle.setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        exoPlayerManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resuming always unmutes, whatever the mute state was before the pause.
        exoPlayerManager?.onResume()
        exoPlayerManager?.setMute(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayerManager?.onDestroy()
    }

    override fun onPlayComplete() {
        // Reports the next index to the host, so position 3 becomes 4.
        if (currentPos != -1)
        onPageListener?.onVideoCompleted(currentPos+1)
    }

    override fun sendGAEvent(action: String, firebaseName: String) {
        val category: String? = mNewsItem?.getMediaCategory()
        var label: String? = mNewsItem?.title
        val id: String? = mNewsItem?.id
        if (!TextUtils.isEmpty(id)) {
            // For example, title A, id 7 and category News produce the label "A - 7 - News -
            // Vertical Videos"; an empty id or category is left out.
            label = "$label - $id"
        }
        if (!TextUtils.isEmpty(category)) {
            label = "$label - $category"
        }

        label = "$label - Vertical Videos"

        GAAnalyticsHandler.playPauseVideoEvents(requireContext(), "Video Detail", action, label, firebaseName);
    }

    override fun sendGA4PlayPauseEvent(action: String) {
        // The host's interaction count is raised before the event is logged.
        if (activity != null && (activity is BaseActivity)) {
            (activity as BaseActivity).setInteractionCount()
        }
        val screenName: String = "Vertical Videos"
        val label = "${mNewsItem?.title} - ${mNewsItem?.id}"

        GA4AnalyticsHandler.playPauseVideoEvents(requireContext(),
            "video_interaction", action, "", screenName, label,  mNewsItem?.getMediaCategory(), "")
    }

    override fun showThumbnail() {
        binding.thumbnail.visibility = View.VISIBLE
    }

    override fun hideThumbnail() {
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 300
        anim.fillAfter = true
        binding.thumbnail.animation = anim
        binding.thumbnail.visibility = View.GONE
    }

    override fun showAdTitle() {
        // A null item takes the elvis branch and hides the title row; an item with an empty url
        // leaves the views unchanged, because the if yields Unit and the elvis is not taken.
        mNewsItem?.run {
            if (!TextUtils.isEmpty(mNewsItem?.url)) {
                binding.llTitle.visibility = View.VISIBLE
                binding.llTitle.alpha = 1.0f
                binding.tvTitle.text = getString(R.string.swipe_ads_title)
                binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                binding.tvTitle.gravity = Gravity.CENTER
                // The drawable is cleared and the click listener removed, so the ad text cannot
                // open the description.
                binding.tvTitle.setOnClickListener(null)
            }
        } ?: run {
            binding.llTitle.visibility = View.GONE
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    public fun toggleOverlay(isHide : Boolean){
        if (isHide){
            activity ?: return
            this.isAlreadyClean = isHide
            onVodTouchListener?.cleanVideo(isHide)
            val alpha = ObjectAnimator.ofFloat(this.controlerLayout, "alpha", 0.0f)
            val translateX = ObjectAnimator.ofFloat(
                    controlerLayout!!,
                    View.TRANSLATION_Y,
                    0f,
                    controlerLayout!!.height.toFloat()
            )

            val titleAlpha = ObjectAnimator.ofFloat(binding.llTitle, "alpha", 0f)
            val animationSet = AnimatorSet()
            animationSet.playTogether(alpha,translateX,titleAlpha)
            animationSet.duration = ANIMATION_DURATION
            animationSet.start()

        }else{
            onVodTouchListener?.cleanVideo(isHide)
            this.isAlreadyClean = isHide
            val alpha = ObjectAnimator.ofFloat(this.controlerLayout, "alpha", 1.0f)
            val translateX = ObjectAnimator.ofFloat(
                    controlerLayout!!,
                    View.TRANSLATION_Y,
                    controlerLayout!!.height.toFloat(),
                    0f
            )
            val titleAlpha = ObjectAnimator.ofFloat(binding.llTitle, "alpha", 1f)
            val animationSet = AnimatorSet()
            animationSet.playTogether(titleAlpha,alpha,translateX)
            animationSet.duration = ANIMATION_DURATION
            animationSet.start()
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
   fun toggleDesc(isShow : Boolean){
        if (isShow){
            val alpha = ObjectAnimator.ofFloat(binding.llDesc, "alpha", 1.0f)
            alpha.duration = ANIMATION_DURATION
            alpha.start()
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_keyboard_arrow_up,0);
        }else{
            val alpha = ObjectAnimator.ofFloat(binding.llDesc, "alpha", 0.0f)
            alpha.duration = ANIMATION_DURATION
            alpha.start()
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_keyboard_arrow_down,0);
        }
        isDescShow = isShow
   }



    override fun hideController() {
        // The player's request to hide its controller runs the full hide animation and tells the
        // host to clean.
        toggleOverlay(true)
    }
}
