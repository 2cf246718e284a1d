/*
 * Holds one shared badge-content lambda wrapped for composition, so every use of lambda1 reuses
 * the same instance.
 */
package com.fenrolix.trade.presentation.component.trendingList

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.fenrolix.core.component.PrexBadgeScope

internal object ComposableSingletonsHeaderKt {

    /**
     * The cast restores the four-argument function type; the key equals the trace key in
     * HeaderBadgeContentLambda, and false is passed as the tracked flag.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda1: Function4<PrexBadgeScope, Function3<PrexBadgeScope, Composer, Int, Unit>, Composer, Int, Unit> =
        composableLambdaInstance(
            -981774165,
            false,
            HeaderBadgeContentLambda
        ) as Function4<PrexBadgeScope, Function3<PrexBadgeScope, Composer, Int, Unit>, Composer, Int, Unit>
}
