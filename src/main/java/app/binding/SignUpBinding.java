/*
 * Binds a twelve-view sign-up layout with no data variables. The static id table and mapBindings
 * fill an array from the inflated tree, with the root LinearLayout in slot 0. The constructor
 * passes slots 1 to 11 to SignUpBindingBase in its parameter order and keeps the root itself. A
 * dirty flag guarded by the object's lock tracks a pending rebind: invalidateAll sets it,
 * executeBindings clears it without writing to the views, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

public class SignUpBinding extends SignUpBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 11. Each edit field's slot directly follows its layout's slot, for
     * example tilPhone 2 and edtPhoneNumber 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContain, 1);
        sViewsWithIds.put(R.id.tilPhone, 2);
        sViewsWithIds.put(R.id.edtPhoneNumber, 3);
        sViewsWithIds.put(R.id.tilPassword, 4);
        sViewsWithIds.put(R.id.edtPassword, 5);
        sViewsWithIds.put(R.id.tilConPass, 6);
        sViewsWithIds.put(R.id.edtConfirmPassword, 7);
        sViewsWithIds.put(R.id.tilRefer, 8);
        sViewsWithIds.put(R.id.edtRefer, 9);
        sViewsWithIds.put(R.id.btnSignUp, 10);
        sViewsWithIds.put(R.id.llLogin, 11);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 is the largest slot, 11, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order. Slot 10 (btnSignUp) is first,
        // then the edits in slots 7, 5, 3 and 9, then the linear layouts in slots 1 and 11, then
        // the text input layouts in slots 6, 4, 2 and 8. Swapping two edits of the same type would
        // still compile.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // The base class takes no root view, so slot 0 is kept here.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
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
        // Resets the flag under the lock used by invalidateAll.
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
