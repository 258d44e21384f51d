package io.realm;

import app.model.Content;

/**
 * Accessors that the Resource model and its proxy share (annotation-processor style proxy interface).
 */
public interface a2_2 {

    String F1();
    Content N8();
    Integer R0();
}
