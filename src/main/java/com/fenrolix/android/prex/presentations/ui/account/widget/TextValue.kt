/*
 * Holds banner text and an aid string that AccountBannerWidget passes to taid.
 */
package com.fenrolix.android.prex.presentations.ui.account.widget

data class TextValue(
    val text: String,
    val aid: String = "",
)
