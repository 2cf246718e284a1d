package com.fenrolix.core.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Stable

/**
 * Row scope for the content of a badge.
 */
@Stable
class PrexBadgeScope internal constructor(scope: RowScope) : RowScope by scope
