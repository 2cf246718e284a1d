/*
 * Callbacks for the TP/SL ratio row: selecting or removing either value.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

interface PendingOrderCardTpSlRatioRowUserAction {
    fun onClickTp()
    fun onClickSl()
    fun onClickRemoveTp()
    fun onClickRemoveSl()
}
