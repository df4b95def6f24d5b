/*
 * Supplies a fixed set of integer metrics through numbered getters. Implementers must provide
 * every one except getMetric39 and getMetric13, which default to zero.
 */
package app.core;

public interface MetricSource {

    /**
     * Implementations that do not override this and getMetric13 report zero.
     */
    default int getMetric39() { return 0; }

    default int getMetric13() { return 0; }

    /**
     * The getters from here on have no default body, so each implementation must supply every one
     * of them.
     */
    int getMetric14();

    int getMetric15();

    int getMetric16();

    int getMetric17();

    int getMetric6();

    int getMetric7();

    int getMetric8();

    int getMetric9();

    int getMetric10();

    int getMetric11();

    int getMetric12();

    int getMetric18();

    int getMetric0();

    int getMetric1();

    int getMetric2();

    int getMetric3();

    int getMetric4();

    int getMetric5();

    int getMetric32();

    int getMetric33();

    int getMetric34();

    int getMetric35();

    int getMetric36();

    int getMetric37();

    int getMetric38();

    int getMetric24();

    int getMetric25();

    int getMetric26();

    int getMetric41();

    int getMetric42();

    int getMetric19();

    int getMetric20();

    int getMetric21();

    int getMetric22();

    int getMetric23();

    int getMetric30();

    int getMetric31();

    int getMetric40();

    int getMetric27();

    int getMetric28();

    int getMetric29();
}
