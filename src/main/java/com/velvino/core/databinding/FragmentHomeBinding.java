package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.search.viewmodel.SearchFragmentViewModel;

/**
 * Base binding for the fragment_home layout in its search form: history list, tab pager and
 * loader, bound to a SearchFragmentViewModel. FragmentHomeBindingImpl implements the setters.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @Nullable
  public final NoInternetConnectionLayoutBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected SearchFragmentViewModel mViewModel;

  @Bindable
  protected String mSearchText;

  @Bindable
  protected Lifecycle mLifecycle;

  @Bindable
  protected FragmentManager mChildFragmentManager;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoInternetConnectionLayoutBinding layoutNoInternet, RecyclerView recyclerView,
      TabLayout slidingTab, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerView = recyclerView;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  public abstract void setSearchText(@Nullable String searchText);

  public abstract void setLifecycle(@Nullable Lifecycle lifecycle);

  public abstract void setChildFragmentManager(@Nullable FragmentManager childFragmentManager);
}
