/*
 * Scheduler that executes work on the calling thread rather than on a pool. Each TrampolineWorker
 * keeps a priority queue of TimedRunnable entries ordered by due time, then by a per-worker
 * sequence number. The enqueue call that finds the worker idle drains the queue itself, while
 * calls arriving during a drain only add entries. Delayed tasks are wrapped in SleepingRunnable,
 * which makes the draining thread sleep until they are due, and disposing the worker stops the
 * drain and empties the queue.
 */
package scheduling.trampoline;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the current thread. Work scheduled on a worker while it is already
 * draining is put into a queue and is executed after the current work completes.
 */
public final class TrampolineScheduler extends Scheduler {

    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    TrampolineScheduler() {
        // hide constructor
    }

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs the task synchronously after passing it through the RxJavaPlugins schedule hook.
        // The returned disposable cancels nothing, because the work has already finished.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // Blocks the calling thread for the whole delay. On interrupt, the interrupt flag is
        // restored, the error goes to RxJavaPlugins.onError and the task never runs.
        try {
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    static final class SleepingRunnable implements Runnable {

        private final Runnable task;

        private final TrampolineWorker worker;

        private final long execTime;

        SleepingRunnable(Runnable task, TrampolineWorker worker, long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Skips the task if the worker was disposed before this entry came up. For example,
            // execTime 12_000 with now 11_400 gives a 600 ms sleep.
            if (!worker.disposed) {
                long t = worker.now(TimeUnit.MILLISECONDS);
                if (execTime > t) {
                    try {
                        Thread.sleep(execTime - t);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }

                // Checked again because another thread can dispose the worker while this thread
                // sleeps.
                if (!worker.disposed) {
                    task.run();
                }
            }
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {

        final Runnable task;

        final long execTime;

        final int sequence;

        volatile boolean disposed;

        TimedRunnable(Runnable task, Long execTime, int sequence) {
            this.task = task;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            // Ties on due time fall back to the sequence number, so entries due in the same
            // millisecond run in enqueue order, for example sequence 4 before sequence 5.
            int ret = ObjectHelper.compare(execTime, that.execTime);
            if (ret == 0) {
                return ObjectHelper.compare(sequence, that.sequence);
            }
            return ret;
        }
    }

    static final class TrampolineWorker extends Scheduler.Worker {

        volatile boolean disposed;

        final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();

        /**
         * Counts enqueue calls not yet accounted for by the drain. Only the call that raises it
         * from 0 becomes the drainer.
         */
        private final AtomicInteger wip = new AtomicInteger();

        final AtomicInteger counter = new AtomicInteger();

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // For example, now 10_000 ms and a 2 s delay give execTime 12_000. The entry is
            // ordered by that time, and SleepingRunnable waits until it arrives.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    timedRunnable = queue.poll();
                    if (timedRunnable == null) {
                        // Subtracts the calls already handled; a nonzero result means more
                        // enqueues arrived in the meantime. For example, if a task schedules two
                        // more, wip reaches 3. After those two run, the first empty poll leaves 2
                        // and the loop continues, and the second empty poll leaves 0 and returns.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!timedRunnable.disposed) {
                        timedRunnable.task.run();
                    }
                }
            }
            // Reached only by calls that found a drain already in progress, such as a task
            // scheduling from inside run. The returned disposable lets that queued entry be
            // cancelled before it runs.
            return Disposables.fromRunnable(new RemoveTask(timedRunnable));
        }

        final class RemoveTask implements Runnable {

            final TimedRunnable timed;

            RemoveTask(TimedRunnable timed) {
                this.timed = timed;
            }

            @Override
            public void run() {
                // Setting the flag first makes the drain loop skip the entry even if it polls it
                // before the removal takes effect.
                timed.disposed = true;
                // drop the cancelled task from the queue right away
                queue.remove(timed);
            }
        }
    }
}
