/*
 * Supplies a fixed, ordered list of three fasting articles in English. Each endpoint is the
 * knowledge path followed by a slug whose number prefix equals the article's analytics id.
 */
package app.content

import javax.inject.Singleton
import javax.inject.Inject
import app.network.EndpointPathsSingleton
import app.language.AppLanguage
/**
 * The injector provides one shared instance.
 */
@Singleton

class ArticleRepository @Inject constructor() {
    private fun getValtaRiaForMeArticle(
        lang: AppLanguage
    ) = ValtaRiaCounterArticle(
        "Is Intermittent Fasting for me?",
        "Read the contraindications >",
        EndpointPathsSingleton.knowledgePath() + "183_intermittent-fasting-is-for-me",
        183
    )

    private fun getValtaRiaWorthATryArticle(
        lang: AppLanguage
    ) = ValtaRiaCounterArticle(
        "When is Intermittent Fasting worth it?",
        "Learn about the benefits >",
        EndpointPathsSingleton.knowledgePath() + "182_is-intermittent-fasting-worth-a-try",
        182
    )

    private fun getHowToExerciseDuringValtaRiaArticle(
        lang: AppLanguage
    ) = ValtaRiaCounterArticle(
        "How to exercise during Intermittent Fasting?",
        "Read about how to plan meals and when to be active >",
        EndpointPathsSingleton.knowledgePath() + "185_exercise-during-intermittent-fasting",
        185
    )

    fun getArticles(lang: AppLanguage) = listOf(
        getValtaRiaForMeArticle(lang),
        getValtaRiaWorthATryArticle(lang),
        getHowToExerciseDuringValtaRiaArticle(lang)
    )
}
