/*
 * Receives the header's share-icon click; the host supplies the implementation.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

interface AirdropCardHeaderUserAction {
    fun onClickShareIcon()
}
