/*
 * Drives a category pager: it loads categories from the use case into viewState, keeps the
 * selected category for tap analytics, and sends one-shot tab-selection effects through events.
 * Intents come in through onEvent. The state moves from Initial to Loading and then to Success or
 * NoNetwork. A scroll request that arrives before categories exist is kept in pendingPosition and
 * replayed after the next successful load.
 */
package mindfulness

import javax.inject.Inject
import analytics.CategoryTapEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.category.Category
import events.Event
import app.extensions.setWrappedValue
import app.mindfulness2.GetMindfulnessCategoriesUseCase
import base.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class MindfulnessPagerViewModel @Inject constructor(
    private val categoriesUseCase: GetMindfulnessCategoriesUseCase
) : BaseViewModel() {

    val viewState: LiveData<PagerState>
        get() = _viewState
    private val _viewState = MutableLiveData<PagerState>(PagerState.Initial)

    val events: LiveData<Event<PagerEffect>>
        get() = scrollEvents
    private val scrollEvents = MutableLiveData<Event<PagerEffect>>()

    /**
     * Empty Featured placeholder until the first load succeeds; requestChange reports it as the
     * category being left.
     */
    private var selectedItem: Category = Category.Featured(emptyList())
    /**
     * Category id (not a list position) waiting for data; only TabInitialized with animate false
     * stores it.
     */
    private var pendingPosition: Int? = null

    init {
        loadData()
    }

    fun onEvent(event: PagerIntent) {
        when (event) {
            // TabInitialized passes remember = !animate, so a non-animated request is remembered
            // when no data is loaded yet, and an animated one is dropped.
            PagerIntent.Refresh -> loadData()
            is PagerIntent.PageChanged -> selectIndex(event.position)
            is PagerIntent.CategoryOpened<*> -> selectFirstOfType(event.category)
            is PagerIntent.TabInitialized -> scrollToId(event.categoryId, !event.animate)
        }
    }

    private fun loadData() {
        // Guard against duplicate/concurrent requests.
        if (_viewState.value == PagerState.Loading) return

        // Setting Loading before the coroutine starts lets the guard above reject a second Refresh
        // while the first is still running; NoNetwork or Success allow a new load.
        _viewState.value = PagerState.Loading

        viewModelScope.launch {
            // Every emitted result overwrites viewState, so a flow that emits more than once
            // updates the pager each time.
            categoriesUseCase(Unit).collect { result ->
                result
                    .onSuccess { data ->
                        data.firstOrNull()?.let { selectedItem = it }
                        _viewState.value = PagerState.Success(data)
                        // The replay uses remember = false, so the tab change is animated and
                        // pendingPosition is cleared inside scrollToId.
                        pendingPosition?.let { scrollToId(it, false) }
                    }
                    .onFailure { _viewState.value = PagerState.NoNetwork }
            }
        }
    }

    private fun requestChange(category: Category) {
        // Must run before selectedItem is reassigned, because the event needs the previous
        // category as its source.
        logEvent(CategoryTapEvent(selectedItem, category))
    }

    private fun selectIndex(index: Int) {
        // Out-of-range positions and any non-Success state are ignored, so selectedItem is only
        // ever a loaded category.
        val current = (_viewState.value as? PagerState.Success)?.categories ?: return
        val item = current.getOrNull(index) ?: return
        requestChange(item)
        selectedItem = item
    }

    private fun scrollToId(id: Int, remember: Boolean) {
        val current = (_viewState.value as? PagerState.Success)?.categories
        if (current == null) {
            if (remember) pendingPosition = id
            return
        }

        // Cleared before the lookup, so an id that is not in the list is dropped rather than
        // retried.
        pendingPosition = null

        // Example: ids [5, 9, 12] and id 9 give position 1; id 7 gives -1 and emits nothing.
        val position = current.indexOfFirst { it.getId() == id }
        if (position == -1) return

        scrollEvents.setWrappedValue(
            PagerEffect.SelectTab(
                position = position,
                animated = !remember
            )
        )
    }

    /**
     * Scrolls to the first loaded category whose runtime class matches type, or does nothing when
     * none match or data is not loaded.
     */
    private fun selectFirstOfType(type: KClass<out Category>) {
        val current = (_viewState.value as? PagerState.Success)?.categories ?: return
        val item = current
            .filter { type.isInstance(it) }
            .firstOrNull()
            ?: return

        scrollToId(item.getId(), false)
    }
}
