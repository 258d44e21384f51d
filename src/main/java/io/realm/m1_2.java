/*
 * Declares twelve getters: four Integer, four String, one int, one Boolean, a ResourceRealm and an
 * AttachmentDb.
 */
package io.realm;

import attachment.AttachmentDb;
import app.course.realm.ResourceRealm;

public interface m1_2
{
    Integer a1();
    int a();
    Integer N1();
    Integer Q9();
    String O();
    Integer q();
    String q1();
    ResourceRealm T();
    AttachmentDb r();
    String K();
    String U();
    Boolean y5();
}
