/*
 * Stand-in for the app's backend (the LiveTvApi service under v4/prod/, and the votes service that
 * Apifactory.doLikeOrDislikePOST posts to), which cannot be had. A small HTTP server on 127.0.0.1
 * that loads a catalog data file (catalog.json beside this file) and answers the paths the app's
 * Repository calls: home pages per pageLocation built from the catalog, filters by genre, category,
 * platform, country and language, paging, lookups by id, text search, and users, favourites, votes
 * and preferences kept in memory and returned on later reads.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class LiveTvBackend(catalogFile: File = File(System.getProperty("user.dir"), "stubs/server/backend/catalog.json")) {

    private val c: JsonObject = JsonParser.parseString(catalogFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val users = HashMap<String, JsonObject>()
    private val favourites = HashMap<String, MutableSet<String>>()          // user -> key ids
    private val votes = HashMap<String, MutableMap<String, Int>>()          // key id -> user -> +1/-1
    private val responses = HashMap<String, JsonArray>()                    // user -> rating answers
    val embedFailures = ArrayList<JsonObject>()

    /** Address to store as LIVE_TV_BASE_URL (and VOTES_BASE_URL), ending in "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): LiveTvBackend {
        server.createContext("/") { ex ->
            val reply = try {
                val q = query(ex)
                val path = ex.requestURI.path.removePrefix("/v4/prod/").trimEnd('/')
                if (ex.requestMethod == "POST") post(path, JsonParser.parseString(ex.requestBody.reader().readText().ifBlank { "{}" }).asJsonObject)
                else get(path, q)
            } catch (e: Exception) {
                e.printStackTrace(); null
            }
            val bytes = (reply?.toString() ?: "{\"error\":\"not found\"}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    // ---- catalog helpers ----

    private fun arr(name: String): List<JsonObject> = c.getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.list(k: String) = getAsJsonArray(k)?.map { it.asString } ?: emptyList()
    private fun JsonObject.bool(k: String) = get(k)?.asBoolean ?: false
    private fun json(vararg p: Pair<String, Any?>) = JsonObject().apply { p.forEach { (k, v) -> add(k, el(v)) } }
    private fun el(v: Any?): JsonElement = when (v) {
        null -> com.google.gson.JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Collection<*> -> JsonArray().apply { v.forEach { add(el(it)) } }
        else -> Gson().toJsonTree(v)
    }
    private fun str(s: String) = JsonPrimitive(s)

    /** "[English, Hindi]" (List.toString form) or "English,Hindi" into a list. */
    private fun names(v: String?) = v.orEmpty().trim().removePrefix("[").removeSuffix("]")
        .split(",").map { it.trim() }.filter { it.isNotEmpty() }

    private fun <T> page(items: List<T>, q: Map<String, String>, size: Int = 10): List<T> {
        val p = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return items.drop((p - 1) * size).take(size)
    }

    /** Keeps items in one of the requested languages and available in the requested country. */
    private fun fit(items: List<JsonObject>, q: Map<String, String>): List<JsonObject> {
        val langs = names(q["languages"]).map { it.lowercase() }
        val cc = q["countries"] ?: q["country"]
        return items.filter { o ->
            (langs.isEmpty() || !o.has("language") || o.s("language").lowercase() in langs) &&
                (cc.isNullOrEmpty() || !(o.has("countries") || o.has("country")) ||
                    cc in o.list(if (o.has("countries")) "countries" else "country"))
        }
    }

    private fun hasGenre(o: JsonObject, g: String) =
        (o.list("genres") + o.list("tags")).any { it.equals(g, true) }

    /** A copy carrying the vote counts and this user's own like, dislike and favourite marks. */
    private fun mark(o: JsonObject, id: String, user: String?): JsonObject {
        val m = o.deepCopy()
        val v = votes[id].orEmpty()
        m.addProperty("upvotes_count", v.values.count { it > 0 })
        m.addProperty("downvotes_count", v.values.count { it < 0 })
        m.add("upvoted_by", el(v.filterValues { it > 0 }.keys))
        m.add("downvoted_by", el(v.filterValues { it < 0 }.keys))
        m.addProperty("self_liked", v[user] == 1)
        m.addProperty("self_disliked", v[user] == -1)
        m.addProperty("favourite", favourites[user].orEmpty().contains(id))
        return m
    }

    private fun movie(o: JsonObject, u: String?) = mark(o, o.s("movie_id"), u)
    private fun series(o: JsonObject, u: String?) = mark(o, o.s("series_id"), u).apply { remove("seasons") }
    private fun post(o: JsonObject, u: String?) = mark(o, o.s("key_id"), u)
    private fun model(o: JsonObject, idKey: String, genre: String? = null) = json(
        idKey to o.s(idKey), "title" to o.s("title"), "platform" to o.s("platform"),
        "poster_link" to o.s("poster_link"), "thumbnail_large" to o.s("thumbnail_large"),
        "thumbnail_small" to o.s("thumbnail_small"), "tags" to o.list("tags"), "thumbnail" to o.list("thumbnail"), "genre_name" to genre
    )

    private fun publisher(id: String) = arr("publishers").firstOrNull { it.s("key_id") == id }
    private fun isMovie(t: JsonObject) = t.s("object_type") == "movie"
    private fun iconsOf(t: JsonObject) = t.list("providers").mapNotNull { p ->
        arr("ott_platforms").firstOrNull { it.s("provider_id") == p }?.s("icon_url")
    }
    private fun platformGenre(t: JsonObject, genre: String = t.list("genres").firstOrNull() ?: "") = json(
        (if (isMovie(t)) "movie_id" else "series_id") to t.s("media_id"), "title" to t.s("title"),
        "poster" to t.s("poster"), "genre_name" to genre, "icon_url" to iconsOf(t), "genres" to t.list("genres")
    )
    private fun movSer(t: JsonObject) = json(
        "media_id" to t.s("media_id"), "title" to t.s("title"), "poster" to t.s("poster"),
        "icon_urls" to iconsOf(t), "genres" to t.list("genres"), "object_type" to t.s("object_type")
    )
    private fun userSpecific(t: JsonObject) = json(
        "media_id" to t.s("media_id"), "title" to t.s("title"), "poster" to t.s("poster"),
        "icon_urls" to iconsOf(t), "rating_value" to (t.getAsJsonObject("imdb")?.s("rating_value")?.toDoubleOrNull() ?: 0.0),
        "similar" to ottTitles(t.s("object_type")).filter { o -> o != t && o.list("genres").any { it in t.list("genres") } }
            .map { json("media_id" to it.s("media_id"), "poster" to it.s("poster")) }
    )
    private fun ottTitles(type: String, q: Map<String, String> = emptyMap()) =
        fit(c.getAsJsonArray("ott_titles").map { it.asJsonObject }.filter { it.s("object_type") == type }, q)

    private fun userPlatforms(user: String?): List<JsonObject> {
        val chosen = names(users[user]?.s("ottSelected"))
        return arr("ott_platforms").map {
            json("provider_id" to it.s("provider_id"), "platform_name" to it.s("platform_name"), "name" to it.s("platform_name"),
                "icon_url" to it.s("icon_url"), "isSelected" to (it.s("provider_id") in chosen || it.s("platform_name") in chosen))
        }
    }

    /** Titles sharing a genre with the ones the user loved or liked, else the popular ones. */
    private fun recommended(type: String, user: String?): List<JsonObject> {
        val answers = responses[user]?.map { it.asJsonObject }.orEmpty()
        val liked = answers.filter { it.s("response") in listOf("Love", "Like") }.map { it.s("country_media_id") }
        val seen = answers.map { it.s("country_media_id") }.toSet()
        val genres = c.getAsJsonArray("ott_titles").map { it.asJsonObject }.filter { it.s("media_id") in liked }
            .flatMap { it.list("genres") }.toSet()
        val all = ottTitles(type)
        val picks = all.filter { t -> t.s("media_id") !in seen && t.list("genres").any { it in genres } }
        return picks.ifEmpty { all.filter { it.bool("popular") } }
    }

    // ---- GET ----

    private fun get(path: String, q: Map<String, String>): JsonElement? {
        val u = q["user_id"]
        if (path.startsWith("series/")) {
            val l = fit(arr("series"), q).filter { hasGenre(it, path.removePrefix("series/")) }
            return json("count" to l.size, "next" to "", "previous" to "", "results" to l.map { series(it, u) })
        }
        return when (path) {
            "movies" -> {
                val id = q["movie_id"]
                if (id != null) return el(arr("movies").filter { it.s("movie_id") == id }.map { movie(it, u) })
                var l = fit(arr("movies"), q)
                q["genre"]?.let { g -> l = l.filter { hasGenre(it, g) } }
                q["is_old"]?.let { o -> l = l.filter { it.bool("is_old") == o.toBoolean() } }
                if (q["is_popular"] == "true") l = l.filter { it.bool("popular") }
                el(page(l, q).map { movie(it, u) })
            }
            "series" -> {
                val id = q["series_id"]
                if (id != null) {
                    val s = arr("series").firstOrNull { it.s("series_id") == id.removePrefix("series_") } ?: return null
                    return json("details" to series(s, u), "seasons" to s.getAsJsonArray("seasons"))
                }
                var l = fit(arr("series"), q)
                q["genre"]?.let { g -> l = l.filter { hasGenre(it, g) } }
                if (q["is_popular"] == "true") l = l.filter { it.bool("popular") }
                el(page(l, q).map { series(it, u) })
            }
            "push-details" -> pushDetails(q["query"].orEmpty(), u)
            "posts" -> when {
                q["key_id"] != null -> {
                    val (kind, id) = kindOf(q["key_id"]!!)
                    el((if (kind != null) arr(kind) else arr("posts") + arr("live_channels"))
                        .filter { it.s("key_id") == id }.map { post(it, u) })
                }
                q["live_channels"] == "true" -> el(fit(arr("live_channels"), q))
                else -> el(page(fit(arr("posts"), q).filter { p -> q["category"].let { it == null || p.list("category").any { c -> c.equals(it, true) } } }, q).map { post(it, u) })
            }
            "publishers" -> el(page(fit(arr("posts"), q).filter { it.s("publisherID") == q["key_id"] }, q).map { post(it, u) })
            "youtube/posts" -> {
                val l = fit(arr("posts"), q)
                json("count" to l.size, "next" to "", "previous" to "", "results" to page(l, q).map { post(it, u) })
            }
            "youtube/publishers" -> el(fit(arr("publishers"), q).filter { p -> q["category_JSON"].let { it == null || it in p.list("category") } })
            "search" -> if (q.containsKey("languages")) search(q, u) else ottSearch(q)
            "categories" -> c.get("categories")
            "genres" -> c.getAsJsonObject("genres").get(q["type"] ?: "movies")
            "favourites" -> favouriteList(u)
            "languages" -> c.get("languages")
            "home" -> home(q["pageLocation"] ?: "home", q, u)
            "music-playlist-tracks" -> el(arr("tracks").filter { it.s("playlist_id") == q["playlist_id"] })
            "music-categories" -> arr("music_categories").firstOrNull { it.s("category_id") == q["category_id"] }
            "games" -> games(q, u)
            "ott-countries" -> json("country" to q["country"], "available" to (q["country"] in c.getAsJsonArray("countries").map { it.asString }))
            "ott-check-preferences" -> users[u].let {
                json("genres_selected" to !it?.s("genreSelected").isNullOrEmpty(), "languages" to !it?.s("userLanguage").isNullOrEmpty(),
                    "ott_selected" to !it?.s("ottSelected").isNullOrEmpty(), "responses" to (responses[u]?.size() ?: 0 > 0))
            }
            "ott-home" -> ottHome(q, u)
            "ott-genres" -> el(c.getAsJsonArray("ott_genres").map { json("genre_name" to it.asString) })
            "ott-movies", "ott-series" -> ottList(if (path == "ott-movies") "movie" else "show", q)
            "ott-recommendations" -> when (q["pageLocation"]) {
                "movies" -> el(page(recommended("movie", u), q).map { userSpecific(it) })
                "series" -> el(page(recommended("show", u), q).map { userSpecific(it) })
                else -> json("user_movies" to recommended("movie", u).map { userSpecific(it) }, "user_platforms" to userPlatforms(u).filter { it.bool("isSelected") },
                    "user_series" to recommended("show", u).map { userSpecific(it) })
            }
            "ott-recommended-questions" -> {
                val gs = names(q["genres"])
                el(listOf(json("user_id" to (u ?: ""))) + fit(c.getAsJsonArray("ott_titles").map { it.asJsonObject }, q).filter { t -> gs.isEmpty() || t.list("genres").any { it in gs } }
                    .map { json("country_media_id" to it.s("media_id"), "user_id" to (u ?: ""), "title" to it.s("title"), "poster" to it.s("poster")) })
            }
            "ott-platforms" -> el(userPlatforms(u))
            else -> null
        }
    }

    /** Ids may carry their kind as a prefix ("posts_post1", "live_channels_lc1"): the kind, or null, and the bare id. */
    private fun kindOf(id: String): Pair<String?, String> =
        listOf("posts", "publishers", "live_channels", "series", "movies").firstOrNull { id.startsWith(it + "_") }
            ?.let { it to id.removePrefix(it + "_") } ?: (null to id)

    private fun pushDetails(query: String, u: String?): JsonElement? {
        val (kind, id) = kindOf(query)
        fun wants(k: String) = kind == null || kind == k
        if (wants("posts")) arr("posts").firstOrNull { it.s("key_id") == id }?.let { return post(it, u) }
        if (wants("live_channels")) arr("live_channels").firstOrNull { it.s("key_id") == id }?.let { return it }
        if (wants("series")) arr("series").firstOrNull { it.s("series_id") == id }?.let { return series(it, u) }
        if (wants("publishers")) publisher(id)?.let { return it }
        return el(arr("movies").filter { wants("movies") && it.s("movie_id") == id }.map { movie(it, u) })
    }

    private fun favouriteList(u: String?): JsonObject {
        val ids = favourites[u].orEmpty()
        return json(
            "movies" to arr("movies").filter { it.s("movie_id") in ids }.map { movie(it, u) },
            "series" to arr("series").filter { it.s("series_id") in ids }.map { series(it, u) },
            "posts" to arr("posts").filter { it.s("key_id") in ids }.map { post(it, u) },
            "publishers" to arr("publishers").filter { it.s("key_id") in ids }
        )
    }

    private fun matches(o: JsonObject, text: String, vararg keys: String) =
        keys.any { k -> o.s(k).contains(text, true) } || o.getAsJsonObject("post_content")?.s("caption")?.contains(text, true) == true

    private fun search(q: Map<String, String>, u: String?): JsonObject {
        val t = q["search"].orEmpty()
        return json(
            "movies" to fit(arr("movies"), q).filter { matches(it, t, "title", "description") }.map { movie(it, u) },
            "posts" to fit(arr("posts"), q).filter { matches(it, t, "publisher_name") }.map { post(it, u) },
            "publishers" to fit(arr("publishers"), q).filter { matches(it, t, "full_name", "username") },
            "series" to fit(arr("series"), q).filter { matches(it, t, "title", "description") }.map { series(it, u) }
        )
    }

    /**
     * Hits grouped in the sections the search screen knows, each a list of items whose mode says the section:
     * "ott" (streaming titles) and "free" (the app's movies and series) share one, then "post", "gaming" and "music".
     */
    private fun ottSearch(q: Map<String, String>): JsonArray {
        val t = q["search"].orEmpty()
        fun item(mode: String, vararg p: Pair<String, Any?>) = json("mode" to mode, *p)
        fun ott(it: JsonObject) = item("ott", (if (isMovie(it)) "movie_id" else "series_id") to it.s("media_id"), "title" to it.s("title"),
            "poster" to it.s("poster"), "thumbnail" to it.s("poster"), "offers" to iconsOf(it),
            "details" to json("imdb" to it.get("imdb"), "release_year" to it.get("original_release_year"), "runtime" to it.get("runtime"), "object_type" to it.s("object_type")))
        fun free(it: JsonObject, idKey: String) = item("free", idKey to it.s(idKey), "title" to it.s("title"), "poster" to it.s("poster_link"),
            "thumbnail" to it.s("thumbnail_large"), "platform" to it.s("platform"))
        val groups = listOf(
            fit(c.getAsJsonArray("ott_titles").map { it.asJsonObject }, q).filter { it.s("title").contains(t, true) }.map { ott(it) } +
                fit(arr("movies"), q).filter { matches(it, t, "title") }.map { free(it, "movie_id") } +
                fit(arr("series"), q).filter { matches(it, t, "title") }.map { free(it, "series_id") },
            fit(arr("posts"), q).filter { matches(it, t) }.map {
                item("post", "key_id" to it.s("key_id"), "caption" to it.getAsJsonObject("post_content").s("caption"), "thumbnail" to (it.getAsJsonObject("post_content").list("imageList").firstOrNull() ?: ""),
                    "platform" to it.s("platform"), "category_JSON" to it.list("category_JSON"))
            },
            arr("streams").filter { matches(it, t, "game_name") }.map {
                item("gaming", "stream_id" to it.s("stream_id"), "caption" to it.s("game_name"), "thumbnail" to it.s("stream_poster_link"), "platform" to it.s("platform"))
            },
            arr("music_categories").flatMap { it.getAsJsonArray("playlists").map { p -> p.asJsonObject } }.filter { matches(it, t, "playlist_name") }.map {
                item("music", "playlist_id" to it.s("playlist_id"), "title" to it.s("playlist_name"), "thumbnail" to it.getAsJsonArray("playlist_images")[0].asJsonObject.s("url"))
            }
        )
        return JsonArray().apply { groups.filter { it.isNotEmpty() }.forEach { add(el(it)) } }
    }

    private fun home(loc: String, q: Map<String, String>, u: String?): JsonElement {
        val first = (q["page"]?.toIntOrNull() ?: 1) <= 1
        return when (loc) {
            "home" -> {
                if (!first) return JsonArray()
                val movies = fit(arr("movies"), q).filter { it.bool("popular") }
                val series = fit(arr("series"), q).filter { it.bool("popular") }
                val banners = movies.map { json("mode" to "livetv_movies", "movie_id" to it.s("movie_id"), "title" to it.s("title"), "platform" to it.s("platform"), "poster_link" to it.s("poster_link"), "backdrop" to it.s("thumbnail_large")) } +
                    series.map { json("mode" to "livetv_series", "series_id" to it.s("series_id"), "title" to it.s("title"), "platform" to it.s("platform"), "poster_link" to it.s("poster_link"), "backdrop" to it.s("thumbnail_large")) } +
                    arr("streams").take(1).map { json("mode" to "games", "stream_id" to it.s("stream_id"), "title" to it.s("game_name"), "platform" to it.s("platform"), "poster_link" to it.s("stream_poster_link")) }
                val rows = listOf(
                    json("home_banners" to banners),
                    json("movies" to movies.map { model(it, "movie_id") }),
                    json("live_channels" to fit(arr("live_channels"), q)),
                    json("series" to series.map { model(it, "series_id") }),
                    json("publishers" to fit(arr("publishers"), q)),
                    json("music_categories" to arr("music_categories")),
                    json("music_playlists" to arr("music_categories").first()),
                    json("game" to arr("streams")),
                    json("ott_platforms" to userPlatforms(u)),
                    json("ott" to c.getAsJsonArray("ott_titles").map { movSer(it.asJsonObject) }),
                    json("latest_news" to fit(arr("posts"), q).maxByOrNull { it.s("createdAt") }?.let { post(it, u) })
                )
                el(rows)
            }
            "movies", "series" -> {
                if (!first) return JsonArray()
                val movie = loc == "movies"
                val all = fit(arr(loc), q)
                val idKey = if (movie) "movie_id" else "series_id"
                val genres = c.getAsJsonObject("genres").getAsJsonArray(loc)
                el(listOf(
                    json((if (movie) "movie_banners" else "series_banners") to all.filter { it.bool("popular") }.map { model(it, idKey) }),
                    json("popular" to all.filter { it.bool("popular") }.map { model(it, idKey) })
                ) + genres.map { it.asJsonObject.s("genre_name") }.map { g ->
                    // The genre chips come from genres?type=; each genre row leads with the element naming it.
                    json("genre" to listOf(json("genre_name" to g)) + all.filter { hasGenre(it, g) }.map { model(it, idKey, g) })
                }.filter { it.getAsJsonArray("genre").size() > 1 })
            }
            "News", "Lifestyle", "Sports" -> el(fit(arr("publishers"), q).filter { loc.lowercase() in it.list("category") }.map { p ->
                json("publishers" to p, "posts" to fit(arr("posts"), q).filter { it.s("publisherID") == p.s("key_id") }.map { post(it, u) })
            })
            "others" -> {
                fun part(cat: String) = arr("publishers").filter { cat in it.list("category") }.map { p ->
                    json("publisher" to json("key_id" to p.s("key_id"), "name" to p.s("full_name"), "content" to p.get("content")),
                        "posts" to arr("posts").filter { it.s("publisherID") == p.s("key_id") }.map {
                            json("key_id" to it.s("key_id"), "platform" to it.s("platform"), "title" to it.getAsJsonObject("post_content").s("caption"))
                        })
                }
                json("Lifestyle" to part("lifestyle"), "Music" to part("music"), "Sports" to part("sports"))
            }
            "latestNews" -> el(page(fit(arr("posts"), q).sortedByDescending { it.s("createdAt") }, q).map { post(it, u) })
            "Music" -> el(listOf(json("category_id" to "top")) + arr("music_categories"))  // the first row draws the category grid
            "games" -> {
                if (!first) return JsonArray()
                val streams = arr("streams")
                el(listOf(
                    json("game_banners" to streams.map { json("id" to it.s("key_id"), "game_name" to it.s("game_name"), "platform" to it.s("platform"), "stream_id" to it.s("stream_id"), "stream_poster_link" to it.s("stream_poster_link")) }),
                    json("game_page" to arr("games")),
                    json("latest_streams" to streams)
                ) + arr("games").map { g -> json("particular_game_stream" to streams.filter { it.s("game_id") == g.s("key_id") }) })
            }
            "ott_movies_series" -> el(page(fit(c.getAsJsonArray("ott_titles").map { it.asJsonObject }, q), q).map { movSer(it) })
            else -> JsonArray()
        }
    }

    private fun games(q: Map<String, String>, u: String?): JsonElement {
        val streams = arr("streams")
        q["game_id"]?.let { id -> return el(streams.filter { it.s("game_id") == id }) }
        q["stream_id"]?.let { id ->
            val s = streams.firstOrNull { it.s("stream_id") == id } ?: return JsonArray()
            val m = mark(s, id, u)
            m.addProperty("game_poster_link", s.s("stream_poster_link"))
            m.add("related_streams", el(streams.filter { it.s("game_id") == s.s("game_id") && it != s }))
            return el(listOf(m))
        }
        return el(streams)
    }

    private fun ottHome(q: Map<String, String>, u: String?): JsonElement {
        val loc = q["pageLocation"] ?: "home"
        val titles = fit(c.getAsJsonArray("ott_titles").map { it.asJsonObject }, q)
        if (loc != "home") {
            val onPlatform = titles.filter { loc in it.list("providers") }
            return el(c.getAsJsonArray("ott_genres").map { it.asString }.map { g ->
                json("platform_genre" to listOf(json("genre_name" to g)) + onPlatform.filter { g in it.list("genres") }.map { platformGenre(it, g) })
            }.filter { it.getAsJsonArray("platform_genre").size() > 1 })
        }
        val platforms = arr("ott_platforms")
        val top = platforms.first()
        return el(listOf(
            json("banners" to titles.filter { it.bool("popular") }.map {
                json((if (isMovie(it)) "movie_id" else "series_id") to it.s("media_id"), "object_type" to it.s("object_type"), "title" to it.s("title"),
                    "poster" to it.s("poster"), "backdrop_image_url" to it.s("backdrop_image_url"))
            }),
            json("platforms" to platforms),
            json("platform" to listOf(json("platform_name" to top.s("platform_name"), "platform_id" to top.s("provider_id"))) +
                titles.filter { top.s("provider_id") in it.list("providers") }.map {
                json((if (isMovie(it)) "movie_id" else "series_id") to it.s("media_id"), "title" to it.s("title"), "poster" to it.s("poster"),
                    "type" to it.s("object_type"), "platform_name" to top.s("platform_name"), "platform_id" to top.s("provider_id"))
            }),
            json("popular_movies" to titles.filter { isMovie(it) && it.bool("popular") }.map { platformGenre(it) }),
            json("popular_series" to titles.filter { !isMovie(it) && it.bool("popular") }.map { platformGenre(it) })
        ))
    }

    private fun ottList(type: String, q: Map<String, String>): JsonElement? {
        val id = q["movie_id"] ?: q["series_id"]
        if (id != null) {
            val t = c.getAsJsonArray("ott_titles").map { it.asJsonObject }.firstOrNull { it.s("media_id") == id } ?: return null
            val d = t.deepCopy().apply {
                addProperty(if (type == "movie") "movie_id" else "series_id", id)
                add("offers", el(t.list("providers").mapNotNull { p -> arr("ott_platforms").firstOrNull { it.s("provider_id") == p } }
                    .map { json("platform_name" to it.s("platform_name"), "icon_url" to it.s("icon_url"), "url" to "https://watch.example/${it.s("provider_id")}/$id") }))
            }
            val similar = ottTitles(type).filter { o -> o != t && o.list("genres").any { it in t.list("genres") } }.map { platformGenre(it) }
            return if (type == "movie") json("movie_details" to d, "similar_movies" to similar) else json("series_details" to d, "similar_series" to similar)
        }
        var l = ottTitles(type, q)
        val platform = q["platform"].orEmpty()
        if (platform.isNotEmpty()) l = l.filter { platform in it.list("providers") }
        val gs = names(q["genres"]).filter { it != "platformX" }
        if (gs.any { it.startsWith("popular") }) l = l.filter { it.bool("popular") }
        else if (gs.isNotEmpty()) l = l.filter { t -> t.list("genres").any { it in gs } }
        return el(page(l, q).map { platformGenre(it, gs.firstOrNull() ?: it.list("genres").firstOrNull() ?: "") })
    }

    // ---- POST ----

    private fun post(path: String, b: JsonObject): JsonElement? {
        val user = b.s("user_id").ifEmpty { b.s("userId") }
        return when (path) {
            "users", "update-user" -> {
                val old = users[user] ?: JsonObject()
                b.entrySet().forEach { (k, v) -> if (!v.isJsonNull) old.add(k, v) }
                users[user] = old
                str(if (path == "users") "User created" else "User updated")
            }
            "favourites" -> {
                val set = favourites.getOrPut(user) { LinkedHashSet() }
                val id = b.s("key_id")
                str(if (set.remove(id)) "Removed from favourites" else { set.add(id); "Added to favourites" })
            }
            "upvotes", "downvotes" -> {
                val id = listOf("key_id", "movie_id", "series_id").map { b.s(it) }.firstOrNull { it.isNotEmpty() }.orEmpty()
                val userVotes = votes.getOrPut(id) { HashMap() }
                val v = if (path == "upvotes") 1 else -1
                if (userVotes[user] == v) userVotes.remove(user) else userVotes[user] = v
                if (b.has("key_id")) str(if (userVotes[user] == v) path.removeSuffix("s") + "d" else "vote removed")
                else json("upvotes_count" to userVotes.values.count { it > 0 }, "downvotes_count" to userVotes.values.count { it < 0 })
            }
            "check-embed-video" -> { embedFailures.add(b); str("Reported") }
            "ott-recommendation-response" -> {
                responses[user] = b.getAsJsonArray("responses") ?: JsonArray()
                str("Responses saved")
            }
            else -> null
        }
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    companion object {
        /** Starts the stand-in and prints its address, for runs outside the tests. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = LiveTvBackend(if (args.isNotEmpty()) File(args[0]) else File(System.getProperty("user.dir"), "stubs/server/backend/catalog.json")).start()
            println(backend.baseUrl)
        }
    }
}
