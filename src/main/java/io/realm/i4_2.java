/*
 * Getters for the two LabelHolder links that h4_2 stores.
 */
package io.realm;

import app.model.LabelHolder;

public interface i4_2 {
    LabelHolder U9();
    LabelHolder O8();
}
