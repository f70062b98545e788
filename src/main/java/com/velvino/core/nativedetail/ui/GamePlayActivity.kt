/*
 * Hosts one news-detail web fragment. onCreate binds the layout to a GamePlayActivityViewModel and
 * has it read the launching intent. On first creation it then adds the fragment to R.id.container
 * on the back stack.
 */
package com.velvino.core.nativedetail.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.velvino.core.R
import com.velvino.core.databinding.ActivityGamePlayBinding
import com.velvino.core.nativedetail.ui.viewmodel.GamePlayActivityViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.NewsDetailWebFragment
import com.velvino.core.utils.FragmentHelper

class GamePlayActivity : BaseActivity(){

    fun showNewsDetail(viewModel: GamePlayActivityViewModel) {
        // Requires extractArguments to have filled navPosition, secPosition and fromSearch; if any
        // is null, the !! throws before the fragment is built.
        FragmentHelper.addANDAddToBackStack(this,
            R.id.container,
            NewsDetailWebFragment.newInstance(
                viewModel.newsItem,
                viewModel.navPosition!!,
                viewModel.secPosition!!,
                viewModel.fromSearch!!,
                false,
                viewModel.newsItem?.link,
                false
            ),
            DetailFragment::class.java.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityGamePlayBinding>(this, R.layout.activity_game_play)
        binding.lifecycleOwner = this
        val viewModel by viewModels<GamePlayActivityViewModel>()
        binding.viewModel = viewModel
        viewModel.extractArguments(intent)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {
            showNewsDetail(viewModel)
        }
    }

    /**
     * Closes the activity outright instead of popping the fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }
}
