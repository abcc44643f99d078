/*
 * Binds an onboarding screen layout with a guideline, an animation view, an image, two buttons and
 * a text view, none of which take binding expressions. The public constructor maps the tree into
 * seven slots. The private constructor passes slots 1 to 6 to the superclass, keeps slot 0 as its
 * root and schedules the first rebind. Rebinding only resets dirtyFlags, and setVariable stores
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.diet.graphql.ViewIds;

public class OnboardingBinding extends AbstractOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.onboardingGuideline, 1);
        sViewsWithIds.put(ViewIds.onboardingAnimation, 2);
        sViewsWithIds.put(ViewIds.onboardingImage, 3);
        sViewsWithIds.put(ViewIds.onboardingButton, 4);
        sViewsWithIds.put(ViewIds.onboardingSecondButton, 5);
        sViewsWithIds.put(ViewIds.onboardingText, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters rather than slot numbers. The second
        // button (slot 5) comes first, and the text (slot 6) comes last. Slots 0 to 6 match the
        // count of 7 passed to mapBindings.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5],
                (Button) bindings[4], (Guideline) bindings[1], (ImageView) bindings[3], (LottieAnimationView) bindings[2],
                (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // check from another thread sees the latest value.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called last in the constructor, after the root holds this binding, so the requested
        // rebind finds every view in place.
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object o) {
        return true;
    }
}
