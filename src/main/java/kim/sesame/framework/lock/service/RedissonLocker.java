/*
 * Adapts a Redisson client to DistributedLocker: each call fetches the fair lock for its key and
 * forwards to it, so waiters on one key are served in arrival order. tryLock and tryFairLock do
 * the same thing.
 */
package kim.sesame.framework.lock.service;

import java.util.concurrent.TimeUnit;
import org.redisson.api.RedissonClient;

/** Every method uses one fair lock per key; times without a unit are seconds. */
public class RedissonLocker implements DistributedLocker {

    private RedissonClient redisson;

    public RedissonLocker(RedissonClient redisson) {
        this.redisson = redisson;
    }

    public void lock(String lockKey) {
        redisson.getFairLock(lockKey).lock();
    }

    public void unlock(String lockKey) {
        redisson.getFairLock(lockKey).unlock();
    }

    public void lock(String lockKey, int leaseTime) {
        lock(lockKey, TimeUnit.SECONDS, leaseTime);
    }

    public void lock(String lockKey, TimeUnit unit, int leaseTime) {
        // The lease frees the lock by itself after leaseTime, even if unlock is never called.
        redisson.getFairLock(lockKey).lock(leaseTime, unit);
    }

    public Boolean tryLock(String lockKey, Long waitTime, Long leaseTime) throws InterruptedException {
        return tryFairLock(lockKey, waitTime, leaseTime);
    }

    public Boolean tryFairLock(String lockKey, Long waitTime, Long leaseTime) throws InterruptedException {
        // Returns false if the lock is not free within waitTime.
        return redisson.getFairLock(lockKey).tryLock(waitTime, leaseTime, TimeUnit.SECONDS);
    }
}
