/*
 * Holds five five-point Likert scales. Each scale maps a display string resource ID to its
 * translatable counterpart, running from the most negative choice to the most positive.
 */
package app.likert

import com.ixnolor.android.application.R

object LikertScales {
    /**
     * mapOf keeps insertion order, so iterating a scale yields its answers from lowest to highest;
     * StringResourceTranslator can turn a map like this into resolved text.
     */
    val agreementScale = mapOf(
        R.string.likert_strongly_disagree to R.string.likert_strongly_disagree_translatable,
        R.string.likert_disagree to R.string.likert_disagree_translatable,
        R.string.likert_neutral to R.string.likert_neutral_translatable,
        R.string.likert_agree to R.string.likert_agree_translatable,
        R.string.likert_strongly_agree to R.string.likert_strongly_agree_translatable,
    )

    /**
     * The neutral entry is the same pair here as in the agreement and quality scales.
     */
    val satisfactionScale = mapOf(
        R.string.likert_very_dissatisfied to R.string.likert_very_dissatisfied_translatable,
        R.string.likert_dissatisfied to R.string.likert_dissatisfied_translatable,
        R.string.likert_neutral to R.string.likert_neutral_translatable,
        R.string.likert_satisfied to R.string.likert_satisfied_translatable,
        R.string.likert_very_satisfied to R.string.likert_very_satisfied_translatable,
    )

    val qualityScale = mapOf(
        R.string.likert_very_bad to R.string.likert_very_bad_translatable,
        R.string.likert_bad to R.string.likert_bad_translatable,
        R.string.likert_neutral to R.string.likert_neutral_translatable,
        R.string.likert_good to R.string.likert_good_translatable,
        R.string.likert_very_good to R.string.likert_very_good_translatable,
    )

    /**
     * This scale uses possibly, not neutral, as its middle choice.
     */
    val likelihoodScale = mapOf(
        R.string.likert_very_unlikely to R.string.likert_very_unlikely_translatable,
        R.string.likert_unlikely to R.string.likert_unlikely_translatable,
        R.string.likert_possibly to R.string.likert_possibly_translatable,
        R.string.likert_likely to R.string.likert_likely_translatable,
        R.string.likert_very_likely to R.string.likert_very_likely_translatable,
    )

    val frequencyScale = mapOf(
        R.string.likert_never to R.string.likert_never_translatable,
        R.string.likert_rarely to R.string.likert_rarely_translatable,
        R.string.likert_sometimes to R.string.likert_sometimes_translatable,
        R.string.likert_usually to R.string.likert_usually_translatable,
        R.string.likert_always to R.string.likert_always_translatable,
    )

    /**
     * The order is fixed as agreement, satisfaction, quality, likelihood, frequency; LIKERT_SCALES
     * returns this same list on each read.
     */
    val allScales = listOf(agreementScale, satisfactionScale, qualityScale, likelihoodScale, frequencyScale)

    /** The name the Likert rows use for [allScales]. */
    val LIKERT_SCALES: List<Map<Int, Int>> get() = allScales
}
