/*
 * MessageState counterpart of the trade-pause action, holding the same three values for display.
 */
package com.fenrolix.android.domain.domain.message

import kotlinx.datetime.Instant

data class ShowTradePauseDialogUiState(
    val tradingPauseNoticeUrl: String,
    val pauseEndTime: Instant,
    val onClickGoBackButton: () -> Unit
) : MessageState()
