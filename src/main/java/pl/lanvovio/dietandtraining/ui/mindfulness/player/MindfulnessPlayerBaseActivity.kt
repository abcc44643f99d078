/*
 * Hosts one mindfulness player fragment, chosen by the concrete type of the model passed in the
 * launch intent. onCreate sets the layout and the entry animation, then loadPlayerModel picks a
 * fragment and puts it in the container, or closes the screen when no model arrived. finish plays
 * the matching exit animation. The screen is kept awake only between onResume and onPause.
 */
package pl.lanvovio.dietandtraining.ui.mindfulness.player

import android.os.Bundle
import android.view.WindowManager
import base.mvvm.BaseActivity
import app.durations.MindfulnessSleepPlayerFragment
import ui.mindfulness.player.MindfulnessFullscreenPlayerFragment
import app.mindfulness.item.ContentItem
import app.mindfulness.DefaultPlayerModel
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.player.MindfulnessClassicPlayerFragment
import app.mindfulness.player2.BasePlayerFragment
import resources.AnimIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.ViewIds

open class MindfulnessPlayerBaseActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_mindfulness_player)
        overridePendingTransition(AnimIds.start_enter, AnimIds.start_exit)
        loadPlayerModel()
    }

    protected open fun loadPlayerModel() {
        // Reads the model under the key written by MindfulnessPlayerActivity.createIntent; a
        // missing intent or extra gives null.
        val model = intent?.getParcelableExtra<MindfulnessPlayerModel>("EXTRA_PLAYER_MODEL")
        val playerFragment: BasePlayerFragment? =
            when (model) {
                is DefaultPlayerModel -> {
                    MindfulnessSleepPlayerFragment.newInstance(model)
                }
                is ContentItem.Meditation,
                is ContentItem.Nature,
                is ContentItem.Music,
                is ContentItem.Podcast,
                is ContentItem.Reel -> {
                    MindfulnessFullscreenPlayerFragment.newInstance(model!!)
                }
                else -> {
                    // Any other model type gets the classic player, while a null model yields no
                    // fragment.
                    model?.let {
                        MindfulnessClassicPlayerFragment.newInstance(
                            it
                        )
                    }
                }
            }

        // commit() returns an id, so hasFragment is null only when no fragment was built.
        val hasFragment = playerFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.player_container, it)
                .commit()
        }

        if (hasFragment == null) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(AnimIds.finish_enter, AnimIds.finish_exit)
    }

    override fun onResume() {
        super.onResume()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        hideProgress()
    }

    override fun onPause() {
        super.onPause()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
