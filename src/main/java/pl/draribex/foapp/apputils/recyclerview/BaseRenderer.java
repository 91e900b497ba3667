package pl.draribex.foapp.apputils.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the view holders of one layout. The layout id is also the view type of the
 * holders it creates.
 *
 * @param <B> binding of the layout
 * @param <T> item shown by the layout
 */
public abstract class BaseRenderer<B extends ViewDataBinding, T extends RenderableListItem> {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindViewHolder(@NonNull BaseViewHolder<B> vh, @NonNull T item);

    /**
     * Called once per created holder, before it is bound for the first time.
     */
    public void onCreateViewHolderCallback(@NonNull B binding) {
    }

    @NonNull
    public BaseViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        BaseViewHolder<B> holder = new BaseViewHolder<>(binding, getLayoutId());
        onCreateViewHolderCallback(binding);
        return holder;
    }

    public void onBindViewHolder(@NonNull BaseViewHolder<B> holder, @NonNull T item) {
        bindViewHolder(holder, item);
        // Observed only once the binding has its item, so the holder's start never binds an empty one.
        holder.getBinding().setLifecycleOwner(holder);
    }

    /**
     * A holder is the lifecycle owner of its binding; the adapter moves that lifecycle with the
     * holder's attach, detach and recycle.
     */
    public static class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder implements LifecycleOwner {

        private final B binding;
        private final int viewType;
        private LifecycleRegistry lifecycleRegistry;

        public BaseViewHolder(@NonNull B binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewType = viewType;
            this.lifecycleRegistry = new LifecycleRegistry(this);
        }

        @NonNull
        public B getBinding() {
            return binding;
        }

        public int getViewType() {
            return viewType;
        }

        @NonNull
        public LifecycleRegistry getLifecycleRegistry() {
            return lifecycleRegistry;
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycleRegistry;
        }

        /**
         * Replaces the lifecycle with a fresh one (INITIALIZED), and lets the binding observe it.
         */
        public void recreateLifecycle() {
            if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            }
            lifecycleRegistry = new LifecycleRegistry(this);
            binding.setLifecycleOwner(null);
            binding.setLifecycleOwner(this);
        }

        public void recreateLifecycle(@NonNull Lifecycle.State state) {
            recreateLifecycle();
            lifecycleRegistry.setCurrentState(state);
        }
    }
}
