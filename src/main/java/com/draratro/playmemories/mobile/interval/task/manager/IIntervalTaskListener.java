package com.draratro.playmemories.mobile.interval.task.manager;

import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;
import com.draratro.playmemories.mobile.interval.task.IIntervalTask;

/**
 * IntervalTaskManager implements this, and its completed() cancels, destroys and stops tracking
 * the task it is given.
 */
public interface IIntervalTaskListener {
    /**
     * インターバルタスク開始時に呼び出される
     * @param type インターバルタスクのタイプ
     */
    void started$b98cf5c(EnumIntervalTask type);

    /**
     * インターバルタスク完了時に呼び出される
     * @param type インターバルタスクのタイプ
     * @param task 完了したインターバルタスクオブジェクト
     */
    void completed(EnumIntervalTask type, IIntervalTask task);
}
