package discussion

/** A row of the discussion screen: the topic itself or one of its replies. */
enum class ItemType {
    TOPIC,
    REPLY
}
