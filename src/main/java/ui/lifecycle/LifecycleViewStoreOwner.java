package ui.lifecycle;

import androidx.lifecycle.m_2;

/**
 * An owner that provides a {@link ViewStore} and can be attached to a view.
 */
public interface LifecycleViewStoreOwner extends m_2 {

  /** Get the store associated with this owner. */
  ViewStore getStore();
}
