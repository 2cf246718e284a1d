/*
 * Delivers a notice that BannerReducer stores in BannerLoadedState.
 */
package com.fenrolix.android.domain.domain.banner

import com.fenrolix.android.entities.etc.NoticeBannerVO

data class NoticeBannerLoadAction(
    val notice: NoticeBannerVO,
) : BannerAction()
