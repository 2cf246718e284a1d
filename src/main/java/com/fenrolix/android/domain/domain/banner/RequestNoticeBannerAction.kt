/*
 * Requests a notice; BannerReducer resets to an empty loaded state whatever useCachedData holds.
 */
package com.fenrolix.android.domain.domain.banner

data class RequestNoticeBannerAction(
    val useCachedData: Boolean = false
) : BannerAction()
