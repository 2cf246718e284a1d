/*
 * Wraps a MutableStateFlow so that each emit records the value it replaces, which withPrevious
 * pairs with each new value.
 */
package com.fenrolix.android.kotlinUtils.flowUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class PreservedStateFlow<T> (private val delegate: MutableStateFlow<T>) :
    MutableStateFlow<T> by delegate {
    var oldValue: T? = null
    override suspend fun emit(value: T) {
        // Read before assigning; writes straight to value skip this.
        oldValue = this.value
        this.value = value
    }
}

fun <T> PreservedStateFlow<T>.withPrevious() = map { oldValue to it }
