/*
 * Stand-in for the push API server that com.calvetec.pushNotifications.apiclient.APIClient talks to,
 * which cannot be had. A small HTTP server on 127.0.0.1 that records the devices registered
 * (POST devices: token and package) and the topics each app subscribes to or leaves (POST topics:
 * topic, package, unsubscribe), and lists them back on GET topics. Point APIClient.baseUrl at baseUrl.
 */
package push

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class PushApi {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val devices = CopyOnWriteArrayList<JsonObject>()
    /** Topics subscribed to now, by package. */
    val topics = HashMap<String, MutableSet<String>>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): PushApi {
        server.createContext("/") { ex ->
            val path = ex.requestURI.path.trim('/')
            val body = Gson().fromJson(ex.requestBody.reader().readText().ifBlank { "{}" }, JsonObject::class.java)
            val reply = synchronized(topics) {
                when {
                    ex.requestMethod == "POST" && path == "devices" -> { devices.add(body); "{}" }
                    ex.requestMethod == "POST" && path == "topics" -> {
                        val set = topics.getOrPut(body.get("package")?.asString ?: "") { LinkedHashSet() }
                        val topic = body.get("topic")?.asString ?: ""
                        if (body.get("unsubscribe")?.asString == "true") set.remove(topic) else set.add(topic)
                        "{}"
                    }
                    path == "topics" -> Gson().toJson(topics)
                    else -> null
                }
            }
            val bytes = (reply ?: "{\"error\":\"not found\"}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)
}
