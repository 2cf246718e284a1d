/*
 * Keeps a text string, a content lambda and a changed mask, and when invoked passes them, with the
 * supplied Composer and force value, to restartTextContent.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composer

final /* synthetic */ class AddressBookEditPageKtExternalSyntheticLambda2 constructor(
    private val text: String,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int): Unit = restartTextContent(
        this.text,
        this.content,
        this.changed,
        composer,
        force
    )
}
