/*
 * Sealed root of every conversion state, with a constant name string.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.State

sealed class ConversionState: State() {
    companion object {
        const val name = "ConversionState"
    }
}
