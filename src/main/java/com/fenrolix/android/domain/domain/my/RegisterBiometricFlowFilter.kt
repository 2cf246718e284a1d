/*
 * Restricts an upstream flow to RegisterBiometricAction values. Each collect call collects
 * upstream once through RegisterBiometricFilterCollector.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterBiometricFlowFilter(
    private val upstream: Flow<Any>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RegisterBiometricFilterCollector(collector))
    }
}
