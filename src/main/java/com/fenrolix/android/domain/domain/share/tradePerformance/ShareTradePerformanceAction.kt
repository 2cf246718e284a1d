/*
 * Sealed base for share trade performance actions; subclasses must share its package and module.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action

sealed class ShareTradePerformanceAction: Action() {
}
