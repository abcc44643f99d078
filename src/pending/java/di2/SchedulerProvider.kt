package di2

import yi.q_2

/**
 * Single source for the two schedulers reactive code subscribes and observes on.
 */
object SchedulerProvider {
    fun getIoScheduler(): q_2 = wj.a_2.c()

    fun getMainScheduler(): q_2 = aj.a_2.a()
}
