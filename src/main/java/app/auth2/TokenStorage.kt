package app.auth2

/**
 * Where the auth session keeps its tokens between runs.
 */
interface TokenStorage {
    fun store(key: String, value: String?)
    fun store(key: String, value: Long?)
    fun retrieveString(key: String): String?
    fun retrieveLong(key: String): Long?
    fun remove(key: String)
}
