/*
 * Captures a modifier, ro, userAction, a focus-change callback and a changed mask, and each invoke
 * hands them, then the given Composer and force value, to restartAddressBookEditContents.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

final /* synthetic */ class AddressBookEditPageKtExternalSyntheticLambda10 constructor(
    private val modifier: Modifier,
    private val ro: AddressBookEditRO,
    private val userAction: AddressBookEditUserAction,
    private val onFocusChange: Function1<InputState<String>, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The fields are vals, so every invocation passes the same references captured at
     * construction.
     */
    override fun invoke(composer: Composer, force: Int): Unit = restartAddressBookEditContents(
        this.modifier,
        this.ro,
        this.userAction,
        this.onFocusChange,
        this.changed,
        composer,
        force
    )
}
