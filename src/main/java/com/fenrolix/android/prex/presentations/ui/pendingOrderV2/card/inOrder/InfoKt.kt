/*
 * Holds one cached composable lambda that previews PendingOrderCardInfo with
 * PendingOrderCardInfoRO.preview. It lays the info out inside a full-width Column with 24dp
 * vertical spacing and start alignment. The drawing is wrapped in paired trace start and end calls
 * that run only while tracing is on. When changed and composer.skipping allow it, the whole group
 * is skipped instead.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$InfoKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -2012243232,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2012243232,
                        changed,
                        -1,
                        "com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.ComposableSingletons\$InfoKt.lambda-1.<anonymous> (Info.kt:211)",
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The Column holds only this one child, so the 24dp spacing has no visible
                    // effect unless more children are added.
                    PendingOrderCardInfo(
                        Modifier.fillMaxWidth(),
                        null,
                        PendingOrderCardInfoRO.preview,
                        composer,
                        390,
                        2,
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Keeps the previous output when this group is skipped.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
