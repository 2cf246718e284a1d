/*
 * Carries the class name string used as the lazy key for the BindsModule map entry, with a
 * SearchViewModel-typed field.
 */
package com.fenrolix.android.prex.presentations.ui.search;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
