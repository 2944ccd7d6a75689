/*
 * Binds a layout of sixteen views that has no data variables. The static table turns view ids into
 * array slots, and mapBindings fills a sixteen-entry array from the inflated tree. The constructor
 * hands those views to HomeBindingBase in its parameter order. One dirty flag, guarded by the
 * object's lock, records whether a rebind is pending: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravio.sackar.R;

public class HomeBindingImpl extends HomeBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 15, and slot 0 is left for the root view, which has no entry here. The
     * highest slot, 15, is why mapBindings is asked for 16 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivMore, 2);
        sViewsWithIds.put(R.id.ivRp, 3);
        sViewsWithIds.put(R.id.llHome, 4);
        sViewsWithIds.put(R.id.rvHome, 5);
        sViewsWithIds.put(R.id.bottom_sheet, 6);
        sViewsWithIds.put(R.id.llMoreApps, 7);
        sViewsWithIds.put(R.id.llWallet, 8);
        sViewsWithIds.put(R.id.llGetPaytm, 9);
        sViewsWithIds.put(R.id.llNotification, 10);
        sViewsWithIds.put(R.id.llYoutube, 11);
        sViewsWithIds.put(R.id.llTelegram, 12);
        sViewsWithIds.put(R.id.llShare, 13);
        sViewsWithIds.put(R.id.llRateUs, 14);
        sViewsWithIds.put(R.id.llLogout, 15);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 16 is one more than the largest slot in sViewsWithIds. A smaller count would
        // leave no room for slot 15 (llLogout).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing zero local fields means no observable is tracked, which is why onFieldChange can
        // return false. Each cast throws ClassCastException if the view under that id is of
        // another type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tag the root carried for mapping. mapBindings has already read it in the
        // delegating constructor, so clearing it here is safe for the lookup.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes are locked so hasPendingBindings() on another thread sees a consistent value.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag under the same lock that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Reads the flag under the same lock as the writers. It reports true from construction (-1,
     * then 1 after invalidateAll) until executeBindings stores 0.
     */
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
