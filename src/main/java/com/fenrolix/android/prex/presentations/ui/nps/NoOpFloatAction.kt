/*
 * Float callback that discards every value it receives.
 */
package com.fenrolix.android.prex.presentations.ui.nps

internal object NoOpFloatAction : (Float) -> Unit {
    override fun invoke(value: Float) {
    }

}
