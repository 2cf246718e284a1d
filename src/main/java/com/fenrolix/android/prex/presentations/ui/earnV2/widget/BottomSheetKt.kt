/*
 * Converts a BottomSheetVO into the screen's BottomSheet model by copying its title and
 * description unchanged.
 */
@file:JvmName("BottomSheetKt")

package com.fenrolix.android.prex.presentations.ui.earnV2.widget

import com.fenrolix.android.entities.etc.BottomSheetVO

internal fun BottomSheetVO.toRO(): BottomSheet = BottomSheet(
    title = this.title,
    description = this.description,
)
