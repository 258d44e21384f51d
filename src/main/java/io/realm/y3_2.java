package io.realm;

/**
 * Accessors that the Completion model and its proxy share (annotation-processor style proxy interface).
 */
public interface y3_2 {

    Integer P5();
    Boolean Z6();
}
