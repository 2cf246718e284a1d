/*
 * Lays out the price-alert intro screen: a scaffold with a back-arrow app bar above the intro
 * content, both driven by the view model's UserAction.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.intro

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.order.presentation.priceAlert.intro.IntroContent

@Composable
fun PriceAlertIntroPage(viewModel: PriceAlertIntroViewModel) {
    val userAction = viewModel.userAction
    PrexScaffold(topBar = {
        PrexAppBar(
            navigation = PrexAppBarNavigation.Back {
                // Back press goes to the same UserAction object that the intro content is given.
                userAction.navigateUp()
            }
        )
    }) {
        IntroContent(action = viewModel.userAction)
    }
}
