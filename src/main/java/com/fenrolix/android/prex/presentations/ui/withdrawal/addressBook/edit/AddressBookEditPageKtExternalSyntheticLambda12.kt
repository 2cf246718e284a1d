/*
 * Bundles eight arguments for restartInputContent: a modifier, a description, a title content
 * lambda, a focus-change callback taking InputState<String>, an enabled flag, a body content
 * lambda, and the changed and defaults masks.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

final /* synthetic */ class AddressBookEditPageKtExternalSyntheticLambda12 constructor(
    private val modifier: Modifier,
    private val description: String,
    private val titleContent: Function2<Composer, Int, Unit>,
    private val onFocusChange: Function1<InputState<String>, Unit>,
    private val enabled: Boolean,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Composer and force value are appended after the stored fields, in the order
     * restartInputContent expects.
     */
    override fun invoke(composer: Composer, force: Int): Unit = restartInputContent(
        this.modifier,
        this.description,
        this.titleContent,
        this.onFocusChange,
        this.enabled,
        this.content,
        this.changed,
        this.defaults,
        composer,
        force
    )
}
