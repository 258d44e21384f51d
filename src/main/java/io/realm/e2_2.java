package io.realm;

import app.model.ItemModel;

/**
 * Accessors that the Video model and its proxy share (annotation-processor style proxy interface).
 */
public interface e2_2 {

    Boolean E6();
    RealmList<ItemModel> na();
}
