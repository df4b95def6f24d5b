package app.core;

import java.util.function.Function;

/**
 * 动态颜色函数引用——持有一个 double 值与索引，
 * apply() 按索引转发到 DynamicColor 的对应方法
 */
public final class DynamicColorFunction implements Function {

    public final int index;
    public final double value;

    public DynamicColorFunction(double value, int index) {
        this.index = index;
        this.value = value;
    }

    // 按索引转发至 DynamicColor 的两个方法之一
    public final Object apply(Object obj) {
        // Index 0 selects the first method, and any other index selects the second.
        switch (this.index) {
            case 0: {
                // Both methods give the held value back, whatever obj is.
                return this.value;
            }
            default: {
                return this.value;
            }
        }
    }
}
