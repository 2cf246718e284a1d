/*
 * Defines the two tap callbacks the banner calls, one for its body and one for its close icon.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner

interface AirdropShareBannerUserAction {
    fun onClickBanner()
    fun onClickCloseIcon()
}
