package io.realm;

import model.MessageRecipientInfoDb;

public interface i1_2 {
    /**
     * Both accessors return h0_2 collections of MessageRecipientInfoDb.
     */
    h0_2<MessageRecipientInfoDb> j1();
    h0_2<MessageRecipientInfoDb> w0();
}
