/*
 * Groups view-change events; NetworkState carries only a connectivity flag.
 */
package com.fenrolix.auth.presentation.oauth

object ViewChange {
    data class NetworkState(val connected: Boolean)
}
