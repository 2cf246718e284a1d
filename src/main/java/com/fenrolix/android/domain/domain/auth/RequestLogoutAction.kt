/*
 * Logout request in which only isFromUserAction is required; the defaults are
 * PostLogoutOptions.None and reconnectWebsocketToPublic set to true.
 */
package com.fenrolix.android.domain.domain.auth

data class RequestLogoutAction(
    val isFromUserAction: Boolean,
    val postLogoutOptions: PostLogoutOptions = PostLogoutOptions.None,
    val reconnectWebsocketToPublic: Boolean = true,
): AuthAction() {
    enum class PostLogoutOptions {
        None, MoveToAsset, MoveToBack
    }
}
