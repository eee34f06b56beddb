package remote

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Activates the fetched config when the fetch succeeded and gave values other than the active
 * ones; the task's result says whether it did.
 */
class ActivationContinuation(
    private val config: RemoteConfig,
    private val fetchedTask: Task<Map<String, String>?>,
    private val activatedTask: Task<Map<String, String>?>
) : Continuation<List<Task<*>>, Task<Boolean>> {
    override fun then(task: Task<List<Task<*>>>): Task<Boolean> {
        val fetched = if (fetchedTask.isSuccessful) fetchedTask.result else null
        if (fetched == null || (activatedTask.isSuccessful && activatedTask.result == fetched)) {
            return Tasks.forResult(false)
        }
        config.activatedCache.set(fetchedTask)
        return Tasks.forResult(true)
    }
}
