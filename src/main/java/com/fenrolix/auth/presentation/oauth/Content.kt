/*
 * Builds the two screens of the OAuth flow: a sign-in screen and an agreement screen the user must
 * accept. The sign-in screen reuses the shared sign-in page content as is. The agreement screen is
 * driven by an AgreementRO that agreementRO() derives from OAuthPageVO, and it reports taps back
 * through UserAction. The screen shows placeholders while the agreement data is empty and a
 * spinner while the token loads.
 */
package com.fenrolix.auth.presentation.oauth

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.auth.entities.OAuthPageVO
import com.fenrolix.auth.presentation.signIn.SignInPageContent
import com.fenrolix.auth.presentation.signIn.SignInPageRO
import com.fenrolix.auth.presentation.signIn.SignInPageUserAction
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Passes modifier, ro and action straight to SignInPageContent, so this screen renders and reacts
 * exactly like the regular sign-in page for the same inputs.
 */
@Composable
fun OAuthSignInContent(
    modifier: Modifier = Modifier,
    ro: SignInPageRO,
    action: SignInPageUserAction,
) {
    SignInPageContent(modifier, ro, action)
}

/**
 * Maps the page state to render state. The two flags are independent: an empty agreement sets
 * showPlaceholder whatever tokenLoading is, and tokenLoading = true sets loading = true even when
 * the agreement text is present.
 */
fun OAuthPageVO.agreementRO(): AgreementRO {
    return AgreementRO(
        title = agreementVO.title,
        body = agreementVO.body,
        logoRO = agreementVO.logoRO(),
        loading = tokenLoading,
        showPlaceholder = agreementVO.isEmpty
    )
}

/**
 * Lays out, top to bottom, a close button, the logo, the title, the body and an Agree button. Each
 * of these applies prexPlaceholder with the same showPlaceholder flag, so they all switch to
 * placeholders together.
 */
@Composable
fun OAuthAgreementContent(
    modifier: Modifier = Modifier,
    ro: AgreementRO,
    action: UserAction,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The column scrolls vertically so that a long agreement body stays reachable on short
        // screens.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Overrides the column's centered horizontal alignment, so the close button sits at
            // the end edge.
            IconButton(
                onClick = singleClickable { action.onClickClose() },
                modifier = Modifier
                    .align(Alignment.End)
                    .prexPlaceholder(ro.showPlaceholder),
                content = closeIcon
            )

            Logo(
                modifier = Modifier
                    .padding(16.dp)
                    .prexPlaceholder(ro.showPlaceholder),
                ro = ro.logoRO,
            )

            // With maxLines set to Int.MAX_VALUE the title wraps fully instead of being cut off.
            PrexText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(ro.showPlaceholder),
                text = ro.title,
                textAlign = TextAlign.Center,
                style = PrexTheme.typeScale.titleStrongS,
                maxLines = Int.MAX_VALUE,
            )

            Spacer(Modifier.height(16.dp))

            // The body uses the same unbounded line count, which is why the scroll above is
            // needed.
            PrexText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(ro.showPlaceholder),
                text = ro.body,
                textAlign = TextAlign.Center,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = Int.MAX_VALUE,
            )

            // No enabled argument is passed, so the button stays tappable while loading. The check
            // inside onClick is what keeps it from acting then.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .prexPlaceholder(ro.showPlaceholder),
                shape = RoundedCornerShape(4.dp),
                onClick = singleClickable {
                    // While loading is true, taps do nothing, so onClickAgree cannot fire again
                    // during a token request.
                    if (!ro.loading) {
                        action.onClickAgree()
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = PrexTheme.color.primaryBlue
                ),
                content = {
                    if (ro.loading) {
                        // While loading, a 24 dp white spinner replaces the label.
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = PrexTheme.color.white,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // The label is a literal "Agree" and is not taken from ro.
                        PrexText(
                            text = "Agree",
                            color = PrexTheme.color.white,
                            style = PrexTheme.typeScale.textStrongM
                        )
                    }
                }
            )
        }
    }
}
