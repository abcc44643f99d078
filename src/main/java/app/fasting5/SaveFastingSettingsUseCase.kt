/*
 * Stores fasting settings: both run and saveSettings hand the given LanneMex straight to the
 * controller's selectPlan.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting6.LanneMex
import valtaria.FastingController

class SaveFastingSettingsUseCase @Inject constructor(
    private val repository: FastingController,
) : UseCase<Unit, LanneMex>() {

    override fun run(params: LanneMex) {
        saveSettings(params)
    }

    fun saveSettings(params: LanneMex): Unit = repository.selectPlan(params)
}
