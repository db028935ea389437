/*
 * Builds the About screen, where six cards and two buttons each open a fixed web address in
 * whatever app handles it. onCreateView inflates the layout, init looks up every clickable view,
 * and clickListener attaches one listener per view; init must run first because the listeners are
 * set on the fields it fills. Every listener passes its address to linkParse, which wraps it in a
 * view intent.
 */
package com.vallavio.cazariye;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class AboutFragment extends Fragment {

    /**
     * These fields stay null until init runs inside onCreateView; they are read only by
     * clickListener.
     */
    CardView whatsappLink, facebookLink, youtubeLink, telegramLink, instagramLink, siteLink;
    Button kuranAcc, arabicAcc;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The view is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // init must come before clickListener, because clickListener calls setOnClickListener on
        // these fields and would fail on nulls.
        init(view);
        clickListener();
        return view;
    }

    private void init(View view) {
        whatsappLink = view.findViewById(R.id.whatsappLink);
        facebookLink = view.findViewById(R.id.facebookLink);
        youtubeLink = view.findViewById(R.id.youtubeLink);
        telegramLink = view.findViewById(R.id.telegramLink);
        instagramLink = view.findViewById(R.id.instagramLink);
        siteLink = view.findViewById(R.id.siteLink);
        kuranAcc = view.findViewById(R.id.kuran_acc);
        arabicAcc = view.findViewById(R.id.arabic_acc);
    }

    /**
     * Each listener is a separate anonymous class that holds one hard-coded address, so changing a
     * destination means editing only that listener's string.
     */
    private void clickListener() {
        whatsappLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkParse("https://wa.me/10000000000");
            }
        });
        facebookLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkParse("https://www.facebook.com/ExampleOrg/?ti=as");
            }
        });

        instagramLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkParse("https://www.instagram.com/example_org/");
            }
        });

        telegramLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkParse("https://t.me/s/ExampleOrg");
            }
        });

        youtubeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkParse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            }
        });

        siteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkParse("https://org.example/");
            }
        });

        // The two buttons open individual pages under the same site that siteLink opens.
        kuranAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkParse("https://org.example/page/news/47");
            }
        });
        arabicAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkParse("https://org.example/page/news/32");
            }
        });
    }

    /**
     * The intent names no target app, so the system picks an activity that can show this URI, such
     * as a browser or an app registered for that host; startActivity runs from the fragment and so
     * needs it to be attached.
     */
    private void linkParse(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
