package app.lms.model

/**
 * Lists are non-null and may be empty; the other members may be null. The course rules also
 * carry the course's prerequisites.
 */
interface Assessment : PrerequisiteRules {
    val categories: List<Category>
    val completionRule: CompletionRule?
    val progressItems: List<Progress>
    val tags: List<Category>
    val scope: Scope?
    val progressHistory: List<Progress>
    val isEnabled: Boolean?
    val limit: Int?
}
