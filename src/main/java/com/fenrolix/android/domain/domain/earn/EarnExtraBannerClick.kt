/*
 * An earn action carrying a banner's text; data class equality compares only that text.
 */
package com.fenrolix.android.domain.domain.earn

data class EarnExtraBannerClick(
    val bannerText: String,
) : EarnAction()
