/*
 * Shows one section's verses as rows, each with two text lines, and turns a tap on a row into a
 * bottom sheet. The sheet repeats the row's two lines, adds the item's explanation, and has a
 * video button. The button opens the item's url in a viewer app, or shows a toast when the url is
 * an empty string. The adapter reads from the list it was given at bind time and again inside the
 * click listeners, so edits made to that list later show up when a row is tapped.
 */
package com.vallavio.cazariye;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ExplanationItemAdapter extends RecyclerView.Adapter<ExplanationItemAdapter.ExpItemVH> {

    /**
     * Used to inflate rows and the sheet, to build the dialog, and to start the video viewer, so
     * it has to be able to host a dialog and launch activities.
     */
    private Context context;
    /**
     * Kept by reference and not copied; its size decides the row count.
     */
    private List<ExplanationitemData> explanationItemDataList;

    public ExplanationItemAdapter(Context context, List<ExplanationitemData> explanationItemDataList) {
        this.context = context;
        this.explanationItemDataList = explanationItemDataList;
    }

    @NonNull
    @Override
    public ExpItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.explanation_item_row, parent, false);

        return new ExpItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpItemVH holder, @SuppressLint("RecyclerView") int position) {
        // Both texts are set again on every bind, because a recycled holder still shows the
        // previous item until they are overwritten.
        holder.txt1.setText(explanationItemDataList.get(position).getTxt1());
        holder.txt2.setText(explanationItemDataList.get(position).getTxt2());

        // Setting a new listener on each bind replaces the one left over from a recycled row, so a
        // tap opens the item at the captured position and not an older one.
        holder.bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and sheet view are built on every tap, so nothing carries over
                // between sheets.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);

                View bottomSheetView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_bottom_sheet, v.findViewById(R.id.bottom_sheet));

                TextView explanationTV = bottomSheetView.findViewById(R.id.explanation);
                TextView txt1TV = bottomSheetView.findViewById(R.id.sheetTxt1);
                TextView txt2TV = bottomSheetView.findViewById(R.id.sheetTxt2);

                // The sheet reads the same list entry as the row, so its two lines match the row
                // that was tapped.
                txt1TV.setText(explanationItemDataList.get(position).getTxt1());
                txt2TV.setText(explanationItemDataList.get(position).getTxt2());
                explanationTV.setText(explanationItemDataList.get(position).getExplanation());


                bottomSheetView.findViewById(R.id.show_vidio_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty url is the only case treated as having no video; any other
                        // value goes straight to Uri.parse and a view intent.
                        if (explanationItemDataList.get(position).getUrl().equals("")) {
                            Toast.makeText(context.getApplicationContext(), "لم تتم إضافة فيديو الشرح لهذا البيت، ستتم إضافته لاحقاً إن شاء الله.", Toast.LENGTH_SHORT).show();
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(explanationItemDataList.get(position).getUrl()));
                            context.startActivity(intent);
                        }

                    }
                });

                // The content view must be set before show so the sheet opens with the filled
                // views.
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

            }
        });


    }

    @Override
    public int getItemCount() {
        return explanationItemDataList.size();
    }


    /**
     * Looks up the two texts and the tap area once, when the row view is created, so binding does
     * not search the view tree again.
     */
    public class ExpItemVH extends RecyclerView.ViewHolder {

        TextView txt1, txt2;
        ConstraintLayout bet;


        public ExpItemVH(@NonNull View itemView) {
            super(itemView);
            txt1 = itemView.findViewById(R.id.tvTXT1);
            txt2 = itemView.findViewById(R.id.tvTXT2);
            bet = itemView.findViewById(R.id.bet);
        }
    }
}
