package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before;

/**
 * Holds the class name used as the lazy map key for {@code FlashPositionAirdropDescriptionBeforeJoinedViewModel}.
 */
public final class FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Matches the fully qualified name of FlashPositionAirdropDescriptionBeforeJoinedViewModel, so
   * moving or renaming the class means updating this string.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before.FlashPositionAirdropDescriptionBeforeJoinedViewModel";

  /* Keeps a reference to the view model type. */
  static FlashPositionAirdropDescriptionBeforeJoinedViewModel keepFieldType;
}
