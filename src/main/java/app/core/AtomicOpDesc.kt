/*
 * Implements a conditional insert on the coroutines library's internal lock-free list. The
 * descriptor sits as affected's next until it completes, and it is then swapped for newNode on
 * success or for the saved oldNext on failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.AtomicOp
import kotlinx.coroutines.internal.LockFreeLinkedListNodes
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * 条件插入操作：成功时把 newNode 链入 affected 之后，失败时恢复 oldNext。
 */
abstract class AtomicOpDesc(
    @JvmField val newNode: LockFreeLinkedListNode
) : AtomicOp<LockFreeLinkedListNode>() {

    /**
     * Successor of affected, saved before the descriptor is installed. It is restored on failure
     * and passed to finishAdd on success, so it must be set before a successful completion or the
     * !! throws.
     */
    @JvmField
    var oldNext: LockFreeLinkedListNode? = null

    override fun complete(affected: LockFreeLinkedListNode, failure: Any?) {
        val success = failure == null
        val update = if (success) newNode else oldNext
        // With failure and a null oldNext nothing is written. The CAS succeeds only while affected
        // still points at this descriptor, so only one completing thread goes on to finishAdd.
        if (update != null && LockFreeLinkedListNodes.casNext(affected, this, update)) {
            // 只有完成替换的线程负责收尾插入
            if (success) LockFreeLinkedListNodes.finishAdd(newNode, oldNext!!)
        }
    }
}
