/*
 * Checks NRThreadPool without Robolectric: plain Runnables and NRRunnables run on pool threads,
 * not the caller's, and a Runnable's task gets NORMAL priority. Queued tasks start highest
 * priority first and a cancelled one never runs. An out-of-range priority either throws
 * TaskException or, through runNRTask, gives no task.
 */
package com.netease.newsreader.framework.threadpool;

import com.netease.newsreader.framework.threadpool.base.Task;
import com.netease.newsreader.framework.threadpool.base.TaskException;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class NRThreadPoolTest {

    @Test
    public void runnablesRunOnPoolThreads() throws Exception {
        final CountDownLatch done = new CountDownLatch(2);
        final List<String> threads = new CopyOnWriteArrayList<>();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                threads.add(Thread.currentThread().getName());
                done.countDown();
            }
        };
        Task task = NRThreadPool.runInBackground(runnable);
        assertNotNull(task);
        assertEquals(Task.Priority.NORMAL, task.getPriority());
        NRThreadPool.runInBackground(new NRRunnable() {
            @Override
            public void run() {
                threads.add(Thread.currentThread().getName());
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The caller's thread name must not be among the ones recorded.
        assertTrue(!threads.contains(Thread.currentThread().getName()));
    }

    @Test
    public void waitingTasksStartByPriority() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch hold = new CountDownLatch(1);
        // Waits until four blocking tasks run; the test relies on them filling the workers so the
        // next tasks queue.
        final CountDownLatch busy = new CountDownLatch(4);
        for (int i = 0; i < 4; i++) {
            // Only one worker is freed, so the waiting tasks run one after another.
            final CountDownLatch gate = i == 0 ? release : hold;
            NRThreadPool.runInBackground(new Runnable() {
                @Override
                public void run() {
                    busy.countDown();
                    try {
                        gate.await();
                    } catch (InterruptedException ignored) {
                    }
                }
            });
        }
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        final List<Integer> order = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(3);
        // Queued as SHORT, VENTI, NORMAL; the expected run order 3, 2, 1 means VENTI is 3, NORMAL
        // 2 and SHORT 1.
        int[] priorities = {Task.Priority.SHORT, Task.Priority.VENTI, Task.Priority.NORMAL};
        for (final int priority : priorities) {
            NRThreadPool.runInBackground(new Runnable() {
                @Override
                public void run() {
                    order.add(priority);
                    done.countDown();
                }
            }, priority);
        }
        Task cancelled = NRThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                order.add(-1);
            }
        });
        // Cancelled while still queued, so -1 must never appear.
        cancelled.cancel();
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Gives the cancelled task a moment in which it would run, then frees the other blocked
        // workers.
        Thread.sleep(100);
        hold.countDown();
        assertEquals("[3, 2, 1]", order.toString());
    }

    @Test
    public void priorityOutOfRangeStartsNothing() throws Exception {
        Runnable nothing = new Runnable() {
            @Override
            public void run() {
            }
        };
        try {
            // VENTI is the top of the range, so one above it throws.
            NRThreadPool.runInBackground(nothing, Task.Priority.VENTI + 1);
            fail();
        } catch (TaskException expected) {
        }
        NRTask task = new NRTask() {
            @Override
            public void run() {
            }
        };
        // Priority 0 on the task itself is refused with null; passing SHORT starts it and sets
        // that priority on the task.
        task.setPriority(0);
        assertNull(NRThreadPool.runNRTask(task));
        assertSame(task, NRThreadPool.runNRTask(task, Task.Priority.SHORT));
        assertEquals(Task.Priority.SHORT, task.getPriority());
    }
}
