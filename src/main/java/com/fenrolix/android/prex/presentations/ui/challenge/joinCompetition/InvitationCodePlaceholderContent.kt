/*
 * Draws the hint text shown in the empty invitation-code field, as a singleton composable lambda
 * that reuses its previous output when recomposition permits.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object InvitationCodePlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. This object takes no parameters, so only the composer's state decides whether
        // it redraws.
        if (changed and 0b0011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    206520694,
                    changed,
                    -1,
                    "com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition.ComposableSingletons\$RegisterInfluencerCompetitionPageKt.lambda-1.<anonymous> (RegisterInfluencerCompetitionPage.kt:214)"
                )
            }
            // Fixed hint text in level-1 content colour and the regular L text style.
            PrexText(
                text = "Enter the code here",
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularL
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
