package com.fenrolix.android.domain.domain.challenge

/**
 * FlowCollector that filters actions by type, passing only RegisterTradingCompetitionAction
 * instances to the downstream collector.
 */
internal class RegisterTradingCompetitionFilter<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, including null, are dropped without being emitted.
        if (value is RegisterTradingCompetitionAction) {
            collector.emit(value)
        }
    }
}
