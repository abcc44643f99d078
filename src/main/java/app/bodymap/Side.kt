/*
 * Button edge a connector leaves from in BodyPartIndicatorView.
 */
package app.bodymap

enum class Side{
	TOP, RIGHT, BOTTOM
}
