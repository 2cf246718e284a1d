/*
 * Holds two cached composable lambdas that each render a full-width PendingOrderCardBody for
 * preview. One is fed PendingOrderCardBodyRO.preview and the other
 * PendingOrderCardBodyRO.previewTime. Each lambda is created once through composableLambdaInstance
 * with a fixed key. When invoked, it either skips its group or runs trace start, the body call and
 * trace end in that order. For both, the user action comes from pendingOrderBodyUserAction over
 * previewPendingOrderCardCollectionModel, built inside the same composition.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.previewPendingOrderCardCollectionModel

internal object `ComposableSingletons$BodyKt` {
    /**
     * Renders the body with the default preview data; because it is a val in an object, the same
     * lambda instance is reused on every access.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1296886694,
            false,
        ) { composer: Composer, changed: Int ->
            if (((changed and 3) != 2 || !composer.skipping)) {
                // Tracing starts only while a trace is in progress, and the matching traceEventEnd
                // below is guarded by the same check, so start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1296886694,
                        changed,
                        -1,
                        "com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.ComposableSingletons\$BodyKt.lambda-1.<anonymous> (Body.kt:153)",
                    )
                }
                // The user action is rebuilt on each non-skipped run from the shared preview
                // collection model, using this lambda's composer.
                PendingOrderCardBody(
                    Modifier.fillMaxWidth(),
                    null,
                    PendingOrderCardBodyRO.preview,
                    pendingOrderBodyUserAction(previewPendingOrderCardCollectionModel, composer, 0),
                    composer,
                    390,
                    2,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken only when changed masked with 3 equals 2 and the composer allows skipping,
                // so the group's previous output is kept.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1909600920,
            false,
        ) { composer: Composer, changed: Int ->
            if (((changed and 3) != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1909600920,
                        changed,
                        -1,
                        "com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.ComposableSingletons\$BodyKt.lambda-2.<anonymous> (Body.kt:165)",
                    )
                }
                // Same call as the first lambda except for the body data, which is previewTime.
                PendingOrderCardBody(
                    Modifier.fillMaxWidth(),
                    null,
                    PendingOrderCardBodyRO.previewTime,
                    pendingOrderBodyUserAction(previewPendingOrderCardCollectionModel, composer, 0),
                    composer,
                    390,
                    2,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
