package unnamed

import org.json.JSONObject

/** Sends one telemetry batch; returns the HTTP status, 0 on a network error. */
fun interface Uploader {
    fun invoke(body: JSONObject): Int
}
