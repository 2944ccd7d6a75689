/*
 * Binds a login layout of eight views with no data variables. The static id table and mapBindings
 * turn the inflated tree into an array whose slot 0 is the root LinearLayout. The constructor
 * reorders the other slots into LoginBindingBase's parameters and keeps the root itself. A dirty
 * flag, guarded by the object's lock, tracks a pending rebind: invalidateAll sets it and
 * executeBindings clears it without writing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

public class LoginBinding extends LoginBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 7, and slot 0 is the root. If an id is missing from the inflated layout,
     * its slot stays null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContain, 1);
        sViewsWithIds.put(R.id.tilPhone, 2);
        sViewsWithIds.put(R.id.edtPhoneNumber, 3);
        sViewsWithIds.put(R.id.tilPassword, 4);
        sViewsWithIds.put(R.id.edtPassword, 5);
        sViewsWithIds.put(R.id.btnLogin, 6);
        sViewsWithIds.put(R.id.llLogin, 7);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the seven mapped slots plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 6 (btnLogin) comes
        // first as loginButton, then slot 5 as passwordEdit and slot 3 as phoneEdit. A cast fails
        // with ClassCastException if a view has another type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // LoginBindingBase does not keep slot 0, the root view, so this class stores it here.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping, after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings stores 0.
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
