/*
 * Binds a nine-view layout with no data variables. mapBindings turns the inflated tree into an
 * array using the static id table, with the root RelativeLayout in slot 0. The constructor hands
 * slots 1 to 8 to RewardsBindingBase in its parameter order and keeps the root. A dirty flag
 * guarded by the object's lock records a pending rebind: invalidateAll sets it, executeBindings
 * clears it without writing to any view, and hasPendingBindings returns whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

public class RewardsBinding extends RewardsBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 8, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContain, 1);
        sViewsWithIds.put(R.id.rlContainer2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivHow, 4);
        sViewsWithIds.put(R.id.llMain, 5);
        sViewsWithIds.put(R.id.tvTotalPoints, 6);
        sViewsWithIds.put(R.id.rvGiftVoucher, 7);
        sViewsWithIds.put(R.id.rlContainer, 8);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public RewardsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 covers slots 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor. Slot 3 is backButton, slot 4 (ivHow) is
        // howButton, slot 5 is mainLayout, slot 8 is rlContainer, slot 7 is the gift voucher list
        // and slot 6 (tvTotalPoints) is the points text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Slot 0, the root, is held here because the base constructor takes no root parameter.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a rebind is pending right after
        // construction.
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
