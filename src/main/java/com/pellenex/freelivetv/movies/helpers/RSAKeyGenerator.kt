package com.pellenex.freelivetv.movies.helpers

import android.util.Base64
import org.json.JSONObject
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature

/**
 * Makes the JWT that every API request carries in its Authorization header. The RS256 key pair
 * is generated here once per process and kept in memory; no key ships with the app. A token is
 * reused until it is within a minute of its one-hour expiry.
 */
object RSAKeyGenerator {
    private const val LIFETIME_SECONDS = 3600L

    /**
     * Created on first use. Each process signs with a new 2048-bit key.
     */
    private val keyPair: KeyPair by lazy {
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    }

    private var token: String? = null
    private var issuedAt = 0L

    @JvmStatic
    @Synchronized
    fun getJwtToken(): String {
        val now = System.currentTimeMillis() / 1000
        val current = token
        // Reused until 60 s before expiry. A token issued at 1000 is returned while now < 4540.
        if (current != null && now < issuedAt + LIFETIME_SECONDS - 60) return current

        val header = JSONObject().put("alg", "RS256").put("typ", "JWT")
        // sub is empty until a user id is stored, and also before SpUtil.init.
        val payload = JSONObject()
            .put("iss", PACKAGE_ID)
            .put("sub", SpUtil.getInstance()?.getString(USER_ID) ?: "")
            .put("iat", now)
            .put("exp", now + LIFETIME_SECONDS)
        // JWT parts use unpadded base64url. The signature covers header.payload.
        val signingInput = encode(header.toString().toByteArray()) + "." + encode(payload.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keyPair.private)
            update(signingInput.toByteArray())
            sign()
        }
        issuedAt = now
        return (signingInput + "." + encode(signature)).also { token = it }
    }

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
