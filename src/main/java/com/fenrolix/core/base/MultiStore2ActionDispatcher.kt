package com.fenrolix.core.base

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.redux.PreviewStore
import kotlin.reflect.KClass

/**
 * Dispatches to screen-local Store2s beside the app store: an action that is an instance of a
 * class in subStore2List goes to each store listed for that class; any other action goes to the
 * app store.
 */
interface MultiStore2ActionDispatcher<ACTION : Action> : StoreProvider<AppState> {
    val subStore2List: List<Pair<KClass<out Action>, Store2<out State, ACTION>>>

    @Suppress("UNCHECKED_CAST")
    fun dispatch(action: Action) {
        val subStores = subStore2List.filter { (actionClass, _) -> actionClass.isInstance(action) }
        if (subStores.isEmpty()) {
            store.dispatch(action)
        } else {
            subStores.forEach { (_, subStore) -> subStore.dispatch(action as ACTION) }
        }
    }
}

/**
 * For previews: the empty preview store and no sub stores.
 */
class PreviewMultiStore2ActionDispatcher<ACTION : Action> : MultiStore2ActionDispatcher<ACTION> {
    override val store: Store<out AppState> = PreviewStore
    override val name: String = "PreviewMultiStore2ActionDispatcher"
    override val subStore2List: List<Pair<KClass<out Action>, Store2<out State, ACTION>>> = emptyList()
}
