/*
 * State that MessageReducer builds from ShowAppUpdateDialogUiAction; onClickClose stays null
 * unless a close handler is supplied.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.core.data.config.VersionCheckResult

data class ShowAppUpdateDialogState(
    val newAppVersionName: String,
    val releaseNote: String,
    val versionCheckResult: VersionCheckResult,
    val onClickUpdate: () -> Unit,
    val onClickClose: (() -> Unit)? = null
) : MessageState()
