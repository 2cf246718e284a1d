package com.fenrolix.android.prex

import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinRedux.Middleware
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoggerMiddleware(
    private val scope: CoroutineScope = CoroutineScope(PrexDispatchers.store)
) : Middleware<AppState> {
    override fun create(
        store: Store<AppState>,
        next: Dispatcher
    ): Dispatcher {
        // Dispatch only launches a coroutine and returns at once. The action reaches next later on
        // the scope's dispatcher, the store's one thread, so actions pass on in dispatch order.
        return Dispatcher { action ->
            scope.launch {
                // A logging failure is caught so the action is still passed on.
                try {
                    Logger.d("Redux", "LoggerMiddleware Action dispatched $action")
                } catch (e: Exception) {
                    Logger.i("Redux", "Failed to log")
                }
                val prevState = store.state
                next.dispatch(action)
                val newState = store.state

                // The diff is printed only when the state before and after next.dispatch are not
                // equal.
                if (prevState != newState) {
                    Logger.d("Redux", "State changed ${prevState.printDiff(newState)}")
                }
            }
        }
    }
}
