/*
 * Registers an account on BackendStub, starts the app through AppRun and saves the returned token
 * in the account manager before any GraphQL call, so the app's Apollo client sends it with both
 * requests. The rename is then read back through UserQuery, which also checks that the
 * registration e-mail is unchanged.
 */
package app.diet.graphql

import com.apollographql.apollo.rx2.Rx2Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.profile.ChangeProfileNameMutation

/** A mutation and a query through the app's own Apollo client, its interceptors and its parsing. */
@RunWith(RobolectricTestRunner::class)
class GraphQlClientTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun savedNameComesBackInTheUserQuery() {
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        run.start()
        val graph = run.app.appComponent
        graph.accountManager().saveAuthToken(token)

        // blockingFirst waits for the first response; the success branch being present while the
        // validation branch is null means the mutation was accepted.
        val saved = Rx2Apollo.from(graph.apolloClient().mutate(ChangeProfileNameMutation("Anna"))).blockingFirst()
        assertNotNull(saved.data?.me?.changeName?.asBasicMutationSuccess)
        assertNull(saved.data?.me?.changeName?.asValidationException)

        val user = Rx2Apollo.from(graph.apolloClient().query(UserQuery())).blockingFirst()
        assertEquals("Anna", user.data?.me?.name)
        assertEquals("ann@example.com", user.data?.me?.email)
    }
}
