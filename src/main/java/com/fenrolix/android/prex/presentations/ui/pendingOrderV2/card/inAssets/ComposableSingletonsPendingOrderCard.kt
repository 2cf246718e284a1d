/*
 * Keeps two stored composable lambdas: one puts the cancel text into a button through its
 * ButtonScope, the other renders AssetsPendingOrderCard from its preview RO and from user actions
 * built on previewPendingOrderCardCollectionModel.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.previewPendingOrderCardCollectionModel
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsPendingOrderCard {

    @JvmField
    internal val lambda1: @Composable (ButtonScope) -> Unit = @Composable { scope ->
        scope.TextOnlyContent(
            text = stringResource(R.string.Assets_r250401_Cancel)
        )
    }

    @JvmField
    internal val lambda2: @Composable () -> Unit = @Composable {
        AssetsPendingOrderCard(
            ro = AssetsPendingOrderCardRO.preview,
            userAction = assetsPendingOrderCardUserAction(previewPendingOrderCardCollectionModel)
        )
    }
}
