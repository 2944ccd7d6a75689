/*
 * Binds the history layout without any variables: it finds the screen's views by id, hands them to
 * HistoryBaseBinding and keeps the root. One dirty-flag word tracks whether a rebind is pending.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. executeBindings sets no view values, so a rebind only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evravio.sackar.R;

import androidx.databinding.DataBindingComponent;

public class HistoryBinding extends HistoryBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public final RelativeLayout rootContainer;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1;

    // View id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.llContain, 1);
        sViewsWithIds.put(R.id.rlContainer2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvWallatHistory, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
        sViewsWithIds.put(R.id.rlContainer, 7);
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills an array of 8 slots, putting each view
        // whose id is a key of sViewsWithIds at its mapped index. 8 is one more than the highest
        // index, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so the view with that id
        // must have that type or construction throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (RelativeLayout) bindings[7], (RelativeLayout) bindings[2], (RecyclerView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
        // Slot 0 holds the root RelativeLayout, and its tag is cleared once the view has been
        // read.
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);

        // setRootTag stores this binding on the root so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The instance lock keeps this write from interleaving with the reads in
            // hasPendingBindings and the clear in executeBindings.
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
        // There are no variables, so this returns true for every id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
