package options

/** What the station map shows: nothing chosen yet, every station, one station, or one bus's route. */
enum class MapViewMode {
    NONE,
    ShowAllStation,
    ShowOneStation,
    ShowOneBusRoutes
}
