package com.fenrolix.android.prex.presentations.ui.feed;

/**
 * Holds the class name used as the lazy map key for {@code CreatePostViewModel}.
 */
public final class CreatePostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Matches the fully qualified name of CreatePostViewModel, so moving or renaming the class needs
   * this string updated.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.feed.CreatePostViewModel";

  /* Keeps a reference to the view model type. */
  static CreatePostViewModel keepFieldType;
}
