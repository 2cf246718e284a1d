/*
 * A field-less PnL history action object; every use shares one instance.
 */
package com.fenrolix.android.domain.domain.history

data object PnlHistoryPageView : PnLHistoryAction() {
}
