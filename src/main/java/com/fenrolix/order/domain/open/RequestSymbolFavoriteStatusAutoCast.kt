/*
 * For a matching action, returns a cold flow that runs RequestSymbolFavoriteStatusFlow when
 * collected and forwards its emissions into this flow's collector. Errors raised upstream go to
 * requestSymbolFavoriteStatusError through kotlinx catch, which does not catch errors thrown by
 * downstream collectors.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Turns a RequestSymbolFavoriteStatusAction into the favorite status flow, catching its errors.
internal class RequestSymbolFavoriteStatusAutoCast(
    private val favoriteRepository: FavoriteRepository
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is RequestSymbolFavoriteStatusAction -> {
                flow<Action> {
                    RequestSymbolFavoriteStatusFlow(
                        favoriteRepository,
                        action
                    ).collect(this)
                }.catch { requestSymbolFavoriteStatusError(it) }
            }

            else -> {
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
