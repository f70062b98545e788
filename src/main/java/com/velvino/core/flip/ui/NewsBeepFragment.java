/*
 * Shows news beep cards in a ViewPager with a page indicator, fetched each time the view is
 * created. onViewCreated reads the arguments set by newInstance, picks the feed URL and enqueues a
 * Retrofit call. A response that arrives while the view exists fills mBeeps and installs a new
 * pager adapter, which reports taps back to onNewsItemClicked. mBinding is null after
 * onDestroyView, and the callback, the click handler and the accessors check it and the current
 * page against mBeeps before using either. The getters and getScreenshotUri expose the card on
 * screen for sharing.
 */
package com.velvino.core.flip.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.FragmentNewsBeepsBinding;
import com.velvino.core.db.roomdatabase.NewsBeepResponse;
import com.velvino.core.flip.adapter.NewsBeepsPagerAdapter;
import com.velvino.core.flip.utils.NewsBeepClickListener;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News Beeps: short stories as cards to flip through (a tap on the right or left edge turns the
 * card, a tap on the story opens it, the cross closes the beeps). The cards come from the section's
 * feed, else from the "newsbeeps" service.
 */
public class NewsBeepFragment extends BaseFragment implements NewsBeepClickListener {

    private static final String TAG = LogUtils.makeLogTag(NewsBeepFragment.class);

    /**
     * Backing list passed to each new pager adapter. showBeeps refills it in place, so the click
     * and share methods index the same list object.
     */
    private final List<NewsItems> mBeeps = new ArrayList<>();
    private FragmentNewsBeepsBinding mBinding;
    private int mNavigationPos;
    private int mSectionPos;

    /** The beeps of a section's feed ({@code feedUrl}; the "newsbeeps" service when null). */
    public static NewsBeepFragment newInstance(String feedUrl, int navigationPos, int sectionPos) {
        NewsBeepFragment fragment = new NewsBeepFragment();
        Bundle args = new Bundle();
        args.putString("feed_url", feedUrl);
        args.putInt("navigation_position", navigationPos);
        args.putInt("section_position", sectionPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentNewsBeepsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        mNavigationPos = args.getInt("navigation_position");
        mSectionPos = args.getInt("section_position");
        String url = args.getString("feed_url");
        // An empty or missing feed_url falls back to the configured "newsbeeps" URL. If that is
        // also empty, nothing is fetched and the pager stays empty.
        if (TextUtils.isEmpty(url)) {
            url = ConfigManager.getInstance().getCustomApiUrl("newsbeeps");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RetrofitInstance.getRetrofitInstance().create(ApiService.class).getNewsBeepsList(url).enqueue(new Callback<NewsBeepResponse>() {
            @Override
            public void onResponse(Call<NewsBeepResponse> call, Response<NewsBeepResponse> response) {
                // The response can arrive after onDestroyView; the mBinding check keeps showBeeps
                // from touching a destroyed view. Unsuccessful or empty responses leave the
                // current cards as they are.
                if (mBinding != null && response.body() != null && response.body().getResults() != null) {
                    showBeeps(response.body().getResults());
                }
            }

            @Override
            public void onFailure(Call<NewsBeepResponse> call, Throwable t) {
                LogUtils.LOGE(TAG, String.valueOf(t));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the pending callback and the accessors tell that the view is
        // gone.
        mBinding = null;
    }

    private void showBeeps(List<NewsItems> beeps) {
        mBeeps.clear();
        mBeeps.addAll(beeps);
        // A new adapter is created for each response. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
        // only the page on screen reach the resumed state.
        mBinding.vpNewsBeeps.setAdapter(new NewsBeepsPagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mBeeps, this, mNavigationPos, mSectionPos));
        mBinding.indicator.setViewPager(mBinding.vpNewsBeeps);
    }

    @Override
    public void onNewsItemClicked(View v, String timeInfo, String url) {
        // -1 stands for no view, so the range check below returns both for that and for a page
        // index outside mBeeps.
        int current = mBinding == null ? -1 : mBinding.vpNewsBeeps.getCurrentItem();
        if (current < 0 || current >= mBeeps.size()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.viewRight) {
            // ViewPager clamps out-of-range items, so a right tap on the last card or a left tap
            // on the first leaves the page where it is.
            mBinding.vpNewsBeeps.setCurrentItem(current + 1, true);
        } else if (id == R.id.viewLeft) {
            mBinding.vpNewsBeeps.setCurrentItem(current - 1, true);
        } else if (id == R.id.iv_close) {
            requireActivity().onBackPressed();
        } else if (mDeeplinkListener != null) {
            NewsItems beep = mBeeps.get(current);
            mDeeplinkListener.onHandleDeepLink(beep, beep.applink, mNavigationPos, mSectionPos, false, false, false,
                    current, url, current, false, false, false, mBeeps);
        }
    }

    private NewsItems currentBeep() {
        int current = mBinding == null ? -1 : mBinding.vpNewsBeeps.getCurrentItem();
        // Returns null instead of throwing when there is no view or the pager index falls outside
        // mBeeps, so the four getters below return null in those cases.
        return current >= 0 && current < mBeeps.size() ? mBeeps.get(current) : null;
    }

    public String getNewsItemLink() {
        return currentBeep() == null ? null : currentBeep().link;
    }

    public String getNewsItemTitle() {
        return currentBeep() == null ? null : currentBeep().getTitle();
    }

    public String getNewsItemCategory() {
        return currentBeep() == null ? null : currentBeep().category;
    }

    public String getNewsItemId() {
        return currentBeep() == null ? null : currentBeep().id;
    }

    /** A picture of the card shown, in the device's pictures (to share with its link); null without one. */
    public Uri getScreenshotUri() {
        // A width of 0 means the pager has not been laid out, and Bitmap.createBitmap throws for a
        // zero size.
        if (mBinding == null || mBinding.vpNewsBeeps.getWidth() == 0 || currentBeep() == null) {
            return null;
        }
        View card = mBinding.vpNewsBeeps;
        // ARGB_8888 uses four bytes per pixel, so a 1080x1920 pager needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // insertImage writes the bitmap to the device's image store under the story title. It
        // returns the content URI as a string, or null when the insert fails.
        String saved = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap,
                currentBeep().getTitle(), null);
        return saved == null ? null : Uri.parse(saved);
    }
}
