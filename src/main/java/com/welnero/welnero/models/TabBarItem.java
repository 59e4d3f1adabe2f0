/*
 * Bundles a tab's fragment with its title and its normal and selected icon resource ids, all fixed
 * at construction since there are no setters.
 */
package com.welnero.welnero.models;

import androidx.fragment.app.Fragment;

public class TabBarItem {

  private Fragment fragment;
  private int iconResource;
  private int titleResource;
  private int iconSelectedResource;

  /**
   * The title id comes before the icon ids, unlike the field order.
   */
  public TabBarItem(Fragment fragment, int title, int iconResource, int iconSelected) {

    this.fragment = fragment;
    this.iconResource = iconResource;
    this.titleResource = title;
    this.iconSelectedResource = iconSelected;
  }

  public Fragment getFragment() {
    return fragment;
  }

  public int getIconResource() {
    return iconResource;
  }

  public int getTitleResource() {
    return titleResource;
  }

  public int getIconSelectedResource() {
    return iconSelectedResource;
  }
}
