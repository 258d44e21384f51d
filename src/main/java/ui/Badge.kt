package ui

/** A badge on the profile: its title, description, image and when it was issued. */
interface Badge {
    fun getTitle(): String?
    fun getDescription(): String?
    fun getImage(): String?
    fun getIssuedOnTimeStamp(): String?
}
