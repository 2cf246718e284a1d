/*
 * Holds one cached composable lambda that previews two PendingOrderCard instances stacked in a
 * Column with 12dp spacing. The first uses PendingOrderCardRO.preview as is. The second is a copy
 * of it whose body is swapped for PendingOrderCardBodyRO.previewTime, so the two differ only in
 * body content. Each card receives its own user action from pendingOrderCardUserAction over the
 * shared preview collection model.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.previewPendingOrderCardCollectionModel

internal object `ComposableSingletons$PendingOrderCardKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            581096858,
            false,
        ) { composer: Composer, changed: Int ->
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        581096858,
                        changed,
                        -1,
                        "com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.ComposableSingletons\$PendingOrderCardKt.lambda-1.<anonymous> (PendingOrderCard.kt:179)",
                    )
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each card gets its own pendingOrderCardUserAction call rather than a shared
                    // value, though both read the same preview collection model.
                    PendingOrderCard(
                        null,
                        PendingOrderCardRO.preview,
                        pendingOrderCardUserAction(previewPendingOrderCardCollectionModel, composer, 0),
                        composer,
                        48,
                        1,
                    )
                    PendingOrderCard(
                        null,
                        PendingOrderCardRO.preview.copy(
                            body = PendingOrderCardBodyRO.previewTime
                        ),
                        pendingOrderCardUserAction(previewPendingOrderCardCollectionModel, composer, 0),
                        composer,
                        0,
                        1,
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached when changed masked with 3 equals 2 and the composer allows skipping.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
