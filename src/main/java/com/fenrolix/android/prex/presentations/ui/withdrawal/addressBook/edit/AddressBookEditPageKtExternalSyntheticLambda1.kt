/*
 * Stores a userAction and a changed mask, and when invoked forwards both, followed by the given
 * Composer and force value, to restartUserActionContent.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composer

final /* synthetic */ class AddressBookEditPageKtExternalSyntheticLambda1 constructor(
    private val userAction: AddressBookEditUserAction,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int): Unit = restartUserActionContent(
        this.userAction,
        this.changed,
        composer,
        force
    )
}
