/*
 * Shows a settings list of string options with the current one checked, and returns the index of
 * the tapped row to the caller. Callers start it through the companion helpers, which pack the
 * items, selected index, title and request code into extras. onCreate reads those extras back and
 * sets a cancelled result up front. It replaces that with RESULT_OK and the index when a row is
 * tapped. The request code also chooses the analytics page context, and onResume tracks only when
 * that context was set.
 */
package com.elrito.cnet.sections.settings

import app.analytics.ErrorNode
import app.analytics.AnalyticsEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.viewholders.CheckableItemViewHolder
import app.settings.viewholders.CheckableItemViewModel
import com.elrito.cnet.R
import app.databinding.ToolbarListBinding
import app.home.BaseActivity
import app.settings.CheckboxItemBinding
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext
import javax.inject.Inject

class SelectOptionActivity : BaseActivity(), ContextDataProvider {

  private lateinit var binding: ToolbarListBinding

  @Inject
  lateinit var trackingContext: TrackingContext
  /**
   * Stays unassigned for request codes other than 2000, 3000 and 6000. Reading contextData then
   * would throw, which is why onResume checks isInitialized first.
   */
  private lateinit var trackingContextData: ContextData
  override val contextData get() = trackingContextData

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must run before onResume. A missing extra yields -1, which leaves the tracking context
    // unset.
    setTrackingContextData(intent.getIntExtra(REQUEST_CODE_EXTRA, -1))
    setStatusBarStyle(StatusBarStyle.Dark)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_select_option)

    // A missing title extra sets the text to null.
    binding.title.text = intent.getStringExtra(TITLE_EXTRA)
    binding.btnClose.setOnClickListener { handleBackButtonTop() }

    binding.list.layoutManager = LinearLayoutManager(this)
    // A missing items array gives an empty list and an empty screen. A missing selected index
    // defaults to 0, so the first row shows as checked.
    binding.list.adapter = OptionAdapter(
        this,
        intent.getStringArrayExtra(ITEMS_LIST_EXTRA)?.toList().orEmpty(),
        intent.getIntExtra(SELECTED_ITEM_INDEX_EXTRA, 0)
    ) { selectedItemIndex ->
      Log.v("SelectOptionActivity", "selectedItemIndex: $selectedItemIndex")
      val data = Intent()
      // The chosen index goes back under the same key the caller used to pass the initial
      // selection.
      data.putExtra(SELECTED_ITEM_INDEX_EXTRA, selectedItemIndex)
      setResult(Activity.RESULT_OK, data)
      finish()
    }

    // Set before any tap can happen, so leaving through close or back returns RESULT_CANCELED with
    // no data.
    setResult(Activity.RESULT_CANCELED)
  }

  private fun setTrackingContextData(requestCode: Int) {
    // The else branch returns without assigning, so the lateinit stays uninitialized.
    trackingContextData = when (requestCode) {
      2000 -> ContextData(AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.AutoPlay, userContext.userName))
      3000 -> ContextData(AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.Country, userContext.userName))
      6000 -> ContextData(AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.Theme, userContext.userName))
      else -> return
    }
  }

  override fun onDestroy() {
    // Restores the light status bar set aside in onCreate before the activity is torn down.
    setStatusBarStyle(StatusBarStyle.Light)
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The up arrow finishes the activity but still passes the item to super.
      android.R.id.home -> finish()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    if (::trackingContextData.isInitialized) {
      trackingContext.trackProvider(ErrorNode::class.java, this)
    }
  }

  /**
   * Adapter
   */
  private inner class OptionAdapter(
      private val context: Context,
      private val items: List<String>,
      private val selectedIndex: Int,
      private val onClickCallback: (Int) -> Unit
  ) : RecyclerView.Adapter<CheckableItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableItemViewHolder {
      return CheckableItemViewHolder(
          CheckboxItemBinding.inflateItem(
              LayoutInflater.from(context), parent, false
          )
      )
    }

    /**
     * A row is checked only when its position equals selectedIndex, so an out-of-range index
     * leaves every row unchecked. Each click reports the position of its own row.
     */
    override fun onBindViewHolder(holder: CheckableItemViewHolder, position: Int) {
      val item = CheckableItemViewModel(
          text = items[position],
          checked = selectedIndex == position,
          onClickCallback = { onClickCallback(position) }
      )
      holder.bind(item)
    }

    override fun getItemCount() = items.size
  }

  companion object {
    private const val ITEMS_LIST_EXTRA = "items_list"
    private const val TITLE_EXTRA = "title"
    private const val SELECTED_ITEM_INDEX_EXTRA = "selected_item_index"
    private const val REQUEST_CODE_EXTRA = "request_code"

    /**
     * Private, so every start goes through the two helpers below and always carries all four
     * extras.
     */
    private fun createIntent(
        activity: Activity,
        itemsList: List<String>,
        selectedIndex: Int,
        title: String?,
        requestCode: Int
    ) = Intent(activity, SelectOptionActivity::class.java).apply {
      // Converted to an array because onCreate reads it back with getStringArrayExtra.
      putExtra(ITEMS_LIST_EXTRA, itemsList.toTypedArray())
      putExtra(SELECTED_ITEM_INDEX_EXTRA, selectedIndex)
      putExtra(TITLE_EXTRA, title)
      putExtra(REQUEST_CODE_EXTRA, requestCode)
    }

    /**
     * Starts nothing and returns null if the fragment has no activity. Otherwise the result goes
     * to the fragment's onActivityResult.
     */
    fun startForResultFromFragment(
        fragment: Fragment,
        itemsList: List<String>,
        selectedIndex: Int,
        requestCode: Int,
        title: String?
    ) = fragment.activity?.let {
      fragment.startActivityForResult(
          createIntent(it, itemsList, selectedIndex, title, requestCode), requestCode
      )
    }

    fun startForResultFromActivity(
        activity: Activity,
        itemsList: List<String>,
        selectedIndex: Int,
        requestCode: Int,
        title: String?
    ) {
      activity.startActivityForResult(
          createIntent(activity, itemsList, selectedIndex, title, requestCode),
          requestCode
      )
    }
  }
}
