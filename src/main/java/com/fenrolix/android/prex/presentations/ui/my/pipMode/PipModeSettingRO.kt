/*
 * Screen state for the PiP setting: a loading flag plus the enabled switch.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode

public data class PipModeSettingRO(
  public val isLoading: Boolean,
  public val enable: Boolean,
) {
  /**
   * Uses data-class equality, so any value that is loading and disabled counts as empty.
   */
  public val isEmpty: Boolean
    get() = this == PipModeSettingRO.empty

  public companion object {
    public val empty: PipModeSettingRO = PipModeSettingRO(true, false)
  }
}
