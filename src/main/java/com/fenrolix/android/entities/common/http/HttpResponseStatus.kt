package com.fenrolix.android.entities.common.http

/**
 * HTTP status of a failed request: code is the status code, msg its reason phrase. A code with
 * no entry of its own maps to Unknown.
 */
enum class HttpResponseStatus(val code: Int, val msg: String) {
    BadRequest(400, "Bad Request"),
    Unauthorized(401, "Unauthorized"),
    Forbidden(403, "Forbidden"),
    NotFound(404, "Not Found"),
    ClientTimeout(408, "Request Timeout"),
    Conflict(409, "Conflict"),
    ReqTooMany(429, "Too Many Requests"),
    InternalServerError(500, "Internal Server Error"),
    BadGateway(502, "Bad Gateway"),
    Unavailable(503, "Service Unavailable"),
    GatewayTimeout(504, "Gateway Timeout"),
    Unknown(-1, "Unknown");

    companion object {
        fun create(code: Int): HttpResponseStatus = entries.find { it.code == code } ?: Unknown
    }
}
