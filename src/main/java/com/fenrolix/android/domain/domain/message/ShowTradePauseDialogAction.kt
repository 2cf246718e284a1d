/*
 * Requests a trading-pause dialog with its notice URL, pause end instant and go-back callback.
 */
package com.fenrolix.android.domain.domain.message

import kotlinx.datetime.Instant

data class ShowTradePauseDialogAction(
    val tradingPauseNoticeUrl: String,
    val pauseEndTime: Instant,
    val onClickGoBackButton: () -> Unit
) : MessageAction()
