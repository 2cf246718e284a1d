/*
 * Holds six lambda instances, each built once when this object is first used. Each wraps one
 * AccountSecurityLambda object under a fixed integer key, so the screen can pass the same instance
 * on every recomposition instead of allocating a new lambda each time.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambda instances shared by the account security screen.
 */
internal object ComposableSingletonsAccountSecurityKt {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1844901452, false, AccountSecurityLambda1) as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1068915750, false, AccountSecurityLambda2) as (Composer, Int) -> Unit
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(573948039, false, AccountSecurityLambda3) as (Composer, Int) -> Unit
    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(1437159436, false, AccountSecurityLambda4) as (Composer, Int) -> Unit
    /**
     * The key 1129111186 is the same key AccountSecurityLambda5 passes to traceEventStart, so
     * trace events from that body carry this instance's key.
     */
    internal val lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(1129111186, false, AccountSecurityLambda5) as (Composer, Int) -> Unit
    /**
     * Only lambda_6 takes a RowScope as its first argument, so it fits a Row content slot rather
     * than a plain composable slot.
     */
    internal val lambda_6: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(336614358, false, AccountSecurityLambda6) as (RowScope, Composer, Int) -> Unit
}
