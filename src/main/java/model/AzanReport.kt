package model

/**
 * A report the Dart side keeps for each azan; isPlayed tells whether it was played.
 */
data class AzanReport(val id: Long, var isPlayed: Boolean) {
    companion object {
        /**
         * A row from AzanReportRepository, or null for no row.
         */
        fun fromEntity(row: Map<String, Any?>?): AzanReport? {
            row ?: return null
            return AzanReport((row["id"] as Number).toLong(), (row["isPlayed"] as Number).toInt() != 0)
        }
    }
}
