/*
 * Marker element that makes the share list show its add button.
 */
package share

class AddShareElement : ShareElement()
