/*
 * Click callbacks for the Tp and Sl prices and their remove buttons.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

interface PositionCardTpSlRowUserAction {
    fun onClickTp()
    fun onClickSl()

    fun onClickRemoveTp()
    fun onClickRemoveSl()
}
