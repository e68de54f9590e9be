/*
 * Stand-in for the news-feed SDK's feed API (com.calvetec.newsfeedsdk.apiclient.ApiInterface), which
 * cannot be had. A small HTTP server on 127.0.0.1 that loads feed-catalog.json beside this file and
 * answers the calls the SDK makes: users created with a token and their interest and language
 * preferences stored by updateUser and handed back; the interests and languages on offer; match cards
 * by list (live_matches, upcoming_matches, past_matches) and page; a match's scorecard, or its
 * commentary for an innings and over; points table, player ranking, cricket-home and explore cards
 * (the video posts when another_interest is "videos", else the posts of the interest it names, or all
 * the other posts without one); a coin's details by id; comments, reactions, follows and reports stored, with each post's
 * comments and reactions counted on the cards it serves, the asking user's reaction and follow put on
 * them and the posts they reported left out. Point FeedSdk.baseUrl at baseUrl.
 */
package feed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class FeedApi(catalogFile: File = File(System.getProperty("user.dir"), "stubs/server/feed/feed-catalog.json")) {

    private val c: JsonObject = JsonParser.parseString(catalogFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** Users by id: their token, preferences ("user_preferences", "user_language_preferences"), follows. */
    val users = LinkedHashMap<String, JsonObject>()
    val comments = HashMap<String, MutableList<String>>()                 // post id -> texts
    val reactions = HashMap<String, MutableMap<String, String>>()         // post id -> user -> reaction
    val reports = ArrayList<JsonObject>()
    /**
     * Card lists are paged 1-based, pageSize cards a page; page 0 (what the strip, the tab pages and
     * the cricket home ask for) is read as the first page too.
     */
    var pageSize = 10

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): FeedApi {
        server.createContext("/") { ex ->
            val reply = try {
                val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val body = ex.requestBody.reader().readText().ifBlank { "{}" }
                answer(ex.requestMethod, ex.requestURI.path.trim('/').split('/'), q, JsonParser.parseString(body).asJsonObject)
            } catch (e: Exception) {
                e.printStackTrace(); null
            }
            val bytes = (reply ?: JsonPrimitive("not found")).toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun arr(name: String) = c.getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply {
        kv.forEach { (k, v) -> add(k, if (v is JsonElement) v else if (v == null) null else if (v is Boolean) JsonPrimitive(v) else JsonPrimitive(v.toString())) }
    }
    private fun cards(list: List<JsonObject>, userId: String? = null) =
        obj("cards" to JsonArray().apply { list.forEach { add(counted(it.deepCopy(), userId)) } })

    /**
     * Puts the stored comment and reaction counts on the card's posts and, for a user, that user's
     * reaction and whether they follow the post's publisher.
     */
    private fun counted(card: JsonObject, userId: String? = null): JsonObject {
        card.getAsJsonArray("items")?.map { it.asJsonObject }?.filter { it.has("post_id") }?.forEach { item ->
            val id = item.s("post_id")
            item.addProperty("app_comments", comments[id]?.size ?: 0)
            reactions[id]?.get(userId ?: "")?.let { item.addProperty("is_reacted", it) }
            users[userId ?: ""]?.getAsJsonArray("follows")?.let { item.addProperty("is_following_publisher", it.contains(JsonPrimitive(item.s("publisher_id")))) }
            val counts = JsonObject()
            listOf("like", "angry", "laugh", "love", "sad", "wow").forEach { r ->
                counts.addProperty("${r}_count", reactions[id]?.values?.count { it.equals(r, true) } ?: 0)
            }
            item.add("reactions_count", counts)
        }
        return card
    }

    private fun page(q: Map<String, String>, list: List<JsonObject>) =
        cards(list.drop(((q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * pageSize).take(pageSize))

    /** The catalog entries whose key (interest key_id or language id) is in a comma-separated list. */
    private fun picked(list: String, csv: String, key: String) =
        JsonArray().apply { csv.split(',').forEach { k -> arr(list).firstOrNull { it.s(key) == k }?.let { add(it) } } }

    private fun user(id: String) = users[id] ?: throw IllegalArgumentException("no user $id")

    private fun answer(method: String, p: List<String>, q: Map<String, String>, body: JsonObject): JsonElement? = when {
        method == "POST" && p == listOf("users") -> {
            val id = body.s("user_id").ifEmpty { "user-${users.size + 1}" }
            val u = users.getOrPut(id) { obj("token" to "token-$id") }
            if (body.has("cricket_notification")) u.add("cricket_notification", body.get("cricket_notification"))
            obj("user_id" to id, "token" to u.s("token"),
                "interests" to picked("interests", u.s("user_preferences"), "key_id"),
                "languages" to picked("languages", u.s("user_language_preferences"), "id"))
        }
        method == "PUT" && p.size == 2 && p[0] == "users" -> {
            val u = user(p[1])
            listOf("user_preferences", "user_language_preferences").forEach { k -> if (body.has(k)) u.add(k, body.get(k)) }
            JsonPrimitive("updated")
        }
        method == "PUT" && p.getOrNull(2) == "cricket-notification" ->
            user(p[1]).apply { addProperty("cricket_notification", q["enabled"] == "true") }
        p == listOf("personalization-options") -> obj("interests" to c.get("interests"), "languages" to c.get("languages"))
        p == listOf("location") -> c.get("location")
        p == listOf("explore") -> {
            val langs = q["language"].orEmpty().split(',')
            val interest = q["another_interest"].orEmpty()
            val videos = interest == "videos"
            val reported = reports.filter { it.s("user_id") == q["user_id"] }.map { it.s("doc_id") }
            cards(arr("explore").filter { card -> card.getAsJsonArray("items").any { item -> item.asJsonObject.let {
                val video = it.s("is_video") == "true"
                (langs == listOf("") || it.s("language") in langs) && it.s("post_id") !in reported &&
                    if (videos) video else if (interest.isEmpty()) !video else it.s("interest") == interest } } }, q["user_id"])
        }
        p.size == 3 && p.take(2) == listOf("crypto", "coins") -> c.getAsJsonObject("coins").get(p[2])
        method == "POST" && p.getOrNull(2) == "comments" -> {
            val list = comments.getOrPut(body.s("post_id")) { ArrayList() }
            list.add(body.s("value"))
            obj("comment_id" to "${body.s("post_id")}-c${list.size}", "value" to body.s("value"))
        }
        method == "POST" && p.getOrNull(2) == "reactions" -> {
            reactions.getOrPut(body.s("post_id")) { HashMap() }[p[1]] = body.s("reaction")
            counted(obj("items" to JsonArray().apply { add(obj("post_id" to body.s("post_id"))) }))
                .getAsJsonArray("items")[0].asJsonObject.apply { remove("post_id"); remove("app_comments") }
        }
        method == "POST" && p.getOrNull(2) == "follow" -> {
            val follows = user(p[1]).getAsJsonArray("follows") ?: JsonArray().also { user(p[1]).add("follows", it) }
            val pub = JsonPrimitive(body.s("publisher_id"))
            val following = if (follows.contains(pub)) !follows.remove(pub) else { follows.add(pub); true }
            obj("following" to following)
        }
        method == "POST" && (p.getOrNull(2) == "reports" || p == listOf("issues")) -> {
            reports.add(body.deepCopy().apply { addProperty("user_id", p.getOrNull(1) ?: "") }); JsonObject()
        }
        p == listOf("cricket", "schedule") -> {
            val status = q["match_type"].orEmpty().removeSuffix("_matches")
            val type = mapOf("live" to "cricket_matches", "upcoming" to "cricket_upcoming_matches", "past" to "cricket_past_matches")[status]
            page(q, arr("matches").filter { it.s("status") == status }
                .map { obj("card_type" to type, "items" to JsonArray().apply { add(it) }) })
        }
        p == listOf("cricket", "scorecard") && q["tab"] == "scorecard" -> c.getAsJsonObject("scorecards").get(q["file_name"])
        p == listOf("cricket", "scorecard") -> {
            val over = q["over"]?.toIntOrNull()
            val balls = c.getAsJsonObject("commentary").getAsJsonObject(q["file_name"])?.getAsJsonArray(q["innings"])
            obj("Commentary" to JsonArray().apply {
                balls?.filter { over == null || it.asJsonObject.s("Over").toFloat().toInt() == over }?.forEach { add(it) }
            })
        }
        p == listOf("cricket", "points-table") -> cards(arr("points_table"))
        p == listOf("cricket", "player-ranking") -> cards(arr("player_ranking"))
        p == listOf("cricket", "home") -> page(q, arr("cricket_home"))
        else -> null
    }
}
