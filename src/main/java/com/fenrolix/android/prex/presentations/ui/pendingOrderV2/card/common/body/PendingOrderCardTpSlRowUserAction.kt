/*
 * Callbacks for the TP/SL price row: selecting or removing either value.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

interface PendingOrderCardTpSlRowUserAction {
    fun onClickTp()
    fun onClickSl()
    fun onClickRemoveTp()
    fun onClickRemoveSl()
}
