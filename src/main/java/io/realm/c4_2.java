/*
 * Lists forty getters and no setters: eighteen Boolean, thirteen String, eight Integer and one
 * Video link. Boxed types mean every value may be null, so a caller must check before it unboxes
 * one.
 */
package io.realm;

import app.model.Video;

/**
 * Accessors that the UnitModel model and its proxy share (annotation-processor style proxy interface).
 */
public interface c4_2 {

    Boolean B7();
    Integer B9();
    String C2();
    Boolean Ca();
    Boolean D8();
    Integer F4();
    Boolean H7();
    Boolean I3();
    Boolean I9();
    Integer J2();
    String J9();
    Boolean Ka();
    String M6();
    Boolean M9();
    Boolean Ma();
    Integer R2();
    Boolean R3();
    String S1();
    Integer S3();
    Boolean V5();
    Integer V9();
    Boolean W4();
    String X7();
    String a2();
    Boolean b9();
    Boolean e7();
    String f();
    Integer g3();
    Video g5();
    String g6();
    String k0();
    Boolean l2();
    Boolean n2();
    String p3();
    String ta();
    String v2();
    Boolean w2();
    Integer y2();
    String z2();
    Boolean z4();
}
