/*
 * Network action whose optional integer code is null unless given.
 */
package com.fenrolix.android.domain.domain.network

data class DisconnectWebSocketAction(val code: Int? = null): NetworkAction()
