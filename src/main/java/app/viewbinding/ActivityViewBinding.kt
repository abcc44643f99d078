/*
 * Lets an activity declare its view binding as a delegated property by passing itself and an
 * inflater-based factory to ActivityViewBindingDelegate.
 */
package app.viewbinding

import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import pl.lanvovio.dietandtraining.base.viewbinding.ActivityViewBindingDelegate

fun <T : ViewBinding> AppCompatActivity.activityViewBinding(viewBindingFactory: (LayoutInflater) -> T) =
    ActivityViewBindingDelegate(this, viewBindingFactory)
