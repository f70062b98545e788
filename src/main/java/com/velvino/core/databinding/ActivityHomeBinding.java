/*
 * Binds the home layout, whose root is a DrawerLayout, to typed fields for the drawer, the parent
 * RelativeLayout and the navigation ListView. Both inflate overloads end in bind, which looks up
 * each required child by id and throws NullPointerException naming the first one that is absent.
 * The drawerLayout field holds the same object as the root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout idRlCvParent;

  @NonNull
  public final ListView navigationList;

  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout idRlCvParent, @NonNull ListView navigationList) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.idRlCvParent = idRlCvParent;
    this.navigationList = navigationList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labelled block by break while id still holds that view's id, so
    // the exception below names exactly the view that is missing.
    missingId: {
      // The root is itself the drawer, so it needs no lookup; a root of any other type fails this
      // cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.id_rl_cv_parent;
      RelativeLayout idRlCvParent = ViewBindings.findChildViewById(rootView, id);
      if (idRlCvParent == null) {
        break missingId;
      }

      id = R.id.navigation_list;
      ListView navigationList = ViewBindings.findChildViewById(rootView, id);
      if (navigationList == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, idRlCvParent,
          navigationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
