/*
 * Builds a pager page for one launch airdrop and draws it as a bordered card. cardItemRO turns an
 * airdrop value object into a PagerItemRO with its status, first claim time, next-claim flag and
 * content model. PagerItem reports the page to its action once that page becomes the pager's
 * current page. Card then flips about its vertical axis by status, sets its glow and stroke colour
 * from the same PagerItemRO, and hands the content to the composable that matches the content
 * model's type.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.pager

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.challenge.presentation.component.card.EventCard
import com.fenrolix.challenge.presentation.launchAirdrop.card.CardUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.DisplayStatus
import com.fenrolix.challenge.presentation.launchAirdrop.card.LaunchAirdropRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.displayStatus
import com.fenrolix.challenge.presentation.launchAirdrop.card.ro
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.NotParticipatedContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.NotParticipatedContent
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.ParticipatedContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.ParticipatedContent
import com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing.OngoingRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing.OngoingContent
import com.fenrolix.challenge.presentation.launchAirdrop.card.open.OpenContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.open.OpenContent
import com.fenrolix.challenge.presentation.launchAirdrop.card.pending.PendingContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.pending.PendingContent
import com.fenrolix.core.component.backgroundGlowEffect
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.theme.PrexTheme
import kotlinx.datetime.Instant

/**
 * hasNextClaim is true whenever a next claimable chip exists; the glow and the Ongoing stroke
 * colour below both depend on this flag.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.cardItemRO(
    usdtBalance: PrexNumber,
    cacheItemVO: LaunchAirdropCacheItemVO?
): PagerItemRO = PagerItemRO(
    status = externalStatus.displayStatus(),
    firstClaimStartTime = firstClaimStartTime,
    hasNextClaim = nextClaimableChip != null,
    contentRO = ro(usdtBalance, cacheItemVO)
)

@Composable
fun PagerItem(
    modifier: Modifier = Modifier,
    ro: PagerItemRO,
    action: ItemUserAction
) {
    // The lambda is kept across recompositions and replaced only when a different action instance
    // arrives.
    val onVisible = remember(action) { { index: Int -> action.onItemVisible(index) } }
    ItemVisibleEffect(onVisible = onVisible)
    Card(
        modifier = modifier,
        ro = ro,
        userAction = action
    )
}

@Composable
private fun ItemVisibleEffect(
    onVisible: (Int) -> Unit
) {
    val pagerState = LocalPagerState.current
    val currentPage = LocalPagerIndex.current

    // Keyed on both the pager's current page and this page's index, so the effect restarts each
    // time the pager settles on a new page. It calls back only for the page that is now current;
    // for example, moving from page 2 to page 3 fires onVisible(3) in page 3's item alone.
    LaunchedEffect(pagerState.currentPage, currentPage) {
        if (pagerState.currentPage == currentPage) {
            onVisible(currentPage)
        }
    }
}

@Composable
private fun Card(
    modifier: Modifier = Modifier,
    ro: PagerItemRO,
    userAction: ItemUserAction,
) {
    val glow = hasGlow(ro)

    // Cards whose status is not Open start flipped to 180 degrees. Open cards start at 0. The
    // state is created again when the status changes, so the flip target follows the new status.
    var openContent by remember(ro.status) { mutableStateOf(ro.status != DisplayStatus.Open) }

    val rotation by animateFloatAsState(
        targetValue = if (openContent) 180f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            easing = EaseInOut
        ),
        label = RotateAnimation
    )

    // Turn the content around once the card is past halfway so it is not shown mirrored
    val contentRotation by remember { derivedStateOf { if (rotation >= 90f) 180f else 0f } }

    EventCard(
        modifier = modifier
            .graphicsLayer {
                rotationY = rotation
                // Scaling the camera distance by screen density keeps the 3D flip perspective
                // alike on different densities.
                cameraDistance = 32f * density
            }
            .thenIf(glow.value) {
                backgroundGlowEffect(
                    width = 8.dp,
                    color = ro.cardStrokeColor
                )
            },
        values = PaddingValues(1.dp),
        borderColor = ro.cardStrokeColor,
        backgroundColor = PrexTheme.color.black,
    ) {
        // With no content model or no card action, the card draws only its border and background.
        val contentRO = ro.contentRO ?: return@EventCard
        val action = cardUserAction(userAction) ?: return@EventCard
        CardContent(
            modifier = Modifier
                .graphicsLayer {
                    rotationY = contentRotation
                }
                .fillMaxSize(),
            ro = contentRO,
            action = action
        )
    }
}

@Composable
private fun cardUserAction(
    action: ItemUserAction
): CardUserAction? {
    val currentPage = LocalPagerIndex.current
    val vo = action.vo
    // The result is rebuilt only when the page index or the action's vo changes. A new action
    // instance with the same vo and page reuses the earlier CardUserAction.
    return remember(currentPage, vo) { action.cardUserAction(currentPage) }
}

@Composable
private fun CardContent(
    modifier: Modifier = Modifier,
    ro: LaunchAirdropRO,
    action: CardUserAction
) = when (ro) {
    is OpenContentRO -> {
        OpenContent(
            modifier = modifier,
            ro = ro,
            action = action.openUserAction
        )
    }

    is OngoingRO -> {
        OngoingContent(
            modifier = modifier,
            ro = ro,
            action = action.ongoingUserAction
        )
    }

    is PendingContentRO -> {
        PendingContent(
            modifier = modifier,
            ro = ro,
            action = action.pendingUserAction
        )
    }

    is ParticipatedContentRO -> {
        ParticipatedContent(
            modifier = modifier,
            ro = ro,
            action = action.closedUserAction,
        )
    }

    is NotParticipatedContentRO -> {
        NotParticipatedContent(
            modifier = modifier,
            ro = ro,
            action = action.closedUserAction
        )
    }

    else -> Unit
}

@Composable
private fun hasGlow(
    ro: PagerItemRO
): MutableState<Boolean> {
    val status = ro.status
    val hasNextClaim = ro.hasNextClaim
    // The glow is on only for an Open card that has a next claim. Open with no next claim, or
    // Ongoing with one, gets no glow.
    val hasGlow = remember(status, hasNextClaim) {
        mutableStateOf(
            ro.status == DisplayStatus.Open && ro.hasNextClaim
        )
    }
    return hasGlow
}

/**
 * Open cards are always purple. Ongoing cards are purple only while the first claim start has not
 * yet passed and a next claim exists; otherwise they are neutral4. Every other status is neutral4.
 */
private val PagerItemRO.cardStrokeColor: Color
    @Composable get() = when (status) {
        DisplayStatus.Open -> PrexTheme.color.productLightPurple
        DisplayStatus.Ongoing -> {
            if (isAfterNow(firstClaimStartTime) && hasNextClaim) {
                PrexTheme.color.productLightPurple
            } else {
                PrexTheme.color.neutral4
            }
        }

        DisplayStatus.Pending,
        DisplayStatus.Closed,
        DisplayStatus.None -> PrexTheme.color.neutral4
    }

private fun isAfterNow(instant: Instant): Boolean {
    // The comparison includes equality, so an instant exactly equal to the current time still
    // counts as after now.
    return instant >= currentDateTime()
}

/**
 * Label that identifies the card's flip animation in Compose animation tooling.
 */
private const val RotateAnimation = "rotateAnimation"
