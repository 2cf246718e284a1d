/*
 * Maps a PipModeSettingVO to the screen's PipModeSettingRO, copying both flags field for field.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode

import com.fenrolix.android.entities.my.pipMode.PipModeSettingVO

public fun PipModeSettingVO.ro(): PipModeSettingRO =
  PipModeSettingRO(isLoading = this.isLoading, enable = this.enabled)
