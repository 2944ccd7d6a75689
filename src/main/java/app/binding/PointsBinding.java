/*
 * Binds the points layout, which has no variables, by locating its views by id and passing them to
 * PointsBaseBinding while keeping the root container. A dirty-flag word records a pending rebind:
 * invalidateAll sets it and requests one, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. Since no view values are written, a rebind only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

import androidx.databinding.DataBindingComponent;

public class PointsBinding extends PointsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public final RelativeLayout rootContainer;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding reports pending work from construction on.
     */
    public long mDirtyFlags = -1;

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.llContain, 1);
        sViewsWithIds.put(R.id.rlContainer2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTotalPoints, 5);
        sViewsWithIds.put(R.id.rlContainer, 6);
    }

    public PointsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, one more than the highest mapped index, 6. mapBindings puts each
        // view found under root whose id is in sViewsWithIds at that index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    public PointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the indices above, so index 5 (tvTotalPoints) becomes totalPointsText.
        // A view of another type at any mapped id throws ClassCastException here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (RelativeLayout) bindings[6], (RelativeLayout) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        // Slot 0 is the root RelativeLayout, and its tag is cleared after it is read.
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);

        // This attaches the binding to the root so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is locked on the instance, as are the reads and the clear of the same flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, this returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
