/*
 * A plain holder of an ordered Section list; unlike Section, it is not Parcelable.
 */
package app.screen.model

class SectionList(val sections: List<Section>)
