package repository

interface AzanReportRepository {
    /**
     * The report's row as column name to value, or null when there is none.
     */
    fun find(id: Long): Map<String, Any?>?

    fun update(id: Long, values: Map<String, Any?>)
}
