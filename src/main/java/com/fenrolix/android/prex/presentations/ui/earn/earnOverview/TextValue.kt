/*
 * Holds a display text together with an aid string, marked immutable for Compose.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Immutable

@Immutable
data class TextValue(
    val text: String,
    val aid: String,
)
