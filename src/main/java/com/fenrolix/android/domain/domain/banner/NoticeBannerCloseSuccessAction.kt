/*
 * Reports a finished close; BannerReducer then sets the stored notice to empty.
 */
package com.fenrolix.android.domain.domain.banner

object NoticeBannerCloseSuccessAction: BannerAction()
