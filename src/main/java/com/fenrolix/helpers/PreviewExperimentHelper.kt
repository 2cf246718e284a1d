/*
 * ExperimentHelper for Compose previews that keeps no state, so the user-id and reload-event calls
 * do nothing.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.adhoc.AdhocPublicVO
import com.fenrolix.core.experiment.ExperimentKey
import com.fenrolix.core.experiment.ExperimentVariant
import com.fenrolix.core.helpers.ExperimentHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

@Stable
internal data object PreviewExperimentHelper : ExperimentHelper {

    override fun variant(key: ExperimentKey): Flow<ExperimentVariant> {
        // The flow completes without emitting, so collectors never receive a variant.
        return emptyFlow()
    }

    override fun variantShapshot(key: ExperimentKey): ExperimentVariant {
        // The name is fully qualified because the imported ExperimentVariant is the core type; the
        // snapshot is this Off value on every call.
        return com.fenrolix.analytics.ExperimentVariant.Off
    }

    override fun setUserId(userId: Long) {
    }

    override fun resetUserId() {
    }

    override fun registerReloadEvent(flow: Flow<AdhocPublicVO>) {
    }

    override fun unregisterReloadEvent() {
    }
}
