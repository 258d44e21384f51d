package io.realm;

import app.model.Milestone;
import model.Category;

/**
 * Accessors that the Section model and its proxy share (annotation-processor style proxy interface).
 */
public interface e4_2 {

    RealmList<Milestone> D3();
    String D5();
    RealmList<Category> L2();
    Integer N4();
    RealmList<Category> fa();
    String k7();
    Boolean p7();
    RealmList<Milestone> w8();
}
