/*
 * Copies a Badge's four text fields into plain strings, turning null into an empty string.
 * Equality uses only the title and issue timestamp, so description and image never affect it.
 */
package badges

import ui.Badge

class BadgeItemViewModel(badge: Badge) {

	var title: String
	var description: String
	var image: String
	var issuedOnTimeStamp: String

	init {
		title = badge.getTitle().orEmpty()
		description = badge.getDescription().orEmpty()
		image = badge.getImage().orEmpty()
		issuedOnTimeStamp = badge.getIssuedOnTimeStamp().orEmpty()
	}

	// Two badges are the same when title and issue time match.
	override fun equals(other: Any?): Boolean {
		if (other !is BadgeItemViewModel) return false
		return other.title.equals(title) && other.issuedOnTimeStamp
			.equals(issuedOnTimeStamp)
	}

	override fun hashCode(): Int {
		var result = title.hashCode()
		// The hash combines the same two fields that equals compares, so equal items always have
		// equal hashes.
		result = 31 * result + issuedOnTimeStamp.hashCode()
		return result
	}

	override fun toString(): String =
		"BadgeItemViewModel(title=$title, description=$description, image=$image, issuedOnTimeStamp=$issuedOnTimeStamp)"
}
