package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.fenrolix.android.entities.asset.PositionsTab

/**
 * Delegation lets callers use the normal LazyListScope item builders while also reading the
 * placeholder flag and the shared tab state.
 */
class YourPositionsScope(
    delegate: LazyListScope,
    val showPlaceholder: Boolean,
    val selectedPositionsTab: MutableState<PositionsTab>,
) : LazyListScope by delegate
