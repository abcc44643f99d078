/*
 * Lets code in syncdata use sync's SyncDataType by its short name.
 */
package syncdata

typealias SyncDataType = sync.SyncDataType
