/*
 * Holds the current notice, reset to NoticeBannerVO.empty on request or close.
 */
package com.fenrolix.android.domain.domain.banner

import com.fenrolix.android.entities.etc.NoticeBannerVO

data class BannerLoadedState(
    val noticeBannerVO: NoticeBannerVO = NoticeBannerVO.empty,
) : BannerState()
