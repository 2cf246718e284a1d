/*
 * A field-less PnL history action; as a data object it has one instance.
 */
package com.fenrolix.android.domain.domain.history

data object PositionHistoryBannerClick : PnLHistoryAction() {
}
