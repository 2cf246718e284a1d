/*
 * Ties DepositViewModel to DepositPage by passing down the latest deposit state and the view
 * model's user action object.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.presentations.ui.deposit.DepositPage

@Composable
fun TopLevelDepositPage(
    model: DepositViewModel = hiltViewModel(),
) {
    // Collects only while the lifecycle is at least STARTED; reading value below recomposes the
    // page on each new emission.
    val state = model.depositRO.collectAsStateWithLifecycle()
    val userAction = model.userAction
    DepositPage(ro = state.value,  userAction = userAction)
}
