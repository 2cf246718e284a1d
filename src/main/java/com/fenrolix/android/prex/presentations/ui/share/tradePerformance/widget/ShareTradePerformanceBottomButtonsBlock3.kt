package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Blocks the button for one second
internal fun ShareTradePerformanceBottomButtonsBlock3(isBtnBlocked: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    isBtnBlocked.value = true
    delay(timeMillis = 1000L)
    isBtnBlocked.value = false
}
