/*
 * Holds the class-name string that serves as the lazy map key for the AssetViewModel boolean
 * entry.
 */
package com.fenrolix.android.prex.presentations.ui.asset;

public final class AssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AssetViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.asset.AssetViewModel";
}
