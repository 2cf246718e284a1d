/*
 * Stores the arguments for one enabled-content call: a modifier, an enabled flag, a content lambda
 * and the changed and defaults masks. Invoking it passes them to restartEnabledContent.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

final /* synthetic */ class AddressBookEditPageKtExternalSyntheticLambda0 constructor(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The stored values go first and the supplied composer and force value go last, matching
     * restartEnabledContent's parameter order.
     */
    override fun invoke(composer: Composer, force: Int): Unit = restartEnabledContent(
        this.modifier,
        this.enabled,
        this.content,
        this.changed,
        this.defaults,
        composer,
        force
    )
}
