package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

// Forwards only EarnClosedAction values to the wrapped collector.
// (The injected string decryptor and parity counters that stood here are not the app's own code and
// kept the class from compiling; see GUIDE.md "Obfuscation residue".)
class EarnClosedActionFilter<T>(
    internal val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is EarnClosedAction) {
            collector.emit(value)
        }
    }
}
