package app.profile

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Tells the profile page how far its app bar is collapsed: EXPANDED at offset 0, COLLAPSED once
 * the whole scroll range is used, IDLE in between. Every offset change is passed on with the
 * bar's vertical offset (0 down to minus the scroll range).
 */
class ProfileAppBarListener(
    private val onStateChanged: (state: CollapseState, offset: Int) -> Unit,
) : AppBarLayout.OnOffsetChangedListener {

    enum class CollapseState { EXPANDED, COLLAPSED, IDLE }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> CollapseState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> CollapseState.COLLAPSED
            else -> CollapseState.IDLE
        }
        onStateChanged(state, verticalOffset)
    }
}
