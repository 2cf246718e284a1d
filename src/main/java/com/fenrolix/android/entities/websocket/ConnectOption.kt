/*
 * Lists the three connection choices, each pairing a label value with an endpoint string.
 */
package com.fenrolix.android.entities.websocket

enum class ConnectOption(val value: String, val endpoint: String) {
    Public(value = "Public", endpoint = "r230522-public"),
    Private(value = "Private", endpoint = "r230522"),
    None(value = "None", endpoint = ""),
}
