/*
 * Checks ThreadManager's delayed posts by advancing the main looper's clock by hand under
 * Robolectric, with a plain Application in place of the app's own.
 */
package org.fs.architecture.mvi.common

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThreadManagerTest {

    @Test
    fun delayedTaskRunsOnlyAfterItsDelayAndClearDropsIt() {
        val ran = mutableListOf<String>()
        ThreadManager.runOnUiThreadDelayed(Runnable { ran += "late" }, 1_000L)
        val dropped = Runnable { ran += "dropped" }
        ThreadManager.runOnUiThreadDelayed(dropped, 1_000L)
        ThreadManager.clear(dropped)
        // At 999 ms neither task has run; one more millisecond reaches the 1 000 ms delay and runs
        // only the task that was not cleared.
        shadowOf(Looper.getMainLooper()).idleFor(999L, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), ran)
        shadowOf(Looper.getMainLooper()).idleFor(1L, TimeUnit.MILLISECONDS)
        assertEquals(listOf("late"), ran)
    }
}
