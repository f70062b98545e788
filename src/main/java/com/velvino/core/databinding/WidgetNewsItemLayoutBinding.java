/*
 * Holds typed references to the views of the widget_news_item_layout resource so callers can reach
 * them without repeated ID lookups. The inflate overloads create the view tree from that layout
 * and hand it to bind. bind finds each required child by ID in a fixed order and calls the
 * constructor only when all of them are present. The first absent view stops binding with an
 * exception naming its resource ID. A finished binding keeps one final reference per view plus the
 * root, which getRoot returns for the caller to attach or display.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

/**
 * Every field is final and set only by the constructor, so an instance stays tied to the one view
 * tree it was built from; each inflated copy of the layout needs its own binding.
 */
public final class WidgetNewsItemLayoutBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout of the layout; bind passes the same object in as rowWidgetItem,
   * so the two fields name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView bottomTab1;

  @NonNull
  public final TextView bottomTab2;

  @NonNull
  public final TextView bottomTab3;

  @NonNull
  public final TextView bottomTab4;

  @NonNull
  public final LinearLayout buttonBottomLayout;

  @NonNull
  public final LinearLayout containerArrow;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final LinearLayout containerNews;

  @NonNull
  public final LinearLayout containerScreenshot;

  @NonNull
  public final LinearLayout containerTab1;

  @NonNull
  public final LinearLayout containerTab2;

  @NonNull
  public final LinearLayout containerTab3;

  @NonNull
  public final LinearLayout containerTab4;

  @NonNull
  public final LinearLayout containerWidget;

  @NonNull
  public final ImageView imgScreenshot;

  @NonNull
  public final ImageView imgWidgetNews;

  @NonNull
  public final ImageButton leftWidget;

  @NonNull
  public final ImageButton rightWidget;

  /**
   * Not found by ID: bind casts the root view to this type, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rowWidgetItem;

  @NonNull
  public final TextView selector1;

  @NonNull
  public final TextView selector2;

  @NonNull
  public final TextView selector3;

  @NonNull
  public final TextView selector4;

  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final TextView separator3;

  @NonNull
  public final RelativeLayout timestampContainer;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvWidgetTitle;

  @NonNull
  public final TextView txtWidgetNews;

  @NonNull
  public final ImageView widgetNewsShare;

  /**
   * Stores the given views without checking them. The argument order must match the call in bind,
   * because many neighbouring parameters share a type (TextView, LinearLayout) and a swap would
   * still compile.
   */
  public WidgetNewsItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView bottomTab1, @NonNull TextView bottomTab2, @NonNull TextView bottomTab3,
      @NonNull TextView bottomTab4, @NonNull LinearLayout buttonBottomLayout,
      @NonNull LinearLayout containerArrow, @NonNull LinearLayout containerLogo,
      @NonNull LinearLayout containerNews, @NonNull LinearLayout containerScreenshot,
      @NonNull LinearLayout containerTab1, @NonNull LinearLayout containerTab2,
      @NonNull LinearLayout containerTab3, @NonNull LinearLayout containerTab4,
      @NonNull LinearLayout containerWidget, @NonNull ImageView imgScreenshot,
      @NonNull ImageView imgWidgetNews, @NonNull ImageButton leftWidget,
      @NonNull ImageButton rightWidget, @NonNull RelativeLayout rowWidgetItem,
      @NonNull TextView selector1, @NonNull TextView selector2, @NonNull TextView selector3,
      @NonNull TextView selector4, @NonNull TextView separator1, @NonNull TextView separator2,
      @NonNull TextView separator3, @NonNull RelativeLayout timestampContainer,
      @NonNull TextView tvCurrentPos, @NonNull TextView tvWidgetTitle,
      @NonNull TextView txtWidgetNews, @NonNull ImageView widgetNewsShare) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.bottomTab1 = bottomTab1;
    this.bottomTab2 = bottomTab2;
    this.bottomTab3 = bottomTab3;
    this.bottomTab4 = bottomTab4;
    this.buttonBottomLayout = buttonBottomLayout;
    this.containerArrow = containerArrow;
    this.containerLogo = containerLogo;
    this.containerNews = containerNews;
    this.containerScreenshot = containerScreenshot;
    this.containerTab1 = containerTab1;
    this.containerTab2 = containerTab2;
    this.containerTab3 = containerTab3;
    this.containerTab4 = containerTab4;
    this.containerWidget = containerWidget;
    this.imgScreenshot = imgScreenshot;
    this.imgWidgetNews = imgWidgetNews;
    this.leftWidget = leftWidget;
    this.rightWidget = rightWidget;
    this.rowWidgetItem = rowWidgetItem;
    this.selector1 = selector1;
    this.selector2 = selector2;
    this.selector3 = selector3;
    this.selector4 = selector4;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.timestampContainer = timestampContainer;
    this.tvCurrentPos = tvCurrentPos;
    this.tvWidgetTitle = tvWidgetTitle;
    this.txtWidgetNews = txtWidgetNews;
    this.widgetNewsShare = widgetNewsShare;
  }

  /**
   * Returns the RelativeLayout that the whole layout hangs from, which callers add to a window or
   * parent to show the item.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent and no attaching, the caller must add getRoot() to
   * a hierarchy itself.
   */
  @NonNull
  public static WidgetNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are resolved
    // against it. Attaching is left false here and done by addView below, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.widget_news_item_layout, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, since nothing
    // here checks the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one reused by a list. It needs
   * the root to be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static WidgetNewsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit. Each failed lookup breaks out with id still
    // holding the ID just tried, and reaching the return at its end means every view was found.
    missingId: {
      // Lookups run in a fixed order starting here with app_icon, so when several views are absent
      // only the first one in this order is reported.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.bottomTab1;
      TextView bottomTab1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab1 == null) {
        break missingId;
      }

      id = R.id.bottomTab2;
      TextView bottomTab2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab2 == null) {
        break missingId;
      }

      id = R.id.bottomTab3;
      TextView bottomTab3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab3 == null) {
        break missingId;
      }

      id = R.id.bottomTab4;
      TextView bottomTab4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab4 == null) {
        break missingId;
      }

      id = R.id.button_bottom_layout;
      LinearLayout buttonBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomLayout == null) {
        break missingId;
      }

      id = R.id.container_arrow;
      LinearLayout containerArrow = ViewBindings.findChildViewById(rootView, id);
      if (containerArrow == null) {
        break missingId;
      }

      id = R.id.container_logo;
      LinearLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.container_news;
      LinearLayout containerNews = ViewBindings.findChildViewById(rootView, id);
      if (containerNews == null) {
        break missingId;
      }

      id = R.id.container_screenshot;
      LinearLayout containerScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (containerScreenshot == null) {
        break missingId;
      }

      id = R.id.containerTab1;
      LinearLayout containerTab1 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab1 == null) {
        break missingId;
      }

      id = R.id.containerTab2;
      LinearLayout containerTab2 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab2 == null) {
        break missingId;
      }

      id = R.id.containerTab3;
      LinearLayout containerTab3 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab3 == null) {
        break missingId;
      }

      id = R.id.containerTab4;
      LinearLayout containerTab4 = ViewBindings.findChildViewById(rootView, id);
      if (containerTab4 == null) {
        break missingId;
      }

      id = R.id.container_widget;
      LinearLayout containerWidget = ViewBindings.findChildViewById(rootView, id);
      if (containerWidget == null) {
        break missingId;
      }

      id = R.id.img_screenshot;
      ImageView imgScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshot == null) {
        break missingId;
      }

      id = R.id.img_widgetNews;
      ImageView imgWidgetNews = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetNews == null) {
        break missingId;
      }

      id = R.id.left_widget;
      ImageButton leftWidget = ViewBindings.findChildViewById(rootView, id);
      if (leftWidget == null) {
        break missingId;
      }

      id = R.id.right_widget;
      ImageButton rightWidget = ViewBindings.findChildViewById(rootView, id);
      if (rightWidget == null) {
        break missingId;
      }

      // The row is the root itself rather than a child, so no lookup or null check is made. A root
      // of another type fails this cast instead of producing the missing-view message.
      RelativeLayout rowWidgetItem = (RelativeLayout) rootView;

      id = R.id.selector1;
      TextView selector1 = ViewBindings.findChildViewById(rootView, id);
      if (selector1 == null) {
        break missingId;
      }

      id = R.id.selector2;
      TextView selector2 = ViewBindings.findChildViewById(rootView, id);
      if (selector2 == null) {
        break missingId;
      }

      id = R.id.selector3;
      TextView selector3 = ViewBindings.findChildViewById(rootView, id);
      if (selector3 == null) {
        break missingId;
      }

      id = R.id.selector4;
      TextView selector4 = ViewBindings.findChildViewById(rootView, id);
      if (selector4 == null) {
        break missingId;
      }

      id = R.id.separator1;
      TextView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      TextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      TextView separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.timestamp_container;
      RelativeLayout timestampContainer = ViewBindings.findChildViewById(rootView, id);
      if (timestampContainer == null) {
        break missingId;
      }

      id = R.id.tv_current_pos;
      TextView tvCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPos == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      id = R.id.txt_widgetNews;
      TextView txtWidgetNews = ViewBindings.findChildViewById(rootView, id);
      if (txtWidgetNews == null) {
        break missingId;
      }

      id = R.id.widgetNewsShare;
      ImageView widgetNewsShare = ViewBindings.findChildViewById(rootView, id);
      if (widgetNewsShare == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null
      // as annotated.
      return new WidgetNewsItemLayoutBinding((RelativeLayout) rootView, appIcon, bottomTab1,
          bottomTab2, bottomTab3, bottomTab4, buttonBottomLayout, containerArrow, containerLogo,
          containerNews, containerScreenshot, containerTab1, containerTab2, containerTab3,
          containerTab4, containerWidget, imgScreenshot, imgWidgetNews, leftWidget, rightWidget,
          rowWidgetItem, selector1, selector2, selector3, selector4, separator1, separator2,
          separator3, timestampContainer, tvCurrentPos, tvWidgetTitle, txtWidgetNews,
          widgetNewsShare);
    }
    // Runs only after a break and turns the saved ID into its resource name so the message names
    // the view. For example, if only selector2 is absent, the name ends in id/selector2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
