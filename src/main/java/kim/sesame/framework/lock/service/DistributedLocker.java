package kim.sesame.framework.lock.service;

import java.util.concurrent.TimeUnit;

/**
 * Locks are named only by the string key, so callers using the same key share one lock. Only one
 * lock overload takes a TimeUnit, so the others leave their time units to the implementation.
 */
public interface DistributedLocker {

    /**
     * 锁
     *
     * @param lockKey
     */
    void lock(String lockKey);

    /**
     * 解锁
     *
     * @param lockKey
     */
    void unlock(String lockKey);

    /**
     * 锁：使用超时
     *
     * @param lockKey
     * @param leaseTime 超时时间
     */
    void lock(String lockKey, int leaseTime);

    /**
     * 时间锁
     *
     * @param lockKey
     * @param unit      时间单位
     * @param leaseTime 超时时间
     */
    void lock(String lockKey, TimeUnit unit, int leaseTime);

    /**
     * 瞬时上锁
     *
     * @param lockKey
     * @param waitTime  最多等待时间持续时间
     * @param leaseTime 超时时间
     * @return 成功/失败
     */
    public Boolean tryLock(String lockKey, Long waitTime, Long leaseTime) throws InterruptedException;

    /**
     * 公平锁
     * @param lockKey
     * @param waitTime
     * @param leaseTime
     * @return
     * @throws InterruptedException
     */
    public Boolean tryFairLock(String lockKey, Long waitTime, Long leaseTime) throws InterruptedException;

}
