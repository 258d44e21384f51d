package io.realm;

import attachment.AttachmentDb;

/**
 * Accessors that the Content model and its proxy share (annotation-processor style proxy interface).
 */
public interface c2_2 {

    AttachmentDb r();
    String t();
    String v();
}
