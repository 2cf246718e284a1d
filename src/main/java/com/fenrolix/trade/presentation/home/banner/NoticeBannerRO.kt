/*
 * Immutable render state for a notice banner: start and end icons as drawable resource ids, a
 * title, a target URL, and flags for visibility and placeholder display.
 */
package com.fenrolix.trade.presentation.home.banner

import com.android.fenrolix.core.presentation.R

data class NoticeBannerRO(
    val startIconResId: Int,
    val title: String,
    val endIconResId: Int,
    val navigateUrl: String,
    val visible: Boolean,
    val isShowPlaceHolder: Boolean,
) {
    companion object {
        /**
         * Hidden starting state with blank title and URL, keeping the speaker and close drawables
         * as icons.
         */
        val empty = NoticeBannerRO(
            startIconResId = R.drawable.ic_notice_speaker,
            title = "",
            endIconResId = R.drawable.ic_close,
            navigateUrl = "",
            visible = false,
            isShowPlaceHolder = false,
        )
    }
}
