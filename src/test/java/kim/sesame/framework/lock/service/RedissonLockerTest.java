/*
 * Checks that locks held through one client block a second client, and that an unlock or an
 * expired lease hands them over.
 */
package kim.sesame.framework.lock.service;

import java.util.concurrent.*;
import org.redisson.Redisson;

public class RedissonLockerTest {

    public void testEveryJob() throws Exception {
        DistributedLocker one = new RedissonLocker(Redisson.create());
        DistributedLocker two = new RedissonLocker(Redisson.create());
        String key = "test" + System.nanoTime();
        one.lock(key + 1);
        one.lock(key + 2, 1);
        assert one.tryFairLock(key + 3, 0L, 9L);
        for (int i = 1; i < 4; i++) {
            assert !two.tryLock(key + i, 0L, 9L);
        }
        // Waits up to 5 seconds for key+1; the sleep lets it start waiting before one releases the
        // key.
        Future<Boolean> waiter = ForkJoinPool.commonPool().submit(() -> two.tryLock(key + 1, 5L, 9L));
        Thread.sleep(500);
        one.unlock(key + 1);
        assert waiter.get();
        // Succeeds only because key+2's 1-second lease expires.
        assert two.tryFairLock(key + 2, 1L, 9L);
    }
}
