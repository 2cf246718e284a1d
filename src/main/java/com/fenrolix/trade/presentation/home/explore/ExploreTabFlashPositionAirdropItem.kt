/*
 * Renders the flash-position airdrop card as the content of one lazy-list item, taking the card
 * data from the captured ExploreTabRO and routing the card's five button callbacks to UserAction.
 * Invoke first returns early when Compose reports it can skip, then opens an optional trace
 * section, builds or reuses one remembered callback per button, hands them with the data to
 * FlashPositionAirdropCard, and closes the trace section. Each callback lives in its own replace
 * group, so the sequence of groups and remembered reads must stay the same from one composition to
 * the next.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.fenrolix.trade.presentation.flashPositionAirdrop.FlashPositionAirdropCard
import com.fenrolix.trade.presentation.flashPositionAirdrop.FlashPositionAirdropRO

/**
 * Only the two constructor values feed the UI; the LazyItemScope argument is never used, and a
 * different ro or userAction reaches the card only through a new instance of this class.
 */
internal class ExploreTabFlashPositionAirdropItem(
    private val ro: ExploreTabRO,
    private val userAction: UserAction,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Trace start and end are each guarded by the same check, so the section opened here is
        // closed at the bottom after the card has been emitted.
        if (isTraceInProgress()) {
            traceEventStart(
                -1153311063,
                changed,
                -1,
                "com.fenrolix.trade.presentation.home.explore.ExploreTabItems.<anonymous>.<anonymous>.<anonymous> (ExploreTab.kt:406)"
            )
        }
        val data: FlashPositionAirdropRO = ro.flashPositionAirdrop

        // Each callback is remembered and only recreated when userAction changes.
        composer.startReplaceGroup(-878551124)
        val openStatusChanged = composer.changedInstance(userAction)
        var onOpenStatusLearnMoreClicked = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, so on first composition the lambda
        // is always created; after that it is rebuilt only when changedInstance sees a different
        // userAction than the one recorded last time.
        if (openStatusChanged || onOpenStatusLearnMoreClicked === Composer.Empty) {
            onOpenStatusLearnMoreClicked = { userAction.onFlashPositionAirdropCardOpenStatusLearnMoreClicked() }
            composer.updateRememberedValue(onOpenStatusLearnMoreClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878544786)
        val joinedStatusChanged = composer.changedInstance(userAction)
        var onJoinedStatusLearnMoreClicked = composer.rememberedValue()
        if (joinedStatusChanged || onJoinedStatusLearnMoreClicked === Composer.Empty) {
            onJoinedStatusLearnMoreClicked = { userAction.onFlashPositionAirdropCardJoinedStatusLearnMoreClicked() }
            composer.updateRememberedValue(onJoinedStatusLearnMoreClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878538842)
        val requestJoinChanged = composer.changedInstance(userAction)
        var onRequestJoinButtonClicked = composer.rememberedValue()
        if (requestJoinChanged || onRequestJoinButtonClicked === Composer.Empty) {
            onRequestJoinButtonClicked = { userAction.onFlashPositionAirdropRequestJoinButtonClicked() }
            composer.updateRememberedValue(onRequestJoinButtonClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878533117)
        val tradeNowChanged = composer.changedInstance(userAction)
        var onTradeNowButtonClicked = composer.rememberedValue()
        if (tradeNowChanged || onTradeNowButtonClicked === Composer.Empty) {
            onTradeNowButtonClicked = { userAction.onFlashPositionAirdropTradeNowButtonClicked() }
            composer.updateRememberedValue(onTradeNowButtonClicked)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-878527419)
        val depositNowChanged = composer.changedInstance(userAction)
        var onDepositNowButtonClicked = composer.rememberedValue()
        if (depositNowChanged || onDepositNowButtonClicked === Composer.Empty) {
            onDepositNowButtonClicked = { userAction.onFlashPositionAirdropDepositNowButtonClicked() }
            composer.updateRememberedValue(onDepositNowButtonClicked)
        }
        composer.endReplaceGroup()

        // rememberedValue returns Any?, so each stored lambda is cast back to its function type
        // before use; a slot holding something else at this point would throw ClassCastException.
        FlashPositionAirdropCard(
            data,
            onOpenStatusLearnMoreClicked as () -> Unit,
            onJoinedStatusLearnMoreClicked as () -> Unit,
            onRequestJoinButtonClicked as () -> Unit,
            onTradeNowButtonClicked as () -> Unit,
            onDepositNowButtonClicked as () -> Unit,
            composer,
            0
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
