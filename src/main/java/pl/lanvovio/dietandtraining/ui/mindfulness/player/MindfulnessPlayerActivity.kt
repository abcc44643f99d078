/*
 * Builds the intent that opens the player screen, storing the model under the extra key that the
 * base activity reads when it starts.
 */
package pl.lanvovio.dietandtraining.ui.mindfulness.player

import android.content.Context
import android.content.Intent
import app.mindfulness.MindfulnessPlayerModel

class MindfulnessPlayerActivity : MindfulnessPlayerBaseActivity() {

    companion object {

        fun createIntent(context: Context, model: MindfulnessPlayerModel): Intent {
            val intent = Intent(context, MindfulnessPlayerActivity::class.java)
            intent.putExtra("EXTRA_PLAYER_MODEL", model)
            return intent
        }
    }
}
