package com.fenrolix.core.base

/**
 * Gives user actions the current VO of a screen. vo reads the data provider's latest value on
 * every access, so actions always see the VO left by the last reduced change.
 */
interface VOProvider<VO> {
    val dataProvider: ViewModelDataProvider<VO, out ViewModelDataProvider.SocketFlowHolder>

    val vo: VO
        get() = dataProvider.voFlow.value
}
