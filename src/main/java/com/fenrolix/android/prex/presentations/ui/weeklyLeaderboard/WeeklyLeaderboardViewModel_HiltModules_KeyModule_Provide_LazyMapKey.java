/*
 * Holds the fully qualified class name used as the KeyModule lazy key, next to a static field
 * typed with the view model class.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard;

public final class WeeklyLeaderboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WeeklyLeaderboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard.WeeklyLeaderboardViewModel";
}
