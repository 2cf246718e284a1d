/*
 * Turns the past auction passed as a navigation argument into display state for the detail page.
 * The argument is a JSON string in saved state, parsed into an AuctionItemVO and then combined
 * with the store's user and point data into a SparksAuctionRO.
 */
package com.fenrolix.android.prex.presentations.ui.auction

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.challenge.presentation.home.SparksAuctionRO
import com.fenrolix.challenge.presentation.home.pastSparksAuctionRO
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.type.NavigationParamKey
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PastAuctionDetailPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
) : BaseViewModel(store) {

    private val sparksAuction: StateFlow<AuctionItemVO> = savedStateHandle.getStateFlow(
        NavigationParamKey.SparksAuction.key,
        ""
    ).map {
        // An absent or empty argument yields the empty item without parsing.
        if (it.isNotEmpty()) gson.fromJson(it, AuctionItemVO::class.java) else AuctionItemVO.empty
    }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), AuctionItemVO.empty)

    internal val sparksAuctionRO: StateFlow<SparksAuctionRO> =
        sparksAuction.map {
            // User and point data are read only when the item flow emits, so store changes alone
            // don't rebuild this value.
            pastSparksAuctionRO(it, store.state.user, store.state.userPoint)
        }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), SparksAuctionRO.empty)

}
