/*
 * Packs each input field argument, including two composable slots and a defaults mask, into one
 * callable that a Composer can invoke to draw the field again.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposes the input field with the captured arguments and default mask.
class InputFieldRestart(
    private val modifier: Modifier,
    private val text: String,
    private val selectAssetContent: Function2<Composer, Int, Unit>,
    private val onValueChange: Function1<String, Unit>,
    private val enabled: Boolean,
    private val addContent: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Both stored masks pass through untouched; the composer and its flags come from whoever
        // invokes this object.
        return restartInputField(modifier, text, selectAssetContent, onValueChange, enabled, addContent, changed, defaults, composer, changedFlags)
    }
}
