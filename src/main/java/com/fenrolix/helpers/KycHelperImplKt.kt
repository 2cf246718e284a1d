/*
 * Declares a Compose local for obtaining a KycHelper. Reading it without a provider above throws
 * IllegalStateException.
 */
@file:JvmName("KycHelperImplKt")

package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.KycHelper

val LocalKYCHelper: ProvidableCompositionLocal<KycHelper> = compositionLocalOf<KycHelper> { error("No KYCHelper provided") }
