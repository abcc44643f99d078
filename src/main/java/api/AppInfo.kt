package api

/**
 * The app-info REST service that ServiceModule binds through Retrofit. The app calls none of its
 * endpoints yet, so it declares none.
 */
interface AppInfo
