/*
 * Holds a display text with an aid that callers may omit.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

data class TextValue(
    val text: String,
    val aid: String = ""
)
