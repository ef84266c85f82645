/*
 * Maps the raw chunk type names that BodyChunk stores to enum entries, covering text blocks,
 * embeds and ads; BodyChunk.type resolves its stored name through fromString on every read.
 */
package com.elrito.android.mobileapi.model

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class BodyChunkType(internal val typeName: String) {
    BlockQuote("blockquote"),
    Heading1("h1"),
    Heading2("h2"),
    Heading3("h3"),
    Heading4("h4"),
    Heading5("h5"),
    Heading6("h6"),
    OrderedList("ol"),
    Paragraph("p"),
    UnorderedList("ul"),
    BuyButton("buybutton"),
    CnetButton("cnetbutton"),
    CnetListicle("cnetlisticle"),
    Codesnippet("codesnippet"),
    FacebookPost("facebook_post"),
    FacebookVideo("facebook_video"),
    Gallery("gallery"),
    GeekboxChart("geekbox_chart"),
    Geo("geo"),
    IFrame("iframe"),
    Image("image"),
    Imgur("imgur"),
    Instagram("instagram"),
    LiveStream("livestream"),
    MediaSource("mediasource"),
    PerfChart("perf_chart"),
    Playbuzz("playbuzz"),
    PodCast("podcast"),
    Poll("poll"),
    PullQuote("pullquote"),
    Review("review"),
    SlicedImage("slicedimage"),
    TwitterTweet("twitter_tweet"),
    Video("video"),
    Vimeo("vimeo_video"),
    YoutubeVideo("youtube_video"),
    /**
     * These ad entries use the same raw names as AdType.GoogleDfp and AdType.Gemini, so one name
     * resolves in either enum.
     */
    GoogleDfpAd("googledfp"),
    GeminiAd("gemini"),
    UrlAd("url"),
    Unsupported("");

    companion object {
        /**
         * Scans entries in declaration order for an exact, case-sensitive match; "h2" gives
         * Heading2, while "H2" or "table" gives defaultValue.
         */
        fun fromString(typeName: String, defaultValue: BodyChunkType = Unsupported): BodyChunkType {
            return values().find { it.typeName == typeName } ?: defaultValue
        }
    }

    /**
     * Yields the raw name, so Vimeo prints as "vimeo_video".
     */
    override fun toString() = typeName.toString()
}
