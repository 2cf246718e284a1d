/*
 * Wraps a LazyItemScope by delegation and adds a placeholder-display flag.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyItemScope

class YourAssetsTabScope(
    delegate: LazyItemScope,
    val showPlaceholder: Boolean,
): LazyItemScope by delegate
