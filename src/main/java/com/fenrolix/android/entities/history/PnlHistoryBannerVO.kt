/*
 * Holds a banner's type with optional text and link label, and a required URL.
 */
package com.fenrolix.android.entities.history

data class PnlHistoryBannerVO(
    val type: PnlHistoryBannerType,
    val text: String = "",
    val linkText: String = "",
    val linkUrl: String,
) {

}
