/*
 * Global action carrying the result of a finished version check together with its VersionCheckVO.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.etc.VersionCheckVO
import com.fenrolix.core.data.config.VersionCheckResult

data class VersionCheckSuccessAction(
    val versionCheckResult: VersionCheckResult,
    val versionCheckVO: VersionCheckVO,
) : GlobalAction()
