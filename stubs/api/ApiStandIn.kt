// Stand-in for the app's backend (the API at apiBaseUrl) and for the Shopify store's user scripts (shopifyStoreUrl):
// an in-process HTTP server answering every endpoint of the app's *ApiService interfaces, from state seeded by stubs/api/seed.json.
package api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Listens on localhost once [start]ed; point the app at it with
 * `AppConfig.setEndpoints(apiBaseUrl, shopifyStoreUrl)`. Every instance starts again from the seed.
 */
class ApiStandIn(seedFile: File = File("stubs/api/seed.json")) {
    private val server = MockWebServer()
    private val gson = Gson()
    private val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val users = seed.list("users").objects().toMutableList()
    private val sessions = mutableMapOf<String, JsonObject>()
    private val pageSize = seed["page_size"].asInt
    private var lastId = 1000
    private val routes = mutableListOf<Pair<String, Call.() -> MockResponse>>()

    /** Requests it matches are refused, as while the server is down. */
    var outage: (RecordedRequest) -> Boolean = { false }

    val apiBaseUrl: String get() = server.url("/").toString()
    val shopifyStoreUrl: String get() = server.url("/store/").toString()

    fun start(): ApiStandIn = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start()
    }

    fun shutdown() = server.shutdown()

    private inner class Call(val request: RecordedRequest, val args: List<String>) {
        val body: JsonObject by lazy {
            request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        }
        val data: JsonObject get() = body.obj("data") ?: JsonObject()

        fun query(name: String): String? = request.requestUrl?.queryParameter(name)

        fun token(): String? = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()

        fun member(): JsonObject = sessions[token()] ?: fail(401, "Sign in first")
    }

    private class Failure(val status: Int, val detail: String) : Exception(detail)

    private fun answer(request: RecordedRequest): MockResponse = synchronized(this) {
        try {
            if (outage(request)) fail(503, "The server is down for maintenance")
            val path = request.requestUrl?.pathSegments.orEmpty()
            for ((route, handler) in routes) {
                val (method, pattern) = route.split(" ")
                val args = match(pattern.split("/"), path) ?: continue
                if (method == request.method) return Call(request, args).handler()
            }
            fail(404, "No such endpoint")
        } catch (e: Failure) {
            json(obj("errors" to listOf(obj("status" to "${e.status}", "detail" to e.detail))), e.status)
        }
    }

    private fun match(pattern: List<String>, path: List<String>): List<String>? {
        val args = mutableListOf<String>()
        for ((i, part) in pattern.withIndex()) {
            when {
                part == "**" -> return if (path.size > i) args + path.drop(i).joinToString("/") else null
                i >= path.size -> return null
                part == "*" -> args += path[i]
                part != path[i] -> return null
            }
        }
        return if (pattern.size == path.size) args else null
    }

    private fun on(route: String, handler: Call.() -> MockResponse) {
        routes += route to handler
    }

    init {
        on("POST v1/template/users") {
            checkSecret(request.getHeader("X-Template-Secret"))
            val email = data.str("email")
            val password = data.str("password")
            if ((email == null) != (password == null)) fail(422, "Email and password go together")
            if (email != null && userByEmail(email) != null) fail(422, "This email is already registered")
            startSession(newUser(data.deepCopy().apply { remove("password") }, password), 201)
        }
        on("POST v1/template/sessions") {
            checkSecret(request.getHeader("X-Template-Secret") ?: fail(401, "The template secret is missing"))
            val user = userByEmail(data.str("email"))
            if (user == null || user.str("password") != data.str("password")) fail(401, "Wrong email or password")
            startSession(user, 200)
        }
        on("DELETE v1/sessions") {
            member()
            sessions -= token()!!
            noContent()
        }
        on("PATCH v1/users/me") {
            val user = member()
            val attributes = user.obj("attributes")!!
            for (key in listOf("last_name", "first_name", "phone", "birthday", "gender")) data[key]?.let { attributes.add(key, it) }
            json(obj("data" to resource("users", user)))
        }
        on("DELETE v1/users/me") {
            val user = member()
            users.remove(user)
            sessions.values.removeAll { it === user }
            noContent()
        }
        on("POST v1/passwords/reset") {
            val user = userByEmail(data.str("email")) ?: fail(404, "No member has this email")
            user.addProperty("reset_token", UUID.randomUUID().toString())
            noContent()
        }
        on("POST v1/users/me/promo_codes") {
            val user = member()
            val code = data.str("code")
            val points = seed.obj("promo_codes")?.get(code)?.asInt ?: fail(404, "Unknown promo code")
            if (user.list("promo_codes").any { it.asString == code }) fail(422, "This promo code has already been used")
            user.list("promo_codes").add(code)
            earn(user, points, "Promo code $code")
            noContent()
        }
        on("GET v1/users/me/unread_badge") {
            val unread = member().list("messages").objects().count { it["read"]?.asBoolean != true }
            json(obj("data" to resource("badges", "unread", obj("number" to unread, "badge_type" to "Text"))))
        }
        on("GET v1/users/me/messages") { paged("messages", member().list("messages").objects().reversed()) }
        on("GET v1/users/me/messages/*") {
            val message = member().list("messages").objects().find { it.str("id") == args[0] } ?: fail(404, "No such message")
            message.addProperty("read", true)
            json(obj("data" to resource("messages", message)))
        }
        on("GET v1/users/me/orders") {
            val status = query("status")?.takeIf { it in listOf("all", "current", "completed") } ?: fail(400, "Unknown order status")
            paged("orders", member().list("orders").objects().filter { status == "all" || it.obj("attributes")?.str("status") == status }.reversed())
        }
        on("GET v1/users/me/coupons") {
            val status = query("status")?.takeIf { it in listOf("available", "used", "expired") } ?: fail(400, "Unknown coupon status")
            val coupons = member().list("coupons").objects().filter { statusOf(it) == status }
            paged("user_coupons", coupons.map { coupon ->
                coupon.deepCopy().also {
                    it.obj("attributes")!!.addProperty("id", coupon.str("id"))
                    it.obj("attributes")!!.addProperty("status", status)
                }
            })
        }
        on("POST v1/users/me/coupons/*/use") {
            val coupon = member().list("coupons").objects().find { it.str("id") == args[0] } ?: fail(404, "No such coupon")
            when (statusOf(coupon)) {
                "used" -> fail(422, "This coupon has already been used")
                "expired" -> fail(422, "This coupon has expired")
            }
            if (coupon.str("code") != data.str("code")) fail(422, "Wrong coupon code")
            coupon.obj("attributes")!!.addProperty("used_at", iso(Date()))
            noContent()
        }
        on("POST v1/users/me/device_tokens") {
            val tokens = member().list("device_tokens")
            val token = data.str("token") ?: fail(422, "The device token is missing")
            if (tokens.none { it.asString == token }) tokens.add(token)
            noContent()
        }
        on("POST v1/checkins") {
            val user = member()
            val shop = seed.obj("checkin_codes")?.obj(data.str("code")) ?: fail(404, "Unknown check-in code")
            val checkin = obj("id" to "${++lastId}", "shop_id" to shop.str("shop_id"), "shop_name" to shop.str("shop_name"))
            checkin.addProperty("checked_in_at", iso(Date()))
            user.list("checkins").add(checkin)
            earn(user, shop["points"]?.asInt ?: 0, "Check-in at ${shop.str("shop_name")}")
            json(obj("data" to resource("checkins", checkin.str("id"), checkin)), 201)
        }
        on("GET v1/templates/*/card") {
            val user = member()
            val card = template(args[0]).obj("card")!!.deepCopy()
            card.addProperty("code", user.str("card_code"))
            card.addProperty("points", user["points"].asInt)
            json(obj("data" to resource("cards", user.str("card_code"), card)))
        }
        on("GET v1/templates/*/meta") {
            json(obj("data" to resource("template_meta", args[0], template(args[0]).obj("meta"))))
        }
        on("GET v1/apps/*/items") { whole("app_items", app(args[0]).list("items").objects()) }
        on("GET v1/apps/*/navigation_items") { whole("navigation_items", app(args[0]).list("navigation_items").objects()) }
        on("GET v1/apps/*/stamp_cards") { whole("stamp_cards", app(args[0]).list("stamp_cards").objects()) }
        on("GET v1/apps/*/home") { json(obj("data" to resource("homes", args[0], app(args[0]).obj("home")))) }
        on("GET v1/mini_apps/*/point_transactions") {
            if (seed.list("mini_apps").none { it.asString == args[0] }) fail(404, "No such mini app")
            paged("point_transactions", member().list("point_transactions").objects().reversed())
        }
        on("GET v1/screens/*") {
            member()
            val screen = seed.obj("screens")?.obj(args[0]) ?: fail(404, "No such screen")
            json(obj("data" to resource("screens", args[0], screen.deepCopy().apply { addProperty("id", args[0]) })))
        }
        on("GET v1/shop_maps/*/shops") {
            val shops = seed.obj("shop_maps")?.getAsJsonArray(args[0])?.objects() ?: fail(404, "No such shop map")
            val latitude = query("latitude")?.toDoubleOrNull()
            val longitude = query("longitude")?.toDoubleOrNull()
            val resources = resources("shops", shops)
            if (latitude == null || longitude == null) return@on whole(resources)
            whole(resources.sortedBy {
                val shop = it.obj("attributes")!!
                Math.hypot(shop["latitude"].asDouble - latitude, shop["longitude"].asDouble - longitude)
            })
        }
        on("POST v1/shopify/users") {
            val shopify = seed.obj("shopify")!!
            if (data.str("shopify_domain") != shopify.str("domain")) fail(422, "Unknown Shopify store")
            val customer = shopify.list("customers").objects()
                .find { it.str("username") == data.str("username") && it.str("password") == data.str("password") }
                ?: fail(401, "Wrong Shopify username or password")
            startSession(userByEmail(customer.str("username")) ?: newUser(obj("email" to customer.str("username")), null), 201)
        }
        on("POST v1/shopify/multipass") {
            member()
            val url = server.url("/store/account/login/multipass/${UUID.randomUUID()}").newBuilder()
                .addQueryParameter("return_to", data.str("return_to") ?: fail(422, "return_to is missing")).build()
            json(obj("data" to resource("multipass_urls", "multipass", obj("url" to "$url"))))
        }
        on("POST v1/social_plus/users") {
            val nonce = data.str("nonce")
            if (seed.list("social_plus_nonces").none { it.asString == nonce }) fail(401, "Unknown Social+ sign-in")
            val email = data.str("email")
            val user = users.find { it.str("social_plus_nonce") == nonce } ?: run {
                if (email != null && userByEmail(email) != null) fail(422, "This email is already registered")
                newUser(obj("email" to email), data.str("password")).apply { addProperty("social_plus_nonce", nonce) }
            }
            startSession(user, 201)
        }
        on("POST v1/stores_ec/users") {
            val email = body.obj("meta")?.str("email") ?: fail(422, "The email is missing")
            val accounts = seed.list("stores_ec")
            if (accounts.objects().any { it.str("email") == email }) fail(422, "This STORES account already exists")
            accounts.add(obj("email" to email, "password" to data.str("password")))
            storesEcSession(storesEcMember(email, data.deepCopy().apply { remove("password") }), 201)
        }
        on("POST v1/stores_ec/sessions") {
            val email = data.str("email")
            seed.list("stores_ec").objects().find { it.str("email") == email && it.str("password") == data.str("password") }
                ?: fail(401, "Wrong STORES email or password")
            storesEcSession(storesEcMember(email), 200)
        }
        on("GET store/apps/stamp/scripts/**") {
            val script = seed.obj("scripts")?.str(args[0]) ?: fail(404, "No such script")
            MockResponse().setHeader("Content-Type", "application/javascript").setBody(script)
        }
    }

    private fun checkSecret(secret: String?) {
        val expected = MessageDigest.getInstance("SHA-256").digest(seed.str("template_secret")!!.toByteArray())
            .joinToString("") { "%02x".format(it) }
        if (secret != null && secret != expected) fail(401, "Wrong template secret")
    }

    private fun userByEmail(email: String?): JsonObject? =
        users.find { email != null && it.obj("attributes")?.str("email").equals(email, ignoreCase = true) }

    private fun newUser(attributes: JsonObject, password: String?): JsonObject {
        val id = ++lastId
        attributes.addProperty("identifier", "M%04d".format(id))
        val user = obj("id" to "$id", "password" to password, "points" to 0, "attributes" to attributes)
        user.addProperty("card_code", "20000000%05d".format(id))
        return user.also { users += it }
    }

    private fun startSession(user: JsonObject, status: Int): MockResponse {
        val token = UUID.randomUUID().toString()
        sessions[token] = user
        return json(obj("data" to resource("users", user), "meta" to obj("access_token" to token)), status)
    }

    private fun Call.storesEcMember(email: String?, attributes: JsonObject = obj("email" to email)): JsonObject =
        sessions[token()] ?: userByEmail(email) ?: newUser(attributes, null)

    private fun storesEcSession(user: JsonObject, status: Int): MockResponse {
        val sid = obj("value" to UUID.randomUUID().toString(), "expires_at" to iso(Date(System.currentTimeMillis() + SHOP_SESSION_MILLIS)))
        return json(obj("data" to resource("users", user), "meta" to obj("stores_ec_shop_sid" to sid)), status)
    }

    private fun earn(user: JsonObject, points: Int, description: String) {
        if (points == 0) return
        user.addProperty("points", user["points"].asInt + points)
        val transaction = obj("description" to description, "points" to points, "occurred_at" to iso(Date()))
        user.list("point_transactions").add(obj("id" to "${++lastId}", "attributes" to transaction))
    }

    private fun statusOf(coupon: JsonObject): String {
        val attributes = coupon.obj("attributes")!!
        return when {
            attributes.str("used_at") != null -> "used"
            attributes.str("expires_at")?.let { dateFormat().parse(it)!!.before(Date()) } == true -> "expired"
            else -> "available"
        }
    }

    private fun app(id: String) = seed.obj("apps")?.obj(id) ?: fail(404, "No such app")

    private fun template(id: String) = seed.obj("templates")?.obj(id) ?: fail(404, "No such template")

    private fun resource(type: String, id: String?, attributes: JsonElement?) = obj("id" to id, "type" to type, "attributes" to attributes)

    private fun resource(type: String, item: JsonObject) = resource(type, item.str("id"), item.obj("attributes"))

    private fun resources(type: String, items: List<JsonObject>) =
        items.mapIndexed { i, item -> if (item.has("attributes")) resource(type, item) else resource(type, "${i + 1}", item) }

    private fun whole(type: String, items: List<JsonObject>) = whole(resources(type, items))

    private fun whole(resources: List<JsonObject>) = json(obj("data" to resources, "links" to obj("next" to null)))

    private fun Call.paged(type: String, items: List<JsonObject>): MockResponse {
        val page = query("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: fail(400, "page must be 1 or more")
        val shown = items.drop((page - 1) * pageSize).take(pageSize)
        val next = request.requestUrl!!.newBuilder().setQueryParameter("page", "${page + 1}").build().toString()
        return json(obj("data" to resources(type, shown), "links" to obj("next" to next.takeIf { page * pageSize < items.size })))
    }

    private fun json(element: JsonElement, status: Int = 200) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/vnd.api+json").setBody(gson.toJson(element))

    private fun noContent() = MockResponse().setResponseCode(204)

    private fun fail(status: Int, detail: String): Nothing = throw Failure(status, detail)

    private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
        for ((key, value) in fields) add(key, value as? JsonElement ?: value?.let(gson::toJsonTree) ?: JsonNull.INSTANCE)
    }

    private fun JsonObject.str(key: String?): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.obj(key: String?): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.list(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }

    private fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }

    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun iso(date: Date): String = dateFormat().format(date)

    private companion object {
        const val SHOP_SESSION_MILLIS = 30L * 24 * 3600 * 1000
    }
}
