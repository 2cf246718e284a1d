/*
 * Keeps an activity so that, when Compose disposes this effect, it can call exitPipModeAfterAPI12
 * with it.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import com.fenrolix.android.prex.utils.exitPipModeAfterAPI12

class OrderFormPageOnDispose(
    private val activity: ComponentActivity,
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change.
     */
    override fun dispose() {
        exitPipModeAfterAPI12(activity)
    }
}
