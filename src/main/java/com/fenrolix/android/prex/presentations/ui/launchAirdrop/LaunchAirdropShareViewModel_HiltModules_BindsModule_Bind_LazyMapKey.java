package com.fenrolix.android.prex.presentations.ui.launchAirdrop;

/**
 * Holds the class name used as the lazy map key.
 */
public final class LaunchAirdropShareViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * The typed field keeps LaunchAirdropShareViewModel referenced, so the name below still
   * resolves.
   */
  static LaunchAirdropShareViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.launchAirdrop.LaunchAirdropShareViewModel";
}
