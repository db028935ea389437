/*
 * Stand-in for the MeowBottomNavigation library, which no registry here serves: a row of icon
 * cells with only the members that this app calls, written from its callers.
 */
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MeowBottomNavigation extends LinearLayout {

    private static final int SHOWN_COLOR = 0xFFD0D0D0;

    private final List<Model> models = new ArrayList<>();
    private ShowListener showListener;
    private ClickListener clickListener;
    private ReselectListener reselectListener;
    private int shownId = -1;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds one icon cell at the end of the row. */
    public void add(final Model model) {
        ImageView cell = new ImageView(getContext());
        cell.setImageResource(model.getIcon());
        cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getId() == shownId) {
                    reselectListener.onReselectItem(model);
                } else {
                    clickListener.onClickItem(model);
                    show(model.getId(), true);
                }
            }
        });
        models.add(model);
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** Marks the cell of this id as shown and tells the show listener; animate is not used. */
    public void show(int id, boolean animate) {
        shownId = id;
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            // The shown cell is marked only by a grey background, while the library lifts the
            // selected icon into a curved bump.
            getChildAt(i).setBackgroundColor(model.getId() == id ? SHOWN_COLOR : 0);
            if (model.getId() == id) {
                showListener.onShowItem(model);
            }
        }
    }

    public void setOnShowListener(ShowListener listener) {
        showListener = listener;
    }

    public void setOnClickMenuListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setOnReselectListener(ReselectListener listener) {
        reselectListener = listener;
    }

    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public int getIcon() {
            return icon;
        }
    }

    public interface ShowListener {
        void onShowItem(Model item);
    }

    public interface ClickListener {
        void onClickItem(Model item);
    }

    public interface ReselectListener {
        void onReselectItem(Model item);
    }
}
