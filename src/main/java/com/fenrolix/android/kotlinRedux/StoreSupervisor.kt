package com.fenrolix.android.kotlinRedux

object StoreSupervisor {
    /**
     * One shared, mutable slot that stays null until some caller assigns it.
     */
    var delegate: ReducerSupervisor? = null
}
