/*
 * Shows the explanation as a vertical list of sections, each row holding a title and its own
 * nested list of items. Each bind sets the row's title and gives the row's inner RecyclerView a
 * new ExplanationItemAdapter and a vertical LinearLayoutManager built over that section's item
 * list. The same context is passed down so the item adapter can inflate rows and open sheets.
 */
package com.vallavio.cazariye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ExplanationParentAdapter extends RecyclerView.Adapter<ExplanationParentAdapter.ExpParentVH> {

    private Context context;
    private List<ExplanationParentData> explanationParentDataList;

    public ExplanationParentAdapter(Context context, List<ExplanationParentData> explanationParentDataList) {
        this.context = context;
        this.explanationParentDataList = explanationParentDataList;
    }

    @NonNull
    @Override
    public ExpParentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.explanation_main_row, parent, false);
        return new ExpParentVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpParentVH holder, int position) {
        holder.titleTV.setText(explanationParentDataList.get(position).getTitleExp());

        // The inner list is rebuilt on every bind, so a recycled row drops the previous section's
        // items and shows the current one's.
        setExplanationItemRecycler(holder.exp_item_recycler,
                explanationParentDataList.get(position).getExplanationitemDataList());
    }

    @Override
    public int getItemCount() {
        return explanationParentDataList.size();
    }

    /**
     * A new layout manager is needed each time, because a RecyclerView cannot share one manager
     * with another list; setting the adapter last lets the list lay out with the manager already
     * in place.
     */
    private void setExplanationItemRecycler(
            RecyclerView recyclerView, List<ExplanationitemData> explanationitemData) {
        ExplanationItemAdapter explanationItemAdapter =
                new ExplanationItemAdapter(context, explanationitemData);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(explanationItemAdapter);
    }

    public class ExpParentVH extends RecyclerView.ViewHolder {

        TextView titleTV;
        RecyclerView exp_item_recycler;

        /**
         * The title view and the inner list are looked up once per row view and reused on every
         * rebind.
         */
        public ExpParentVH(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            exp_item_recycler = itemView.findViewById(R.id.exp_item_recycler);
        }
    }
}
