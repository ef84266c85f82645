@file:JvmName("PlaylistDefaults")

package playlist

/**
 * copyWith with the defaults Kotlin callers leave out: a null flag keeps the playlist's value.
 */
fun Playlist.copyWith(autoplay: Boolean? = null, isStartMuted: Boolean? = null): Playlist =
    Playlist.PlaylistKt.copyWith(this, autoplay, isStartMuted, 0, null)
