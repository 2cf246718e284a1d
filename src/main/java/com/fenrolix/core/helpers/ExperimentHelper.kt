/*
 * Declares experiment lookups for a user. variant gives a Flow of a key's variant, while
 * variantShapshot returns a single value. registerReloadEvent takes a Flow of AdhocPublicVO as the
 * reload source, and unregisterReloadEvent is its counterpart.
 */
package com.fenrolix.core.helpers

import com.fenrolix.android.entities.adhoc.AdhocPublicVO
import com.fenrolix.core.experiment.ExperimentKey
import com.fenrolix.core.experiment.ExperimentVariant
import kotlinx.coroutines.flow.Flow

interface ExperimentHelper {
    fun registerReloadEvent(flow: Flow<AdhocPublicVO>)
    fun unregisterReloadEvent()
    fun setUserId(userId: Long)
    fun resetUserId()

    fun variant(key: ExperimentKey): Flow<ExperimentVariant>
    fun variantShapshot(key: ExperimentKey): ExperimentVariant
}
