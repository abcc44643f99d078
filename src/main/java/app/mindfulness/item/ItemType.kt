/*
 * Lists the view kinds that each MindfulnessItem reports through its type.
 */
package app.mindfulness.item

enum class ItemType {
    Label,
    FeaturedCategoryHeader,
    Simple,
    Detailed,
    Wide,
    WideDetailed,
    Square,
    Live,
    ArchivedLive
}
