/*
 * Hosts the Compose info screen inside a fragment. onAttach builds a NavComponent from the
 * application component and injects this fragment. onCreateView returns a ComposeView that draws
 * AppTheme around ComposeSingletons.switchLambda. Injection in onAttach runs before the view is
 * created.
 */
package ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.mvvm.BaseFragment
import nav.NavComponent
import pl.lanvovio.dietandtraining.BaseApplication
import theme.AppTheme

/**
 * Main Fragment
 */
class MainFragment : BaseFragment() {

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * The viewModels delegate runs this factory lambda lazily, on the first access to viewModel,
     * not when the fragment is constructed.
     */
    private val viewModel: MainViewModel by viewModels { viewModelFactory }

    @Composable
    private fun drawContent() {
        AppTheme(
            edgeToEdge = true,
            content = ComposeSingletons.switchLambda
        )
    }

    private fun injectDependencies() {
        // requireContext throws if the fragment has no context, which is why this is called only
        // from onAttach.
        NavComponent.builder().appComponent(
            BaseApplication
                .appComponent(context = requireContext())
        ).build().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedBundleState: Bundle?): View {

        // A new ComposeView is created on every onCreateView call, so composition starts over
        // whenever the view is recreated.
        return ComposeView(context = requireContext()).apply {
            setContent {
                drawContent()
            }
        }
    }

}
