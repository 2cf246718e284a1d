/*
 * Holds two cached composable lambdas for previewing the pending order card header. The first is
 * row content that draws a "Cancel" label in the theme's contentDefaultLevel5 color with the
 * textStrongS type scale. The second renders PendingOrderCardHeader with
 * PendingOrderCardHeaderRO.preview and a click handler that does nothing. Both follow the same
 * shape: a skip test on changed and composer.skipping, then paired trace start and end calls
 * around the drawing call.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object `ComposableSingletons$HeaderKt` {
    /**
     * Receives a RowScope as its first argument, but the body does not use it.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -828005534,
            false,
        ) { scope: RowScope, composer: Composer, changed: Int ->
            val newScope =
                changed and 0x11 != 16 ||
                        !composer.skipping

            // newScope is false only when changed masked with 0x11 equals 16 and the composer
            // allows skipping; in that case the label is not redrawn and the previous output is
            // kept.
            if (newScope) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -828005534,
                        changed,
                        -1,
                        "com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.ComposableSingletons\$HeaderKt.lambda-1.<anonymous> (Header.kt:79)",
                    )
                }
                PrexText(
                    "Cancel",
                    null,
                    PrexTheme.fdsColor.contentDefaultLevel5,
                    null,
                    null,
                    0,
                    false,
                    0,
                    null,
                    PrexTheme.typeScale.textStrongS,
                    composer,
                    6,
                    506,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1865034465,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1865034465,
                        changed,
                        -1,
                        "com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.ComposableSingletons\$HeaderKt.lambda-2.<anonymous> (Header.kt:92)",
                    )
                }
                val ro = PendingOrderCardHeaderRO.preview
                // The no-op click handler is remembered so it keeps its identity across recompositions.
                composer.startReplaceGroup(1632671065)
                var onClick = composer.rememberedValue()
                // On first composition the slot holds Composer.Empty, so a new empty lambda is
                // created and stored; later runs get the stored instance back.
                if (onClick === Composer.Empty) {
                    onClick = {}
                    composer.updateRememberedValue(onClick)
                }
                // Closes the group opened above before PendingOrderCardHeader runs, so the
                // remembered value sits in its own group ahead of the header call.
                composer.endReplaceGroup()
                PendingOrderCardHeader(
                    null,
                    ro,
                    onClick as () -> Unit,
                    composer,
                    432,
                    1,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
