/*
 * Hosts the questions flow. A first-screen request gets its route from the injected navigation
 * commands. The view model's state drives a layout of a navigation host above a question action
 * row, and UI events go back through viewModel::onEvent. Close events from the view model finish
 * the activity, and each change of the current question resets the keyboard and input focus.
 */
package pl.lanvovio.dietandtraining.questions.mobile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.lifecycleScope
import base.NavigationActivity
import common.setupScreen
import dagger.hilt.android.AndroidEntryPoint
import focus.rememberInputFocused
import javax.inject.Inject
import kotlinx.coroutines.launch
import navhost.AppNavHost
import pl.lanvovio.dietandtraining.domain.navigation.QuestionsScreen
import coil.ImageLoader
import questionsnavigation.QuestionsNavigationCommands
import questionstate.QuestionState
import questionsui.QuestionActions
import questionsui.QuestionsEvent
import questionsui.QuestionsViewModel
import questionsui.questionTypesWithoutDivider
import theme.AppTheme
import tracking.ScreenTracker

@AndroidEntryPoint
class QuestionsActivity : NavigationActivity() {

    private val viewModel: QuestionsViewModel by viewModels<QuestionsViewModel>()

    @Inject
    lateinit var navigationCommands: QuestionsNavigationCommands

    @Inject
    lateinit var screenTracker: ScreenTracker

    /**
     * Only the first questions screen gets a custom route, built from the destination for the
     * start arguments; any other screen name, including null, is resolved by the base class.
     */
    override fun resolveRoute(params: Bundle, screen: String?): String {
        if (screen != QuestionsScreen.First::class.qualifiedName) {
            return super.resolveRoute(params, screen)
        }
        return navigationCommands.destination(navigationCommands.startArguments()).route
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in the lifecycle scope, so it stops when the activity is destroyed; each
        // close event finishes the activity.
        lifecycleScope.launch {
            viewModel.closeEvents.collect { finish() }
        }
    }

    @Composable
    override fun Content(imageLoader: ImageLoader) {
        setupScreen(this, true, 2)
        val state = viewModel.state.collectAsState()
        val keyboardController = LocalSoftwareKeyboardController.current
        val inputFocused = rememberInputFocused()
        // The question is the effect key below, so the reset reruns only when the question
        // changes, not on every recomposition.
        val question = state.value.screen.question

        // Every new question starts without keyboard and focus
        LaunchedEffect(question) {
            keyboardController?.hide()
            inputFocused.value = false
        }
        AppTheme(imageLoader) {
            questionScreen(state.value.screen, viewModel::onEvent)
        }
    }

    @Composable
    fun BottomDivider(visible: Boolean, modifier: Modifier) {
        AnimatedVisibility(visible = visible, modifier = modifier) {
            HorizontalDivider()
        }
    }

    @Composable
    fun questionScreen(
        questionScreen: QuestionState,
        dispatch: (QuestionsEvent) -> Unit
    ) {
        // imePadding lifts the whole column above the soft keyboard, so the action row stays
        // visible while typing.
        Column(
            modifier = Modifier.composed { imePadding() }
        ) {
            // weight(1f) gives the navigation host all height left after the action row, and
            // animateContentSize animates changes of that height.
            Box(
                modifier = Modifier.animateContentSize().weight(1f)
            ) {
                AppNavHost(setOf(navigationFactory), Modifier.fillMaxSize(), startDestination(), false)
                // The divider lies over the bottom edge of the host and is hidden with an
                // animation when the current question's class is in questionTypesWithoutDivider.
                BottomDivider(
                    visible = questionScreen.question::class !in questionTypesWithoutDivider,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
            QuestionActions(null, questionScreen, dispatch)
        }
    }
}
