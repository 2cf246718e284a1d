/*
 * Holds six composable lambdas, each created once when this object is first used and then shared
 * by reference, so every reader gets the same instance. The odd-numbered ones take a ButtonScope
 * receiver, and the even-numbered ones take none.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$SampleKt` {
    /**
     * The unchecked cast fixes the call shape: a ButtonScope receiver, then the Composer and Int
     * arguments. The other ButtonScope lambdas follow the same form.
     */
    internal val lambda_1: Function3<ButtonScope, Composer, Int, Unit> =
        composableLambdaInstance(1413499538, false, `ComposableSingletons$SampleKt$1`) as Function3<ButtonScope, Composer, Int, Unit>

    /**
     * Same construction, but typed with no scope receiver.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1623147289, false, `ComposableSingletons$SampleKt$2`) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function3<ButtonScope, Composer, Int, Unit> =
        composableLambdaInstance(-731788783, false, `ComposableSingletons$SampleKt$3`) as Function3<ButtonScope, Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1768826026, false, `ComposableSingletons$SampleKt$4`) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function3<ButtonScope, Composer, Int, Unit> =
        composableLambdaInstance(1138288402, false, `ComposableSingletons$SampleKt$5`) as Function3<ButtonScope, Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-750830823, false, `ComposableSingletons$SampleKt$6`) as Function2<Composer, Int, Unit>
}
