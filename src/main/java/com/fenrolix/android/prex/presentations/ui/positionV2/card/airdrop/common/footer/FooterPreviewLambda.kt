/*
 * Renders the airdrop card footer with fixed data, pairing AirdropCardFooterRO.preview with user
 * actions built from the preview position collection model.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

@Composable
internal fun FooterPreviewLambda() {
    AirdropCardFooter(
        ro = AirdropCardFooterRO.preview,
        userAction = airdropCardFooterUserAction(previewPositionCardCollectionModel)
    )
}
