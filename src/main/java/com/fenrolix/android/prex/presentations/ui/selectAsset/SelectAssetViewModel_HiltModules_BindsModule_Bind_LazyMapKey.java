/*
 * Carries the class name string used as the lazy map key for the BindsModule entry, plus a field
 * typed as SelectAssetViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset;

public final class SelectAssetViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.selectAsset.SelectAssetViewModel";

  static SelectAssetViewModel keepFieldType;
}
