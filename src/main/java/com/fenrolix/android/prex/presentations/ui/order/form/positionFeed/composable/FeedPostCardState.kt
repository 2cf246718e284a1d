/*
 * Holds the display state and click handlers for one position-card post in the feed. Three
 * Compose-observable flags (body expanded, translating, showing original text) are read by
 * postBody and the toggle logic to decide what the card shows. The click handlers turn taps into
 * Redux actions on the store (translate, report, delete, navigate) and send analytics events built
 * from the same read-only feedItem. Because those flags are declared in the class body, equals,
 * hashCode and copy ignore them, and copy rebuilds them from feedItem.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.feed.ReportFeedAction
import com.fenrolix.android.domain.domain.feed.RequestDeleteMyFeedAction
import com.fenrolix.android.domain.domain.feed.RequestTranslationAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.feed.ReportType
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.ui.feed.CreatePostViewModel
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * State holder for FeedPostCard component
 */
data class FeedPostCardState(
    private val store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
    val feedItem: FeedItemRO.PositionCard,
    val feedItemVOGetter: (String) -> SocialFeedVO.FeedItemVO,
    val enableTranslationToggle: Boolean,
    val showFeedSymbol: Boolean,
    val showEllipsis: Boolean,
    val enableEllipsis: Boolean,
    val innerPostTextPadding: Dp,
) {
    /**
     * Starts collapsed on every new instance, and only onClickReadMore and onClickViewLess change
     * it.
     */
    var isPostBodyExpanded by mutableStateOf(false)

    /**
     * Seeded once from feedItem at construction. While it is true, onClickTranslation ignores
     * every tap.
     */
    var isTranslating by mutableStateOf(feedItem.isTranslating)

    /**
     * Seeded from feedItem. When false, postBody shows the translated text instead of textContent.
     */
    var showOriginalTextContent by mutableStateOf(feedItem.showOriginalTextContent)

    /**
     * Hidden for the user's own posts and for blank text, e.g. isMine false with textContent "   "
     * gives false.
     */
    val showTranslationToggle: Boolean
        get() = !feedItem.header.isMine && feedItem.textContent.isNotBlank()

    val postBody: String
        get() = if (showOriginalTextContent) {
            feedItem.textContent
        } else {
            // If the translation is selected but none has arrived yet, the body renders as an
            // empty string.
            feedItem.translatedTextContent ?: ""
        }

    fun onClickReadMore() {
        isPostBodyExpanded = true
    }

    fun onClickViewLess() {
        isPostBodyExpanded = false
    }

    fun onClickTranslation() {
        // Drops taps while a translation is in flight or when the toggle is disabled by the
        // caller.
        if (isTranslating || !enableTranslationToggle) return

        // Toggles between original and translated text. A translation is requested only when none
        // is cached yet.
        if (showOriginalTextContent) {
            isTranslating = true
            // With no cached translation, isTranslating stays true after the dispatch, so later
            // taps are dropped until a new state is built. With a cached one, both flags flip in
            // this same call with no request.
            if (feedItem.translatedTextContent == null) {
                store.dispatch(RequestTranslationAction(feedItem.symbol, feedItem.feedId))
            } else {
                isTranslating = false
                showOriginalTextContent = false
            }
        } else {
            // Returning to the original text never needs a store request.
            showOriginalTextContent = true
        }
    }

    fun onClickReport(reportType: ReportType) {
        // The report is dispatched before the analytics event, and the event carries the report
        // type's eventParam.
        store.dispatch(ReportFeedAction(feedItem.symbol, feedItem.feedId, reportType))
        analyticsHelper.sendEvent(
            AnalyticsEvent.ReportPostClick,
            mapOf(
                AnalyticsEventParam.FeedId to feedItem.feedId,
                AnalyticsEventParam.ReportType to reportType.eventParam,
            ),
        )
    }

    fun onClickUserInfo() {
        // Opens the author's profile with the start tab fixed to "Performance".
        store.dispatchLoginWaitingAction(
            PageNavigateAction(
                page = Page.ProfilePage,
                param = mapOf(
                    NavigationParamKey.ProfileId.key to feedItem.header.profileId,
                    NavigationParamKey.ProfileStartTab.key to "Performance",
                ),
            ),
        )
        val positionCard = feedItem.positionCard
        // Every position field is nullable here, so a post without a position card still sends the
        // event with null symbol, leverage, side, status and PnL values.
        analyticsHelper.sendEvent(
            AnalyticsEvent.FeedPageUserProfileClick,
            mapOf(
                AnalyticsEventParam.ProfileId to feedItem.header.profileId,
                AnalyticsEventParam.ProfileRanking to feedItem.header.rank,
                AnalyticsEventParam.ProfileUsername to feedItem.header.username,
                AnalyticsEventParam.Symbol to positionCard?.symbolName,
                AnalyticsEventParam.Leverage to positionCard?.leverage,
                AnalyticsEventParam.Side to positionCard?.side?.orderSide()?.analytics(),
                AnalyticsEventParam.PositionStatus to feedItem.positionCard?.positionStatus,
                AnalyticsEventParam.RealizedPnL to positionCard?.realizedPnl,
                AnalyticsEventParam.RealizedPnLPercentage to positionCard?.realizedPnlPct,
            ),
        )
    }

    fun onClickDeletePost() {
        // Dispatches the delete, then sends two events: first the ellipsis-menu tap with
        // ButtonText "Delete", then the delete click with the profile and position details.
        store.dispatch(RequestDeleteMyFeedAction(feedItem.symbol, feedItem.feedId))
        analyticsHelper.sendEvent(
            AnalyticsEvent.FeedPositionEllipsisInfoClick,
            params = mapOf(AnalyticsEventParam.ButtonText to "Delete"),
        )
        val positionCard = feedItem.positionCard
        analyticsHelper.sendEvent(
            AnalyticsEvent.FeedPositionDeleteClick,
            mapOf(
                AnalyticsEventParam.ProfileId to feedItem.header.profileId,
                AnalyticsEventParam.ProfileRanking to feedItem.header.rank,
                AnalyticsEventParam.ProfileUsername to feedItem.header.username,
                AnalyticsEventParam.Symbol to positionCard?.symbolName,
                AnalyticsEventParam.Leverage to positionCard?.leverage,
                AnalyticsEventParam.Side to positionCard?.side?.orderSide()?.analytics(),
                AnalyticsEventParam.PositionStatus to positionCard?.positionStatus,
                AnalyticsEventParam.RealizedPnL to positionCard?.realizedPnl,
                AnalyticsEventParam.RealizedPnLPercentage to positionCard?.realizedPnlPct,
            ),
        )
    }

    /**
     * Only records analytics and dispatches nothing to the store.
     */
    fun onClickCancelDeletePost() {
        val positionCard = feedItem.positionCard
        analyticsHelper.sendEvent(
            AnalyticsEvent.FeedPositionCancelClick,
            mapOf(
                AnalyticsEventParam.ProfileId to feedItem.header.profileId,
                AnalyticsEventParam.ProfileRanking to feedItem.header.rank,
                AnalyticsEventParam.ProfileUsername to feedItem.header.username,
                AnalyticsEventParam.Symbol to positionCard?.symbolName,
                AnalyticsEventParam.Leverage to positionCard?.leverage,
                AnalyticsEventParam.Side to positionCard?.side?.orderSide()?.analytics(),
                AnalyticsEventParam.PositionStatus to positionCard?.positionStatus,
                AnalyticsEventParam.RealizedPnL to positionCard?.realizedPnl,
                AnalyticsEventParam.RealizedPnLPercentage to positionCard?.realizedPnlPct,
            ),
        )
    }

    fun onClickEditPost() {
        // Looks up the full feed item by feedId, so the editor gets its textContent rather than
        // postBody, which may hold the translation.
        val feedItemVO = feedItemVOGetter(feedItem.feedId)
        // Fills the cache before the navigation action below is dispatched, so the data is in
        // place when the edit page opens.
        CreatePostViewModel.cachePositionData(
            shortName = feedItem.header.displayShortName,
            content = feedItemVO.textContent,
            positionCard = feedItemVO.positionCard,
        )

        // IsEditMode true together with FeedId opens the create-post page in edit mode for this
        // post.
        store.dispatch(
            PageNavigateAction(
                page = Page.CreatePostPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to feedItem.symbol,
                    NavigationParamKey.IsEditMode.key to true,
                    NavigationParamKey.FeedId.key to feedItem.feedId,
                ),
            ),
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.FeedPositionEllipsisInfoClick,
            params = mapOf(AnalyticsEventParam.ButtonText to "Edit"),
        )
    }

    fun onClickPositionCard() {
        // Takes the symbol from the position card and falls back to an empty string when the card
        // is missing.
        store.dispatchLoginWaitingAction(PageNavigateAction(
            page = Page.OrderPage,
            param = mapOf(NavigationParamKey.Symbol.key to feedItem.positionCard?.symbolName.orEmpty(), NavigationParamKey.OrderAttributionType.key to OrderAttributionType.INSIGHTS_SOCIAL_FEED_POSITION),
        ), true)
    }

    fun onClickFeedSymbol() {
        // Uses the post's own symbol rather than the position card's, and tags the navigation with
        // the FEED start type and the current time in milliseconds, so the Timestamp value differs
        // on each tap.
        store.dispatchLoginWaitingAction(
            PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(NavigationParamKey.Symbol.key to feedItem.symbol, NavigationParamKey.OrderFormStartType.key to OrderFormStartType.FEED, NavigationParamKey.Timestamp.key to System.currentTimeMillis(), NavigationParamKey.OrderAttributionType.key to OrderAttributionType.INSIGHTS_SOCIAL_FEED_POSITION),
            ), true
        )
    }

}
