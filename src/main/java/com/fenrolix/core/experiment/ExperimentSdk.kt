/*
 * Experiment client contract: initialize with an API key, identify or reset the user, fetch, and
 * read variants.
 */
package com.fenrolix.core.experiment

import kotlinx.coroutines.flow.Flow

interface ExperimentSdk {
    fun initialize(apiKey: String)
    fun identify(userId: String, properties: Map<String, Any?>)
    fun resetIdentify()
    fun fetch()
    /**
     * Nullable result, unlike variantFlow, whose elements are never null.
     */
    fun variant(key: ExperimentKey): ExperimentVariant?
    fun variantFlow(key: ExperimentKey): Flow<ExperimentVariant>
}
