package app.content2

/**
 * A content page or a pager of them. The activity refreshes its pages when the user comes back to
 * them; a pager passes the refresh on to its pages; a page releases its content (calls, video) when
 * it leaves.
 */
interface ContentPageView {
    fun refreshContent()

    fun releaseContent() {}

    /** What the activity calls on back navigation. */
    fun refresh() = refreshContent()
}
