// Stand-in for gitlive Firebase Auth (dev.gitlive.firebase.auth), a sign-in service: custom-token sign-in and
// sign-out against the app's local backend. A custom token is a JWT whose payload names the user in "uid"
// (the form the token exchange stand-in issues); anything else is refused as Firebase refuses a bad token.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.FirebaseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64

open class FirebaseAuthException(message: String?) : FirebaseException(message)
class FirebaseAuthInvalidCredentialsException(message: String?) : FirebaseAuthException(message)

class FirebaseUser internal constructor(val uid: String) {
    override fun toString() = "FirebaseUser(uid=$uid)"
}

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuth internal constructor(private val app: FirebaseApp) {
    val currentUser: FirebaseUser? get() = app.signedInUid.value?.let { FirebaseUser(it) }

    val authStateChanged: Flow<FirebaseUser?> get() = app.signedInUid.map { uid -> uid?.let { FirebaseUser(it) } }

    suspend fun signInWithCustomToken(token: String): AuthResult {
        val uid = runCatching {
            val payload = String(Base64.getUrlDecoder().decode(token.split(".")[1]))
            Json.parseToJsonElement(payload).jsonObject["uid"]!!.jsonPrimitive.content
        }.getOrNull() ?: throw FirebaseAuthInvalidCredentialsException("The custom token format is incorrect.")
        app.signedInUid.value = uid
        return AuthResult(FirebaseUser(uid))
    }

    suspend fun signOut() {
        app.signedInUid.value = null
    }
}

fun Firebase.auth(app: FirebaseApp): FirebaseAuth = FirebaseAuth(app)
