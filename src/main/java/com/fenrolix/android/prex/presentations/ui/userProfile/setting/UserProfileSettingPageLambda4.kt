/*
 * Restarts a toggle row by calling ToggleItem again with the modifier, texts, checked state and
 * change callback captured when this object was built.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class UserProfileSettingPageLambda4(
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val title: String,
  private val subtitle: String,
  private val checked: Boolean,
  private val onCheckedChange: Function1<Boolean, Unit>,
  private val flags: Int,
  private val flags1: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int) {
    // Only the given Composer is used and p2 is ignored. The stored flags get bit 1 set before
    // updateChangedFlags.
    ToggleItem(modifier, enabled, title, subtitle, checked, onCheckedChange, p1, updateChangedFlags(flags or 1), flags1)
  }
}
