/*
 * Turns each profile update into the day's greeting by formatting the profile name, or an empty
 * string when it has none, into the greeting WelcomeDataSource picks for the date.
 */
package app.welcome

import app.profile_media.ProfileRepository
import app.usecase.TextRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import java.time.LocalDate

class WelcomeRepositoryImpl(private val dataSource: WelcomeDataSource, private val profileRepository: ProfileRepository) :
    TextRepository {
    private val userNameFlow
        get() = profileRepository.observeProfileData().asFlow()
            .map { profile -> profile.name ?: "" }

    override fun loadText(date: LocalDate): Flow<String> {
        return userNameFlow
            .map { userName ->
                val allWelcome = dataSource.welcomeForDate(date)
                // Every comma in the result becomes a space, including any comma in the name, so
                // with an empty name "Hi, %s" becomes "Hi  ".
                return@map String.format(allWelcome, userName).replace(',', ' ')
            }
    }

}
