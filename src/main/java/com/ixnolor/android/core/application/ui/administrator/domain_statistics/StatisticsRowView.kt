package com.ixnolor.android.core.application.ui.administrator.domain_statistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import app.migration.MigrationEngine.animateTextCounter
import com.ixnolor.android.application.databinding.LayoutStatisticsRowViewBinding as StatisticsRowBinding
import com.ixnolor.android.application.R
import app.ui.common.DurationFormatter as DatePrettyPrinter
import model.StatisticsTrend
import model.ValueFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import statistics.StatisticsData
import statistics.StatisticsPeriod
import statistics.StatisticsValue
import java.util.concurrent.TimeUnit

/**
 * Layout to display 3 typed statistics values on a single row.
 */
class StatisticsRowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0),
    KoinComponent {

    // current statistics instance to show
    var statistics: StatisticsData? = null

    // formatter to pretty print durations in time intervals
    private val datePrettyPrinter: DatePrettyPrinter by inject()

    // view binding
    private lateinit var binding: StatisticsRowBinding

    // whether this view is displayed with a bottom divider
    var withBottomDivider: Boolean = true
        set(value) {
            field = value
            // The initial true skips this setter, so divider visibility comes from the layout
            // until this is assigned.
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

    // views
    private val bottomDivider get() = binding.bottomDivider
    private val firstTitleLabel get() = binding.titleTextViewFirst
    private val firstValueLabel get() = binding.mainTextViewFirst
    private val firstSubtitleLabel get() = binding.descriptionTextViewFirst
    private val secondTitleLabel get() = binding.titleTextViewSecond
    private val secondValueLabel get() = binding.mainTextViewSecond
    private val secondSubTitleLabel get() = binding.descriptionTextViewSecond
    private val thirdTitleLabel get() = binding.titleTextViewThird
    private val thirdValueLabel get() = binding.mainTextViewThird
    private val thirdSubtitleLabel get() = binding.descriptionTextViewThird

    // region Initialization

    init {
        // The layout is inflated unattached and then added, so it becomes a single child of this
        // view.
        val container = LayoutInflater.from(context).inflate(R.layout.layout_statistics_row_view, this, false)
        addView(container)
        // root, bottom divider, descriptions, vertical dividers, main values, titles
        binding = StatisticsRowBinding(
            container as ConstraintLayout,
            findRequiredView(container, R.id.bottom_divider),
            findRequiredView(container, R.id.description_text_view_first),
            findRequiredView(container, R.id.description_text_view_second),
            findRequiredView(container, R.id.description_text_view_third),
            findRequiredView(container, R.id.divider_vertical_first),
            findRequiredView(container, R.id.divider_vertical_second),
            findRequiredView(container, R.id.main_text_view_first),
            findRequiredView(container, R.id.main_text_view_second),
            findRequiredView(container, R.id.main_text_view_third),
            findRequiredView(container, R.id.title_text_view_first),
            findRequiredView(container, R.id.title_text_view_second),
            findRequiredView(container, R.id.title_text_view_third)
        )
    }
    private fun <T : View> findRequiredView(container : View, id : Int) : T {
        // A missing id fails at construction and the message names the resource.
        return ViewBindings.findChildViewById<T>(container, id) ?: throw NullPointerException("Missing required view with ID: ${container.resources.getResourceName(id)}")
    }

    // endregion

    // region Public API

    fun bind(value: StatisticsData, animate: Boolean) {
        statistics = value

        // A null slot only hides its subtitle, and the title and value keep their previous text.
        bindRow(statistics?.first, 1, animate)
        bindRow(statistics?.second, 2, animate)
        bindRow(statistics?.third, 3, animate)
    }

    //endregion

    // region Row binding

    fun bindRow(value : StatisticsValue?, rowNumber : Int, animate: Boolean) {
        
        // rowNumber must be 1 to 3, mapping to the first, second and third slots. 0 throws
        // NullPointerException and any other value throws NoWhenBranchMatchedException.
        when (rowNumber) {
            0 -> throw NullPointerException()
            else -> when(rowNumber - 1) {
                0 -> StatisticsRow(firstTitleLabel, firstValueLabel, firstSubtitleLabel)
                1 -> StatisticsRow(secondTitleLabel, secondValueLabel, secondSubTitleLabel)
                2 -> StatisticsRow(thirdTitleLabel, thirdValueLabel, thirdSubtitleLabel)
                else -> throw NoWhenBranchMatchedException()
            }
        }.apply {
            // always be hidden unless there is data to show
            subtitleLabel.visibility = View.INVISIBLE

            // bind value...
            value?.apply {
                // bind the title (e.g. "Courses")
                titleLabel.text = textRes?.let { resources.getString(it.toInt()) } ?: ""

                // bind the color of the value (e.g. "16 - [green]")
                valueLabel.setTextColor(
                    ContextCompat.getColor(context, when (change.name) {
                        // Trends are matched on change.name, and any other trend gets the disabled
                        // color.
                        StatisticsTrend.increase -> R.color.admin_view_success
                        StatisticsTrend.decrease -> R.color.progress_pending
                        else -> R.color.admin_view_disabled
                    })
                )

                // format and bind the actual numeric value with the correct unit type
                amount?.apply {
                    when(format) {
                        // The amount is truncated to an Int before the counter animation.
                        ValueFormat.number -> animateTextCounter(valueLabel, toInt(), animate)
                        ValueFormat.time_interval_seconds -> {
                            // The seconds are converted to milliseconds, for example 90 becomes
                            // 90000, and negative amounts are raised to 0 before formatting.
                            val dateFormat = datePrettyPrinter.formatDuration(TimeUnit.SECONDS.toMillis(toLong()).coerceAtLeast(0L))
                            // A blank duration is shown as "-" so the value slot is never empty.
                            valueLabel.text = if (dateFormat.isBlank()) "-" else dateFormat
                            // Allows a long duration to wrap onto a second line.
                            valueLabel.maxLines = 2
                        }
                        else -> valueLabel.text = ""
                    }
                }

                // prepare the formatted subtitle label if a valid change might be available
                val periodChange = change.percentage()?.toInt()?.run {
                    // formatter in case the value is increased (e.g. 5 becomes "+5")
                    fun Int.stringRepresentation(): String {
                        // Only positive values get a sign: 5 gives "+5", while 0 and -3 keep "0"
                        // and "-3".
                        return if (this > 0) "+$this" else this.toString()
                    }
                    @StringRes fun StatisticsPeriod.suffix() = when(this) {
                        StatisticsPeriod.day -> R.string.from_yesterday
                        StatisticsPeriod.week -> R.string.from_previous_week
                        else -> null
                    }
                    val formattedChange = stringRepresentation()
                    val periodText = change.period().suffix()
                    // Periods other than day and week give no subtitle at all.
                    if (periodText != null) {
                        // Reaching here needs percentage() to have been non-null in the outer
                        // ?.run. The color uses the unrounded value, so 0.4 shows "0" in the
                        // increase color.
                        val percentage = change.percentage()!!
                        val color = when {
                            percentage > 0.0 -> R.color.admin_view_percentage_increase
                            percentage < 0.0 -> R.color.admin_view_percentage_decrease
                            else -> R.color.admin_view_statistics_color
                        }
                        StatisticsValue.PeriodChange(formattedChange, periodText, color)
                    } else
                        null
                }

                // do we have an actual "period" / "change" label to show as a "subtitle" to the count value?
                val valuePeriod = periodChange?.run {
                    // prepare the formatted subtitle label
                    // here is the value plus the period e.g. "5% from last day"
                    val hexColor = "#" + Integer.toHexString(ContextCompat.getColor(context, colorRes) and 0xffffff)
                    val periodText = resources.getString(periodRes)
                    // The color was masked to 0xffffff so the font tag gets RGB without alpha.
                    // With "+5" and "from yesterday", only "+5%" is colored.
                    val htmlText = "<font color='$hexColor'>$percent%</font> " + periodText
                    // Compact mode turns the font tag into a colored span.
                    subtitleLabel.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    subtitleLabel.visibility = View.VISIBLE
                }

                // do the toggle displayed ui stuff...
                if (valuePeriod == null) {
                    // valuePeriod is Unit once a subtitle was shown and null otherwise, so this
                    // top padding is added only when no subtitle is shown. It is not cleared when
                    // a later bind shows one.
                    valueLabel.setPadding(0, resources.getDimension(R.dimen.vertical_margin).toInt(), 0, 0)
                    // Keeps the hidden subtitle to one line while no change is shown.
                    subtitleLabel.isSingleLine = true
                }
            }
        }
    }

    // endregion

    // region types

    /**
     * Helper class as unique references to the row : title label / value label / subtitle label
     */
    data class StatisticsRow(val titleLabel : TextView, val valueLabel : TextView, val subtitleLabel : TextView)

    // endregion
}
