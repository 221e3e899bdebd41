/*
 * A RecyclerView adapter base that shows the data rows plus one load-more row after them and asks
 * for the next page while the user scrolls. The scroll listener added in the constructor calls
 * onLoadMore once the last visible row comes near the end. It then sets isLoading, so no further
 * request fires until loadMoreComplete clears it. setEnableLoadMore stops further requests and
 * hides the footer. Subclasses only fill data rows, through convert.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTimelineAdapter<T> extends RecyclerView.Adapter<MyViewHolder> {
    // 顶部悬停
    public static final int TYPE_STICKY_HEAD = 102;

    /**
     * The constructor swaps this list for the caller's own list, so later changes the caller makes
     * to that list show up here.
     */
    List<T> dataSet = new ArrayList<>();
    private int mResId;
    private final int TYPE_LOAD_MORE = 100;
    private final int TYPE_NORMAL = 101;

    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    private int visibleThreshold = 5;
    private boolean canLoadMore = true;
    private boolean isLoading;

    OnLoadingMore loadingMore;

    /**
     * The list must use a LinearLayoutManager, because the scroll listener casts to it.
     */
    public BaseTimelineAdapter(RecyclerView recyclerView, int mResId, List<T> data) {
        dataSet = data;
        this.mResId = mResId;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: 20 data rows give 21 items, so a request fires once the last visible
                // position is 16 or more.
                if (canLoadMore && !isLoading && lastVisibleItem >= totalItemCount - visibleThreshold) {
                    // isLoading is set only when a listener exists, so a listener added later
                    // still gets the first request.
                    if (loadingMore != null) {
                        isLoading = true;
                        loadingMore.onLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == TYPE_LOAD_MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_view_load_more, parent, false);
            ProgressBar progressBar = view.findViewById(R.id.loading_progress);
            progressBar.setInterpolator(new AccelerateInterpolator(2));
            progressBar.setIndeterminate(true);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mResId, parent, false);
        }

        return new MyViewHolder(view);
    }

    protected abstract void convert(MyViewHolder helper, T item);

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == TYPE_LOAD_MORE) {
            View itemView = holder.itemView;

            // The footer is shown only while loading is both enabled and running; otherwise it is
            // GONE but still takes the last position.
            if (canLoadMore && isLoading) {
                if (itemView.getVisibility() != View.VISIBLE) {
                    itemView.setVisibility(View.VISIBLE);
                }
            } else {
                if (itemView.getVisibility() == View.VISIBLE) {
                    itemView.setVisibility(View.GONE);
                }
            }

        } else if (viewType != TYPE_STICKY_HEAD) {
            // The position indexes dataSet directly, which works because every position before the
            // footer is a data row.
            T item = dataSet.get(position);
            convert(holder, item);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still gives 1, the footer alone.
        return dataSet.size() + 1; // 最后一项为 loadingMore
    }

    @Override
    public int getItemViewType(int position) {
        // Whatever is at the last position is always treated as the footer.
        if (position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        }

        return TYPE_NORMAL;
    }

    public void setOnLoadMoreListener(OnLoadingMore onLoadingMore) {
        this.loadingMore = onLoadingMore;
    }

    public void loadMoreComplete() {
        this.isLoading = false;
    }

    public void addData(T data) {
        dataSet.add(data);
        // Rebinds every row, the footer included, so the footer's visibility is refreshed as well.
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        canLoadMore = enable;
    }

    public interface OnLoadingMore {
        void onLoadMore();
    }

}
