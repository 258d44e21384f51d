package com.ixnolor.android.core.platform.data.entities.generated.course

import app.lms.model.Assessment
import app.lms.model.Category
import app.lms.model.CompletionRule
import app.lms.model.PrerequisiteRule
import app.lms.model.Progress
import app.lms.model.Scope
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A course's completion rules as the server sends them (the "rules" of a course; the columns of
 * UnitRulesDb). Unknown rule or scope names read as null.
 */
@JsonClass(generateAdapter = true)
class CourseRulesJson : Assessment {

    @field:Json(name = "sequential")
    var sequential: Boolean? = null
    @field:Json(name = "completion_rules")
    var completionRules: String? = null
    @field:Json(name = "complete_unit_percentage")
    var completeUnitPercentage: Int? = null
    @field:Json(name = "complete_units")
    var completeUnits: List<RuleUnitJson>? = null
    @field:Json(name = "score_calculation")
    var scoreCalculation: String? = null
    @field:Json(name = "score_units")
    var scoreUnits: List<RuleUnitJson>? = null
    @field:Json(name = "prerequisites")
    var prerequisites: List<PrerequisiteJson>? = null
    @field:Json(name = "prerequisite_rule_sets")
    var prerequisiteRuleSets: List<PrerequisiteJson>? = null

    /** --- Assessment: the units required, the rule, the score's scope and the prerequisites --- */
    override val categories: List<Category> get() = completeUnits.orEmpty()
    override val completionRule: CompletionRule? get() = CompletionRule.values().firstOrNull { it.name == completionRules }
    override val progressItems: List<Progress> get() = prerequisites.orEmpty()
    override val tags: List<Category> get() = scoreUnits.orEmpty()
    override val scope: Scope? get() = Scope.values().firstOrNull { it.name == scoreCalculation }
    override val progressHistory: List<Progress> get() = prerequisiteRuleSets.orEmpty()
    override val isEnabled: Boolean? get() = sequential
    override val limit: Int? get() = completeUnitPercentage
    override val unitRules: List<PrerequisiteRule>? get() = prerequisites
    override val sectionRules: List<PrerequisiteRule>? get() = prerequisiteRuleSets

    /** A unit a rule names (TerseUnitDb). */
    @JsonClass(generateAdapter = true)
    class RuleUnitJson : Category {
        override var id: Int? = null
        override var name: String? = null
    }

    /**
     * A course to complete first (PrerequisiteDb); as a Progress (how access checks read it) the
     * rule set is [completed] and the course is [total].
     */
    @JsonClass(generateAdapter = true)
    class PrerequisiteJson : PrerequisiteRule, Progress {
        @field:Json(name = "course_id")
        override var courseId: Int? = null
        @field:Json(name = "course_name")
        override var courseName: String? = null
        @field:Json(name = "rule_set")
        var ruleSet: Int? = null

        override val position: Int? get() = ruleSet
        override val statusText: String? get() = courseName
        override val completed: Int? get() = ruleSet
        override val total: Int? get() = courseId
    }
}
