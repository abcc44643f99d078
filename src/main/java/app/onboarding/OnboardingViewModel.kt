/*
 * Drives the onboarding flow with a stack of OnboardingScreens that records the path taken, so
 * goBack retraces it. navigateTo must run first: currentScreen, goForward and goBack peek at or
 * pop the stack, and java.util.Stack throws EmptyStackException when it is empty. goForward picks
 * the next screen, saves every form through OnboardingRepository and pushes that screen. Form
 * values are read and replaced through findForm and saveForm, and analytics events go out through
 * the presenter's logEvent.
 */
package app.onboarding

import javax.inject.Inject
import app.analytics2.AnalyticsEvent
import app.mvp.BasePresenter
import java.util.Stack
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingItem
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import pl.lanvovio.dietandtraining.ui.onboarding.screens.OnboardingScreens
import io.reactivex.subjects.BehaviorSubject

class OnboardingViewModel @Inject constructor(
        private val onboardingRepository: OnboardingRepository
) : BasePresenter<OnboardingView>() {

    val genderSubject = BehaviorSubject.create<Gender>()!!
    val weightUnitSubject = BehaviorSubject.create<UserMeasurementWeightUnitType>()!!

    val currentScreen: OnboardingScreens
        get() = screenStack.peek()

    private val screenStack = Stack<OnboardingScreens>()

    /**
     * Pushes every screen from the first up to and including the given one, in enum order, without
     * clearing the stack first. A screen with ordinal 3 adds four entries, and null adds only the
     * first screen.
     */
    private fun pushScreensUpTo(screen: OnboardingScreens?) {
        val currentScreen = screen ?: OnboardingScreens.values().first()
        for (i in 0..currentScreen.ordinal) {
            screenStack.push(OnboardingScreens.values()[i])
        }
    }

    /**
     * Follows enum order, except after WEIGHT_CURRENT, where the Purpose form decides. It returns
     * null when the top of the stack is the last enum value.
     */
    private fun nextScreen(): OnboardingScreens? {
        val currentScreen = screenStack.peek()

        return when (currentScreen) {
            // When maintaining weight there is no target weight to ask for.
            OnboardingScreens.WEIGHT_CURRENT -> {
                val purpose = findForm(Purpose::class.java) as Purpose
                if (purpose.goal == Purpose.Goal.WEIGHT_MAINTAINING)
                    OnboardingScreens.FREQUENCY
                else
                    OnboardingScreens.WEIGHT_TARGET
            }

            else -> {
                if (currentScreen.ordinal != OnboardingScreens.values().size - 1)
                    OnboardingScreens.values()[currentScreen.ordinal + 1]
                else null
            }
        }
    }

    fun reloadForms() = onboardingRepository.reloadForms()

    /**
     * Reports the new stack depth after popping. If the pop leaves the stack empty, only
     * showNextStep follows; otherwise the screen now on top decides whether the keyboard is hidden
     * or the pager is shown.
     */
    fun goBack() {
        view?.finishOnboarding()
        screenStack.pop()
        view?.updateOption(screenStack.size, true)
        if (screenStack.isEmpty()) {
            view?.showNextStep()
        } else {
            val currentScreen = screenStack.peek()
            when (currentScreen) {
                OnboardingScreens.PURPOSE -> view?.hideKeyboard()
                OnboardingScreens.FREQUENCY -> view?.showPager()
                else -> { }
            }
            view?.hideLoading2()
        }
    }

    /**
     * Forms are saved before the null check, so they are kept even on the last screen. There,
     * showError is called and the stack stays unchanged.
     */
    fun goForward() {
        view?.finishOnboarding()
        val nextScreen = nextScreen()
        onboardingRepository.saveForms()
        if (nextScreen == null) {
            view?.showError()
        } else {
            screenStack.push(nextScreen)
            view?.updateOption(screenStack.size, true)
            when (nextScreen) {
                OnboardingScreens.DIET -> view?.hideKeyboard()
                else -> { }
            }
            view?.showScreen(nextScreen)
        }
    }

    fun saveForm(form: OnboardingItem) {
        onboardingRepository.updateForm(form)
    }

    fun <T : OnboardingItem> findForm(clazz: Class<T>): T = onboardingRepository.findForm(clazz)

    /**
     * showStep receives the total number of screens, while updateOption receives the stack depth
     * with false, where goBack and goForward pass true.
     */
    fun navigateTo(screen: OnboardingScreens?) {
        pushScreensUpTo(screen)

        view?.showStep(OnboardingScreens.values().size)
        view?.updateOption(screenStack.size, false)
        trackEvent(TutorialStartEvent)
    }

    fun trackEvent(event: AnalyticsEvent) {
        super.logEvent(event)
    }

}
