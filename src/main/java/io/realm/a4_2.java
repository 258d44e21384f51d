package io.realm;

/**
 * Accessors that the Lesson model and its proxy share (annotation-processor style proxy interface).
 */
public interface a4_2 {

    String B1();
    Integer C9();
    boolean D9();
    int H6();
    int P3();
    boolean U1();
    Integer Y2();
    boolean Y9();
    Long c6();
    String c9();
    String da();
    String f();
    boolean f5();
    boolean n8();
    int p6();
    int q5();
    String x9();
    Boolean z8();
}
