package io.realm;

import model.MessageRecipientInfoDb;

public interface i1_2 {
    /**
     * Both accessors return RealmList collections of MessageRecipientInfoDb.
     */
    RealmList<MessageRecipientInfoDb> j1();
    RealmList<MessageRecipientInfoDb> w0();
}
