/*
 * Reduces a Collection to one element by scanning its non-null elements. It replaces the current
 * pick whenever ReducerContext.compare(current, element) is positive. The shared INSTANCE holds no
 * state.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;

/**
 * 集合归约——在非空元素中，当已有结果与新元素比较大于 0 时替换为新元素
 */
public final class MaxComparator implements ThreeArgFunction {

    public static final MaxComparator INSTANCE = new MaxComparator();

    // 遍历所有非空元素，用 ReducerContext.compare() 比较，保留比较结果更靠前的元素；非集合参数不支持
    public final Object apply(InvocationScope context, Object first, Object items) {
        Object result = null;

        // The loop body runs at most once: a Collection returns from inside, anything else breaks
        // out to the exception.
        while (true) {
            // Only a Collection third argument is handled; context and first are not read.
            if (items instanceof Collection) {
                Iterator iterator = ((Iterable) items).iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element != null) {
                        // If compare acted like natural ordering, [5, null, 3, 8] would keep 5,
                        // skip null, switch to 3 and keep it, returning 3. An empty or all-null
                        // collection returns null.
                        if (result == null || ReducerContext.compare(result, element) > 0) {
                            result = element;
                        }
                    }
                }

                return result;
            }

            break;
        }

        throw new UnsupportedOperationException();
    }
}
