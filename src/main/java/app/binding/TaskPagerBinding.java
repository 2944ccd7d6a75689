/*
 * Binds the paged task layout, which has no variables, by locating its views by id and passing
 * them to TaskPagerBaseBinding while keeping the root container. A dirty-flag word marks a pending
 * rebind. invalidateAll sets it and requests one, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. No view values are written, so a rebind only
 * resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evravio.sackar.R;

import androidx.databinding.DataBindingComponent;

public class TaskPagerBinding extends TaskPagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public final RelativeLayout rootContainer;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1, with all bits set, makes the binding pending from construction on.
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
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.llReward, 8);
        sViewsWithIds.put(R.id.ivUpArrow, 9);
        sViewsWithIds.put(R.id.ivDownArrow, 10);
        sViewsWithIds.put(R.id.rlContainer, 11);
    }

    public TaskPagerBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots, one more than the highest mapped index, 11. mapBindings puts
        // each view under root whose id is in sViewsWithIds at that index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    public TaskPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The down button is taken from slot 10 and the up button from slot 9, and the ViewPager
        // comes from slot 7 as the last argument. A view of another type at a mapped id throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[8], (RelativeLayout) bindings[11], (RelativeLayout) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (ViewPager) bindings[7]);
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
            // The flag is written under the instance lock, matching the locked read and clear.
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
