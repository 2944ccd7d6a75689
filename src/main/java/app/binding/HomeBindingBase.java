/*
 * Keeps direct, final references to sixteen views of one layout: eleven linear layouts, two image
 * views, a relative root layout, a RecyclerView and a toolbar. HomeBindingImpl maps them from the
 * inflated tree and hands them in through this constructor, so the fields are fixed for the
 * binding's life. They are set only after the ViewDataBinding state exists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBindingBase extends ViewDataBinding {
  public final LinearLayout bottomSheet;
  public final AppCompatImageView moreIcon;
  public final AppCompatImageView rpIcon;
  public final LinearLayout getPaytmLayout;
  public final LinearLayout homeLayout;
  public final LinearLayout logoutLayout;
  public final LinearLayout moreAppsLayout;
  public final LinearLayout notificationLayout;
  public final LinearLayout rateUsLayout;
  public final LinearLayout shareLayout;
  public final LinearLayout telegramLayout;
  public final LinearLayout walletLayout;
  public final LinearLayout youtubeLayout;
  public final RelativeLayout rootLayout;
  public final RecyclerView homeList;
  public final Toolbar toolbar;

  /**
   * Parameter order, not slot order, decides which field gets which view. HomeBindingImpl passes
   * slot 6 first as bottomSheet and slot 0 as rootLayout. Many parameters share the LinearLayout
   * type, so swapping two of them would still compile but would attach the wrong views to the
   * fields.
   */
  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, AppCompatImageView moreIcon, AppCompatImageView rpIcon,
      LinearLayout getPaytmLayout, LinearLayout homeLayout, LinearLayout logoutLayout,
      LinearLayout moreAppsLayout, LinearLayout notificationLayout, LinearLayout rateUsLayout,
      LinearLayout shareLayout, LinearLayout telegramLayout, LinearLayout walletLayout,
      LinearLayout youtubeLayout, RelativeLayout rootLayout, RecyclerView homeList,
      Toolbar toolbar) {
    // Java requires this call first, so the ViewDataBinding state is built before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.moreIcon = moreIcon;
    this.rpIcon = rpIcon;
    this.getPaytmLayout = getPaytmLayout;
    this.homeLayout = homeLayout;
    this.logoutLayout = logoutLayout;
    this.moreAppsLayout = moreAppsLayout;
    this.notificationLayout = notificationLayout;
    this.rateUsLayout = rateUsLayout;
    this.shareLayout = shareLayout;
    this.telegramLayout = telegramLayout;
    this.walletLayout = walletLayout;
    this.youtubeLayout = youtubeLayout;
    this.rootLayout = rootLayout;
    this.homeList = homeList;
    this.toolbar = toolbar;
  }
}
