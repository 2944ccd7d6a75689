/*
 * Binds a six-view title bar layout with no data variables. mapBindings builds an array from the
 * inflated tree using the static id table, with the root RelativeLayout in slot 0. The constructor
 * passes slots 1 to 5 to TitleBarBindingBase and keeps the root itself. A dirty flag under the
 * object's lock tracks a pending rebind: invalidateAll sets it, executeBindings clears it without
 * touching any view, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

public class TitleBarBinding extends TitleBarBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5, and slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContain1, 1);
        sViewsWithIds.put(R.id.rlContainer2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rlContainer, 5);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the largest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base parameters. Slot 3 is the back image, slot 1 the linear
        // layout, slot 5 rlContainer, slot 2 rlContainer2 and slot 4 (tvTitle) the title text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root from slot 0 is the only view this class stores as a field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the mapping tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until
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
        // Clears the dirty flag under the lock used by invalidateAll.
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
