/*
 * Loads a category deep link in two chained requests: the section mapping first, then the listing
 * of the matched section. newInstance packs the link and navigation position into arguments that
 * onCreate reads. onViewCreated attaches the adapter over mNewsList and starts onRefreshData at
 * once. Results arrive on the main thread, where mNewsList is refilled and the toolbar title set.
 * onDestroyView cancels any request still running.
 */
package com.velvino.core.deeplinking.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.adapter.CategoryDeeplinkAdapter;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.nativedetail.dto.CategoryDeepLinkItem;
import com.velvino.core.nativedetail.dto.MappedSection;
import com.velvino.core.nativedetail.dto.SectionMappingitem;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The stories of a category deep link ("ndtv://category=..&subcategory=.."): the section mapping
 * (custom API "section_deeplink") names the listing of the link's subcategory, whose stories are
 * shown; a tapped story opens in the detail screen.
 */
public class CategoryDeeplinkFragment extends RecyclerViewFragment implements RecyclerViewFragment.ListItemClickListner {

    private static final String TAG = LogUtils.makeLogTag(CategoryDeeplinkFragment.class);

    /**
     * Final, and only cleared and refilled, never replaced, since the adapter is built over this
     * very list.
     */
    private final List<NewsItems> mNewsList = new ArrayList<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private String mAppLink;
    /**
     * Set from the matched mapping entry before the listing is fetched, so it survives a failed
     * listing request. It titles the toolbar and is passed to the detail screen.
     */
    private String mTitle = "";
    private int mNavigationPos;

    public static CategoryDeeplinkFragment newInstance(String appLink, int navigationPos) {
        CategoryDeeplinkFragment fragment = new CategoryDeeplinkFragment();
        Bundle args = new Bundle();
        args.putString("app_links", appLink);
        args.putInt("navigation_position", navigationPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was made without arguments, so create it with
        // newInstance.
        mAppLink = requireArguments().getString("app_links");
        mNavigationPos = requireArguments().getInt("navigation_position");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setAdapter(new CategoryDeeplinkAdapter(mNewsList, requireActivity(), this));
        enableSwipeToRefresh(true);
        onRefreshData();
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose: it cancels running requests yet leaves the container usable if the
        // view is created again.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onRefreshData() {
        String subcategory = ConfigManager.getInstance().getDeeplinkSubcategory(mAppLink);
        String mappingUrl = ConfigManager.getInstance().getCustomApiUrl("section_deeplink");
        // Without a subcategory or mapping URL nothing is requested; only swipe-to-refresh is
        // turned off.
        if (TextUtils.isEmpty(subcategory) || TextUtils.isEmpty(mappingUrl)) {
            disableSwipeToRefresh();
            return;
        }
        ApiService api = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
        // Shown before the chain starts and hidden in both the success and the error path.
        mProgressBar.setVisibility(View.VISIBLE);
        mDisposables.add(api.getSectionDeepLink(mappingUrl)
                .flatMap(mapping -> {
                    SectionMappingitem section = findSection(mapping, subcategory);
                    // An unmatched subcategory becomes an error, so the subscriber's error branch
                    // handles it like a failed request.
                    if (section == null) {
                        return Observable.error(new IllegalArgumentException("No listing for " + subcategory));
                    }
                    mTitle = section.getSection();
                    return api.getSectionFeedObservable(section.getListingUrl());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feed -> {
                    // Each load replaces the whole list; a null result set leaves it empty.
                    mNewsList.clear();
                    if (feed.getResults() != null) {
                        mNewsList.addAll(feed.getResults());
                    }
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    mProgressBar.setVisibility(View.GONE);
                    disableSwipeToRefresh();
                    setToolBarTitle();
                }, error -> {
                    // Errors are only logged; the list keeps what it showed before.
                    LogUtils.LOGE(TAG, String.valueOf(error));
                    mProgressBar.setVisibility(View.GONE);
                    disableSwipeToRefresh();
                }));
    }

    /** The mapping whose section, or one of whose mapped sections, is the subcategory. */
    static SectionMappingitem findSection(CategoryDeepLinkItem mapping, String subcategory) {
        if (mapping == null || mapping.getSectionMappingitems() == null) {
            return null;
        }
        for (SectionMappingitem item : mapping.getSectionMappingitems()) {
            if (subcategory.equalsIgnoreCase(item.getSection())) {
                return item;
            }
            for (MappedSection mapped : item.getMappedSections()) {
                if (subcategory.equalsIgnoreCase(mapped.getSlug()) || subcategory.equalsIgnoreCase(mapped.getName())) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The toolbar shows the category's section. */
    public void setToolBarTitle() {
        // Only a BaseActivity host gets the title; any other host is left unchanged.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitle(mTitle);
        }
    }

    @Override
    public void onItemClicked(int position, String type, View view, String link) {
        // The bounds check drops clicks on positions no longer in the list; the detail screen gets
        // the whole list and the tapped index.
        if (mDetailActiivtyListner != null && position >= 0 && position < mNewsList.size()) {
            mDetailActiivtyListner.onLaunchNewsDetail(mNewsList, mTitle, view, position, mNavigationPos, 0, 0);
        }
    }
}
