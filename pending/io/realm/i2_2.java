package io.realm;

import app.model.Question;

public interface i2_2 {
    /**
     * a() returns a primitive int, so unlike j() it cannot be null.
     */
    Question j();
    int a();
}
