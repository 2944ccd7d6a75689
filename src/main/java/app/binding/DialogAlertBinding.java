/*
 * Data-binding class for the alert dialog layout. mapBindings finds the root and the three id'd
 * views, the constructor hands the views to the base class, and invalidateAll starts a rebind.
 * That rebind only clears the dirty flag, because nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

/**
 * Binds the alert dialog layout; it has no variables, so one dirty bit covers a rebind.
 */
public class DialogAlertBinding extends DialogBindingBase  {

    /**
     * The layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 3, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public DialogAlertBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 is the root's slot plus the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence 0; the views go to the base constructor in its parameter
        // order: button (slot 3), title (slot 1), message (slot 2).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag data binding put on the layout's root for mapping; setRootTag then ties
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so a first executeBindings runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is changed under the binding's own lock, the same lock that
            // hasPendingBindings reads it under.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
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
        // Stores nothing and reports true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }
}
