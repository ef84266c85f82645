/*
 * Describes a video that can be sent through a Parcel and turned into a player resource
 * configuration. toResourceConfiguration picks the IMA or plain configuration by provider and
 * copies id, title, stream url and optional subtitle into numbered metadata slots. writeToParcel
 * and the Parcel constructor must keep the same field order, with tracking parameters written last
 * as a map.
 */
package playlist

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.fullscreen.StringResources
import com.galsavio.android.uvp.player.dao.IMAResourceConfiguration
import com.galsavio.android.uvp.player.dao.ResourceConfiguration
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface

data class VideoItem(
    val id: String,
    val title: String? = null,
    val previewImageUrl: String? = null,
    val subtitle: String? = null,
    val hlsUrl: String? = null,
    val adUrl: String? = null,
    val provider: Int = 0,
    var trackingParams: Map<String, Any?>? = null
) : Parcelable {

    fun toResourceConfiguration(context: Context): ResourceConfigurationInterface {
        // provider 4 plays through IMA with the ad url, any other through the player's own provider
        val providerResource: ResourceConfigurationInterface =
            if (4 == provider)
                IMAResourceConfiguration(context, 0L).apply {
                    setMetadata(600, adUrl)
                }
            else ResourceConfiguration(context).apply {
                setProvider(1)
            }

        // numeric keys are the player's metadata ids
        providerResource.setMetadata(110, id)
        providerResource.setMetadata(106, title)
        providerResource.setMetadata(103, hlsUrl)
        // The subtitle and the default subtitle language are set together only when a subtitle
        // exists; a null subtitle sets neither.
        subtitle?.let {
            providerResource.setMetadata(104, it)
            providerResource.setMetadata(105, context.getString(StringResources.video_player_default_subtitle_language))
        }
        return providerResource
    }

    /**
     * A null id read back becomes an empty string. The read order mirrors writeToParcel, so adding
     * a field means changing both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int
    ) {
        val map = LinkedHashMap<String, Any?>()
        parcel.readMap(map, Map::class.java.classLoader)
        // An empty map leaves trackingParams null, so an empty map written out comes back as null.
        if (map.isNotEmpty()) {
            trackingParams = map
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(previewImageUrl)
        parcel.writeString(subtitle)
        parcel.writeString(hlsUrl)
        parcel.writeString(adUrl)
        // Written as a boxed value so the constructor can read it with readValue and cast it to
        // Int.
        parcel.writeValue(provider)
        parcel.writeMap(trackingParams)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild a
         * VideoItem from a Parcel.
         */
        @JvmField
        val CREATOR = VideoItemCreator()
    }

    class VideoItemCreator: Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem {
            return VideoItem(parcel)
        }

        override fun newArray(size: Int): Array<out VideoItem?> {
            return arrayOfNulls(size)
        }

    }
}
