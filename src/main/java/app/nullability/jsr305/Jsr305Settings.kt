/*
 * Bundles JSR-305 report levels (global, under migration and per user key) with a jspecify level,
 * and derives summary flags and a description array from them.
 */
package app.nullability.jsr305

class Jsr305Settings(
    val globalJsr305Level: ReportLevel,
    val migrationLevel: ReportLevel?,
    val userLevels: Map<String, ReportLevel>,
    val enableJsr305: Boolean = true,
    val jspecifyReportLevel: ReportLevel = defaultJsr305Level
) {

    /**
     * False whenever migrationLevel is null, even if the global level is IGNORE.
     */
    val allIgnored = globalJsr305Level == ReportLevel.IGNORE &&
        migrationLevel == ReportLevel.IGNORE

    val warnOnly = allIgnored || jspecifyReportLevel == ReportLevel.IGNORE

    companion object {

        val defaultJsr305Level = ReportLevel.WARN

        // Preset instances that are built but not kept
        init {
            Jsr305Settings(defaultJsr305Level, null, emptyMap())
        }

        /**
         * Both levels are IGNORE, so allIgnored and warnOnly are both true.
         */
        val DISABLED = Jsr305Settings(ReportLevel.IGNORE, ReportLevel.IGNORE, emptyMap())

        init {
            Jsr305Settings(ReportLevel.STRICT, ReportLevel.STRICT, emptyMap())
        }
    }

    val description by lazy {
        buildList {
            add(globalJsr305Level.description)

            migrationLevel?.let { level ->
                add("under-migration:${level.description}")
            }

            userLevels.forEach { (key, value) ->
                add("@${key}:${value.description}")
            }
        }.toTypedArray()
    }

}
