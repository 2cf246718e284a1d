/*
 * Holds the view model's fully qualified class name as the lazy map key for the bind entry, plus a
 * static field typed to that class.
 */
package com.fenrolix.android.prex.presentations.ui.category;

public final class CategoryDetailViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static CategoryDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.category.CategoryDetailViewModel";
}
