/*
 * Builds access flags from the account manager's cached current user. A flag counts as granted
 * only when it equals 1, and with no user both flags are false.
 */
package app.access2

import javax.inject.Inject
import app.account.AccountManager
import app.domain.NoParamUseCase
import pl.lanvovio.dietandtraining.core.model.UserAccess

class GetUserAccessUseCase @Inject constructor(
    private val accountManager: AccountManager
) : NoParamUseCase<UserAccess>() {

    override fun run(params: Unit): UserAccess {
        val user = accountManager.currentUser

        return UserAccess(
            hasAccess = user?.hasAccess == 1,
            hasWorkoutAccess = user?.hasWorkoutAccess == 1
        )
    }
}
