/*
 * Binds a seven-view layout with no data variables. mapBindings fills an array from the inflated
 * tree using the static id table, with the root RelativeLayout in slot 0. The constructor passes
 * slots 1 to 6 to MoreAppsBindingBase in its parameter order and keeps the root itself. A
 * lock-guarded dirty flag marks a pending rebind: invalidateAll sets it, executeBindings clears it
 * without touching any view, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

public class MoreAppsBinding extends MoreAppsBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 6, and slot 0 is kept for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContain1, 1);
        sViewsWithIds.put(R.id.rlContainer2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.rvMoreApps, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.rlContainer, 6);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public MoreAppsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the largest slot, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MoreAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base parameters, not the slots. Slot 3 (ivBack) is backButton,
        // slot 6 is rlContainer, slot 2 is rlContainer2, slot 4 is the list and slot 5 is the
        // no-data text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The base class does not take slot 0, so the root is stored in this class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag becomes 1 and a rebind is requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock shared with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
