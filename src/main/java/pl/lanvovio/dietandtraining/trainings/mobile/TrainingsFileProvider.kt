/*
 * Serves app files through a FileProvider configured by the path_provider XML resource.
 */
package pl.lanvovio.dietandtraining.trainings.mobile

import androidx.core.content.FileProvider
import pl.lanvovio.dietandtraining.R

class TrainingsFileProvider : FileProvider(R.xml.path_provider)
