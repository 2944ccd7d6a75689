/*
 * Binds an eight-view layout that declares no data variables. The static id table and mapBindings
 * produce an array with the root RelativeLayout in slot 0 and the mapped views in slots 1 to 7.
 * The constructor passes those slots to NotificationBindingBase in its parameter order and keeps
 * the root. A dirty flag under the object's lock tracks a pending rebind: invalidateAll sets it,
 * executeBindings clears it without changing views, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

public class NotificationBinding extends NotificationBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 7, and slot 0 is the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContain1, 1);
        sViewsWithIds.put(R.id.rlContainer2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvNotification, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
        sViewsWithIds.put(R.id.rlContainer, 7);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the largest slot, 7, plus one for indexing from zero.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-parameter order. Slot 3 becomes backButton, slot 7 becomes
        // rlContainer, slot 5 the list, slot 6 the no-data text, and slot 4 (tvTitle) is passed
        // last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0, the root, is not a base parameter, so it is kept here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the mapping tag from the root after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag at 1 and a rebind requested.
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
