// Stand-in for the comic service's backend: serves what a JSON data file holds (home banners, reading
// history, voucher detail, each comment's replies) and the files beside it, and records likes.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress

object Backend {
    /** What is served; a like changes it. */
    lateinit var data: JsonObject
    private lateinit var folder: File
    private var server: HttpServer? = null

    /** Serves [file] on [port]; when already serving, only reads the file again. */
    @Synchronized
    fun start(port: Int, file: String) {
        folder = File(file).absoluteFile.parentFile
        data = JsonParser.parseString(File(file).readText()).asJsonObject
        if (server == null) server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/", ::answer)
            start()
        }
    }

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val answer = JsonObject().apply { addProperty("code", 200) }
        when (val path = exchange.requestURI.path) {
            "/home/recommend" -> answer.add("data", data["recommend"])
            "/home/history" -> answer.add("data", data["history"])
            "/voucher/detail" -> answer.add("data", data["voucher"])
            "/comment/replies" -> answer.add("data", data.getAsJsonObject("replies")[query["commentId"]])
            "/comment/like" -> answer.addProperty("code", like(query["id"], query["like"] == "1"))
            else -> return send(exchange, File(folder, path).takeIf { it.isFile }?.readBytes())
        }
        send(exchange, answer.toString().toByteArray())
    }

    /** 200 with the reply's isLike set and likeCount moved (not below 0), or 404 for an unknown reply. */
    private fun like(id: String?, like: Boolean): Int {
        val reply = data.getAsJsonObject("replies").entrySet().flatMap { it.value.asJsonArray }
            .map { it.asJsonObject }.find { it["id"].asString == id } ?: return 404
        reply.addProperty("isLike", if (like) 1 else 0)
        reply.addProperty("likeCount", maxOf(0, reply["likeCount"].asInt + if (like) 1 else -1))
        return 200
    }

    private fun send(exchange: HttpExchange, body: ByteArray?) {
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        exchange.responseBody.use { it.write(body ?: ByteArray(0)) }
    }
}
