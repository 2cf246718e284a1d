/*
 * Calls DisableLeaderboardVisibilityBottomSheet again with the given Composer and the stored flags
 * ORed with 1 through updateChangedFlags.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class UserProfileSettingPageLambda8(
  private val flags: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int) {
    DisableLeaderboardVisibilityBottomSheet(p1, updateChangedFlags(flags or 1))
  }
}
