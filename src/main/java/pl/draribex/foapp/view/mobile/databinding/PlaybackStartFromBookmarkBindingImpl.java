/*
 * Binds the start-from-bookmark dialog. The background image gets bgImgUri through
 * ImageBinding.setSrc, the bookmark button shows the video_start_from_bookmark string formatted
 * with the bookmark time, and both buttons forward taps to the dialog object f. Four dirty bits
 * track bookmarkTimeSec, bgImgUri, f and a full invalidation. The setters set their bit and
 * request a rebind, and executeBindings clears the bits under the lock and updates only the views
 * whose inputs changed. The click callback reads mF at tap time, so a new f takes effect on the
 * next tap.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;

public class PlaybackStartFromBookmarkBindingImpl extends PlaybackStartFromBookmarkBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton playFromBeginningButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton playFromBookmarkButton;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PlaybackStartFromBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three views, each found by its binding tag because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlaybackStartFromBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.playFromBeginningButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.playFromBeginningButton.setTag(null);
        this.playFromBookmarkButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.playFromBookmarkButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        mCallback3 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0x9 and 0xa, so the first pass wires both listeners,
                // formats the label with the current time (0 if unset) and calls setSrc with the
                // current URI, possibly null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked in turn; the (int) cast unboxes an Integer, so null throws
        // NullPointerException and any other type throws ClassCastException.
        if (BR.bookmarkTimeSec == variableId) {
            setBookmarkTimeSec((int) variable);
        }
        else if (BR.bgImgUri == variableId) {
            setBgImgUri((java.lang.String) variable);
        }
        else if (BR.f == variableId) {
            setF((pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookmarkTimeSec(int bookmarkTimeSec) {
        this.mBookmarkTimeSec = bookmarkTimeSec;
        synchronized(this) {
            // Bit 0 makes the next pass rebuild the bookmark button's label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookmarkTimeSec);
        super.requestRebind();
    }
    public void setBgImgUri(@Nullable java.lang.String bgImgUri) {
        this.mBgImgUri = bgImgUri;
        synchronized(this) {
            // Bit 1 makes the next pass reload the background image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bgImgUri);
        super.requestRebind();
    }
    public void setF(@Nullable pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog f) {
        this.mF = f;
        synchronized(this) {
            // The tap handler reads the stored mF itself, so no listener needs to be reattached
            // when f changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared together under the lock, so a setter running during
            // the pass sets bits for another pass.
            mDirtyFlags = 0;
        }
        int bookmarkTimeSec = mBookmarkTimeSec;
        java.lang.String bgImgUri = mBgImgUri;
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog f = mF;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlayFromBookmarkButtonAndroidStringVideoStartFromBookmarkBookmarkTimeSecBookmarkTimeSec = null;
        java.lang.String playFromBookmarkButtonAndroidStringVideoStartFromBookmarkBookmarkTimeSec = null;

        // 0x9 is bit 0 or bit 3. The seconds are first turned into a duration string, and that
        // string is the single argument to String.format with the resource text as the pattern.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read pl.draribex.foapp.app.StringUtils.formatDurationFromSecondsWithNames(bookmarkTimeSec)
                    playFromBookmarkButtonAndroidStringVideoStartFromBookmarkBookmarkTimeSec = pl.draribex.foapp.app.StringUtils.formatDurationFromSecondsWithNames(bookmarkTimeSec);
                    // read String.format(playFromBookmarkButton.getResources().getString(R.string.video_start_from_bookmark), pl.draribex.foapp.app.StringUtils.formatDurationFromSecondsWithNames(bookmarkTimeSec))
                    androidxDatabindingViewDataBindingSafeUnboxPlayFromBookmarkButtonAndroidStringVideoStartFromBookmarkBookmarkTimeSecBookmarkTimeSec = java.lang.String.format(this.playFromBookmarkButton.getResources().getString(R.string.video_start_from_bookmark), playFromBookmarkButtonAndroidStringVideoStartFromBookmarkBookmarkTimeSec);
        }
        // 0xa is bit 1 or bit 3: a new URI or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.backgroundImage, bgImgUri);
        }
        // Only on full invalidation, since the same two listener objects serve for the binding's
        // lifetime.
        if ((dirtyFlags & 0x8L) != 0) {

            this.playFromBeginningButton.setOnClickListener(mCallback2);
            this.playFromBookmarkButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Uses the same mask as the formatting branch, so the text set here is the non-null
            // result of String.format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playFromBookmarkButton, androidxDatabindingViewDataBindingSafeUnboxPlayFromBookmarkButtonAndroidStringVideoStartFromBookmarkBookmarkTimeSecBookmarkTimeSec);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // f != null
        boolean fJavaLangObjectNull = false;
        // f
        pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog f = mF;



        // sourceId tells which button was tapped; any id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // With f unset, a tap on the bookmark button is ignored.
                fJavaLangObjectNull = (f) != (null);
                if (fJavaLangObjectNull) {


                    f.onClickStartFromBookmark();
                }
                break;
            }
            case 1: {
                // With f unset, a tap on the beginning button is ignored.
                fJavaLangObjectNull = (f) != (null);
                if (fJavaLangObjectNull) {


                    f.onClickStartFromBeginning();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookmarkTimeSec
        flag 1 (0x2L): bgImgUri
        flag 2 (0x4L): f
        flag 3 (0x8L): null
    flag mapping end*/
}
