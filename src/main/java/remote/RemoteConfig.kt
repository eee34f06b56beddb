package remote

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * The fetched and the activated config values, each as the task that gives them.
 */
class RemoteConfig(
    val fetchedCache: AtomicReference<Task<Map<String, String>?>>,
    val activatedCache: AtomicReference<Task<Map<String, String>?>>,
    val executor: Executor
)
