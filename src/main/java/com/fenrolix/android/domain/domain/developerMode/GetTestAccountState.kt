/*
 * Holds the test account list the reducer takes from GetTestAccountSuccessAction.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.entities.developerMode.TestAccountVO

data class GetTestAccountState(
    val accounts: List<TestAccountVO>
): DeveloperModeState()
