// Stand-in for the skeleton-screen library's list screen (no registry here serves that library):
// shows placeholder rows, shimmering through io.supercharge's ShimmerLayout, until hide() puts
// the real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Swaps the list's adapter for one that shows count copies of the load layout, each wrapped in a
 * ShimmerLayout whose animation starts on bind when shimmer is on. It may freeze the layout until
 * hide(), which unfreezes the list and restores the adapter given to adapter().
 */
public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        recyclerView.setAdapter(new SkeletonAdapter(builder));
        recyclerView.setLayoutFrozen(builder.frozen);
    }

    public void hide() {
        recyclerView.setLayoutFrozen(false);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private boolean shimmer = true;
        private int count = 10;
        private int layoutRes;
        private int duration = 1000;
        private int colorRes = android.R.color.darker_gray;
        private boolean frozen = true;
        private int angle = 20;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            return new RecyclerViewSkeletonScreen(this);
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Builder builder;

        SkeletonAdapter(Builder builder) {
            this.builder = builder;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (!builder.shimmer) {
                return new RecyclerView.ViewHolder(inflater.inflate(builder.layoutRes, parent, false)) {
                };
            }
            ShimmerLayout shimmerLayout = new ShimmerLayout(parent.getContext());
            shimmerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            shimmerLayout.setShimmerColor(parent.getContext().getResources().getColor(builder.colorRes));
            shimmerLayout.setShimmerAnimationDuration(builder.duration);
            shimmerLayout.setShimmerAngle(builder.angle);
            inflater.inflate(builder.layoutRes, shimmerLayout, true);
            return new RecyclerView.ViewHolder(shimmerLayout) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder.itemView instanceof ShimmerLayout) {
                ((ShimmerLayout) holder.itemView).startShimmerAnimation();
            }
        }

        @Override
        public int getItemCount() {
            return builder.count;
        }
    }
}
