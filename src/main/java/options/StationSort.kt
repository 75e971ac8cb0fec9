package options

enum class StationSort {
    NONE
}
