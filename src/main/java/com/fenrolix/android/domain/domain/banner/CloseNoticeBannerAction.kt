/*
 * Carries the id of the notice to close; BannerReducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.banner

data class CloseNoticeBannerAction(
    val noticeId: Long
) : BannerAction()
