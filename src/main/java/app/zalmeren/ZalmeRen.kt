package app.zalmeren

import android.util.Log
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Allows running an array of [AsyncTask]
 */
class ZalmeRen(vararg tasks: AsyncTask) {
    private val tasks = tasks.toList()

    /**
     * A non-null list marks the group as running. start() clears it when all jobs finish, and
     * cancel() clears it when it stops them.
     */
    private var _jobs : List<Deferred<AsyncTask>>? = null

    fun cancel() {
        if (!isRunning()) return

        _jobs?.forEach {
            job -> if(job.isActive) job.cancel()
        }

        // Clearing the list lets start() run again.
        _jobs = null

        // Destroy tasks
        tasks.forEach {
            it.destroy()
        }

        Log.v("ZalmeRen", "Tasks cancelled.")
    }

    fun isRunning() : Boolean {
        return _jobs != null
    }

    /**
     * Start running the tasks
     * Note: This can be used more than once, as soon as one started cancel it first before running it again.
     */
    fun start(
            onTaskCompleted: ((result: Any?, error: Throwable?) -> Unit)? = null,
            onAllTasksCompleted: ((success: Boolean) -> Unit)? = null
    ) : Job {
        return GlobalScope.launch(Dispatchers.Default) {
            // Make sure not running
            if (isRunning()) {
                Log.v("ZalmeRen", "Failed to start, already running!")
                return@launch
            }

            Log.v("ZalmeRen", "Started tasks...")

            // Run tasks asynchronously
            _jobs = tasks.map { task ->
                GlobalScope.async() {
                    task.run(onTaskCompleted)
                }
            }

            // Wait for tasks to complete; a missing job list counts as success
            val results = _jobs?.awaitAll()
            // Optional tasks never fail the group. Any other task fails it if it did not complete
            // or reports failure.
            if (results != null) for (task in results) if (!task.isOptional() && (!task.isCompleted() || task.isFailed())) {
                Log.v("ZalmeRen", "Tasks failed!")

                // Callback & get out
                _jobs = null
                onAllTasksCompleted?.invoke(false)
                return@launch
            }

            Log.v("ZalmeRen", "Tasks completed successfully!")

            // Callback
            _jobs = null
            onAllTasksCompleted?.invoke(true)
        }
    }

    companion object {
    }
}
