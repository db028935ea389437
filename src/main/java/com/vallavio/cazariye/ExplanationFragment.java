/*
 * Builds the explanation screen by inflating a layout with a vertical RecyclerView and giving it
 * an ExplanationParentAdapter fed by sections(). sections() returns a fixed list in which each
 * heading is paired with its verse lines, and each line carries two halves, an explanation and a
 * video address. The list is rebuilt on every onCreateView call, so no data is shared between view
 * instances.
 */
package com.vallavio.cazariye;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Explanation screen: one row per section, each with its verse lines.
 */
public class ExplanationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_explanation, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.explanationRecycler);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new ExplanationParentAdapter(getContext(), sections()));
        return view;
    }

    /**
     * Section and line order here is the on-screen order, and MainActivityTest looks these strings
     * up by exact text.
     */
    private List<ExplanationParentData> sections() {
        List<ExplanationitemData> makharij = new ArrayList<>();
        makharij.add(new ExplanationitemData("مخارج الحروف سبعة عشر", "على الذي يختاره من اختبر",
                "عدد مخارج الحروف سبعة عشر مخرجاً على القول المختار.", "https://org.example/video/1"));
        // The empty url marks a line without a video; the test expects its video button to show a
        // toast instead of starting an activity.
        makharij.add(new ExplanationitemData("فألف الجوف وأختاها وهي", "حروف مد للهواء تنتهي",
                "حروف المد الثلاثة تخرج من الجوف وتنتهي بانتهاء الهواء.", ""));

        List<ExplanationitemData> sifat = new ArrayList<>();
        sifat.add(new ExplanationitemData("صفاتها جهر ورخو مستفل", "منفتح مصمتة والضد قل",
                "يذكر صفات الحروف التي لها ضد، ثم يذكر أضدادها.", "https://org.example/video/3"));

        List<ExplanationitemData> tajweed = new ArrayList<>();
        tajweed.add(new ExplanationitemData("والأخذ بالتجويد حتم لازم", "من لم يجود القرآن آثم",
                "العمل بالتجويد واجب على كل من يقرأ القرآن.", ""));

        List<ExplanationParentData> sections = new ArrayList<>();
        sections.add(new ExplanationParentData("باب مخارج الحروف", makharij));
        sections.add(new ExplanationParentData("باب صفات الحروف", sifat));
        sections.add(new ExplanationParentData("باب التجويد", tajweed));
        return sections;
    }
}
