/*
 * Shows a list of jobs and asks for the next page when the user scrolls to the bottom. A null
 * entry in items stands for the loading row, and the view type follows from it: 1 for null, 0 for
 * a job. The scroll listener fires onLoadMore at most once per load, because the loading flag is
 * set before the call. The owner then calls setLoading, and later setJobs or setLoaded, to add the
 * page and clear the flag. The items list is shared with the caller and changed in place.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.jobsinaustralia.R;

import java.util.ArrayList;

import models.Job;

/**
 * Job rows (title, company, city, date), with a loading row while a page loads. When the last row scrolls
 * into view, loadMoreListener is told how many pages are listed.
 */
public class JobListAdapter extends RecyclerView.Adapter {
    public interface JobClickListener {
        void onJobClick(View view, Job job);
    }

    public interface LoadMoreListener {
        void onLoadMore(int page);
    }

    /**
     * Used to turn the row count into a page number, e.g. 20 rows gives page 2.
     */
    private static final int PAGE_SIZE = 10;
    public ArrayList<Job> items;
    public JobClickListener jobClickListener;
    public LoadMoreListener loadMoreListener;
    private final Context context;
    /**
     * Kept true from the moment onLoadMore fires until setLoaded runs, so further scroll events
     * don't ask again for the same page.
     */
    private boolean loading;

    public JobListAdapter(Context context, RecyclerView recyclerView, ArrayList<Job> items) {
        this.context = context;
        this.items = items;
        final LinearLayoutManager layoutManager = recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The bottom check compares the last fully or partly visible position with the
                // last index; with 0 rows nothing fires, so an empty list never asks for a page.
                if (!loading && getItemCount() > 0 && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1
                        && loadMoreListener != null) {
                    loading = true;
                    // Counts the rows at the moment of the scroll: with 30 jobs and no loading row
                    // yet, 30 / 10 asks for page 3.
                    loadMoreListener.onLoadMore(getItemCount() / PAGE_SIZE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_loading : R.layout.item_job;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Job job = items.get(position);
        // The loading row has no fields to fill, so binding stops here.
        if (job == null) return;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.job_title)).setText(job.title);
        ((TextView) row.findViewById(R.id.job_company)).setText(job.outlineName);
        ((TextView) row.findViewById(R.id.job_city)).setText(job.cityName);
        ((TextView) row.findViewById(R.id.job_date)).setText(job.createdAt);
        // The job is captured per bind, and jobClickListener is read at click time, so a listener
        // set after binding still gets clicks.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jobClickListener != null) jobClickListener.onJobClick(view, job);
            }
        });
    }

    public void setLoading() {
        loading = true;
        // The marker goes at the end, so the loading row shows below the last job.
        items.add(null);
        notifyDataSetChanged();
    }

    /** Drops the loading row; the list changes only when there was one. */
    public void setLoaded() {
        loading = false;
        // remove(null) takes out only the first null, and a redraw happens only if one was found.
        if (items.remove(null)) notifyDataSetChanged();
    }

    public void setJobs(ArrayList<Job> jobs) {
        // The loading row is dropped before the new jobs are appended, so it never ends up between
        // two pages; old jobs are kept, not replaced.
        setLoaded();
        items.addAll(jobs);
        notifyDataSetChanged();
    }
}
