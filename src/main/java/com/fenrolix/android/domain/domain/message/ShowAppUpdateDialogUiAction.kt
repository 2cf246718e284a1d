/*
 * Carries update-dialog text, version check result and click handlers; MessageReducer copies every
 * field into ShowAppUpdateDialogState.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.core.data.config.VersionCheckResult

data class ShowAppUpdateDialogUiAction(
    val newAppVersionName: String,
    val releaseNote: String,
    val versionCheckResult: VersionCheckResult,
    val onClickUpdate: () -> Unit,
    val onClickClose: (() -> Unit)? = null
) : MessageAction()
