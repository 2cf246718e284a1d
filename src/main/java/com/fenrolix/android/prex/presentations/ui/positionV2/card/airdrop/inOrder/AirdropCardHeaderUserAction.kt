/*
 * Callback through which the airdrop card header reports taps on its share icon.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

interface AirdropCardHeaderUserAction {
    fun onClickShareIcon()
}
