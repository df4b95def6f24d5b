package app.core;

/**
 * 标记接口——空接口语义由实现决定，合约上不承诺任何方法
 */
public interface MarkerInterface2 {

}
