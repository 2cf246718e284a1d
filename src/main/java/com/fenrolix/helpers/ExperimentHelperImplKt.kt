/*
 * variantAsState turns the helper's variant flow into lifecycle-aware Compose State that starts at
 * the key's default value. LocalExperimentHelper provides the helper through composition and
 * throws an error when no provider was set.
 */
@file:JvmName("ExperimentHelperImplKt")

package com.fenrolix.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.core.experiment.ExperimentKey
import com.fenrolix.core.experiment.ExperimentVariant
import com.fenrolix.core.helpers.ExperimentHelper

@Composable
fun variantAsState(
    helper: ExperimentHelper,
    key: ExperimentKey
): State<ExperimentVariant> {
    return helper.variant(key).collectAsStateWithLifecycle(key.defaultValue)
}

val LocalExperimentHelper = compositionLocalOf<ExperimentHelper> {
    error("No ExperimentHelper provided")
}
