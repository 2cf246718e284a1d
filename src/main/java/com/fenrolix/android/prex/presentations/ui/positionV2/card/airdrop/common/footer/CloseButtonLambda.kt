/*
 * Shows the airdrop card close button with fixed inputs, inside a box 32 dp tall that pins it to
 * its top-start corner.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CloseButtonLambda() {
    Box(
        modifier = Modifier
            .height(32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Visibility is fixed on and onClick is empty, so a tap does nothing.
        AirdropCardCloseButton(
            isVisible = true,
            onClick = {}
        )
    }
}
