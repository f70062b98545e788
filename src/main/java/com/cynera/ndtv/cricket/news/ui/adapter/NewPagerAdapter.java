/*
 * Supplies ViewPager pages that each show one news item's device URL in a WebView. Both getCount
 * and instantiateItem look up the Section from DataManager and then read the cached NewsDTO from
 * NewsManager, keyed by the section url followed by the navigation position and section. Each new
 * page inflates the pager layout, stores its progress bar in the shared mProgressBar field and is
 * added at index 0 of the ViewPager, and destroyItem removes it again. The nested WebViewClient
 * subclass shows and hides whichever progress bar that field holds.
 */
package com.cynera.ndtv.cricket.news.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.news.NewsManager;
import com.cynera.ndtv.cricket.news.dto.NewsDTO;

public class NewPagerAdapter extends PagerAdapter {
	
	/**
	 * Overwritten by every instantiateItem call, so showProgressBar and hideProgressBar act on the
	 * most recently inflated page, which may not be the visible one.
	 */
	ProgressBar mProgressBar;
	NewsDTO newsDTO;
	LayoutInflater mlayoutInflator ;
	
	private int navigation_pos;
	private int navigation_sec;
	private int page_selected;
	
	public NewPagerAdapter(Context context,int pos,int sec,int page_selected) {
		mlayoutInflator = (LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.navigation_pos = pos;
		this.navigation_sec = sec;
		this.page_selected = page_selected;
	}
	
	@Override
	public int getCount() {
		Section sec = DataManager.INSTANCE.getSection(navigation_sec, navigation_pos);
		// The cache key is string concatenation in the order position then section; for example
		// url "feed", position 3 and section 0 give "feed30". With no cached DTO or a null results
		// list the pager reports zero pages.
		NewsDTO dto = NewsManager.getInstance().getResponseFromHashMap(sec.url+navigation_pos+navigation_sec);
		return (dto == null || dto.results == null) ? 0 : dto.results.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Section sec = DataManager.INSTANCE.getSection(navigation_sec, navigation_pos);
		newsDTO = NewsManager.getInstance().getResponseFromHashMap(sec.url+navigation_pos+navigation_sec);
		View newsPagerView = mlayoutInflator.inflate(R.layout.pagerview, null);
		mProgressBar = (ProgressBar) newsPagerView.findViewById(R.id.loading_indicator);
		WebView webView=(WebView)newsPagerView.findViewById(R.id.webview);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The position indexes the same cached results list that getCount measured, so both must
		// come from one cache entry.
		webView.loadUrl(newsDTO.results.get(position).device);
		((ViewPager) container).addView(newsPagerView,0);
		// The inflated view itself is the page key, which is why isViewFromObject compares by
		// identity.
		return newsPagerView;
		
	}
	
	 @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		   
	       // PagerAdapter's ViewGroup overload forwards to the View overload below, which removes
	       // the page from the ViewPager.
	       super.destroyItem(container, position, object);    
	       
	}
	 
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	public class WebChromeClass extends WebChromeClient{
		
	}
   
	public class WebClientClass extends WebViewClient{
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showProgressBar();
		};
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every followed link is loaded in the same WebView; returning true stops the system
			// from handing the URL to another app.
			view.loadUrl(url);
			return true;
		};
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideProgressBar();
		};
	}
	
	private void showProgressBar() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgressBar() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
	}

}
