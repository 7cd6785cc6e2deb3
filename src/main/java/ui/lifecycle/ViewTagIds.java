package ui.lifecycle;

/** Ids used as view tag keys. */
public final class ViewTagIds {

  /** Tag key under which a {@link LifecycleViewStoreOwner} is stored on a view. */
  public static final int lifecycleOwnerTagKey = 2131362837;
}
