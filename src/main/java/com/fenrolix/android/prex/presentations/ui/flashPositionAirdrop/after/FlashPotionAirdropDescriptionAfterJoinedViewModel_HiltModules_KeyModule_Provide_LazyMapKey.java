package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after;

/**
 * Holds the class name used as the lazy map key for {@code FlashPotionAirdropDescriptionAfterJoinedViewModel}.
 */
public final class FlashPotionAirdropDescriptionAfterJoinedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Matches the fully qualified name of FlashPotionAirdropDescriptionAfterJoinedViewModel, so
   * moving or renaming the class means updating this string.
   */
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after.FlashPotionAirdropDescriptionAfterJoinedViewModel";

  /* Keeps a reference to the view model type. */
  static FlashPotionAirdropDescriptionAfterJoinedViewModel keepFieldType;
}
