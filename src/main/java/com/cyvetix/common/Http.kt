/*
 * Builds OkHttp requests to the backend and sends them asynchronously on one shared client. The
 * instance methods gather queries, params and an optional raw body, and then get, post or json
 * picks how they are encoded. The companion methods do the same for one-off calls from a map or
 * JSONObject, plus multipart image uploads. Every path goes through request, which joins the host
 * and path, adds the non-null query values and the token, and then through send.
 */
package com.cyvetix.common

import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Calls the backend at CommonAppConfig.APIHost. Query pairs go into the URL, params into a form
 * (post), the query (get) or a JSON object (json); every request carries the stored login token
 * in the "token" header. Replies reach the callback on the UI thread through HttpCallback.
 */
class Http(private val path: String) {
    /**
     * URL query pairs for every method; null values are skipped when the URL is built.
     */
    private val queries = mutableListOf<Pair<String, Any?>>()
    /**
     * Encoded by the sending method: URL query for get, form fields for post, JSON members for
     * json.
     */
    private val params = mutableListOf<Pair<String, Any?>>()
    /**
     * Raw JSON text; when set, json sends it as it is and ignores params.
     */
    private var body: String? = null

    fun addQuery(pairs: List<Pair<String, Any?>>): Http {
        queries.addAll(pairs)
        return this
    }

    fun addParam(key: String, value: Any): Http {
        params.add(key to value)
        return this
    }

    fun addParam(pairs: List<Pair<String, Any?>>): Http {
        params.addAll(pairs)
        return this
    }

    fun addBody(body: String): Http {
        this.body = body
        return this
    }

    fun addBody(body: JSONObject): Http {
        this.body = body.toString()
        return this
    }

    fun get(callback: (Int, String, String) -> Unit) {
        // GET puts both lists into the URL, queries first.
        send(request(queries + params, null), wrap(callback))
    }

    fun post(callback: (Int, String, String) -> Unit) {
        send(request(queries, formBody(params)), wrap(callback))
    }

    /**
     * Same request as post.
     */
    fun callback(callback: (status: Int, msg: String, data: String) -> Unit) {
        post(callback)
    }

    fun json(callback: (Int, String, String) -> Unit) {
        // With no body, each param becomes a string member; a null value leaves the key out, since
        // JSONObject.put with null removes it. Example: params [("a", 1)] sends {"a":"1"}.
        val json = body ?: JSONObject().apply { params.forEach { (k, v) -> put(k, v?.toString()) } }.toString()
        send(request(queries, json.toRequestBody(JSON)), wrap(callback))
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        /**
         * One client for all requests, so connections are pooled; 15 s to connect and 30 s to
         * read.
         */
        private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build()

        fun get(path: String, map: Map<String, Any?>?, callback: HttpCallback?) {
            // A null map sends no query.
            send(Http(path).request(map.pairs(), null), callback)
        }

        fun get(path: String, map: Map<String, Any?>?, callback: (Int, String, String) -> Unit) {
            get(path, map, wrap(callback))
        }

        fun post(path: String, map: Map<String, Any?>?, callback: HttpCallback?) {
            send(Http(path).request(emptyList(), formBody(map.pairs())), callback)
        }

        fun json(path: String, json: JSONObject, callback: HttpCallback?) {
            send(Http(path).request(emptyList(), json.toString().toRequestBody(JSON)), callback)
        }

        fun json(path: String, json: JSONObject, callback: (Int, String, String) -> Unit) {
            json(path, json, wrap(callback))
        }

        fun upload(path: String, files: List<File>, callback: (Int, String, String) -> Unit) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (file in files) {
                // Picked by extension only, case ignored: "A.PNG" is sent as image/png, any other
                // name as image/jpeg.
                val type = if (file.name.endsWith(".png", true)) "image/png" else "image/jpeg"
                // Each file is a separate part under the same field name "file".
                body.addFormDataPart("file", file.name, file.asRequestBody(type.toMediaType()))
            }
            send(Http(path).request(emptyList(), body.build()), wrap(callback))
        }

        private fun Map<String, Any?>?.pairs() = this?.map { it.key to it.value } ?: emptyList()

        private fun formBody(pairs: List<Pair<String, Any?>>): RequestBody {
            val form = FormBody.Builder()
            // Null values are dropped, the others sent as toString.
            pairs.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
            return form.build()
        }

        private fun wrap(callback: (Int, String, String) -> Unit) = object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // Null message or data reach the lambda as "", so it never sees null.
                callback(code, message ?: "", data ?: "")
            }
        }

        private fun send(request: Request, callback: HttpCallback?) {
            val call = client.newCall(request)
            // Without a callback the reply is still read and closed so the connection is freed;
            // failures are dropped silently.
            if (callback != null) call.enqueue(callback) else call.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {}
                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) = response.close()
            })
        }
    }

    /** A GET when body is null, else a POST of body. */
    private fun request(query: List<Pair<String, Any?>>, body: RequestBody?): Request {
        // toHttpUrl throws IllegalArgumentException when host plus path is not a valid http or
        // https URL.
        val url = (CommonAppConfig.APIHost + path).toHttpUrl().newBuilder()
        query.forEach { (k, v) -> if (v != null) url.addQueryParameter(k, v.toString()) }
        val builder = Request.Builder().url(url.build())
        // The header is only added when a token is stored.
        SpUtil.getInstance().getString(SpUtil.TOKEN)?.let { builder.header("token", it) }
        return if (body == null) builder.get().build() else builder.post(body).build()
    }
}
