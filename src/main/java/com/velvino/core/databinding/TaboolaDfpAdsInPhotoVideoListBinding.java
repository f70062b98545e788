package com.velvino.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taboola.android.TBLClassicUnit;
import com.velvino.core.search.model.SearchHistory;
import com.velvino.core.search.viewmodel.SearchFragmentViewModel;

/**
 * Base binding for taboola_dfp_ads_in_photo_video_list: the ad holder with its Taboola unit and
 * DFP views, bound to a search history row. TaboolaDfpAdsInPhotoVideoListBindingImpl implements
 * the setters.
 */
public abstract class TaboolaDfpAdsInPhotoVideoListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsHolder;

  @NonNull
  public final LinearLayout dfpLayout;

  @NonNull
  public final FrameLayout dfpWidget;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TBLClassicUnit taboolaWidget;

  @Bindable
  protected SearchHistory mObj;

  @Bindable
  protected int mPosition;

  @Bindable
  protected SearchFragmentViewModel mViewModel;

  public TaboolaDfpAdsInPhotoVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adsHolder, LinearLayout dfpLayout, FrameLayout dfpWidget,
      ProgressBar loader, TBLClassicUnit taboolaWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsHolder = adsHolder;
    this.dfpLayout = dfpLayout;
    this.dfpWidget = dfpWidget;
    this.loader = loader;
    this.taboolaWidget = taboolaWidget;
  }

  public abstract void setObj(@Nullable SearchHistory obj);

  public abstract void setPosition(int position);

  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);
}
