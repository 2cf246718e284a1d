/*
 * Delivers loaded test accounts, which the reducer wraps in GetTestAccountState.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.entities.developerMode.TestAccountVO

data class GetTestAccountSuccessAction(
    val accounts: List<TestAccountVO>
): DeveloperModeAction()
