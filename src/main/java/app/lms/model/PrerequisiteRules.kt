package app.lms.model

/**
 * A course's prerequisites: the plain list (unitRules) and the rules grouped in rule sets
 * (sectionRules); either may be absent.
 */
interface PrerequisiteRules {
    val unitRules: List<@JvmWildcard PrerequisiteRule>?
    val sectionRules: List<@JvmWildcard PrerequisiteRule>?
}
