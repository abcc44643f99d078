/*
 * Declares how callers get a user's active services and a subscription-management link; the nested
 * RemoteAccessDataSource passes both calls unchanged to AccessRemoteDataSource.
 */
package app.access

interface AccessDataSource {
    suspend fun getActiveServices(): ActiveServices
    suspend fun getManageSubscriptionUrl(subscriptionId: Int, returnUrl: String?): String?

    class RemoteAccessDataSource(private val remoteDataSource: AccessRemoteDataSource) :
        AccessDataSource {

        override suspend fun getActiveServices(): ActiveServices {
            return remoteDataSource.getActiveServices()
        }

        // A null returnUrl is passed through here as is; AccessRemoteDataSource turns it into an
        // empty string.
        override suspend fun getManageSubscriptionUrl(
            subscriptionId: Int,
            returnUrl: String?
        ): String? {
            return remoteDataSource.getManageSubscriptionUrl(subscriptionId, returnUrl)
        }
    }
}
