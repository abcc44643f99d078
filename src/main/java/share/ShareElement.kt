package share

/**
 * One cell of the share list: the add-photo button or a workout photo.
 */
abstract class ShareElement
