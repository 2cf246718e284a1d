package com.fenrolix.android.domain.domain.challenge

/**
 * FlowCollector that filters actions by type, passing only RegisterInfluencerCompetitionAction
 * instances to the downstream collector.
 */
internal class RegisterInfluencerCompetitionFilter<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, including null, are dropped without being emitted.
        if (value is RegisterInfluencerCompetitionAction) {
            collector.emit(value)
        }
    }
}
