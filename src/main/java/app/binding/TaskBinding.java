/*
 * Binds the task layout, which has no variables, by finding its views by id and handing them to
 * TaskBaseBinding while keeping the root container. One dirty-flag word records a pending rebind.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. executeBindings writes no view values, so a rebind only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evravio.sackar.R;

import androidx.databinding.DataBindingComponent;

public class TaskBinding extends TaskBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public final RelativeLayout rootContainer;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding is pending from construction on.
     */
    public long mDirtyFlags = -1;

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.llContain1, 1);
        sViewsWithIds.put(R.id.rlContainer2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTaskComleted, 5);
        sViewsWithIds.put(R.id.llMain, 6);
        sViewsWithIds.put(R.id.llRv, 7);
        sViewsWithIds.put(R.id.rvImage, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
        sViewsWithIds.put(R.id.rvTask, 10);
        sViewsWithIds.put(R.id.llReward, 11);
        sViewsWithIds.put(R.id.ivUpArrow, 12);
        sViewsWithIds.put(R.id.ivDownArrow, 13);
        sViewsWithIds.put(R.id.rlContainer, 14);
    }

    public TaskBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 15 slots, one more than the highest mapped index, 14, placing each
        // view under root whose id is in sViewsWithIds at that index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }

    public TaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the index order: the down button comes from slot 13 and
        // the up button from slot 12. Each slot must hold a view of the cast type, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[12], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[11], (LinearLayout) bindings[7], (RelativeLayout) bindings[14], (RelativeLayout) bindings[2], (RecyclerView) bindings[8], (ContentLoadingProgressBar) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        // Slot 0 is the root RelativeLayout, and its tag is cleared after it is read.
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);

        // This stores the binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The instance lock keeps this write apart from the reads in hasPendingBindings and
            // the clear in executeBindings.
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
        // There are no variables, so every id gets true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
