/*
 * Keeps the page's view model with its changed and defaults masks, and invoking it calls
 * restartAddressBookEditPage with those values followed by the Composer and force value.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composer

final /* synthetic */ class AddressBookEditPageKtExternalSyntheticLambda4 constructor(
    private val viewModel: AddressBookEditViewModel,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int): Unit = restartAddressBookEditPage(
        this.viewModel,
        this.changed,
        this.defaults,
        composer,
        force
    )
}
