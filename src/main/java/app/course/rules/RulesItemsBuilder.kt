/*
 * Builds the ordered list of sections describing a course's completion rules from a view model
 * snapshot, for the rules list adapter. In order, it emits an order line (sequential or any), the
 * completion rule line with any required units, an optional test scope block, and prerequisite
 * groups separated by "or" rows. Each row is a CourseSection built from a fixed numeric first
 * argument and a localized string resolved through the fragment's context.
 */
package app.course.rules

import app.course2.CourseSection
import app.courseunit.AssignmentViewModel
import app.lms.model.CompletionRule
import app.lms.model.Scope
import app.mapping.ModelMapper
import com.ixnolor.android.application.R
import java.util.UUID
import kotlin.jvm.internal.Lambda

internal class RulesItemsBuilder(private val owner: CourseCompletionRulesFragment) : Lambda<List<CourseSection>>(1), Function1<AssignmentViewModel.Snapshot, List<CourseSection>> {
    override fun invoke(p1: AssignmentViewModel.Snapshot): List<CourseSection> {
        // Without a context no strings can be resolved, so an empty list is emitted and the
        // adapter ends up with no rows.
        val context = owner.context ?: return emptyList()
        val course = p1.course
        val units = p1.units

        // A course with no assessment also yields an empty list.
        val assessment = course.assessment ?: return emptyList()

        val result = arrayListOf<CourseSection>()

        // A null sequential flag counts as not true and picks the any-order text.
        val sequentialString = if (assessment.sequential() == true) {
            context.getString(R.string.rules_units_in_sequential_order)
        } else {
            context.getString(R.string.rules_units_in_any_order)
        }
        result += CourseSection(1, sequentialString)

        val completionRuleText: String
        val rulesList: List<CourseSection>
        // A null rule is treated as unknown, which shares the all_units branch: both show the
        // all-units text and add no rows.
        when (assessment.completionRule() ?: CompletionRule.unknown) {
            CompletionRule.unknown, CompletionRule.all_units -> {
                completionRuleText = context.getString(R.string.rules_units_all)
                rulesList = emptyList()
            }
            CompletionRule.unit_percentage -> {
                // The percentage fills the format string, or 0 when null; e.g. a percentage of 80
                // is substituted as 80.
                completionRuleText = String.format(context.getString(R.string.rules_units_percent), assessment.percentage() ?: 0)
                rulesList = emptyList()
            }
            // certain_units and test_passed both list assessment.requiredUnits() matched against
            // the snapshot's units; a null list gives no rows.
            CompletionRule.certain_units -> {
                completionRuleText = context.getString(R.string.rules_required_units)
                rulesList = CourseSection.createSections(3, assessment.requiredUnits().orEmpty(), units)
            }
            CompletionRule.test_passed -> {
                completionRuleText = context.getString(R.string.rules_required_test)
                rulesList = CourseSection.createSections(3, assessment.requiredUnits().orEmpty(), units)
            }
        }
        result += CourseSection(2, completionRuleText)
        result += rulesList

        // Stays empty; it serves only as the row list for scopes that name no specific tests.
        val tests = arrayListOf<CourseSection>()

        val scope = assessment.scope() ?: Scope.unknown
        val testScopeText: String
        val testScopeList: List<CourseSection>
        when (scope) {
            Scope.unknown, Scope.all_tests_assignments -> {
                testScopeText = context.getString(R.string.rules_score_by_tests_assignments)
                testScopeList = tests
            }
            Scope.tests_only -> {
                testScopeText = context.getString(R.string.rules_score_by_tests_only)
                testScopeList = tests
            }
            Scope.specific_tests_assignments -> {
                testScopeText = context.getString(R.string.rules_score_required)
                testScopeList = CourseSection.createSections(5, assessment.requiredTests().orEmpty(), units)
            }
        }

        // The && binds first, so the block shows for tests_only or specific_tests_assignments, or
        // for any scope when forceTests is true; e.g. unknown scope with forceTests null shows
        // nothing.
        if (scope != Scope.unknown && scope != Scope.all_tests_assignments || course.forceTests == true) {
            result += CourseSection(4, testScopeText)
            result += testScopeList
        }

        // A null or empty result from groupByOrder adds no prerequisites block at all.
        val prerequisites = course.assessment?.let(ModelMapper::groupByOrder)
        if (!prerequisites.isNullOrEmpty()) {
            val prerequisitesText = context.getString(R.string.rules_prerequisites)
            result += CourseSection(6, prerequisitesText)
            // Marks the first group so the "or" row goes only between groups: two groups give
            // header, group A, or, group B.
            var first = true
            for (group in prerequisites) {
                // Items of one group share an id, so they are shown as one alternative.
                val uuid = UUID.randomUUID()
                if (!first) {
                    // The "or" row carries the following group's uuid, so it belongs to that
                    // alternative.
                    result += CourseSection(7, "<b>" + context.getString(R.string.or) + "</b>", uuid)
                }
                result += (group.map { CourseSection(6, it, uuid) })
                first = false
            }
        }

        return result
    }
}
