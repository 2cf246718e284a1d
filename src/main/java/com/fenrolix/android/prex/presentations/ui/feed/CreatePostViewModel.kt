/*
 * Drives the post-writing screen: it builds a starting CreatePostVO from navigation arguments and
 * a process-wide companion cache, then keeps it in a DataProvider whose reducers apply ViewChange
 * and FeedState updates. FeedState emissions from the store arrive through render, where create or
 * update success ends the screen and every other feed state goes to the reducers. UI input goes
 * through CreatePostUserAction, and the screen reads the derived CreatePostRO flow. For an edit to
 * be prefilled, cachePositionData must run before this ViewModel is created; the cache is wiped
 * when the ViewModel is cleared.
 */
package com.fenrolix.android.prex.presentations.ui.feed

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.feed.CreatePostSuccessState
import com.fenrolix.android.domain.domain.feed.FeedState
import com.fenrolix.android.domain.domain.feed.LastTradeFailedState
import com.fenrolix.android.domain.domain.feed.LastTradeRequestWaitingState
import com.fenrolix.android.domain.domain.feed.LastTradeSuccessState
import com.fenrolix.android.domain.domain.feed.RequestPositionFeedAction
import com.fenrolix.android.domain.domain.feed.ResetFeedStateAction
import com.fenrolix.android.domain.domain.feed.UpdatePostFailedState
import com.fenrolix.android.domain.domain.feed.UpdatePostRequestWaitingState
import com.fenrolix.android.domain.domain.feed.UpdatePostSuccessState
import com.fenrolix.android.entities.feed.CreatePostVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CreatePostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

    private val symbol: String = savedStateHandle.get<String>(NavigationParamKey.Symbol.key) ?: ""
    /**
     * Comparing with true makes an absent argument mean create mode.
     */
    private val isEditMode: Boolean = savedStateHandle.get<Boolean>(NavigationParamKey.IsEditMode.key) == true
    /**
     * Stays null when the argument is absent; it is only copied into the VO.
     */
    private val feedId: String? = savedStateHandle.get<String>(NavigationParamKey.FeedId.key)

    /**
     * Holds the current CreatePostVO; each emitChange passes a change object to
     * ViewChangeReducers, which produce the next VO on voFlow.
     */
    val dataProvider: ViewModelDataProvider<CreatePostVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = createInitialVO(),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers,
        )

    val userAction: CreatePostUserAction = CreatePostUserAction(
        this,
        dataProvider,
        analyticsHelper,
    )

    /**
     * WhileSubscribed(5000) keeps the upstream alive five seconds after the last collector leaves,
     * so a quick return does not restart it. The initial value comes from a second createInitialVO
     * call, which reads the companion cache again.
     */
    val createPostRO: StateFlow<CreatePostRO> = dataProvider.voFlow.map { vo -> CreatePostRO.from(vo) }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = CreatePostRO.from(createInitialVO()),
    )

    init {
        // Observe FeedState via store
        // distinctUntilChanged prevents duplicate state emissions
        collectState<FeedState>()
    }

    /**
     * Reads the companion cache, so that cache must be filled before construction. Cached text and
     * card apply only in edit mode, while the display name applies in both modes. The cursor
     * starts at the end: cached "hello" gives 5 for both selection bounds.
     */
    private fun createInitialVO(): CreatePostVO {
        val cachedText = if (isEditMode) cachedContent ?: "" else ""
        val cachedCard = if (isEditMode) cachedPositionCard else null
        val displayName = displayShortName ?: ""
        return CreatePostVO.empty().copy(
            symbol = symbol,
            displayShortName = displayName,
            content = cachedText,
            originalContent = cachedText,
            selectionStart = cachedText.length,
            selectionEnd = cachedText.length,
            latestPositionCard = cachedCard,
            isEditMode = isEditMode,
            feedId = feedId,
        )
    }

    /**
     * Returns false for any state that is not a FeedState.
     */
    override fun render(state: State): Boolean {
        if (state is FeedState) {
            return render(state)
        }
        return false
    }

    /**
     * Every branch falls through to return true.
     */
    private fun render(state: FeedState): Boolean {
        when (state) {
            is CreatePostSuccessState -> {
                // Requests the POST feed again for the symbol carried by the success state, then
                // leaves the screen.
                dispatch(RequestPositionFeedAction(state.symbol, SocialFeedVO.FeedType.POST, null))
                navigateUp()
            }
            is UpdatePostSuccessState -> {
                // Update success - navigate back
                navigateUp()
            }
            is UpdatePostRequestWaitingState -> {
                dataProvider.emitChange(state)
            }
            is UpdatePostFailedState -> {
                dataProvider.emitChange(state)
            }
            is LastTradeRequestWaitingState -> {
                dataProvider.emitChange(state)
            }
            is LastTradeSuccessState -> {
                dataProvider.emitChange(state)
            }
            is LastTradeFailedState -> {
                dataProvider.emitChange(state)
            }
            else -> {
                // Any other feed state reaches the reducers unchanged, the same as the explicit
                // cases above.
                dataProvider.emitChange(state)
            }
        }
        return true
    }

    fun onBackPressed() {
        navigateUp()
    }

    /**
     * Called when user clicks on a suggestion.
     *
     * @param suggestion The suggestion text
     */
    fun onClickSuggestion(suggestion: String) {
        // Wraps the text in a ViewChange so that the reducers apply it to the VO.
        dataProvider.emitChange(ViewChange.SuggestionClicked(suggestion = suggestion))
    }

    override fun onCleared() {
        super.onCleared()
        // Resets feed state in the shared store after the base cleanup. The cache is cleared next,
        // so a later screen starts without this post's text or card.
        dispatch(ResetFeedStateAction)
        // Clear cached position data when ViewModel is destroyed
        clearCache()
    }

    companion object {
        // Static cache for position data
        private var cachedPositionCard: SocialFeedVO.PositionCard? = null
        private var cachedContent: String? = null
        private var displayShortName: String? = null

        /**
         * Sets all three values together, so passing null for any one of them clears it.
         */
        fun cachePositionData(
            shortName: String?,
            content: String?,
            positionCard: SocialFeedVO.PositionCard?,
        ) {
            this.displayShortName = shortName
            this.cachedContent = content
            this.cachedPositionCard = positionCard
        }

        fun clearCache() {
            this.displayShortName = null
            this.cachedContent = null
            this.cachedPositionCard = null
        }
    }
}
