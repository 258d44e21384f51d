/*
 * Accessors for a primitive flag and two managed model lists.
 */
package io.realm;

public interface ListRealmProxyInterface {
    public boolean realmGet$enabled();
    public RealmList<app.model.ChoiceModel> realmGet$gradesList();
    public RealmList<app.model.Answer> realmGet$itemsList();
}
