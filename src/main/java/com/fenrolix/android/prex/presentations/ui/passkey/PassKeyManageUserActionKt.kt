/*
 * Adapts a PassKeyManageViewModel into a PassKeyManageUserAction. Custom getters read store and
 * name from the view model on every access.
 */
@file:JvmName("PassKeyManageUserActionKt")

package com.fenrolix.android.prex.presentations.ui.passkey

import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.AppState

fun PassKeyManageUserAction(
    viewModel: PassKeyManageViewModel,
): PassKeyManageUserAction = object: PassKeyManageUserAction {
    override val store: Store<out AppState>
        get() = viewModel.store
    override val name: String
        get() = viewModel.name
}
