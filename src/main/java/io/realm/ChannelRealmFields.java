/*
 * Declares read-only accessors for a channel-like record: scalar fields such as title, ordering
 * and language, links to several other stored object types, and a RealmList of DiscussionReplyDb
 * items. No setters are declared, so implementers only expose values.
 */
package io.realm;

import app.course.realm.ResourceRealm;
import attachment.AttachmentDb;
import discussions.DiscussionAudienceOptionsDb;
import discussion.DiscussionReplyDb;
import model.MessageRecipientsDb;

public interface ChannelRealmFields {
    Boolean getEnabled();

    Integer getSortOrder();

    String getTitle();

    String getSubtitle();

    String getDescription();

    String getThumbnailUrl();

    ResourceRealm getStatus();

    String getLanguage();

    RealmList<DiscussionReplyDb> getItems();

    int getSchemaIndex();

    Integer getPriority();

    String getRegion();

    MessageRecipientsDb getSettings();

    String getCategory();

    Integer getRevision();

    Integer getCount();

    String getAuthor();

    DiscussionAudienceOptionsDb getMetadata();

    AttachmentDb getOwner();

}
