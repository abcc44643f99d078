/*
 * Fetches the user from the repository and, as each value arrives, stores it as the account
 * manager's current user before passing it downstream.
 */
package app.access2

import javax.inject.Inject
import app.account.AccountManager
import app.domain.UseCase
import app.remote.UserRepository
import pl.lanvovio.dietandtraining.core.model.User
import io.reactivex.Observable

class GetLoggedUserUseCase @Inject constructor(
    private val repository: UserRepository,
    private val accountManager: AccountManager
) : UseCase<Observable<User>, Unit>() {

    override fun run(params: Unit) =
        repository.getUser().doOnNext { accountManager.currentUser = it }
}
