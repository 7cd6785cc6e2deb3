/*
 * Stores a lifecycle store owner on a view as a tag under a fixed key.
 */
package ui.lifecycle;

import android.view.View;

import oe.i_2;

/**
 * Setters for the view extras.
 */
public final class ViewTags {

  public static void setLifecycleOwner(View instance, LifecycleViewStoreOwner view) {
    i_2.f(instance, "<this>");
    instance.setTag(ViewTagIds.lifecycleOwnerTagKey, view);
  }
}
