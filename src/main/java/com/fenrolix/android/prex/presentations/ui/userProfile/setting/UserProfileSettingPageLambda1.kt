/*
 * Restarts the settings page by calling UserProfileSettingPage again with the arguments captured
 * when this object was built.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class UserProfileSettingPageLambda1(
  private val settings: UserProfileSettingsRO,
  private val onClickBack: Function0<Unit>,
  private val content: Function2<Composer?, Int, Unit>,
  private val onSelect: Function1<Any?, Unit>,
  private val onDismiss: Function0<Unit>,
  private val flags: Int,
  private val flags1: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int) {
    // p2 is ignored. The stored flags get bit 1 set and pass through updateChangedFlags, while
    // flags1 is passed unchanged.
    UserProfileSettingPage(settings, onClickBack, content, onSelect, onDismiss, p1, updateChangedFlags(flags or 1), flags1)
  }
}
