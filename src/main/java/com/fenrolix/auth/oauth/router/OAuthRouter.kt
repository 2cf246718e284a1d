package com.fenrolix.auth.oauth.router

/**
 * Navigation for the OAuth flow; routeRedirectionUrl's params defaults to an empty map.
 */
interface OAuthRouter {
    /**
     * Routes to an OAuth redirection URL.
     *
     * @param redirectionUrl The URL to redirect to
     * @param params Query parameters for the redirection
     */
    fun routeRedirectionUrl(
        redirectionUrl: String,
        params: Map<String, String> = emptyMap()
    )

    /**
     * Closes the OAuth flow.
     */
    fun close()
}
