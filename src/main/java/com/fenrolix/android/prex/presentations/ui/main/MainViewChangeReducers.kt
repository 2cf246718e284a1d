package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.entities.main.MainScreenVO
import kotlin.reflect.KClass

object MainViewChangeReducers {

    // A wallet map change leaves the main screen state unchanged.
    private val reducerWalletMap: suspend (Any, MainScreenVO) -> MainScreenVO = { _: Any, vo: MainScreenVO ->
        vo
    }

    /**
     * Reducers are looked up by the change's runtime class. A change class missing from this map
     * has no reducer here.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, MainScreenVO) -> MainScreenVO> = mapOf(
        MainViewChange.ChangeWalletMap::class to reducerWalletMap
    )
}
